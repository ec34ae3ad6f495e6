/*
 * Binds llParent and tvTitleName from the real-name layout into the activity and returns an
 * unbinder that nulls both. findRequiredView throws when an id is absent, so both views must exist
 * in the layout. The unbinder works only once: a second unbind finds its target cleared and throws
 * IllegalStateException.
 */
package com.ralnerel.doudeduo.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class AuthRealNameActivity$$ViewBinder<T extends AuthRealNameActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.llParent = (View) finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.tvTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'"), R.id.tvTitleName, "field 'tvTitleName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind, so the activity is no longer reachable through this object
   * afterwards.
   */
  protected static class InnerUnbinder<T extends AuthRealNameActivity> implements Unbinder {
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
      target.llParent = null;
      target.tvTitleName = null;
    }
  }
}
