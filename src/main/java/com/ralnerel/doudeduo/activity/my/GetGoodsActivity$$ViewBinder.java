/*
 * Binds five views of the pickup-goods list screen into GetGoodsActivity's fields by id, and
 * returns an unbinder that later nulls them. Typed fields pass through castView, while llParent is
 * kept as a plain View. No click listeners are registered, so unbinding only clears the fields.
 */
package com.ralnerel.doudeduo.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnerel.doudeduo.R;

import ezy.ui.layout.LoadingLayout;

public class GetGoodsActivity$$ViewBinder<T extends GetGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Every lookup is required, so an id missing from the source layout makes bind fail.
    view = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.llParent = view;
    view = finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tvTitleName, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.rvLoad, "field 'rvLoad'");
    target.rvLoad = finder.castView(view, R.id.rvLoad, "field 'rvLoad'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    return viewBinding;
  }

  /**
   * Subclasses can override this hook to supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GetGoodsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The unbinder is single-use: a second call throws because target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.llParent = null;
      target.tvTitleName = null;
      target.rvLoad = null;
      target.refreshLayout = null;
      target.loading = null;
    }
  }
}
