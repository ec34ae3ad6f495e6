/*
 * Connects the eight views of a WriteOffAdapter.ItemViewHolder to its fields. bind finds each view
 * by id in the item view, casts it to the field's declared type and stores it. It then returns an
 * InnerUnbinder that clears the same eight fields. The unbinder keeps the target only until its
 * single permitted unbind call.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.CustomTextView;

public class WriteOffAdapter$ItemViewHolder$$ViewBinder<T extends WriteOffAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.vLine, "field 'vLine'");
    // vLine is declared as a plain View, so the found view is stored without going through
    // castView.
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.llBottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tvGoodsNum, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tvGoodsNum, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.ctvOrderPrice, "field 'ctvOrderPrice'");
    // castView converts to CustomTextView for ctvOrderPrice, ctvOrderPriceT and ctvNumber; if the
    // layout puts another view type under one of these ids, binding fails here rather than at
    // first use.
    target.ctvOrderPrice = finder.castView(view, R.id.ctvOrderPrice, "field 'ctvOrderPrice'");
    view = finder.findRequiredView(source, R.id.ctvOrderPriceT, "field 'ctvOrderPriceT'");
    target.ctvOrderPriceT = finder.castView(view, R.id.ctvOrderPriceT, "field 'ctvOrderPriceT'");
    view = finder.findRequiredView(source, R.id.ctvNumber, "field 'ctvNumber'");
    target.ctvNumber = finder.castView(view, R.id.ctvNumber, "field 'ctvNumber'");
    view = finder.findRequiredView(source, R.id.goodsImage, "field 'goodsImage'");
    target.goodsImage = finder.castView(view, R.id.goodsImage, "field 'goodsImage'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WriteOffAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a repeated call, since the first call sets target to null after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Kept separate from the final unbind() so a subclass can clear extra fields while the null
     * check and reset stay in one place.
     */
    protected void unbind(T target) {
      target.vLine = null;
      target.llBottom = null;
      target.tvGoodsNum = null;
      target.ctvOrderPrice = null;
      target.ctvOrderPriceT = null;
      target.ctvNumber = null;
      target.goodsImage = null;
      target.tvTitle = null;
    }
  }
}
