/*
 * Fills the order row holder's ten view fields by resource id. It also wires the coupon area
 * llYouhuijuan to the holder's onClickView through a debouncing listener. The returned unbinder
 * keeps that clicked view, so unbind can both null the fields and remove the listener. unbind
 * works once and throws if called again.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class OsliveConfirmGoodsOrderItemAdapter$DefineViewHolder$$ViewBinder<T extends OsliveConfirmGoodsOrderItemAdapter.DefineViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target. goodNum = finder.castView(finder.findRequiredView(source, R.id.goodNum, "field 'goodNum'"), R.id.goodNum, "field 'goodNum'");
    target. goodsPrice = finder.castView(finder.findRequiredView(source, R.id.goodsPrice, "field 'goodsPrice'"), R.id.goodsPrice, "field 'goodsPrice'");
    target. tfGoodsTag = finder.castView(finder.findRequiredView(source, R.id.tfGoodsTag, "field 'tfGoodsTag'"), R.id.tfGoodsTag, "field 'tfGoodsTag'");
    target. shopName = finder.castView(finder.findRequiredView(source, R.id.shopName, "field 'shopName'"), R.id.shopName, "field 'shopName'");
    target. goodsImage = finder.castView(finder.findRequiredView(source, R.id.goodsImage, "field 'goodsImage'"), R.id.goodsImage, "field 'goodsImage'");
    target. goodsName = finder.castView(finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'"), R.id.goodsName, "field 'goodsName'");
    target. dispatchMsg = finder.castView(finder.findRequiredView(source, R.id.dispatchMsg, "field 'dispatchMsg'"), R.id.dispatchMsg, "field 'dispatchMsg'");
    // viewAnchor is declared as a plain View, so it is stored without the castView step used for
    // the other fields.
    target. viewAnchor = finder.findRequiredView(source, R.id.viewAnchor, "field 'viewAnchor'");
    target. tvKuaidi = finder.castView(finder.findRequiredView(source, R.id.tvKuaidi, "field 'tvKuaidi'"), R.id.tvKuaidi, "field 'tvKuaidi'");
    target. ctvCouponPrice = finder.castView(finder.findRequiredView(source, R.id.ctvCouponPrice, "field 'ctvCouponPrice'"), R.id.ctvCouponPrice, "field 'ctvCouponPrice'");
    // The coupon area has no field on the holder, so the unbinder keeps it in view to remove its
    // listener on unbind.
    unbinder.view = finder.findRequiredView(source, R.id.llYouhuijuan, "method 'onClickView'");
    // The debouncing listener collapses rapid repeated taps into a single onClickView call.
    unbinder.view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The click id is passed through, and onClickView switches on it to choose what to do.
        target.onClickView(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OsliveConfirmGoodsOrderItemAdapter.DefineViewHolder> implements Unbinder {
    private T target;

    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; the second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.goodNum = null;
      target.goodsPrice = null;
      target.tfGoodsTag = null;
      target.shopName = null;
      target.goodsImage = null;
      target.goodsName = null;
      target.dispatchMsg = null;
      target.viewAnchor = null;
      target.tvKuaidi = null;
      target.ctvCouponPrice = null;

      // Removing the listener drops its reference to the holder, which the anonymous class
      // captured through target.
      view.setOnClickListener(null);
    }
  }
}
