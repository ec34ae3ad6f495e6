/*
 * Wires the six views of MyCouponCentreActivity from the given source into the activity's fields
 * by resource id. Each is cast to its field's type except llParent, which stays a plain View. The
 * returned unbinder holds the activity until unbind, which sets all six fields to null and then
 * drops the activity, so a second call throws IllegalStateException.
 */
package com.ralnerel.doudeduo.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnerel.doudeduo.R;

import ezy.ui.layout.LoadingLayout;

public class MyCouponCentreActivity$$ViewBinder<T extends com.ralnerel.doudeduo.activity.my.MyCouponCentreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only after all six views are
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.llParent = view;
    view = finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tvTitleName, "field 'tvTitleName'");
    // ivTopCoupon is required even in the modes where the activity hides it, so the layout must
    // always contain it.
    view = finder.findRequiredView(source, R.id.ivTopCoupon, "field 'ivTopCoupon'");
    target.ivTopCoupon = finder.castView(view, R.id.ivTopCoupon, "field 'ivTopCoupon'");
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

  protected static class InnerUnbinder<T extends com.ralnerel.doudeduo.activity.my.MyCouponCentreActivity> implements Unbinder {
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
     * Must list every field that bind assigns, so that no view stays referenced after unbinding.
     */
    protected void unbind(T target) {
      target.llParent = null;
      target.tvTitleName = null;
      target.ivTopCoupon = null;
      target.rvLoad = null;
      target.refreshLayout = null;
      target.loading = null;
    }
  }
}
