/*
 * Binds the cash-out confirmation dialog's views and clicks. bind looks up each required view in
 * the source by id, casts it and stores it in the target's fields. It also wires tvConfirm,
 * ivClose and llConfirm to target.onClickView through debouncing listeners. The returned
 * InnerUnbinder keeps those three clickable views so it can later detach their listeners and null
 * the target's fields. It can do this only once.
 */
package com.ralnerel.doudeduo.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.CustomTextView;

public class ConfirmExchangeCashDialog$$ViewBinder<T extends ConfirmExchangeCashDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvTotal = finder.castView(finder.findRequiredView(source, R.id.tvTotal, "field 'tvTotal'"), R.id.tvTotal, "field 'tvTotal'");
    target.tvCharge = finder.castView(finder.findRequiredView(source, R.id.tvCharge, "field 'tvCharge'"), R.id.tvCharge, "field 'tvCharge'");
    target.tvActualMoney = finder.castView(finder.findRequiredView(source, R.id.tvActualMoney, "field 'tvActualMoney'"), R.id.tvActualMoney, "field 'tvActualMoney'");
    target.tvAccount = finder.castView(finder.findRequiredView(source, R.id.tvAccount, "field 'tvAccount'"), R.id.tvAccount, "field 'tvAccount'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    // tvConfirm is both a field and a click source. The found view is held in the local so the
    // same instance is cast into the field, recorded on the unbinder and given the listener.
    view = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClickView'");
    target.tvConfirm = finder.castView(view, R.id.tvConfirm, "field 'tvConfirm'");
    unbinder.tvConfirmView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before doClick forwards them
    // to the dialog's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.ivLoading = finder.castView(finder.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'"), R.id.ivLoading, "field 'ivLoading'");
    // ivClose has no field on the dialog, so the unbinder's reference is the only one kept;
    // without it the listener could not be cleared later.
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
   * Holds the target until unbind and the clickable views whose listeners must be removed.
   */
  protected static class InnerUnbinder<T extends ConfirmExchangeCashDialog> implements Unbinder {
    private T target;

    View tvConfirmView;

    View ivCloseView;

    View llConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first pass makes a second unbind throw instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the views stored at bind time, since ivClose and llConfirm are
     * not reachable from the dialog's fields.
     */
    protected void unbind(T target) {
      target.tvTotal = null;
      target.tvCharge = null;
      target.tvActualMoney = null;
      target.tvAccount = null;
      target.tvName = null;
      tvConfirmView.setOnClickListener(null);
      target.tvConfirm = null;
      target.ivLoading = null;
      ivCloseView.setOnClickListener(null);
      llConfirmView.setOnClickListener(null);
    }
  }
}
