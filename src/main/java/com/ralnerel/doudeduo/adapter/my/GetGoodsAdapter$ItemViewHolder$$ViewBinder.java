/*
 * Binds the views of one pickup-order row into a GetGoodsAdapter.ItemViewHolder and releases them
 * again. bind finds each required view by id in the source and casts it into the holder's field.
 * Four clickable ids get a debouncing listener that forwards to the holder's single onClickView.
 * Views that carry listeners are kept in an InnerUnbinder, whose unbind detaches those listeners
 * and nulls the holder's fields, and it may run only once per bind.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class GetGoodsAdapter$ItemViewHolder$$ViewBinder<T extends GetGoodsAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every listed id
    // must exist in the inflated row layout; castView then casts the view to the field's declared
    // type.
    target.rvGoodsInfor = finder.castView((View) finder.findRequiredView(source, R.id.rvGoodsInfor, "field 'rvGoodsInfor'"), R.id.rvGoodsInfor, "field 'rvGoodsInfor'");
    target.tvOrderNumber = finder.castView((View) finder.findRequiredView(source, R.id.tvOrderNumber, "field 'tvOrderNumber'"), R.id.tvOrderNumber, "field 'tvOrderNumber'");
    target.ctvOrderPrice = finder.castView((View) finder.findRequiredView(source, R.id.ctvOrderPrice, "field 'ctvOrderPrice'"), R.id.ctvOrderPrice, "field 'ctvOrderPrice'");
    target.tvGoodsNum = finder.castView((View) finder.findRequiredView(source, R.id.tvGoodsNum, "field 'tvGoodsNum'"), R.id.tvGoodsNum, "field 'tvGoodsNum'");
    target.tvOrderStatus = finder.castView((View) finder.findRequiredView(source, R.id.tvOrderStatus, "field 'tvOrderStatus'"), R.id.tvOrderStatus, "field 'tvOrderStatus'");
    // tvChuCode is both a holder field and a click source, so one lookup is cast into the field,
    // kept in the unbinder and given a listener.
    view = (View) finder.findRequiredView(source, R.id.tvChuCode, "field 'tvChuCode' and method 'onClickView'");
    target.tvChuCode = finder.castView(view, R.id.tvChuCode, "field 'tvChuCode'");
    unbinder.tvChuCodeView = view;
    // Rapid repeated taps are filtered by the debouncing listener before they reach onClickView,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvShopName, "field 'tvShopName' and method 'onClickView'");
    target.tvShopName = finder.castView(view, R.id.tvShopName, "field 'tvShopName'");
    unbinder.tvShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
    // tvCopy and llOrderNumber have no holder field; they are kept in the unbinder only so their
    // listeners can be cleared on unbind.
    view = (View) finder.findRequiredView(source, R.id.tvCopy, "method 'onClickView'");
    unbinder.tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.llOrderNumber, "method 'onClickView'");
    unbinder.llOrderNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and every view that received a listener, from bind until unbind.
   */
  protected static class InnerUnbinder<T extends GetGoodsAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    View tvChuCodeView;

    View tvShopNameView;

    View tvCopyView;

    View llOrderNumberView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is set to null after the first unbind, so a second call throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(final T target) {
      target.rvGoodsInfor = null;
      target.tvOrderNumber = null;
      target.ctvOrderPrice = null;
      target.tvGoodsNum = null;
      target.tvOrderStatus = null;
      // Setting the listener to null drops the anonymous listener's reference to the holder; views
      // without listeners only need their fields nulled.
      tvChuCodeView.setOnClickListener(null);
      target.tvChuCode = null;
      tvShopNameView.setOnClickListener(null);
      target.tvShopName = null;
      tvCopyView.setOnClickListener(null);
      llOrderNumberView.setOnClickListener(null);
    }
  }
}
