/*
 * Binds the rank dialog's list container, message text, list and loading layout to its fields
 * after the layout is set. There are no listeners, so the unbinder keeps only the target and nulls
 * those four fields, and it may be called only once.
 */
package com.ralnerel.doudeduo.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class OsliveShareRankDialog$$ViewBinder<T extends OsliveShareRankDialog> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup throws if the id is missing, and castView converts the view to the field's
    // declared type.
    target.llLikeParent = finder.castView(finder.findRequiredView(source, R.id.llLikeParent, "field 'llLikeParent'"), R.id.llLikeParent, "field 'llLikeParent'");
    target.tvMsg = finder.castView(finder.findRequiredView(source, R.id.tvMsg, "field 'tvMsg'"), R.id.tvMsg, "field 'tvMsg'");
    target.rvLoad = finder.castView(finder.findRequiredView(source, R.id.rvLoad, "field 'rvLoad'"), R.id.rvLoad, "field 'rvLoad'");
    target.loading = finder.castView(finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OsliveShareRankDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target arms the guard above for any later call.
      this.target = null;
    }

    protected void unbind(T target) {
      target.llLikeParent = null;
      target.tvMsg = null;
      target.rvLoad = null;
      target.loading = null;
    }
  }
}
