/*
 * Binds the shopping-cart activity's views by id and routes their clicks back to it. bind looks up
 * each required view in source, casts it into the matching field on target and, for the seven
 * clickable views, attaches a debouncing listener that forwards to target.onViewClicked. Those
 * seven raw views are also kept on the returned InnerUnbinder. Its unbind later detaches those
 * listeners and nulls every bound field. bind must run before any bound field is read, and unbind
 * works only once.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class OsliveShoppingCartActivity$$ViewBinder<T extends com.ralnerel.doudeduo.activity.oslive.OsliveShoppingCartActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each clickable id; it holds the uncast view so the same instance gets the
    // listener and is kept for unbind.
    View view;
    target.llParent = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'"), R.id.tvTitleName, "field 'tvTitleName'");
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.flRightFunction, "field 'flRightFunction' and method 'onViewClicked'");
    target.flRightFunction = finder.castView(view, R.id.flRightFunction, "field 'flRightFunction'");
    unbinder.flRightFunctionView = view;
    // DebouncingOnClickListener ignores a click that follows another debounced click too closely,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRight = finder.castView(finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'"), R.id.tvRight, "field 'tvRight'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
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
    target.rvLoad = finder.castView(finder.findRequiredView(source, R.id.rvLoad, "field 'rvLoad'"), R.id.rvLoad, "field 'rvLoad'");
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
    target.totalPrice = finder.castView(finder.findRequiredView(source, R.id.totalPrice, "field 'totalPrice'"), R.id.totalPrice, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.Accounting, "field 'Accounting' and method 'onViewClicked'");
    target.Accounting = finder.castView(view, R.id.Accounting, "field 'Accounting'");
    unbinder.accountingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loading = finder.castView(finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
    target.ivLoading = finder.castView(finder.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'"), R.id.ivLoading, "field 'ivLoading'");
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

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind, plus the views whose listeners must be detached then.
   */
  protected static class InnerUnbinder<T extends com.ralnerel.doudeduo.activity.oslive.OsliveShoppingCartActivity> implements Unbinder {
    private T target;

    /**
     * Raw click-bound views, kept here because unbind nulls the matching target fields and could
     * not reach the views through them afterwards.
     */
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
      // A null target means unbind already ran; a second call throws instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is cleared through the stored view reference before the target field is
     * nulled, so no view keeps a reference to the activity.
     */
    protected void unbind(T target) {
      target.llParent = null;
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
