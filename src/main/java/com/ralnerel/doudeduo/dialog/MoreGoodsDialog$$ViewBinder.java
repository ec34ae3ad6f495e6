/*
 * Wires MoreGoodsDialog's container, list, title, add-goods and empty-state views into its fields.
 * Taps on the add-goods view go to onViewClicked through a debounced listener. bind fails if any
 * required view is missing from source. The InnerUnbinder keeps the add-goods view so unbind can
 * remove its listener before clearing the fields, and it refuses a second unbind.
 */
package com.ralnerel.doudeduo.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class MoreGoodsDialog$$ViewBinder<T extends MoreGoodsDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.llLikeParent = finder.castView(finder.findRequiredView(source, R.id.llLikeParent, "field 'llLikeParent'"), R.id.llLikeParent, "field 'llLikeParent'");
    target.rvLoad = finder.castView(finder.findRequiredView(source, R.id.rvLoad, "field 'rvLoad'"), R.id.rvLoad, "field 'rvLoad'");
    target.ctTitleMsg = finder.castView(finder.findRequiredView(source, R.id.ctTitleMsg, "field 'ctTitleMsg'"), R.id.ctTitleMsg, "field 'ctTitleMsg'");
    // ctAddGoods is both a field and a click target, so one lookup feeds the cast, the unbinder
    // reference and the listener.
    view = finder.findRequiredView(source, R.id.ctAddGoods, "field 'ctAddGoods' and method 'onViewClicked'");
    target.ctAddGoods = finder.castView(view, R.id.ctAddGoods, "field 'ctAddGoods'");
    unbinder.ctAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noData = finder.findRequiredView(source, R.id.noData, "field 'noData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MoreGoodsDialog> implements Unbinder {
    private T target;

    View ctAddGoodsView;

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
      target.ctTitleMsg = null;
      // The listener is removed through the stored view rather than the field, which is nulled
      // right after.
      ctAddGoodsView.setOnClickListener(null);
      target.ctAddGoods = null;
      target.noData = null;
    }
  }
}
