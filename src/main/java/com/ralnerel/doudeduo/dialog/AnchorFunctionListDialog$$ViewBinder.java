/*
 * Binds the anchor function list dialog's views from a source by resource id and returns an
 * unbinder that later undoes the binding. bind looks up five required views, casts each into the
 * matching target field, and hooks the close icon to the target's onClickView through a debouncing
 * listener. The close view has no target field, so it is kept on the unbinder. InnerUnbinder
 * clears those five fields and the close listener once, and throws on a second call.
 */
package com.ralnerel.doudeduo.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnerel.doudeduo.R;

import ezy.ui.layout.LoadingLayout;

public class AnchorFunctionListDialog$$ViewBinder<T extends AnchorFunctionListDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before the lookups so the close view can be stored on it as soon as it is found.
    AnchorFunctionListDialog$$ViewBinder.InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent, so the dialog layout must contain every id bound
    // here.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.llParent, "field 'llParent'");
    view = finder.findRequiredView(source, R.id.rvLoad, "field 'rvLoad'");
    target.rvLoad = finder.castView(view, R.id.rvLoad, "field 'rvLoad'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.ivClose, "method 'onClickView'");
    viewBinding.ivCloseView = view;
    // The debouncing listener drops extra clicks that land before it re-arms, so a quick double
    // tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return viewBinding;
  }

  protected AnchorFunctionListDialog$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new AnchorFunctionListDialog$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AnchorFunctionListDialog> implements Unbinder {
    private T target;

    View ivCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so a repeat call throws instead of repeating
      // the teardown.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.title = null;
      target.llParent = null;
      target.rvLoad = null;
      target.refreshLayout = null;
      target.loading = null;
      // The listener is removed through the view saved at bind time, because the target has no
      // field holding the close icon.
      ivCloseView.setOnClickListener(null);
    }
  }
}
