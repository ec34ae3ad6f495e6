/*
 * Binds the activity's five view fields by looking up each id in the given source through a
 * ButterKnife Finder, and returns an unbinder that later sets the same fields back to null. bind
 * must run before the activity uses those fields. The returned unbinder keeps a reference to the
 * target until its single allowed unbind call.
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

public class OfficialMessageActivity$$ViewBinder<T extends com.ralnerel.doudeduo.activity.home.OfficialMessageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built first but returned only after every lookup succeeds. A missing or
    // wrongly typed view makes findRequiredView or castView fail partway, and the fields set
    // before that point stay assigned.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    // llParent is declared as a plain View, so no castView check is needed here.
    target.llParent = (View) view;
    view = finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'");
    target.tvTitleName = (TextView) finder.castView(view, R.id.tvTitleName, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.rvLoad, "field 'rvLoad'");
    target.rvLoad = (RecyclerView) finder.castView(view, R.id.rvLoad, "field 'rvLoad'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = (LoadingLayout) finder.castView(view, R.id.loading, "field 'loading'");
    return viewBinding;
  }

  /**
   * Subclasses can override this to return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.ralnerel.doudeduo.activity.home.OfficialMessageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be garbage collected even if this unbinder is
      // still held.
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
