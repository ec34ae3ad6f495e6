/*
 * Binds the task card's four views (gradient label, count text, status text and background layout)
 * into a MyTaskAdapter.ItemViewHolder and nulls them on unbind. No click listeners are involved,
 * so the unbinder holds only the target, and clearing is allowed once per bind.
 */
package com.ralnerel.doudeduo.adapter.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class MyTaskAdapter$ItemViewHolder$$ViewBinder<T extends MyTaskAdapter.ItemViewHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each lookup fails with its description if the id is missing or the view has the wrong type,
    // so the holder is never left partly bound without an error.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.gvTask = finder.castView(finder.findRequiredView(source, R.id.gvTask, "field 'gvTask'"), R.id.gvTask, "field 'gvTask'");
    target.ctvTaskNum = finder.castView(finder.findRequiredView(source, R.id.ctvTaskNum, "field 'ctvTaskNum'"), R.id.ctvTaskNum, "field 'ctvTaskNum'");
    target.tvTaskStatues = finder.castView(finder.findRequiredView(source, R.id.tvTaskStatues, "field 'tvTaskStatues'"), R.id.tvTaskStatues, "field 'tvTaskStatues'");
    target.cvBg = finder.castView(finder.findRequiredView(source, R.id.cvBg, "field 'cvBg'"), R.id.cvBg, "field 'cvBg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyTaskAdapter.ItemViewHolder> implements Unbinder {
    /**
     * Nulled by the first unbind; a later call then throws IllegalStateException.
     */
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

    /**
     * Only the four view fields are cleared, matching what bind assigned.
     */
    protected void unbind(T target) {
      target.gvTask = null;
      target.ctvTaskNum = null;
      target.tvTaskStatues = null;
      target.cvBg = null;
    }
  }
}
