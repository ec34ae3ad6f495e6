/*
 * Fills six view fields of a goods-list row holder from its item view, and returns an unbinder
 * that clears them. Each field is found by a required id and cast to the field's declared type.
 * tvSaleNum is looked up under R.id.saleNum, while every other field uses an id spelled like its
 * own name. The unbinder keeps the holder until unbind, which nulls all six fields and then its
 * own reference, so a repeated call throws IllegalStateException.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.personal.baseutils.widget.RoundImageView;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.CustomTextView;

public class OsliveShoppingGoodsAdapter$ItemViewHolder$$ViewBinder<T extends OsliveShoppingGoodsAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups, so a subclass that overrides createUnbinder
    // controls what unbind clears.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.goodsImage = (RoundImageView) finder.castView((View) finder.findRequiredView(source, R.id.goodsImage, "field 'goodsImage'"), R.id.goodsImage, "field 'goodsImage'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.llFanli = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llFanli, "field 'llFanli'"), R.id.llFanli, "field 'llFanli'");
    target.tvInviteMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvInviteMoney, "field 'tvInviteMoney'"), R.id.tvInviteMoney, "field 'tvInviteMoney'");
    target.tvSaleNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.saleNum, "field 'tvSaleNum'"), R.id.saleNum, "field 'tvSaleNum'");
    target.tvGoodPrice = (CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.tvGoodPrice, "field 'tvGoodPrice'"), R.id.tvGoodPrice, "field 'tvGoodPrice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OsliveShoppingGoodsAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so unbinding twice raises an
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This is a protected hook for subclasses. It nulls the same six fields that bind assigned.
     */
    protected void unbind(T target) {
      target.goodsImage = null;
      target.tvTitle = null;
      target.llFanli = null;
      target.tvInviteMoney = null;
      target.tvSaleNum = null;
      target.tvGoodPrice = null;
    }
  }
}
