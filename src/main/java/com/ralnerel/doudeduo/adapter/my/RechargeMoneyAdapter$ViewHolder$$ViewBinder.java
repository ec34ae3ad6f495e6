/*
 * Connects the four views of a RechargeMoneyAdapter.ViewHolder to its fields. bind looks up each
 * view by resource id in the item view, casts it to the field's type and stores it. It then
 * returns an InnerUnbinder that later sets those same fields back to null. The expected order is
 * bind first, then at most one unbind.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class RechargeMoneyAdapter$ViewHolder$$ViewBinder<T extends RechargeMoneyAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the field when the id is not in the inflated
    // layout, so a layout without any one of these four ids breaks binding immediately.
    view = finder.findRequiredView(source, R.id.ivGiveTxt, "field 'ivGiveTxt'");
    target.ivGiveTxt = finder.castView(view, R.id.ivGiveTxt, "field 'ivGiveTxt'");
    view = finder.findRequiredView(source, R.id.tvDrillNum, "field 'tvDrillNum'");
    target.tvDrillNum = finder.castView(view, R.id.tvDrillNum, "field 'tvDrillNum'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.llMoney, "field 'llMoney'");
    target.llMoney = finder.castView(view, R.id.llMoney, "field 'llMoney'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RechargeMoneyAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call is rejected because the first call already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivGiveTxt = null;
      target.tvDrillNum = null;
      target.tvMoney = null;
      target.llMoney = null;
    }
  }
}
