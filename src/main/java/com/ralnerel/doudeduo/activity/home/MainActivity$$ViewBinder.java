/*
 * Wires MainActivity's views at bind time. Each of the five ids is looked up as a required view,
 * and the four tab labels are cast and stored into the activity's fields. Every view gets a click
 * listener that calls onViewClicked. The views are also kept in an InnerUnbinder; calling unbind
 * on it clears those fields and listeners, and a second call throws.
 */
package com.ralnerel.doudeduo.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

/**
 * Binds the four tab labels and sends their clicks, and the "go live" button's, to onViewClicked.
 */
public class MainActivity$$ViewBinder<T extends com.ralnerel.doudeduo.activity.home.MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the layout has no such id, so the
    // layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.tvTabLive, "field 'tvTabLive' and method 'onViewClicked'");
    target.tvTabLive = finder.castView(view, R.id.tvTabLive, "field 'tvTabLive'");
    unbinder.tvTabLiveView = view;
    // The debouncing listener ignores a click that comes too soon after one it has just handled,
    // so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTabShopping, "field 'tvTabShopping' and method 'onViewClicked'");
    target.tvTabShopping = finder.castView(view, R.id.tvTabShopping, "field 'tvTabShopping'");
    unbinder.tvTabShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTabCart, "field 'tvTabCart' and method 'onViewClicked'");
    target.tvTabCart = finder.castView(view, R.id.tvTabCart, "field 'tvTabCart'");
    unbinder.tvTabCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTabMy, "field 'tvTabMy' and method 'onViewClicked'");
    target.tvTabMy = finder.castView(view, R.id.tvTabMy, "field 'tvTabMy'");
    unbinder.tvTabMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The go-live button is wired for clicks only. No activity field holds it, so unbind clears
    // its listener but no field.
    view = finder.findRequiredView(source, R.id.tvGoLive, "method 'onViewClicked'");
    unbinder.tvGoLiveView = view;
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

  protected static class InnerUnbinder<T extends com.ralnerel.doudeduo.activity.home.MainActivity> implements Unbinder {
    private T target;

    View tvTabLiveView;
    View tvTabShoppingView;
    View tvTabCartView;
    View tvTabMyView;
    View tvGoLiveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is set to null after the first unbind, so this check rejects any later call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvTabLive = null;
      target.tvTabShopping = null;
      target.tvTabCart = null;
      target.tvTabMy = null;
      // Removing the listeners stops the views from holding the anonymous listeners, which
      // reference the activity.
      tvTabLiveView.setOnClickListener(null);
      tvTabShoppingView.setOnClickListener(null);
      tvTabCartView.setOnClickListener(null);
      tvTabMyView.setOnClickListener(null);
      tvGoLiveView.setOnClickListener(null);
    }
  }
}
