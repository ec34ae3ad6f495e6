/*
 * Binds the three views of OsliveShoppingOtherPageFragment by id. Each view is looked up as
 * required, cast to its field's type and stored on the fragment. The returned unbinder keeps the
 * fragment and sets those fields back to null when unbind is called. Unbinding a second time
 * throws, because the first call drops the target reference.
 */
package com.ralnerel.doudeduo.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnerel.doudeduo.R;

import ezy.ui.layout.LoadingLayout;

public class OsliveShoppingOtherPageFragment$$ViewBinder<T extends OsliveShoppingOtherPageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error ButterKnife raises when the id is
    // missing from the layout.
    view = (View) finder.findRequiredView(source, R.id.rvLoad, "field 'rvLoad'");
    target.rvLoad = (RecyclerView) finder.castView(view, R.id.rvLoad, "field 'rvLoad'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = (LoadingLayout) finder.castView(view, R.id.loading, "field 'loading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OsliveShoppingOtherPageFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target makes a second unbind fail the null check above instead of touching the
      // fragment again.
      target = null;
    }

    protected void unbind(T target) {
      target.rvLoad = null;
      target.refreshLayout = null;
      target.loading = null;
    }
  }
}
