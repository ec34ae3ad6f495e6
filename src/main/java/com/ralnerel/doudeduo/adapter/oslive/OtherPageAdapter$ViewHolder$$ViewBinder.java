/*
 * Binds the eight views of a goods card in OtherPageAdapter to the fields of its ViewHolder and
 * returns an Unbinder that releases them. Every view is looked up as required and cast to its
 * field's type, so a missing id or a wrong view type stops binding at that view. The returned
 * InnerUnbinder holds the holder until the first unbind call. That call clears all eight fields
 * and drops the reference, so a later call throws.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.CustomTextView;

public class OtherPageAdapter$ViewHolder$$ViewBinder<T extends OtherPageAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Built ahead of the lookups so that subclasses overriding createUnbinder control how this
    // holder is released.
    OtherPageAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivGoodsImage, "field 'ivGoodsImage'");
    target.ivGoodsImage = finder.castView(view, R.id.ivGoodsImage, "field 'ivGoodsImage'");
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    // rlBg is cast to the holder's LinearLayout field type. OtherPageAdapter's constructor then
    // reads this view's layout params as FrameLayout params, so the view's parent must be a
    // FrameLayout.
    view = finder.findRequiredView(source, R.id.rlBg, "field 'rlBg'");
    target.rlBg = finder.castView(view, R.id.rlBg, "field 'rlBg'");
    view = finder.findRequiredView(source, R.id.tvInviteMoney, "field 'tvInviteMoney'");
    target.tvInviteMoney = finder.castView(view, R.id.tvInviteMoney, "field 'tvInviteMoney'");
    view = finder.findRequiredView(source, R.id.llFanli, "field 'llFanli'");
    target.llFanli = finder.castView(view, R.id.llFanli, "field 'llFanli'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvSaleNum, "field 'tvSaleNum'");
    target.tvSaleNum = finder.castView(view, R.id.tvSaleNum, "field 'tvSaleNum'");
    // addShoppingCard must be a FrameLayout to fit its field; OtherPageAdapter attaches its
    // add-to-cart click listener to it.
    view = finder.findRequiredView(source, R.id.addShoppingCard, "field 'addShoppingCard'");
    target.addShoppingCard = finder.castView(view, R.id.addShoppingCard, "field 'addShoppingCard'");
    return unbinder;
  }

  protected OtherPageAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new OtherPageAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OtherPageAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind nulls this.target, so reaching here with null means unbind was called
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the same eight fields bind set; a field bound above but not cleared here would keep
     * its view alive.
     */
    protected void unbind(T target) {
      target.ivGoodsImage = null;
      target.tvGoodsName = null;
      target.rlBg = null;
      target.tvInviteMoney = null;
      target.llFanli = null;
      target.tvPrice = null;
      target.tvSaleNum = null;
      target.addShoppingCard = null;
    }
  }
}
