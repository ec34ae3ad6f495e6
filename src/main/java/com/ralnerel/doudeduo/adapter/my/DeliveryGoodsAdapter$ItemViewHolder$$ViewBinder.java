/*
 * Binds the views of a DeliveryGoodsAdapter.ItemViewHolder to its fields and sends taps on the
 * shop name, llLinkShop and llGoodsBill to the holder's onClickView. The returned InnerUnbinder
 * keeps those three clickable views so that unbind can later detach their listeners and null the
 * fields. A binding can be cleared only once.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class DeliveryGoodsAdapter$ItemViewHolder$$ViewBinder<T extends DeliveryGoodsAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted text names the
    // field and method in that failure.
    view = finder.findRequiredView(source, R.id.cvBg, "field 'cvBg'");
    target.cvBg = finder.castView(view, R.id.cvBg, "field 'cvBg'");
    view = finder.findRequiredView(source, R.id.tvShopName, "field 'tvShopName' and method 'onClickView'");
    target.tvShopName = finder.castView(view, R.id.tvShopName, "field 'tvShopName'");
    // Kept so that unbind can remove this listener later.
    unbinder.view2131297144 = view;
    // Debouncing drops repeated taps that arrive in quick succession, so one tap does not start
    // the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAddressInfor, "field 'tvAddressInfor'");
    target.tvAddressInfor = finder.castView(view, R.id.tvAddressInfor, "field 'tvAddressInfor'");
    view = finder.findRequiredView(source, R.id.ctvIndex, "field 'ctvIndex'");
    target.ctvIndex = finder.castView(view, R.id.ctvIndex, "field 'ctvIndex'");
    // llLinkShop and llGoodsBill only get a click listener and have no field on the holder.
    view = finder.findRequiredView(source, R.id.llLinkShop, "method 'onClickView'");
    unbinder.view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llGoodsBill, "method 'onClickView'");
    unbinder.view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DeliveryGoodsAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    View view2131297144;

    View view2131296726;

    View view2131296716;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a second call throws here instead of
      // nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears every field that bind set and detaches all three listeners.
     */
    protected void unbind(T target) {
      target.cvBg = null;
      view2131297144.setOnClickListener(null);
      target.tvShopName = null;
      target.tvAddressInfor = null;
      target.ctvIndex = null;
      view2131296726.setOnClickListener(null);
      view2131296716.setOnClickListener(null);
    }
  }
}
