/*
 * Binds the tvRecordState, tvTitle and tvDate text views of a CashOutRecordAdapter.ItemViewHolder,
 * each found by id in the source view. It returns an unbinder that nulls those fields again.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class CashOutRecordAdapter$ItemViewHolder$$ViewBinder<T extends CashOutRecordAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing. castView then checks that the view fits the
    // TextView field.
    view = finder.findRequiredView(source, R.id.tvRecordState, "field 'tvRecordState'");
    target.tvRecordState = finder.castView(view, R.id.tvRecordState, "field 'tvRecordState'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CashOutRecordAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The unbinder works once: target is nulled after the first unbind, and any later call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Only fields are cleared, because bind registered no listeners.
      target.tvRecordState = null;
      target.tvTitle = null;
      target.tvDate = null;
    }
  }
}
