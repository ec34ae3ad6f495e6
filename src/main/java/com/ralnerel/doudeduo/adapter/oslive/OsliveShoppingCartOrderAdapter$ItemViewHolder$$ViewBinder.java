/*
 * Fills the three view fields of a shopping-cart order row holder from its item view, and returns
 * an unbinder that clears them later. bind looks up each required id through the Finder and casts
 * the view to the field's type. The unbinder can run only once: it nulls the fields and then its
 * own target, so a second call throws IllegalStateException.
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

public class OsliveShoppingCartOrderAdapter$ItemViewHolder$$ViewBinder<T extends OsliveShoppingCartOrderAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so a subclass that overrides createUnbinder can
    // supply its own clearing logic for the same target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tfGoodsTag = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.tfGoodsTag, "field 'tfGoodsTag'"), R.id.tfGoodsTag, "field 'tfGoodsTag'");
    target.mAmountView = (AmountView) finder.castView((View) finder.findRequiredView(source, R.id.amount_view, "field 'mAmountView'"), R.id.amount_view, "field 'mAmountView'");
    target.goodsPrice = (CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.goodsPrice, "field 'goodsPrice'"), R.id.goodsPrice, "field 'goodsPrice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OsliveShoppingCartOrderAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails with an exception instead
      // of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This is a protected hook for subclasses. It nulls exactly the three fields that bind set.
     */
    protected void unbind(T target) {
      target.tfGoodsTag = null;
      target.mAmountView = null;
      target.goodsPrice = null;
    }
  }
}
