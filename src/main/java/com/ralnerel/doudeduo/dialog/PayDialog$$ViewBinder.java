/*
 * Binds the pay dialog's views after the layout is set. It assigns the two method icons, the
 * loading icon and the button text, and it gives the close view, the Alipay row, the WeChat row
 * and the pay button each a debounced listener that forwards to the dialog's onClick, which
 * switches on the view id. The unbinder keeps those four clickable views so unbind can detach
 * their listeners after nulling the fields, and it may be called only once.
 */
package com.ralnerel.doudeduo.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class PayDialog$$ViewBinder<T extends PayDialog> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivWxPay = finder.castView(finder.findRequiredView(source, R.id.ivWxPay, "field 'ivWxPay'"), R.id.ivWxPay, "field 'ivWxPay'");
    target.ivAliPay = finder.castView(finder.findRequiredView(source, R.id.ivAliPay, "field 'ivAliPay'"), R.id.ivAliPay, "field 'ivAliPay'");
    target.ivLoading = finder.castView(finder.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'"), R.id.ivLoading, "field 'ivLoading'");
    target.tvTxt = finder.castView(finder.findRequiredView(source, R.id.tvTxt, "field 'tvTxt'"), R.id.tvTxt, "field 'tvTxt'");
    View view;
    // The id is used as it stands, and onClick's close case matches this same id.
    view = finder.findRequiredView(source, R.id.cloase, "method 'onClick'");
    unbinder.cloase = view;
    // Debouncing drops rapid repeat clicks, so one tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The Alipay and WeChat rows share onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.llAliPay, "method 'onClick'");
    unbinder.llAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.llWxPay, "method 'onClick'");
    unbinder.llWxPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.flPay, "method 'onClick'");
    unbinder.flPay = view;
    // Besides debouncing, the pay button is also locked in onClick by isClickFlag until
    // stopLoadView is called.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PayDialog> implements Unbinder {
    private T target;

    View cloase;

    View llAliPay;

    View llWxPay;

    View flPay;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws instead of detaching listeners from views already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.ivWxPay = null;
      target.ivAliPay = null;
      target.ivLoading = null;
      target.tvTxt = null;
      // The listeners are detached through the unbinder's own references, since the dialog holds
      // no fields for these four views.
      cloase.setOnClickListener(null);
      llAliPay.setOnClickListener(null);
      llWxPay.setOnClickListener(null);
      flPay.setOnClickListener(null);
    }
  }
}
