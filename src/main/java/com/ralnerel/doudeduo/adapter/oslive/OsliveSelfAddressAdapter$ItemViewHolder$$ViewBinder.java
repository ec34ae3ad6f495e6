/*
 * Connects an address row holder to its views: three fields are looked up and cast, and the
 * rlAddress container gets a click listener that forwards to the holder's onClickView. The
 * returned unbinder clears the fields and removes that listener.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class OsliveSelfAddressAdapter$ItemViewHolder$$ViewBinder<T extends OsliveSelfAddressAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvShopDesc, "field 'tvShopDesc'");
    target.tvShopDesc = (TextView) finder.castView(view, R.id.tvShopDesc, "field 'tvShopDesc'");
    view = finder.findRequiredView(source, R.id.tvShopAddress, "field 'tvShopAddress'");
    target.tvShopAddress = (TextView) finder.castView(view, R.id.tvShopAddress, "field 'tvShopAddress'");
    view = finder.findRequiredView(source, R.id.ivSelected, "field 'ivSelected'");
    target.ivSelected = (ImageView) finder.castView(view, R.id.ivSelected, "field 'ivSelected'");
    // The description names the method, so a missing rlAddress view is reported as a failed method
    // binding.
    view = finder.findRequiredView(source, R.id.rlAddress, "method 'onClickView'");
    // The view is kept on the unbinder so unbind can detach the listener later, because the holder
    // has no field for this view.
    unbinder.rlAddressView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before passing a click on to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OsliveSelfAddressAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    View rlAddressView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvShopDesc = null;
      target.tvShopAddress = null;
      target.ivSelected = null;

      // Removing the listener drops its reference to the holder; after this, unbind() nulls
      // target, so a second call throws.
      rlAddressView.setOnClickListener(null);
    }
  }
}
