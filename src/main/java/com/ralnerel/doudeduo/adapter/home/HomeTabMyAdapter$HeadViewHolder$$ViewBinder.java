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
    // The unbinder is created first so that it already holds the target before any field is
    // filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view has a different type. A layout change that drops or retypes any of these ids therefore
    // fails at bind time, not later with a null field.
    target.llHeadOne = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.Ids.llHeadOne, "field 'llHeadOne'"), R.Ids.llHeadOne, "field 'llHeadOne'");
    target.ivEditInfor = (ImageView) finder.castView((View) finder.findRequiredView(source, R.Ids.ivEditInfor, "field 'ivEditInfor'"), R.Ids.ivEditInfor, "field 'ivEditInfor'");
    target.ivQrCode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.Ids.ivQrCode, "field 'ivQrCode'"), R.Ids.ivQrCode, "field 'ivQrCode'");
    target.tvNickName = (TextView) finder.castView((View) finder.findRequiredView(source, R.Ids.tvNickName, "field 'tvNickName'"), R.Ids.tvNickName, "field 'tvNickName'");
    target.tvNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.Ids.tvNum, "field 'tvNum'"), R.Ids.tvNum, "field 'tvNum'");
    target.headImage = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.Ids.headImage, "field 'headImage'"), R.Ids.headImage, "field 'headImage'");
    target.llUserView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.Ids.llUserView, "field 'llUserView'"), R.Ids.llUserView, "field 'llUserView'");
    target.llFans = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.Ids.llFans, "field 'llFans'"), R.Ids.llFans, "field 'llFans'");
    target.ctvFans = (TextView) finder.castView((View) finder.findRequiredView(source, R.Ids.ctvFans, "field 'ctvFans'"), R.Ids.ctvFans, "field 'ctvFans'");
    target.llChangshu = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.Ids.llChangshu, "field 'llChangshu'"), R.Ids.llChangshu, "field 'llChangshu'");
    target.ctvChangshu = (TextView) finder.castView((View) finder.findRequiredView(source, R.Ids.ctvChangshu, "field 'ctvChangshu'"), R.Ids.ctvChangshu, "field 'ctvChangshu'");
    target.llLaxin = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.Ids.llLaxin, "field 'llLaxin'"), R.Ids.llLaxin, "field 'llLaxin'");
    target.ctLaxin = (TextView) finder.castView((View) finder.findRequiredView(source, R.Ids.ctLaxin, "field 'ctLaxin'"), R.Ids.ctLaxin, "field 'ctLaxin'");
    target.llDaipay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.Ids.llDaipay, "field 'llDaipay'"), R.Ids.llDaipay, "field 'llDaipay'");
    target.llDaifahuo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.Ids.llDaifahuo, "field 'llDaifahuo'"), R.Ids.llDaifahuo, "field 'llDaifahuo'");
    target.llDaishouhuo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.Ids.llDaishouhuo, "field 'llDaishouhuo'"), R.Ids.llDaishouhuo, "field 'llDaishouhuo'");
    target.llAll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.Ids.llAll, "field 'llAll'"), R.Ids.llAll, "field 'llAll'");
    target.tvFansnum = (TextView) finder.castView((View) finder.findRequiredView(source, R.Ids.tvFansnum, "field 'tvFansnum'"), R.Ids.tvFansnum, "field 'tvFansnum'");
    target.tvChangshu = (TextView) finder.castView((View) finder.findRequiredView(source, R.Ids.tvChangshu, "field 'tvChangshu'"), R.Ids.tvChangshu, "field 'tvChangshu'");
    target.tvLaxin = (TextView) finder.castView((View) finder.findRequiredView(source, R.Ids.tvLaxin, "field 'tvLaxin'"), R.Ids.tvLaxin, "field 'tvLaxin'");
    target.ivUserLevel = (ImageView) finder.castView((View) finder.findRequiredView(source, R.Ids.ivUserLevel, "field 'ivUserLevel'"), R.Ids.ivUserLevel, "field 'ivUserLevel'");
    // No listeners are set here. The header attaches its own click listener in its constructor, so
    // unbinding only has to clear fields.
    return unbinder;
  }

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
      T target = this.target;
      // A second unbind fails loudly. The target is cleared after the fields so that a repeat call
      // is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * This only nulls fields. Listeners that the holder attached itself stay on the views.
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
