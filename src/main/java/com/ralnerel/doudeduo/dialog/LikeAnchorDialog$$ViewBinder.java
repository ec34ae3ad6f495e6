/*
 * Wires LikeAnchorDialog's container, list and empty-state views into its fields; no click
 * handlers are attached. bind fails on any view missing from source. The InnerUnbinder clears all
 * three fields once and throws on a repeated unbind.
 */
package com.ralnerel.doudeduo.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class LikeAnchorDialog$$ViewBinder<T extends LikeAnchorDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.llLikeParent = finder.castView(finder.findRequiredView(source, R.id.llLikeParent, "field 'llLikeParent'"), R.id.llLikeParent, "field 'llLikeParent'");
    target.rvLoad = finder.castView(finder.findRequiredView(source, R.id.rvLoad, "field 'rvLoad'"), R.id.rvLoad, "field 'rvLoad'");
    // noData is kept as a plain View, so no cast is applied to it.
    target.noData = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds only the target, since there are no listeners to remove.
   */
  protected static class InnerUnbinder<T extends LikeAnchorDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.llLikeParent = null;
      target.rvLoad = null;
      target.noData = null;
    }
  }
}
