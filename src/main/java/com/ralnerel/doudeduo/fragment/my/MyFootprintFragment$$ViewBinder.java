/*
 * Binds three required views from the inflated layout onto a MyFootprintFragment and hands back an
 * unbinder that clears them later. bind looks up each id through the finder, casts the view to the
 * field's type and assigns it. The returned InnerUnbinder keeps the target until unbind nulls the
 * same three fields and drops its reference.
 */
package com.ralnerel.doudeduo.fragment.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class MyFootprintFragment$$ViewBinder<T extends MyFootprintFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The layout id is rvLoad but the field is rvList; the quoted text only names the field in the
    // failure message.
    view = finder.findRequiredView(source, R.id.rvLoad, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rvLoad, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyFootprintFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of silently
      // passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.rvList = null;
      target.loading = null;
      target.refreshLayout = null;
    }
  }
}
