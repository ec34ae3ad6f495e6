/*
 * Binds four views into a GoodsClassActivity and routes clicks on the search entry to the
 * activity's onViewClicked. The clicked view is kept on the InnerUnbinder rather than on the
 * activity, because unbind must later detach its listener. unbind nulls the four fields and clears
 * that listener.
 */
package com.ralnerel.doudeduo.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class GoodsClassActivity$$ViewBinder<T extends GoodsClassActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.llParent, "field 'llParent'");
    view = finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tvTitleName, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.oneSortRl, "field 'oneSortRl'");
    target.oneSortRl = finder.castView(view, R.id.oneSortRl, "field 'oneSortRl'");
    view = finder.findRequiredView(source, R.id.twoSortRl, "field 'twoSortRl'");
    target.twoSortRl = finder.castView(view, R.id.twoSortRl, "field 'twoSortRl'");
    // The description names a method because this view is bound only for its click handler and has
    // no field on the activity.
    view = finder.findRequiredView(source, R.id.llGotoSearch, "method 'onViewClicked'");
    unbinder.gotoSearchView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one it has just
    // delivered, so a fast double tap opens the search screen once.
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

  protected static class InnerUnbinder<T extends GoodsClassActivity> implements Unbinder {
    private T target;

    View gotoSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.llParent = null;
      target.tvTitleName = null;
      target.oneSortRl = null;
      target.twoSortRl = null;

      // Clearing the listener drops the anonymous listener's reference to target, which would
      // otherwise keep the activity reachable through the view.
      gotoSearchView.setOnClickListener(null);
    }
  }
}
