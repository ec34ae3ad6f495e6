package com.ralnerel.doudeduo.activity.oslive;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.CustomTextView;

/**
 * This binds the annotated views and the submit click to the activity.
 */
public class OsliveGoodsOrderActivity$$ViewBinder<T extends OsliveGoodsOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the layout lacks the id, so every bound view must exist in
    // oslive_activity_goods_order.
    target.llParent = finder.castView((View) finder.findRequiredView(source, R.Ids.llParent, "field 'llParent'"), R.Ids.llParent, "field 'llParent'");
    target.tvTitleName = finder.castView((View) finder.findRequiredView(source, R.Ids.tvTitleName, "field 'tvTitleName'"), R.Ids.tvTitleName, "field 'tvTitleName'");
    target.rvLoad = finder.castView((View) finder.findRequiredView(source, R.Ids.rvLoad, "field 'rvLoad'"), R.Ids.rvLoad, "field 'rvLoad'");
    target.tvOrderPrice = finder.castView((View) finder.findRequiredView(source, R.Ids.tvOrderPrice, "field 'tvOrderPrice'"), R.Ids.tvOrderPrice, "field 'tvOrderPrice'");
    target.goodsNum = finder.castView((View) finder.findRequiredView(source, R.Ids.goodsNum, "field 'goodsNum'"), R.Ids.goodsNum, "field 'goodsNum'");
    target.ivLoading = finder.castView((View) finder.findRequiredView(source, R.Ids.ivLoading, "field 'ivLoading'"), R.Ids.ivLoading, "field 'ivLoading'");
    target.tvTxt = finder.castView((View) finder.findRequiredView(source, R.Ids.tvTxt, "field 'tvTxt'"), R.Ids.tvTxt, "field 'tvTxt'");
    unbinder.flConfirm = (View) finder.findRequiredView(source, R.Ids.flConfirm, "method 'onViewClicked'");
    ((View) unbinder.flConfirm).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OsliveGoodsOrderActivity> implements Unbinder {
    private T target;

    View flConfirm;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.llParent = null;
      target.tvTitleName = null;
      target.rvLoad = null;
      target.tvOrderPrice = null;
      target.goodsNum = null;
      target.ivLoading = null;
      target.tvTxt = null;

      // The submit view drops its listener, so it no longer calls into the activity.
      flConfirm.setOnClickListener(null);
    }
  }
}
