/*
 * Binds the search screen's views into the activity's fields by resource id, and sends debounced
 * taps on the clear icon and the cancel text to its onViewClicked. bind fills each field through
 * the Finder, which fails when a required view is missing. It returns an InnerUnbinder that keeps
 * the two clickable views, so unbind can detach their listeners and null the fields again.
 */
package com.ralnerel.doudeduo.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnerel.doudeduo.R;

import ezy.ui.layout.LoadingLayout;

public class SearchAnchorActivity$$ViewBinder<T extends SearchAnchorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.llParent = (View) finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.rvLoad = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvLoad,
        "field 'rvLoad'"), R.id.rvLoad, "field 'rvLoad'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source,
        R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.etSearchContent = (EditText) finder.castView((View) finder.findRequiredView(source,
        R.id.etSearchContent, "field 'etSearchContent'"), R.id.etSearchContent, "field 'etSearchContent'");
    // The clear icon is both a field and a click source, so one lookup serves both, and its view
    // is stored on the unbinder for later listener removal.
    View view = (View) finder.findRequiredView(source, R.id.ivClearHistory,
        "field 'ivClearHistory' and method 'onViewClicked'");
    target.ivClearHistory = (ImageView) finder.castView(view, R.id.ivClearHistory, "field 'ivClearHistory'");
    unbinder.ivClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loading = (LoadingLayout) finder.castView((View) finder.findRequiredView(source, R.id.loading,
        "field 'loading'"), R.id.loading, "field 'loading'");
    // The cancel text has no field, so only the unbinder holds it; that is what lets its listener
    // be cleared on unbind.
    unbinder.tvCancelView = (View) finder.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    unbinder.tvCancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
   return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchAnchorActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Clearing happens once: the target is nulled afterwards, so a second call finds null and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every bound field and removes both click listeners; it relies on the two views stored
     * during bind, so it only works after bind has run.
     */
    protected void unbind(T target) {
      target.llParent = null;
      target.rvLoad = null;
      target.refreshLayout = null;
      target.etSearchContent = null;
      ivClearHistoryView.setOnClickListener(null);
      target.ivClearHistory = null;
      target.loading = null;
      tvCancelView.setOnClickListener(null);
    }

    View ivClearHistoryView;
    View tvCancelView;
  }
}
