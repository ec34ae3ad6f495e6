/*
 * Copies the anchorImage and tvGoodsName views of a LikeShopAnchorAdapter row into its
 * ItemViewHolder fields by id, and returns an unbinder that nulls them. That unbinder works once:
 * after the first unbind it drops the holder reference, so a second call throws
 * IllegalStateException.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.personal.baseutils.widget.RoundImageView;
import com.ralnerel.doudeduo.R;

public class LikeShopAnchorAdapter$ItemViewHolder$$ViewBinder<T extends LikeShopAnchorAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.anchorImage = (RoundImageView) finder.castView((View) finder.findRequiredView(source, R.id.anchorImage, "field 'anchorImage'"), R.id.anchorImage, "field 'anchorImage'");
    target.tvGoodsName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'"), R.id.tvGoodsName, "field 'tvGoodsName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LikeShopAnchorAdapter.ItemViewHolder> implements Unbinder {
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
     * This clears the same two fields bind sets; any field added to bind has to be nulled here
     * too.
     */
    protected void unbind(T target) {
      target.anchorImage = null;
      target.tvGoodsName = null;
    }
  }
}
