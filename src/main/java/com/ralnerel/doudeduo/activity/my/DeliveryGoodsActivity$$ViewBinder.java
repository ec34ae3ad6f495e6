/*
 * Binds the delivery-goods screen's views into the activity's fields and returns an unbinder that
 * clears them again. bind looks up eight views by id in the given source, in a fixed order. Fields
 * declared as plain View are assigned directly. Typed fields go through castView, so a view of the
 * wrong type fails at bind time. The InnerUnbinder keeps the target until unbind is called, then
 * nulls every bound field and drops its own reference.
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

public class DeliveryGoodsActivity$$ViewBinder<T extends DeliveryGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so it can be returned at the end, even though this screen
    // registers no listeners for it to detach.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, so every id listed here must exist in the
    // layout passed as source.
    view = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.viewLine = view;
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
    view = finder.findRequiredView(source, R.id.tvDeliveryGoodsNum, "field 'tvDeliveryGoodsNum'");
    target.tvDeliveryGoodsNum = finder.castView(view, R.id.tvDeliveryGoodsNum, "field 'tvDeliveryGoodsNum'");
    view = finder.findRequiredView(source, R.id.redLine, "field 'redLine'");
    target.redLine = view;
    return viewBinding;
  }

  /**
   * Subclasses can override this hook to return an unbinder that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DeliveryGoodsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of passing silently, because target is nulled after
      // the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same eight fields that bind filled, leaving the activity with no references to
     * its views.
     */
    protected void unbind(T target) {
      target.viewLine = null;
      target.llParent = null;
      target.tvTitleName = null;
      target.rvLoad = null;
      target.refreshLayout = null;
      target.loading = null;
      target.tvDeliveryGoodsNum = null;
      target.redLine = null;
    }
  }
}
