/*
 * Connects a HomeTabShoppingCartFragment to its inflated layout. bind looks up each view by
 * resource id and casts it into the matching fragment field. For the seven clickable views, it
 * also attaches a debounced click listener that forwards to the fragment's onViewClicked. Those
 * seven views are kept in the InnerUnbinder that bind returns. Calling unbind on it removes those
 * listeners and nulls every bound field; a second call throws, so unbind must run at most once per
 * bind.
 */
package com.ralnerel.doudeduo.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

/**
 * The type parameter lets the same binder serve the fragment or any subclass of it, since every
 * field it writes is declared on HomeTabShoppingCartFragment.
 */
public class HomeTabShoppingCartFragment$$ViewBinder<T extends HomeTabShoppingCartFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as it is bound;
    // createUnbinder is where a subclass can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from source, using the quoted text to name the
    // field, so a layout missing any of these ids fails here rather than later through a null
    // field; llParent is a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.llParent = view;
    view = finder.findRequiredView(source, R.id.flBack, "field 'flBack'");
    target.flBack = finder.castView(view, R.id.flBack, "field 'flBack'");
    view = finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tvTitleName, "field 'tvTitleName'");
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.flRightFunction, "field 'flRightFunction' and method 'onViewClicked'");
    target.flRightFunction = finder.castView(view, R.id.flRightFunction, "field 'flRightFunction'");
    unbinder.flRightFunctionView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // reaches onViewClicked once; the same pattern repeats for each clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.llOrderMoney, "field 'llOrderMoney' and method 'onViewClicked'");
    target.llOrderMoney = finder.castView(view, R.id.llOrderMoney, "field 'llOrderMoney'");
    unbinder.llOrderMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llOrderDell, "field 'llOrderDell' and method 'onViewClicked'");
    target.llOrderDell = finder.castView(view, R.id.llOrderDell, "field 'llOrderDell'");
    unbinder.llOrderDellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rvLoad, "field 'rvLoad'");
    target.rvLoad = finder.castView(view, R.id.rvLoad, "field 'rvLoad'");
    view = finder.findRequiredView(source, R.id.ivSelectedAll, "field 'ivSelectedAll' and method 'onViewClicked'");
    target.ivSelectedAll = finder.castView(view, R.id.ivSelectedAll, "field 'ivSelectedAll'");
    unbinder.ivSelectedAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivSelectedAllDel, "field 'ivSelectedAllDel' and method 'onViewClicked'");
    target.ivSelectedAllDel = finder.castView(view, R.id.ivSelectedAllDel, "field 'ivSelectedAllDel'");
    unbinder.ivSelectedAllDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.totalPrice, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.totalPrice, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.Accounting, "field 'Accounting' and method 'onViewClicked'");
    target.Accounting = finder.castView(view, R.id.Accounting, "field 'Accounting'");
    unbinder.accountingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.ivLoading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.tvDelData, "field 'tvDelData' and method 'onViewClicked'");
    target.tvDelData = finder.castView(view, R.id.tvDelData, "field 'tvDelData'");
    unbinder.tvDelDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the fragment and the clickable views so unbind can reach the exact view objects the
   * listeners were set on, independent of the fragment's fields.
   */
  protected static class InnerUnbinder<T extends HomeTabShoppingCartFragment> implements Unbinder {
    private T target;

    View flRightFunctionView;

    View llOrderMoneyView;

    View llOrderDellView;

    View ivSelectedAllView;

    View ivSelectedAllDelView;

    View accountingView;

    View tvDelDataView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound-state flag: it is non-null from construction until the first
      // unbind, so repeated calls throw instead of running unbind on null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved views, each on the same view it was set on, before
     * the matching field is nulled; overriding this lets a subclass clear extra bindings.
     */
    protected void unbind(T target) {
      target.llParent = null;
      target.flBack = null;
      target.tvTitleName = null;
      flRightFunctionView.setOnClickListener(null);
      target.flRightFunction = null;
      target.tvRight = null;
      target.refreshLayout = null;
      llOrderMoneyView.setOnClickListener(null);
      target.llOrderMoney = null;
      llOrderDellView.setOnClickListener(null);
      target.llOrderDell = null;
      target.rvLoad = null;
      ivSelectedAllView.setOnClickListener(null);
      target.ivSelectedAll = null;
      ivSelectedAllDelView.setOnClickListener(null);
      target.ivSelectedAllDel = null;
      target.totalPrice = null;
      accountingView.setOnClickListener(null);
      target.Accounting = null;
      target.loading = null;
      target.ivLoading = null;
      tvDelDataView.setOnClickListener(null);
      target.tvDelData = null;
    }
  }
}
