/*
 * Binds the order row's views into a MyOrderAdapter.ItemViewHolder and releases them again. bind
 * looks up each required view under source and stores it in the holder's fields. It attaches
 * debounced click listeners to four views, all routing to the holder's onClickView, and records
 * those four views on the InnerUnbinder so unbind can detach their listeners. bind must run before
 * the holder's fields are used. unbind may run only once per bind, and afterwards the holder's
 * view fields are null.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.personal.baseutils.widget.RoundImageView;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.CustomTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyOrderAdapter$ItemViewHolder$$ViewBinder<T extends MyOrderAdapter.ItemViewHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as its listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given description if the id is absent from source, and
    // castView fails if the view is not the field's type, so a layout lacking any of these views
    // stops binding at that view.
    target.tvOrderNumber = finder.castView(finder.findRequiredView(source, R.id.tvOrderNumber, "field 'tvOrderNumber'"), R.id.tvOrderNumber, "field 'tvOrderNumber'");
    View view;
    // llOrderNumber is both a field and a click target, so one lookup feeds the field, the
    // unbinder slot and the listener.
    view = finder.findRequiredView(source, R.id.llOrderNumber, "field 'llOrderNumber' and method 'onClickView'");
    target.llOrderNumber = finder.castView(view, R.id.llOrderNumber, "field 'llOrderNumber'");
    // Kept so unbind can remove this view's listener later.
    unbinder.view2131296737 = view;
    // Each listener is an anonymous class that captures target, and every one calls the same
    // onClickView, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvTotalPrice = finder.castView(finder.findRequiredView(source, R.id.tvTotalPrice, "field 'tvTotalPrice'"), R.id.tvTotalPrice, "field 'tvTotalPrice'");
    target.tfGoodsTag = finder.castView(finder.findRequiredView(source, R.id.tfGoodsTag, "field 'tfGoodsTag'"), R.id.tfGoodsTag, "field 'tfGoodsTag'");
    target.goodsPrice = finder.castView(finder.findRequiredView(source, R.id.goodsPrice, "field 'goodsPrice'"), R.id.goodsPrice, "field 'goodsPrice'");
    target.tvNum = finder.castView(finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'"), R.id.tvNum, "field 'tvNum'");
    target.goodsImage = finder.castView(finder.findRequiredView(source, R.id.goodsImage, "field 'goodsImage'"), R.id.goodsImage, "field 'goodsImage'");
    target.goodsName = finder.castView(finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'"), R.id.goodsName, "field 'goodsName'");
    target.tvDispatch = finder.castView(finder.findRequiredView(source, R.id.tvDispatch, "field 'tvDispatch'"), R.id.tvDispatch, "field 'tvDispatch'");
    target.tvShopname = finder.castView(finder.findRequiredView(source, R.id.tvShopname, "field 'tvShopname'"), R.id.tvShopname, "field 'tvShopname'");
    target.orderStatus = finder.castView(finder.findRequiredView(source, R.id.orderStatus, "field 'orderStatus'"), R.id.orderStatus, "field 'orderStatus'");
    target.llOrderStuts = finder.castView(finder.findRequiredView(source, R.id.llOrderStuts, "field 'llOrderStuts'"), R.id.llOrderStuts, "field 'llOrderStuts'");
    // tvPayPath, tvCancel and tvCopy only take clicks; the holder has no field for them, so this
    // unbinder slot is the only reference kept.
    view = finder.findRequiredView(source, R.id.tvPayPath, "method 'onClickView'");
    unbinder.view2131297120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCancel, "method 'onClickView'");
    unbinder.view2131297024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCopy, "method 'onClickView'");
    unbinder.view2131297041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    return unbinder;
  }

  /**
   * Overriding this lets a subclass supply its own InnerUnbinder, for example one whose unbind(T)
   * clears more state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyOrderAdapter.ItemViewHolder> implements Unbinder {
    /**
     * Set to null by the first unbind; that null is how a repeated call is detected.
     */
    private T target;

    View view2131297120;

    View view2131297024;

    View view2131297041;

    View view2131296737;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the bindings exactly once: a later call finds target null and throws
     * IllegalStateException.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Removing the listeners matters as much as nulling the fields, because each listener captures
     * target and a view still holding one would keep the holder reachable.
     */
    protected void unbind(T target) {
      target.tvOrderNumber = null;
      view2131296737.setOnClickListener(null);
      target.llOrderNumber = null;
      target.tvTotalPrice = null;
      target.tfGoodsTag = null;
      target.goodsPrice = null;
      target.tvNum = null;
      target.goodsImage = null;
      target.goodsName = null;
      target.tvDispatch = null;
      target.tvShopname = null;
      target.orderStatus = null;
      target.llOrderStuts = null;
      view2131297120.setOnClickListener(null);
      view2131297024.setOnClickListener(null);
      view2131297041.setOnClickListener(null);
    }
  }
}
