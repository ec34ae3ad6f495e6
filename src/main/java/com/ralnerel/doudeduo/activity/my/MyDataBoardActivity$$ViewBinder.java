/*
 * Binds the data board activity's views by id into its fields and sends taps on the open-live-time
 * row to the activity's onViewClicked. It returns an unbinder that later nulls those fields and
 * detaches the listener. bind must run after the layout is inflated. Each lookup uses
 * findRequiredView, which fails when the id is absent, and castView, which fails when the view is
 * not of the field's type.
 */
package com.ralnerel.doudeduo.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class MyDataBoardActivity$$ViewBinder<T extends MyDataBoardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the row's view can be stored on it while the fields are
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.llParent = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'"), R.id.tvTitleName, "field 'tvTitleName'");
    target.cbtvTotalMoney = finder.castView(finder.findRequiredView(source, R.id.cbtvTotalMoney, "field 'cbtvTotalMoney'"), R.id.cbtvTotalMoney, "field 'cbtvTotalMoney'");
    target.ctvFansNum = finder.castView(finder.findRequiredView(source, R.id.ctvFansNum, "field 'ctvFansNum'"), R.id.ctvFansNum, "field 'ctvFansNum'");
    target.ctLookNum = finder.castView(finder.findRequiredView(source, R.id.ctLookNum, "field 'ctLookNum'"), R.id.ctLookNum, "field 'ctLookNum'");
    target.ctvGoodsNum = finder.castView(finder.findRequiredView(source, R.id.ctvGoodsNum, "field 'ctvGoodsNum'"), R.id.ctvGoodsNum, "field 'ctvGoodsNum'");
    target.ctvTotalDashang = finder.castView(finder.findRequiredView(source, R.id.ctvTotalDashang, "field 'ctvTotalDashang'"), R.id.ctvTotalDashang, "field 'ctvTotalDashang'");
    target.ctvOpenLiveTime = finder.castView(finder.findRequiredView(source, R.id.ctvOpenLiveTime, "field 'ctvOpenLiveTime'"), R.id.ctvOpenLiveTime, "field 'ctvOpenLiveTime'");
    target.ctvTotalLiveTime = finder.castView(finder.findRequiredView(source, R.id.ctvTotalLiveTime, "field 'ctvTotalLiveTime'"), R.id.ctvTotalLiveTime, "field 'ctvTotalLiveTime'");
    target.ctvTotalShareTime = finder.castView(finder.findRequiredView(source, R.id.ctvTotalShareTime, "field 'ctvTotalShareTime'"), R.id.ctvTotalShareTime, "field 'ctvTotalShareTime'");
    target.ctvInteractionTimes = finder.castView(finder.findRequiredView(source, R.id.ctvInteractionTimes, "field 'ctvInteractionTimes'"), R.id.ctvInteractionTimes, "field 'ctvInteractionTimes'");
    // This row has no field on the activity. Its view is kept only on the unbinder so unbind can
    // remove the listener later.
    unbinder.rlOpenLiveTimeView = finder.findRequiredView(source, R.id.rlOpenLiveTime, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not open the
    // history screen twice.
    unbinder.rlOpenLiveTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyDataBoardActivity> implements Unbinder {
    private T target;

    View rlOpenLiveTimeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws here, so the clearing below runs at
      // most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.llParent = null;
      target.tvTitleName = null;
      target.cbtvTotalMoney = null;
      target.ctvFansNum = null;
      target.ctLookNum = null;
      target.ctvGoodsNum = null;
      target.ctvTotalDashang = null;
      target.ctvOpenLiveTime = null;
      target.ctvTotalLiveTime = null;
      target.ctvTotalShareTime = null;
      target.ctvInteractionTimes = null;

      // Clearing the listener drops the anonymous listener's reference to the activity, which it
      // captured as target.
      rlOpenLiveTimeView.setOnClickListener(null);
    }
  }
}
