/*
 * Puts the pager and the page counter of an ImagePreviewLookActivity into its fields and returns
 * an unbinder that sets both back to null. bind requires both ids to be present. unbind throws on
 * a second call because target is cleared after the first.
 */
package com.ralnerel.doudeduo.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lzy.imagepicker.view.ViewPagerFixed;
import com.ralnerel.doudeduo.R;

public class ImagePreviewLookActivity$$ViewBinder<T extends ImagePreviewLookActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    // castView converts the found view to the field's type and names the field in its error if the
    // types differ.
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.indexPages, "field 'indexPages'");
    target.indexPages = finder.castView(view, R.id.indexPages, "field 'indexPages'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ImagePreviewLookActivity> implements Unbinder {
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

    protected void unbind(T target) {
      target.viewpager = null;
      target.indexPages = null;
    }
  }
}
