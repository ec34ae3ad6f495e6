/*
 * Wires the pay-success dialog's confirm view to its click handler, and returns an unbinder that
 * detaches it again. bind looks up the required tvConfirm view in source and keeps it on the
 * unbinder. Debounced clicks on it go to target.onClickView, and unbind later clears that listener
 * and releases the target.
 */
package com.ralnerel.doudeduo.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class PaySuccessDialog$$ViewBinder<T extends PaySuccessDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvConfirm, "method 'onClickView'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PaySuccessDialog> implements Unbinder {
    private T target;

    View tvConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is null after the first unbind, so a second call throws; each binding can be
      // cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      tvConfirmView.setOnClickListener(null);
    }
  }
}
