/*
 * Binds the goods tile holder's three view fields, the price label, tag label and image, to views
 * in the tile layout, and clears them on unbind. Each lookup goes through the finder as a required
 * view, so a missing id fails during bind rather than leaving a null field.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.GradientView;

public class RoomGoodsAdapter$ItemViewHolder$$ViewBinder<T extends RoomGoodsAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.gvPrice = (GradientView) finder.castView((View) finder.findRequiredView(source, R.id.gvPrice, "field 'gvPrice'"), R.id.gvPrice, "field 'gvPrice'");
    target.gvTag = (GradientView) finder.castView((View) finder.findRequiredView(source, R.id.gvTag, "field 'gvTag'"), R.id.gvTag, "field 'gvTag'");
    target.ivGoodsImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivGoodsImage, "field 'ivGoodsImage'"), R.id.ivGoodsImage, "field 'ivGoodsImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RoomGoodsAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first unbind, so calling unbind twice throws instead of
      // clearing a holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field so the holder no longer keeps the views.
     */
    protected void unbind(T target) {
      target.gvPrice = null;
      target.gvTag = null;
      target.ivGoodsImage = null;
    }
  }
}
