/*
 * Wires InvitationUserDialog's views to its fields and routes taps on the confirm and close views
 * to its onClickView handler. bind looks up each required view in source and casts it into the
 * target field. It records the two clickable views in an InnerUnbinder, which later detaches their
 * listeners and nulls the fields. unbind may run once per bind, and the unbinder then drops its
 * target.
 */
package com.ralnerel.doudeduo.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class InvitationUserDialog$$ViewBinder<T extends InvitationUserDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.etInvitation = finder.castView(finder.findRequiredView(source, R.id.etInvitation, "field 'etInvitation'"), R.id.etInvitation, "field 'etInvitation'");
    // tvConfirm is both a field and a click target, so one lookup feeds the field cast, the
    // unbinder reference and the listener.
    view = finder.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClickView'");
    target.tvConfirm = finder.castView(view, R.id.tvConfirm, "field 'tvConfirm'");
    unbinder.tvConfirmView = view;
    // The debounced listener forwards to onClickView, which tells confirm and close apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.ivLoading = finder.castView(finder.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'"), R.id.ivLoading, "field 'ivLoading'");
    target.tvTxt = finder.castView(finder.findRequiredView(source, R.id.tvTxt, "field 'tvTxt'"), R.id.tvTxt, "field 'tvTxt'");
    // ivClose has no field on the target; it is looked up only to attach the click handler, so
    // unbind can reach it only through ivCloseView.
    view = finder.findRequiredView(source, R.id.ivClose, "method 'onClickView'");
    unbinder.ivCloseView = view;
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

  protected static class InnerUnbinder<T extends InvitationUserDialog> implements Unbinder {
    private T target;

    View tvConfirmView;

    View ivCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call finds target null and throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are removed through the views stored at bind time, because ivClose cannot be
     * reached through the target.
     */
    protected void unbind(T target) {
      target.etInvitation = null;
      tvConfirmView.setOnClickListener(null);
      target.tvConfirm = null;
      target.ivLoading = null;
      target.tvTxt = null;
      ivCloseView.setOnClickListener(null);
    }
  }
}
