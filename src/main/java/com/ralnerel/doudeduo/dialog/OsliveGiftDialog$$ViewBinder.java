/*
 * Binds the gift dialog's layout views and click handlers onto an OsliveGiftDialog, and later
 * undoes that binding. bind looks up each required id in the source, casts it into the matching
 * target field, and attaches debounced listeners that all forward to target.onClickView. The three
 * clickable views are kept in an InnerUnbinder so their listeners can be removed later. The
 * returned unbinder may be called once: it nulls the target's fields, clears the listeners and
 * then drops its own reference to the target.
 */
package com.ralnerel.doudeduo.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.CustomBoldTextView;
import com.ralnerel.doudeduo.widget.CustomTextView;

public class OsliveGiftDialog$$ViewBinder<T extends OsliveGiftDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded on it as it is wired;
    // subclasses can supply their own through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.llLikeParent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llLikeParent, "field 'llLikeParent'"), R.id.llLikeParent, "field 'llLikeParent'");
    target.rvLoad = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvLoad, "field 'rvLoad'"), R.id.rvLoad, "field 'rvLoad'");
    target.ivArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'"), R.id.ivArrow, "field 'ivArrow'");
    target.tvPoint = (CustomBoldTextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPoint, "field 'tvPoint'"), R.id.tvPoint, "field 'tvPoint'");
    target.tvPrice = (CustomBoldTextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
    target.tvGiveNum = (CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.tvGiveNum, "field 'tvGiveNum'"), R.id.tvGiveNum, "field 'tvGiveNum'");
    // This id backs both a field and the click method, so one lookup serves the cast and the
    // listener; the description names both in the error raised when the view is missing.
    view = (View) finder.findRequiredView(source, R.id.llSelectNum, "field 'llSelectNum' and method 'onClickView'");
    target.llSelectNum = (LinearLayout) finder.castView(view, R.id.llSelectNum, "field 'llSelectNum'");
    unbinder.selectNumView = view;
    // Each debounced listener hands the clicked view to onClickView, which switches on its id, so
    // all three clicks share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.mPointLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.m_point_ll, "field 'mPointLl'"), R.id.m_point_ll, "field 'mPointLl'");
    target.rlParent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlParent, "field 'rlParent'"), R.id.rlParent, "field 'rlParent'");
    // No field holds this view, so the reference kept in the unbinder is the only way to reach it
    // again to clear its listener.
    view = (View) finder.findRequiredView(source, R.id.llRechargeMoney, "method 'onClickView'");
    unbinder.rechargeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvGive, "method 'onClickView'");
    unbinder.giveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OsliveGiftDialog> implements Unbinder {
    private T target;

    View selectNumView;

    View rechargeMoneyView;

    View giveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws instead of touching fields that
      // were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.llLikeParent = null;
      target.rvLoad = null;
      target.ivArrow = null;
      target.tvPoint = null;
      target.tvPrice = null;
      target.tvGiveNum = null;
      selectNumView.setOnClickListener(null);
      target.llSelectNum = null;
      target.mPointLl = null;
      target.rlParent = null;
      rechargeMoneyView.setOnClickListener(null);
      giveView.setOnClickListener(null);
    }
  }
}
