/*
 * Binds the common dialog's title, message and two button views to its fields, and routes clicks
 * on both buttons to onClickView through debouncing listeners. The button views are also kept on
 * the unbinder so their listeners can be removed. unbind removes both listeners and nulls the four
 * fields, and throws if called a second time.
 */
package com.ralnerel.doudeduo.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class AppCommonDialog$$ViewBinder<T extends AppCommonDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    AppCommonDialog$$ViewBinder.InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvMsg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tvMsg, "field 'tvMsg'");
    // The cancel view is both a field and a click target, so one lookup serves both and the
    // description names both for the failure message.
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClickView'");
    target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    viewBinding.tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOk, "field 'tvOk' and method 'onClickView'");
    target.tvOk = finder.castView(view, R.id.tvOk, "field 'tvOk'");
    viewBinding.tvOkView = view;
    // Both buttons call the same onClickView, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return viewBinding;
  }

  protected AppCommonDialog$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new AppCommonDialog$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AppCommonDialog> implements Unbinder {
    private T target;

    View tvCancelView;

    View tvOkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views saved at bind time, independent of the target fields
     * being nulled alongside them.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      target.tvMsg = null;
      tvCancelView.setOnClickListener(null);
      target.tvCancel = null;
      tvOkView.setOnClickListener(null);
      target.tvOk = null;
    }
  }
}
