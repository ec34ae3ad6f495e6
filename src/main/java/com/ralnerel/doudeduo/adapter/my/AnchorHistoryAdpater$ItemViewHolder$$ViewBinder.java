/*
 * Binds the nine views of an AnchorHistoryAdpater.ItemViewHolder: the cvBg frame and eight text
 * views. Each view is found by id in the source and cast to the type of the holder's field. The
 * unbinder nulls the same nine fields. bind registers no listeners, so unbinding has nothing else
 * to detach.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class AnchorHistoryAdpater$ItemViewHolder$$ViewBinder<T extends AnchorHistoryAdpater.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup throws if its id is missing, and the quoted field name appears in the
    // message. castView fails when the found view does not match the field's declared type.
    view = finder.findRequiredView(source, R.id.cvBg, "field 'cvBg'");
    target.cvBg = finder.castView(view, R.id.cvBg, "field 'cvBg'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tvFans, "field 'tvFans'");
    target.tvFans = finder.castView(view, R.id.tvFans, "field 'tvFans'");
    view = finder.findRequiredView(source, R.id.tvChat, "field 'tvChat'");
    target.tvChat = finder.castView(view, R.id.tvChat, "field 'tvChat'");
    view = finder.findRequiredView(source, R.id.tvView, "field 'tvView'");
    target.tvView = finder.castView(view, R.id.tvView, "field 'tvView'");
    view = finder.findRequiredView(source, R.id.tvShare, "field 'tvShare'");
    target.tvShare = finder.castView(view, R.id.tvShare, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.tvMoney, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tvMoney, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tvGoodsNum, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tvGoodsNum, "field 'tvGoodsNum'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AnchorHistoryAdpater.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run only once: the first call nulls target, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clearing the fields drops the holder's references to its item views.
      target.cvBg = null;
      target.tvTitle = null;
      target.tvDate = null;
      target.tvFans = null;
      target.tvChat = null;
      target.tvView = null;
      target.tvShare = null;
      target.tvMoney = null;
      target.tvGoodsNum = null;
    }
  }
}
