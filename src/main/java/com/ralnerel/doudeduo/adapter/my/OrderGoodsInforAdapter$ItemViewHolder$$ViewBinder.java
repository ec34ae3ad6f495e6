/*
 * Binds the four view fields of an order-goods row holder to views looked up by ID in a source,
 * and returns an unbinder that clears them again. bind finds each required view, casts it to the
 * field's declared type and assigns it, passing a field description that appears in lookup errors.
 * The unbinder keeps the holder until unbind is called, and it may be called only once.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.personal.baseutils.widget.RoundImageView;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.CustomTextView;

public class OrderGoodsInforAdapter$ItemViewHolder$$ViewBinder<T extends OrderGoodsInforAdapter.ItemViewHolder>
  implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The layout ID ctvOrderPriceT feeds the field named ctvOrderPrice; findRequiredView raises an
    // error if the source has no view with that ID.
    view = finder.findRequiredView(source, R.id.ctvOrderPriceT, "field 'ctvOrderPrice'");
    target.ctvOrderPrice = finder.castView(view, R.id.ctvOrderPriceT, "field 'ctvOrderPrice'");
    view = finder.findRequiredView(source, R.id.goodsImage, "field 'goodsImage'");
    target.goodsImage = finder.castView(view, R.id.goodsImage, "field 'goodsImage'");
    view = finder.findRequiredView(source, R.id.tvGoodsTitle, "field 'tvGoodsTitle'");
    target.tvGoodsTitle = finder.castView(view, R.id.tvGoodsTitle, "field 'tvGoodsTitle'");
    view = finder.findRequiredView(source, R.id.ctvNumber, "field 'ctvNumber'");
    target.ctvNumber = finder.castView(view, R.id.ctvNumber, "field 'ctvNumber'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderGoodsInforAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here because the first call set target to null after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each view reference so the holder stops keeping those views; subclasses can override
     * this to clear more fields.
     */
    protected void unbind(T target) {
      target.ctvOrderPrice = null;
      target.goodsImage = null;
      target.tvGoodsTitle = null;
      target.ctvNumber = null;
    }
  }
}
