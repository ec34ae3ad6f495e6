/*
 * Binds the invitation-code dialog. bind looks up ctInvitationCode by id and stores it on the
 * target. It connects tvConfirm and ivClose to target.onClickView through debouncing listeners.
 * The returned InnerUnbinder keeps both click views so it can later clear their listeners and the
 * field, once only.
 */
package com.ralnerel.doudeduo.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.CustomBoldTextView;

public class InvitationCodeDialog$$ViewBinder<T extends InvitationCodeDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.ctInvitationCode = finder.castView(finder.findRequiredView(source, R.id.ctInvitationCode, "field 'ctInvitationCode'"), R.id.ctInvitationCode, "field 'ctInvitationCode'");
    // tvConfirm has no field on this dialog, so it is found only to attach the click handler and
    // be recorded for unbinding.
    view = finder.findRequiredView(source, R.id.tvConfirm, "method 'onClickView'");
    unbinder.tvConfirmView = view;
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
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the two click views until unbind runs.
   */
  protected static class InnerUnbinder<T extends InvitationCodeDialog> implements Unbinder {
    private T target;

    View tvConfirmView;

    View ivCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after one pass makes a repeated unbind throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners go through the stored views, since neither button is a field on the dialog.
     */
    protected void unbind(T target) {
      target.ctInvitationCode = null;
      tvConfirmView.setOnClickListener(null);
      ivCloseView.setOnClickListener(null);
    }
  }
}
