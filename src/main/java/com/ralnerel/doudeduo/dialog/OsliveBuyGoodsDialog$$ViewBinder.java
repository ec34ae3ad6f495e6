/*
 * Binds the buy-goods dialog's fields and click targets to views in its inflated layout, and
 * returns an unbinder that reverses the binding. bind looks up each view by resource id and casts
 * it into the matching dialog field. It then puts debounced click listeners on the confirm and
 * close views, and both listeners forward to OnClickView. InnerUnbinder keeps those two click
 * views so that unbind can detach their listeners and null the fields. Calling unbind a second
 * time throws.
 */
package com.ralnerel.doudeduo.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

/**
 * The binder is generic over T, so a subclass of the dialog can reuse it without a binder of its
 * own.
 */
public class OsliveBuyGoodsDialog$$ViewBinder<T extends OsliveBuyGoodsDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the click views found below can be stored on it for later
    // listener removal.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup uses findRequiredView, so a layout that lacks one of these ids makes bind fail
    // rather than leave the field null.
    target.llParent = finder.castView(finder.findRequiredView(source, R.id.llParent, "field 'llParent'"), R.id.llParent, "field 'llParent'");
    target.goodsImage = finder.castView(finder.findRequiredView(source, R.id.goodsImage, "field 'goodsImage'"), R.id.goodsImage, "field 'goodsImage'");
    target.rvLoad = finder.castView(finder.findRequiredView(source, R.id.rvLoad, "field 'rvLoad'"), R.id.rvLoad, "field 'rvLoad'");
    target.goodsPrice = finder.castView(finder.findRequiredView(source, R.id.goodsPrice, "field 'goodsPrice'"), R.id.goodsPrice, "field 'goodsPrice'");
    target.stockNum = finder.castView(finder.findRequiredView(source, R.id.stockNum, "field 'stockNum'"), R.id.stockNum, "field 'stockNum'");
    target.tvClassMessage = finder.castView(finder.findRequiredView(source, R.id.tvClassMessage, "field 'tvClassMessage'"), R.id.tvClassMessage, "field 'tvClassMessage'");
    target.ivLoading = finder.castView(finder.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'"), R.id.ivLoading, "field 'ivLoading'");
    target.tvTxt = finder.castView(finder.findRequiredView(source, R.id.tvTxt, "field 'tvTxt'"), R.id.tvTxt, "field 'tvTxt'");
    // Both click views call the same OnClickView, which tells them apart by view id.
    unbinder.flConfirmView = finder.findRequiredView(source, R.id.flConfirm, "method 'OnClickView'");
    // The debouncing listener ignores a second tap that arrives before the first one has been
    // handled, so a quick double tap does not confirm twice.
    unbinder.flConfirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.OnClickView(view);
      }
    });
    unbinder.closeView = finder.findRequiredView(source, R.id.close, "method 'OnClickView'");
    unbinder.closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.OnClickView(view);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.ralnerel.doudeduo.dialog.OsliveBuyGoodsDialog> implements Unbinder {
    View flConfirmView;
    View closeView;
    /**
     * The field is non-null until unbind runs; setting it to null afterwards is what marks the
     * bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      this.target = null;
    }

    /**
     * This is the overridable clearing step: it nulls the same fields bind set and removes both
     * listeners, so the views no longer reach the dialog.
     */
    protected void unbind(T target) {
      target.llParent = null;
      target.goodsImage = null;
      target.rvLoad = null;
      target.goodsPrice = null;
      target.stockNum = null;
      target.tvClassMessage = null;
      target.ivLoading = null;
      target.tvTxt = null;
      flConfirmView.setOnClickListener(null);
      closeView.setOnClickListener(null);
    }
  }
}
