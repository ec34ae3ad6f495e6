/*
 * Binds the QR dialog's image field and routes taps on the close icon to the dialog's click
 * handler. bind assigns the image by id, then looks up the close view and gives it a debouncing
 * click listener that calls onClickView. The unbinder keeps the close view so that unbind can null
 * the image field and detach that listener.
 */
package com.ralnerel.doudeduo.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class QrCodeGetGoodsDialog$$ViewBinder<T extends com.ralnerel.doudeduo.dialog.QrCodeGetGoodsDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    QrCodeGetGoodsDialog$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ivQrCode, "field 'ivQrCode'");
    target.ivQrCode = finder.castView(view, R.id.ivQrCode, "field 'ivQrCode'");
    // The close view has no field on the target, so the unbinder stores it; otherwise unbind could
    // not reach it to remove the listener.
    view = finder.findRequiredView(source, R.id.ivClose, "method 'onClickView'");
    unbinder.ivCloseView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  protected QrCodeGetGoodsDialog$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new QrCodeGetGoodsDialog$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.ralnerel.doudeduo.dialog.QrCodeGetGoodsDialog> implements Unbinder {
    private T target;

    View ivCloseView;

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
      target.ivQrCode = null;
      
      // Clearing the listener releases the anonymous listener that refers to the target dialog.
      ivCloseView.setOnClickListener(null);
    }
  }
}
