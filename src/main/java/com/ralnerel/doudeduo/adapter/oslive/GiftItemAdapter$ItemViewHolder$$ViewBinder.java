/*
 * Binds a gift row's holder by finding five required views in the source by resource id, casting
 * each to its field type and storing it on the holder. The returned unbinder later sets those same
 * five fields back to null, so bind must run before unbind. A missing id is reported using the
 * field description string passed alongside it.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.CustomTextView;

public class GiftItemAdapter$ItemViewHolder$$ViewBinder<T extends GiftItemAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps the target so it can clear these fields
    // later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.llParent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llParent, "field 'llParent'"), R.id.llParent, "field 'llParent'");
    target.tvDiamondsNum = (CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDiamondsNum, "field 'tvDiamondsNum'"), R.id.tvDiamondsNum, "field 'tvDiamondsNum'");
    target.giftImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.giftImage, "field 'giftImage'"), R.id.giftImage, "field 'giftImage'");
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    target.tvUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvUnit, "field 'tvUnit'"), R.id.tvUnit, "field 'tvUnit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GiftItemAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: the target is dropped right after clearing, so a second call
      // fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, letting the views be released.
     */
    protected void unbind(T target) {
      target.llParent = null;
      target.tvDiamondsNum = null;
      target.giftImage = null;
      target.tvName = null;
      target.tvUnit = null;
    }
  }
}
