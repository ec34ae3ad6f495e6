/*
 * Connects a SearchGoodsActivity to its layout. bind looks up each required view by id and casts
 * it into the activity field of the same name. It gives the clear-history icon and the cancel text
 * debounced click listeners, and both call onViewClicked. The returned unbinder keeps those two
 * clickable views so unbind can detach their listeners and null the fields, and it can be used
 * only once.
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

public class SearchGoodsActivity$$ViewBinder<T extends SearchGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // llParent is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.llParent = view;
    view = finder.findRequiredView(source, R.id.rvLoad, "field 'rvLoad'");
    target.rvLoad = finder.castView(view, R.id.rvLoad, "field 'rvLoad'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.etSearchContent, "field 'etSearchContent'");
    target.etSearchContent = finder.castView(view, R.id.etSearchContent, "field 'etSearchContent'");
    // The description names both the field and the click method, so a missing view reports every
    // binding that depends on it.
    view = finder.findRequiredView(source, R.id.ivClearHistory, "field 'ivClearHistory' and method 'onViewClicked'");
    target.ivClearHistory = finder.castView(view, R.id.ivClearHistory, "field 'ivClearHistory'");
    // Kept on the unbinder because unbind has to remove this listener later.
    unbinder.ivClearHistoryView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    // The cancel text has no activity field; only its view is kept, so its listener can be
    // detached.
    view = finder.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    unbinder.tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the clicked views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends SearchGoodsActivity> implements Unbinder {
    private T target;

    View ivClearHistoryView;

    View tvCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target is what marks this unbinder as used.
      target = null;
    }

    /**
     * Protected so a subclass can clear more bindings. It expects bind to have stored both
     * clickable views first.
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
  }
}
