/*
 * Binds the order screen's views and its confirm click for OsliveGoodsOrderActivity. bind looks up
 * each required view id in source through the Finder, casts it to the field's type and stores it
 * on the target. It then routes clicks on the confirm frame to target.onViewClicked. The returned
 * InnerUnbinder keeps the target and the confirm view so unbind can null the fields and detach the
 * listener.
 */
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

public class OsliveGoodsOrderActivity$$ViewBinder<T extends OsliveGoodsOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before lookups so it can hold the confirm view, which is needed
    // later only to remove its listener.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws with the quoted description if the id is absent, and castView checks
    // the view against the field's declared type.
    target.llParent = finder.castView((View) finder.findRequiredView(source, R.id.llParent, "field 'llParent'"), R.id.llParent, "field 'llParent'");
    target.tvTitleName = finder.castView((View) finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'"), R.id.tvTitleName, "field 'tvTitleName'");
    target.rvLoad = finder.castView((View) finder.findRequiredView(source, R.id.rvLoad, "field 'rvLoad'"), R.id.rvLoad, "field 'rvLoad'");
    target.tvOrderPrice = finder.castView((View) finder.findRequiredView(source, R.id.tvOrderPrice, "field 'tvOrderPrice'"), R.id.tvOrderPrice, "field 'tvOrderPrice'");
    target.goodsNum = finder.castView((View) finder.findRequiredView(source, R.id.goodsNum, "field 'goodsNum'"), R.id.goodsNum, "field 'goodsNum'");
    target.ivLoading = finder.castView((View) finder.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'"), R.id.ivLoading, "field 'ivLoading'");
    target.tvTxt = finder.castView((View) finder.findRequiredView(source, R.id.tvTxt, "field 'tvTxt'"), R.id.tvTxt, "field 'tvTxt'");
    unbinder.flConfirm = (View) finder.findRequiredView(source, R.id.flConfirm, "method 'onViewClicked'");
    ((View) unbinder.flConfirm).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener drops rapid repeat taps, so each accepted tap reaches
        // onViewClicked once.
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook so a subclass can return its own InnerUnbinder with extra cleanup.
   */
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
      // A null target marks bindings as already cleared, so a second unbind call throws instead of
      // running again.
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

      // Clearing the listener drops the anonymous listener, which holds a reference to the target.
      flConfirm.setOnClickListener(null);
    }
  }
}
