/*
 * Finds the five header views of the order-detail list and assigns them to the fields of an
 * OsliveUserOrderDetailAdapter.TopViewHolder. It returns an Unbinder that later clears those
 * fields. Each lookup is required, so a header layout missing any of these ids makes bind throw
 * before the rest are assigned. unbind may be called once; after that the stored target is null
 * and further calls throw.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class OsliveUserOrderDetailAdapter$TopViewHolder$$ViewBinder<T extends OsliveUserOrderDetailAdapter.TopViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so that an override of createUnbinder decides how this target will be
    // released.
    OsliveUserOrderDetailAdapter$TopViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // headView is cast to the holder's CircleImageView field type; a view of another type in the
    // layout would fail the cast here.
    view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = finder.castView(view, R.id.headView, "field 'headView'");
    view = finder.findRequiredView(source, R.id.tvNickName, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tvNickName, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.tvBindingDate, "field 'tvBindingDate'");
    target.tvBindingDate = finder.castView(view, R.id.tvBindingDate, "field 'tvBindingDate'");
    view = finder.findRequiredView(source, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tvTotalMoney, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tvBuyedNum, "field 'tvBuyedNum'");
    target.tvBuyedNum = finder.castView(view, R.id.tvBuyedNum, "field 'tvBuyedNum'");
    return unbinder;
  }

  protected OsliveUserOrderDetailAdapter$TopViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new OsliveUserOrderDetailAdapter$TopViewHolder$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OsliveUserOrderDetailAdapter.TopViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a repeated unbind: the first call nulls this.target, so any later call
      // lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Mirrors bind field for field; a field added to bind needs a matching line here, or it keeps
     * its view after unbinding.
     */
    protected void unbind(T target) {
      target.headView = null;
      target.tvNickName = null;
      target.tvBindingDate = null;
      target.tvTotalMoney = null;
      target.tvBuyedNum = null;
    }
  }
}
