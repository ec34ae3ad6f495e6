/*
 * Connects the update dialog's fields to its layout views and routes clicks on the close icon and
 * the confirm text to the dialog's onClickView. bind looks up each required view by id from the
 * source, casts it into the matching field and returns an unbinder that remembers the two
 * clickable views. Calling unbind on that unbinder nulls the fields and removes both click
 * listeners, and it may run only once.
 */
package com.ralnerel.doudeduo.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class AppUpdateVersionDailog$$ViewBinder<T extends com.ralnerel.doudeduo.dialog.AppUpdateVersionDailog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is missing from the layout, so every id used here must
    // exist in the dialog's layout.
    target.progressBar = finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
    target.tvMsg = finder.castView((View) finder.findRequiredView(source, R.id.tvMsg, "field 'tvMsg'"), R.id.tvMsg, "field 'tvMsg'");
    target.tvLog = finder.castView((View) finder.findRequiredView(source, R.id.tvLog, "field 'tvLog'"), R.id.tvLog, "field 'tvLog'");
    target.tvVersionStr = finder.castView((View) finder.findRequiredView(source, R.id.tvVersionStr, "field 'tvVersionStr'"), R.id.tvVersionStr, "field 'tvVersionStr'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClickView'");
    target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
    unbinder.ivCloseView = view;
    // The debouncing listener drops clicks that arrive too close together before forwarding to
    // onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
    // The confirm view is needed only for its click, so it gets no field on the target.
    view = (View) finder.findRequiredView(source, R.id.tvConfirm, "method 'onClickView'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.ralnerel.doudeduo.dialog.AppUpdateVersionDailog> implements Unbinder {
    private T target;

    View ivCloseView;

    View tvConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws instead of touching the views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.progressBar = null;
      target.tvMsg = null;
      target.tvLog = null;
      target.tvVersionStr = null;
      // The stored views are kept so their listeners can be cleared alongside nulling the target
      // fields.
      ivCloseView.setOnClickListener(null);
      target.ivClose = null;
      tvConfirmView.setOnClickListener(null);
    }
  }
}
