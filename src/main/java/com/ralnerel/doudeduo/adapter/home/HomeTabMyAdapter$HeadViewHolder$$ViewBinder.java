/*
 * Binds the views of the head row's layout onto the fields of a HomeTabMyAdapter.HeadViewHolder
 * and returns an Unbinder that later clears them. bind looks up each view id in the source through
 * the Finder, casts it to the field's type and stores it on the holder. The returned InnerUnbinder
 * keeps the same holder and, on unbind, sets each of those fields back to null. No click listeners
 * are attached here; the head holder sets its own. Each unbinder can be used once, because it
 * drops its holder after the first unbind.
 */
package com.ralnerel.doudeduo.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeTabMyAdapter$HeadViewHolder$$ViewBinder<T extends HomeTabMyAdapter.HeadViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass binder can return an InnerUnbinder subclass that
    // also clears fields of its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A required lookup throws an exception naming the field when the id is missing from the
    // layout, so a layout change shows up at bind time rather than as a null field later. A view
    // of the wrong type fails at the cast.
    target.llHeadOne = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llHeadOne, "field 'llHeadOne'"), R.id.llHeadOne, "field 'llHeadOne'");
    target.ivEditInfor = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivEditInfor, "field 'ivEditInfor'"), R.id.ivEditInfor, "field 'ivEditInfor'");
    target.ivQrCode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivQrCode, "field 'ivQrCode'"), R.id.ivQrCode, "field 'ivQrCode'");
    target.tvNickName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNickName, "field 'tvNickName'"), R.id.tvNickName, "field 'tvNickName'");
    target.tvNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'"), R.id.tvNum, "field 'tvNum'");
    // headImage is declared as a CircleImageView, so the layout must use that widget class for
    // this cast to succeed.
    target.headImage = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.headImage, "field 'headImage'"), R.id.headImage, "field 'headImage'");
    target.llUserView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llUserView, "field 'llUserView'"), R.id.llUserView, "field 'llUserView'");
    target.llFans = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llFans, "field 'llFans'"), R.id.llFans, "field 'llFans'");
    target.ctvFans = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ctvFans, "field 'ctvFans'"), R.id.ctvFans, "field 'ctvFans'");
    target.llChangshu = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llChangshu, "field 'llChangshu'"), R.id.llChangshu, "field 'llChangshu'");
    target.ctvChangshu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ctvChangshu, "field 'ctvChangshu'"), R.id.ctvChangshu, "field 'ctvChangshu'");
    target.llLaxin = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llLaxin, "field 'llLaxin'"), R.id.llLaxin, "field 'llLaxin'");
    target.ctLaxin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ctLaxin, "field 'ctLaxin'"), R.id.ctLaxin, "field 'ctLaxin'");
    target.llDaipay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llDaipay, "field 'llDaipay'"), R.id.llDaipay, "field 'llDaipay'");
    target.llDaifahuo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llDaifahuo, "field 'llDaifahuo'"), R.id.llDaifahuo, "field 'llDaifahuo'");
    target.llDaishouhuo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llDaishouhuo, "field 'llDaishouhuo'"), R.id.llDaishouhuo, "field 'llDaishouhuo'");
    target.llAll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llAll, "field 'llAll'"), R.id.llAll, "field 'llAll'");
    target.tvFansnum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvFansnum, "field 'tvFansnum'"), R.id.tvFansnum, "field 'tvFansnum'");
    target.tvChangshu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvChangshu, "field 'tvChangshu'"), R.id.tvChangshu, "field 'tvChangshu'");
    target.tvLaxin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLaxin, "field 'tvLaxin'"), R.id.tvLaxin, "field 'tvLaxin'");
    target.ivUserLevel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivUserLevel, "field 'ivUserLevel'"), R.id.ivUserLevel, "field 'ivUserLevel'");
    return unbinder;
  }

  /**
   * Each bind gets a fresh unbinder, so unbinding one holder never touches the fields of another.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeTabMyAdapter.HeadViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Copying to a local and then nulling the field marks the unbinder as spent. A second
      // unbind() hits the null check and throws instead of clearing the fields twice.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls the same fields that bind assigned, in the same order. A field added to bind must also
     * be cleared here, or the holder keeps a view reference after unbinding.
     */
    protected void unbind(T target) {
      target.llHeadOne = null;
      target.ivEditInfor = null;
      target.ivQrCode = null;
      target.tvNickName = null;
      target.tvNum = null;
      target.headImage = null;
      target.llUserView = null;
      target.llFans = null;
      target.ctvFans = null;
      target.llChangshu = null;
      target.ctvChangshu = null;
      target.llLaxin = null;
      target.ctLaxin = null;
      target.llDaipay = null;
      target.llDaifahuo = null;
      target.llDaishouhuo = null;
      target.llAll = null;
      target.tvFansnum = null;
      target.tvChangshu = null;
      target.tvLaxin = null;
      target.ivUserLevel = null;
    }
  }
}
