/*
 * Attaches a debounced click listener to the startAuthRealName view that forwards to
 * onViewClicked. No fragment fields are set. The unbinder keeps the view only so unbind can remove
 * the listener, which drops the listener's reference to the fragment.
 */
package com.ralnerel.doudeduo.fragment.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class AuthStepOneFragment$$ViewBinder<T extends AuthStepOneFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.startAuthRealName, "method 'onViewClicked'");
    unbinder.startAuthRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AuthStepOneFragment> implements Unbinder {
    private T target;

    View startAuthRealNameView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target afterwards makes a repeated unbind throw here instead of detaching again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      startAuthRealNameView.setOnClickListener(null);
    }
  }
}
