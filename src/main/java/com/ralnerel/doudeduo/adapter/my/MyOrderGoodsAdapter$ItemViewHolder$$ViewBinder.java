/*
 * Binds the goods row's tag layout and price view into a MyOrderGoodsAdapter.ItemViewHolder and
 * clears them on unbind. No click listeners are attached, so the unbinder keeps only the target
 * and nulls the two fields once.
 */
package com.ralnerel.doudeduo.adapter.my;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class MyOrderGoodsAdapter$ItemViewHolder$$ViewBinder<T extends MyOrderGoodsAdapter.ItemViewHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // findRequiredView and castView fail with the given description if a view is missing from
    // source or has the wrong type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tfGoodsTag = finder.castView(finder.findRequiredView(source, R.id.tfGoodsTag, "field 'tfGoodsTag'"), R.id.tfGoodsTag, "field 'tfGoodsTag'");
    target.goodsPrice = finder.castView(finder.findRequiredView(source, R.id.goodsPrice, "field 'goodsPrice'"), R.id.goodsPrice, "field 'goodsPrice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyOrderGoodsAdapter.ItemViewHolder> implements Unbinder {
    /**
     * Set to null after the first unbind, so a second call throws IllegalStateException.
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

    protected void unbind(T target) {
      target.tfGoodsTag = null;
      target.goodsPrice = null;
    }
  }
}
