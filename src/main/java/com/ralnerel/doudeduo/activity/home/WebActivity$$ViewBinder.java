/*
 * Finds WebActivity's title text, web view, loading view and parent view by id, assigns them to
 * its fields, and returns an unbinder that nulls them again. Each castView call checks that the
 * found view has the field's type. unbind works once, because a second call finds the target
 * already cleared and throws.
 */
package com.ralnerel.doudeduo.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.DYLoadingView;
import com.ralnerel.doudeduo.widget.X5WebView;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'"), R.id.tvTitleName, "field 'tvTitleName'");
    // The field mWebView is bound to the layout id webview, so the field name and the id differ
    // here.
    target.mWebView = (X5WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'mWebView'"), R.id.webview, "field 'mWebView'");
    target.load = (DYLoadingView) finder.castView((View) finder.findRequiredView(source, R.id.load, "field 'load'"), R.id.load, "field 'load'");
    target.llParent = (View) finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WebActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the four fields that bind set.
     */
    protected void unbind(T target) {
      target.tvTitleName = null;
      target.mWebView = null;
      target.load = null;
      target.llParent = null;
    }
  }
}
