/*
 * Wires six views from a layout source into the fields of an OsliveShoppingInforActivity and
 * returns an Unbinder that clears them again. bind looks up each id through the Finder and casts
 * it where the field is narrower than View, then hands the target to an InnerUnbinder. Calling
 * unbind nulls the same six fields and rejects a second call.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnerel.doudeduo.R;

public class OsliveShoppingInforActivity$$ViewBinder<T extends OsliveShoppingInforActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups, but it is only returned after every required
    // view has been found.
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    // llParent and noData are declared as plain View, so they need no castView step.
    target.llParent = (View) finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.tvTitleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'"), R.id.tvTitleName, "field 'tvTitleName'");
    target.shopName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.shopName, "field 'shopName'"), R.id.shopName, "field 'shopName'");
    target.rvLoad = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvLoad, "field 'rvLoad'"), R.id.rvLoad, "field 'rvLoad'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.noData = (View) finder.findRequiredView(source, R.id.noData, "field 'noData'");
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OsliveShoppingInforActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so calling unbind again throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This is a protected hook, so a subclass can clear more fields. It must null exactly the
     * fields that bind assigned.
     */
    protected void unbind(T target) {
      target.llParent = null;
      target.tvTitleName = null;
      target.shopName = null;
      target.rvLoad = null;
      target.refreshLayout = null;
      target.noData = null;
    }
  }
}
