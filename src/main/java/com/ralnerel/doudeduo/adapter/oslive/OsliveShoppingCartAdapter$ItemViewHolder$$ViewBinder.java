/*
 * Binds the nine views of a shopping-cart row holder to their ids and sends clicks on the select
 * icon to the holder's onClickView. bind finds each required view, casts it to its field's type
 * and stores it on the holder. The select icon's view is also kept on the unbinder, so unbind can
 * detach the click listener from it before clearing the fields. The unbinder can run only once; a
 * second call throws.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.personal.baseutils.widget.RoundImageView;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.AmountView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OsliveShoppingCartAdapter$ItemViewHolder$$ViewBinder<T extends OsliveShoppingCartAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.shopImage, "field 'shopImage'");
    target.shopImage = finder.castView(view, R.id.shopImage, "field 'shopImage'");
    view = finder.findRequiredView(source, R.id.shopName, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shopName, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.goodsImage, "field 'goodsImage'");
    target.goodsImage = finder.castView(view, R.id.goodsImage, "field 'goodsImage'");
    view = finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goodsName, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.tfGoodsTag, "field 'tfGoodsTag'");
    target.tfGoodsTag = finder.castView(view, R.id.tfGoodsTag, "field 'tfGoodsTag'");
    view = finder.findRequiredView(source, R.id.dispathDate, "field 'dispathDate'");
    target.dispathDate = finder.castView(view, R.id.dispathDate, "field 'dispathDate'");
    view = finder.findRequiredView(source, R.id.goodsPrice, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goodsPrice, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.amount_view, "field 'mAmountView'");
    target.mAmountView = finder.castView(view, R.id.amount_view, "field 'mAmountView'");
    // The error text names both the field and the method, because this one view serves both the
    // field and the click handler.
    view = finder.findRequiredView(source, R.id.ivSelectedAll, "field 'ivSelectedAll' and method 'onClickView'");
    target.ivSelectedAll = finder.castView(view, R.id.ivSelectedAll, "field 'ivSelectedAll'");
    // Kept on the unbinder because unbind needs the view to remove the listener, independent of
    // the holder field it clears.
    unbinder.ivSelectedAllView = view;
    // ButterKnife's debouncing listener ignores a click that follows too closely after one it has
    // just handled, so a quick double tap toggles only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OsliveShoppingCartAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    View ivSelectedAllView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // After the first unbind, target is null, so any later call fails here instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.shopImage = null;
      target.shopName = null;
      target.goodsImage = null;
      target.goodsName = null;
      target.tfGoodsTag = null;
      target.dispathDate = null;
      target.goodsPrice = null;
      target.mAmountView = null;
      // The listener is removed through the saved view, since the holder field is nulled on the
      // next line.
      ivSelectedAllView.setOnClickListener(null);
      target.ivSelectedAll = null;
    }
  }
}
