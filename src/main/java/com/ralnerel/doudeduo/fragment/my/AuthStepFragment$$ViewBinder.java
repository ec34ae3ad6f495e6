/*
 * Binds four display views and the justApply FrameLayout of AuthStepFragment. justApply also gets
 * a debounced click listener that forwards to onViewClicked. The unbinder keeps its own reference
 * to the justApply view so it can remove that listener after the fragment's fields are cleared.
 * Unbinding twice throws, because the target is dropped after the first call.
 */
package com.ralnerel.doudeduo.fragment.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class AuthStepFragment$$ViewBinder<T extends AuthStepFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = (ImageView) finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tvMsg, "field 'tvMsg'");
    target.tvMsg = (TextView) finder.castView(view, R.id.tvMsg, "field 'tvMsg'");
    view = (View) finder.findRequiredView(source, R.id.tvButtonTxt, "field 'tvButtonTxt'");
    target.tvButtonTxt = (TextView) finder.castView(view, R.id.tvButtonTxt, "field 'tvButtonTxt'");
    // The description covers both the field and the click method, so a missing view reports both
    // bindings.
    view = (View) finder.findRequiredView(source, R.id.justApply, "field 'justApply' and method 'onViewClicked'");
    target.justApply = (FrameLayout) finder.castView(view, R.id.justApply, "field 'justApply'");
    // The view is kept on the unbinder because target.justApply is nulled during unbind, but the
    // listener still has to be removed from the view.
    unbinder.justApplyView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick passes the view on to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AuthStepFragment> implements Unbinder {
    private T target;

    View justApplyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivIcon = null;
      target.tvTitle = null;
      target.tvMsg = null;
      target.tvButtonTxt = null;
      // Removing the listener drops the anonymous class's captured reference to the fragment.
      justApplyView.setOnClickListener(null);
      target.justApply = null;
    }
  }
}
