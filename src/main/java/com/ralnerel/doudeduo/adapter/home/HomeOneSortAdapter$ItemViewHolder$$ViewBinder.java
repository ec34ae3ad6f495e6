/*
 * Binds an item holder's tvOne view to its field and sends taps on it to the holder's onClickView
 * through a Butter Knife debouncing listener. The returned InnerUnbinder keeps the clicked view so
 * that unbind can later remove the listener and clear the field, and unbind may run only once per
 * bind.
 */
package com.ralnerel.doudeduo.adapter.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class HomeOneSortAdapter$ItemViewHolder$$ViewBinder<T extends HomeOneSortAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the inflated layout lacks R.id.tvOne, and this description
    // string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.tvOne, "field 'tvOne' and method 'onClickView'");
    target.tvOne = finder.castView(view, R.id.tvOne, "field 'tvOne'");
    unbinder.tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeOneSortAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    View tvOneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so a second unbind on the same unbinder throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      tvOneView.setOnClickListener(null);
      target.tvOne = null;
    }
  }
}
