/*
 * Binds HistoryLoginActivity's avatar and nickname views by id. It also attaches debounced click
 * listeners to the go-to-main row and the switch-account row, and both call the activity's one
 * onViewClicked. The unbinder keeps those two row views because the activity has no fields for
 * them. unbind uses them to remove the listeners before dropping the target.
 */
package com.ralnerel.doudeduo.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HistoryLoginActivity$$ViewBinder<T extends com.ralnerel.doudeduo.activity.user.HistoryLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.userHeadImage, "field 'userHeadImage'");
    target.userHeadImage = finder.castView(view, R.id.userHeadImage, "field 'userHeadImage'");
    view = finder.findRequiredView(source, R.id.tvNickName, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tvNickName, "field 'tvNickName'");
    // This view is bound only for its click, but a missing id still fails binding with this
    // description.
    view = finder.findRequiredView(source, R.id.rlGotoMain, "method 'onViewClicked'");
    unbinder.rlGotoMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.llSwitchAccount, "method 'onViewClicked'");
    unbinder.llSwitchAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.ralnerel.doudeduo.activity.user.HistoryLoginActivity> implements Unbinder {
    private T target;

    View rlGotoMainView;

    View llSwitchAccountView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind twice throws, since target is set to null at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * The two rows have no fields on the target, so only their listeners are removed.
     */
    protected void unbind(T target) {
      target.userHeadImage = null;
      target.tvNickName = null;
      rlGotoMainView.setOnClickListener(null);
      llSwitchAccountView.setOnClickListener(null);
    }
  }
}
