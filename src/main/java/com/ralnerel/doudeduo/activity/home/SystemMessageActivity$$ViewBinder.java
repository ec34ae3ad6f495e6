/*
 * Looks up the views of a SystemMessageActivity by resource id and stores them in its fields, then
 * returns an unbinder that clears those same fields. bind must run once the layout exists in
 * source. The returned InnerUnbinder holds the target until unbind is called, and a second unbind
 * call throws because the target reference has already been dropped.
 */
package com.ralnerel.doudeduo.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnerel.doudeduo.R;

import ezy.ui.layout.LoadingLayout;

public class SystemMessageActivity$$ViewBinder<T extends SystemMessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // llParent is stored as a plain View, so it needs only the lookup and no castView type check.
    target.llParent = (View) finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.tvTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'"), R.id.tvTitleName, "field 'tvTitleName'");
    target.rvLoad = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvLoad, "field 'rvLoad'"), R.id.rvLoad, "field 'rvLoad'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.loading = (LoadingLayout) finder.castView((View) finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SystemMessageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same five fields that bind assigned, so a field added to bind needs a matching
     * null here or that view outlives the unbind.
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
