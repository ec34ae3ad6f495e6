/*
 * Binds the Alipay form's container, title and two EditTexts into the activity, and attaches a
 * click handler on flPhoneLogin that calls onViewClicked. The unbinder keeps the clicked view so
 * that unbind can detach that listener as well as null the fields. A second unbind throws
 * IllegalStateException.
 */
package com.ralnerel.doudeduo.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class BindingAliAccountActivity$$ViewBinder<T extends BindingAliAccountActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.llParent = (View) finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.tvTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'"), R.id.tvTitleName, "field 'tvTitleName'");
    target.etOne = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etOne, "field 'etOne'"), R.id.etOne, "field 'etOne'");
    target.etTwo = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etTwo, "field 'etTwo'"), R.id.etTwo, "field 'etTwo'");
    unbinder.flPhoneLoginView = (View) finder.findRequiredView(source, R.id.flPhoneLogin, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that follows too closely on another, ahead of the
    // activity's own isFastClick check.
    unbinder.flPhoneLoginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BindingAliAccountActivity> implements Unbinder {
    private T target;

    /**
     * Kept on the unbinder rather than the activity because only unbind needs it, to remove the
     * click listener.
     */
    View flPhoneLoginView;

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
      target.llParent = null;
      target.tvTitleName = null;
      target.etOne = null;
      target.etTwo = null;

      // Clearing the listener removes the view's reference back to the target through the
      // anonymous class.
      flPhoneLoginView.setOnClickListener(null);
    }
  }
}
