/*
 * Binds the diamond-exchange dialog's views and clicks. bind looks up each required view in the
 * source by id and stores etMoney, tvExchangeMsg, tvConfirm and ivLoading on the target. It also
 * connects tvConfirm, tvAll, ivClose and llConfirm to target.onClickView through debouncing
 * listeners. The returned InnerUnbinder keeps those four clickable views so unbind can remove
 * their listeners and clear the target's fields. This works once.
 */
package com.ralnerel.doudeduo.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class ExchangeDiamondsDialog$$ViewBinder<T extends ExchangeDiamondsDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder must exist before wiring starts, because each clickable view is stored on it
    // right after lookup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.etMoney = finder.castView(finder.findRequiredView(source, R.id.etMoney, "field 'etMoney'"), R.id.etMoney, "field 'etMoney'");
    target.tvExchangeMsg = finder.castView(finder.findRequiredView(source, R.id.tvExchangeMsg, "field 'tvExchangeMsg'"), R.id.tvExchangeMsg, "field 'tvExchangeMsg'");
    // tvConfirm is both a field and a click source. The local keeps one instance, which is cast
    // into the field, remembered by the unbinder and given the listener.
    view = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClickView'");
    target.tvConfirm = finder.castView(view, R.id.tvConfirm, "field 'tvConfirm'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.ivLoading = finder.castView(finder.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'"), R.id.ivLoading, "field 'ivLoading'");
    // tvAll, ivClose and llConfirm have no field on the dialog. Only the unbinder holds them, for
    // later listener removal.
    view = finder.findRequiredView(source, R.id.tvAll, "method 'onClickView'");
    unbinder.tvAllView = view;
    // Every listener forwards to the same onClickView, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivClose, "method 'onClickView'");
    unbinder.ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llConfirm, "method 'onClickView'");
    unbinder.llConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind and the four click views whose listeners it must detach.
   */
  protected static class InnerUnbinder<T extends ExchangeDiamondsDialog> implements Unbinder {
    private T target;

    View tvConfirmView;

    View tvAllView;

    View ivCloseView;

    View llConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first pass makes any later unbind throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views saved at bind time, since three of them cannot be
     * reached from the dialog.
     */
    protected void unbind(T target) {
      target.etMoney = null;
      target.tvExchangeMsg = null;
      tvConfirmView.setOnClickListener(null);
      target.tvConfirm = null;
      target.ivLoading = null;
      tvAllView.setOnClickListener(null);
      ivCloseView.setOnClickListener(null);
      llConfirmView.setOnClickListener(null);
    }
  }
}
