/*
 * Links the tag flow layout, amount selector and price text fields of an order item holder to
 * views in the inflated row, and returns an unbinder that clears all three.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.AmountView;
import com.ralnerel.doudeduo.widget.CustomTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OsliveGoodsOrderItemAdapter$ItemViewHolder$$ViewBinder<T extends OsliveGoodsOrderItemAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws if the id is missing from the row or the view has a different type, so
    // the row layout must contain all three views.
    view = finder.findRequiredView(source, R.id.tfGoodsTag, "field 'tfGoodsTag'");
    target.tfGoodsTag = (TagFlowLayout) finder.castView(view, R.id.tfGoodsTag, "field 'tfGoodsTag'");
    view = finder.findRequiredView(source, R.id.amount_view, "field 'mAmountView'");
    target.mAmountView = (AmountView) finder.castView(view, R.id.amount_view, "field 'mAmountView'");
    view = finder.findRequiredView(source, R.id.goodsPrice, "field 'goodsPrice'");
    target.goodsPrice = (CustomTextView) finder.castView(view, R.id.goodsPrice, "field 'goodsPrice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OsliveGoodsOrderItemAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once: after clearing the fields it nulls target, so a second call throws
      // instead of touching a released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tfGoodsTag = null;
      target.mAmountView = null;
      target.goodsPrice = null;
    }
  }
}
