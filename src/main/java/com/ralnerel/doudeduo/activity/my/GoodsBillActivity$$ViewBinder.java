/*
 * Looks up each view that GoodsBillActivity needs in the given source by resource id and writes it
 * into the activity's fields. Each view except llParent is cast to its field's type; llParent
 * stays a plain View. The returned unbinder keeps the activity until unbind, which sets the same
 * five fields back to null so the views can be released.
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

public class GoodsBillActivity$$ViewBinder<T extends com.ralnerel.doudeduo.activity.my.GoodsBillActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, so the layout must contain all five ids; a
    // missing one stops binding rather than leaving a null field.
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
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.ralnerel.doudeduo.activity.my.GoodsBillActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so any later call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected, so a subclass can override it to clear further fields; it must cover every field
     * that bind assigns.
     */
    protected void unbind(T target) {
      target.llParent = null;
      target.tvTitleName = null;
      target.rvLoad = null;
      target.refreshLayout = null;
      target.loading = null;
    }
  }
}
