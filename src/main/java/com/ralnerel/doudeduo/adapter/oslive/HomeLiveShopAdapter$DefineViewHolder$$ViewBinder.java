/*
 * Copies the thirteen views of a HomeLiveShopAdapter row out of its inflated layout into the
 * matching DefineViewHolder fields, and clears them again on unbind. bind looks up each id in the
 * source with findRequiredView, casts the view to the field's declared type with castView and
 * assigns it. It then returns an InnerUnbinder that keeps the same holder. That unbinder can be
 * used once: unbind nulls the fields and then drops the holder, so a second call throws
 * IllegalStateException.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeLiveShopAdapter$DefineViewHolder$$ViewBinder<T extends HomeLiveShopAdapter.DefineViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any field is assigned, but it only keeps the target
    // reference, so it clears whatever the lines below fill in.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field name goes into the library's error message when the id is not in the layout
    // or the view has another type.
    target.rlBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlBg, "field 'rlBg'"), R.id.rlBg, "field 'rlBg'");
    target.anchorPicImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.anchorPicImage, "field 'anchorPicImage'"), R.id.anchorPicImage, "field 'anchorPicImage'");
    target.llLiveStatus = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llLiveStatus, "field 'llLiveStatus'"), R.id.llLiveStatus, "field 'llLiveStatus'");
    target.tvStatues = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvStatues, "field 'tvStatues'"), R.id.tvStatues, "field 'tvStatues'");
    target.tvHot = (CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.tvHot, "field 'tvHot'"), R.id.tvHot, "field 'tvHot'");
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.anchorHeadImage = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.anchorHeadImage, "field 'anchorHeadImage'"), R.id.anchorHeadImage, "field 'anchorHeadImage'");
    target.tvSign = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvSign, "field 'tvSign'"), R.id.tvSign, "field 'tvSign'");
    target.llGoodsView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llGoodsView, "field 'llGoodsView'"), R.id.llGoodsView, "field 'llGoodsView'");
    target.tvTag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTag, "field 'tvTag'"), R.id.tvTag, "field 'tvTag'");
    target.cvBG = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.cvBG, "field 'cvBG'"), R.id.cvBG, "field 'cvBG'");
    target.bottomContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottomContent, "field 'bottomContent'"), R.id.bottomContent, "field 'bottomContent'");
    target.oneLL = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.oneLL, "field 'oneLL'"), R.id.oneLL, "field 'oneLL'");
    return unbinder;
  }

  /**
   * This is protected and not final, so a subclass binder can return its own InnerUnbinder that
   * clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeLiveShopAdapter.DefineViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran once; calling it twice is treated as an error
      // rather than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after the fields are cleared makes the guard above fire on any
      // later call.
      target = null;
    }

    /**
     * This resets exactly the fields that bind assigns; a field added to bind must also be set to
     * null here, or the holder keeps that view after unbinding.
     */
    protected void unbind(T target) {
      target.rlBg = null;
      target.anchorPicImage = null;
      target.llLiveStatus = null;
      target.tvStatues = null;
      target.tvHot = null;
      target.title = null;
      target.anchorHeadImage = null;
      target.tvSign = null;
      target.llGoodsView = null;
      target.tvTag = null;
      target.cvBG = null;
      target.bottomContent = null;
      target.oneLL = null;
    }
  }
}
