/*
 * Looks up the seven views of an order item row and stores each one in the matching field of an
 * OsliveUserOrderDetailAdapter.ItemViewHolder. It then returns an Unbinder that sets those same
 * fields back to null. bind resolves the views one after another through the Finder and stops with
 * an exception at the first id the row lacks. The returned InnerUnbinder keeps the holder until
 * unbind is called, and it accepts that call only once.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.personal.baseutils.widget.RoundImageView;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.CustomTextView;

public class OsliveUserOrderDetailAdapter$ItemViewHolder$$ViewBinder<T extends OsliveUserOrderDetailAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup, so a subclass that overrides createUnbinder can
    // supply its own clearing logic for the same target.
    OsliveUserOrderDetailAdapter$ItemViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from source and puts the description string in
    // its message; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.orderStatus, "field 'orderStatus'");
    target.orderStatus = finder.castView(view, R.id.orderStatus, "field 'orderStatus'");
    view = finder.findRequiredView(source, R.id.tvOrderNumber, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tvOrderNumber, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.goodsImage, "field 'goodsImage'");
    target.goodsImage = finder.castView(view, R.id.goodsImage, "field 'goodsImage'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.realPrice, "field 'realPrice'");
    target.realPrice = finder.castView(view, R.id.realPrice, "field 'realPrice'");
    view = finder.findRequiredView(source, R.id.tvGoodsNum, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tvGoodsNum, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.tvIncome, "field 'tvIncome'");
    target.tvIncome = finder.castView(view, R.id.tvIncome, "field 'tvIncome'");
    return unbinder;
  }

  protected OsliveUserOrderDetailAdapter$ItemViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new OsliveUserOrderDetailAdapter$ItemViewHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OsliveUserOrderDetailAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call fails here instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The reference is cleared only after the overload returns, so if clearing throws, the
      // unbinder still holds the target.
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls exactly the seven fields that bind assigned, so the holder keeps no view references
     * afterwards.
     */
    protected void unbind(T target) {
      target.orderStatus = null;
      target.tvOrderNumber = null;
      target.goodsImage = null;
      target.tvTitle = null;
      target.realPrice = null;
      target.tvGoodsNum = null;
      target.tvIncome = null;
    }
  }
}
