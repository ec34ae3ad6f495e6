/*
 * Binds the profile dialog's views and click routes, and returns an unbinder that undoes them.
 * bind resolves each id against source with findRequiredView, which throws if the view is absent,
 * and castView checks the type before the view goes into the matching target field. Five views get
 * debounced listeners that all call target.onClickView, which switches on the view id. The
 * unbinder keeps these five views so it can detach their listeners later.
 */
package com.ralnerel.doudeduo.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonMaterialInforDialog$$ViewBinder<T extends PersonMaterialInforDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // tvSetManager is both a field and a click source, so the same view is cast into the target
    // and also kept on the unbinder for later listener removal.
    view = finder.findRequiredView(source, R.id.tvSetManager, "field 'tvSetManager' and method 'onClickView'");
    target.tvSetManager = finder.castView(view, R.id.tvSetManager, "field 'tvSetManager'");
    unbinder.tvSetManagerView = view;
    // Each listener passes the clicked view itself, so onClickView can tell the five sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flMore, "field 'flMore' and method 'onClickView'");
    target.flMore = finder.castView(view, R.id.flMore, "field 'flMore'");
    unbinder.flMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The next twelve views are fields only; they get no listener and so no unbinder reference.
    target.civHeadView = finder.castView(finder.findRequiredView(source, R.id.civHeadView, "field 'civHeadView'"), R.id.civHeadView, "field 'civHeadView'");
    target.tvNickName = finder.castView(finder.findRequiredView(source, R.id.tvNickName, "field 'tvNickName'"), R.id.tvNickName, "field 'tvNickName'");
    target.ivSex = finder.castView(finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'"), R.id.ivSex, "field 'ivSex'");
    target.tvUserId = finder.castView(finder.findRequiredView(source, R.id.tvUserId, "field 'tvUserId'"), R.id.tvUserId, "field 'tvUserId'");
    target.tvAddressInfor = finder.castView(finder.findRequiredView(source, R.id.tvAddressInfor, "field 'tvAddressInfor'"), R.id.tvAddressInfor, "field 'tvAddressInfor'");
    target.tvMsg = finder.castView(finder.findRequiredView(source, R.id.tvMsg, "field 'tvMsg'"), R.id.tvMsg, "field 'tvMsg'");
    target.tvFollowNum = finder.castView(finder.findRequiredView(source, R.id.tvFollowNum, "field 'tvFollowNum'"), R.id.tvFollowNum, "field 'tvFollowNum'");
    target.tvFansNum = finder.castView(finder.findRequiredView(source, R.id.tvFansNum, "field 'tvFansNum'"), R.id.tvFansNum, "field 'tvFansNum'");
    target.gongxianNum = finder.castView(finder.findRequiredView(source, R.id.gongxianNum, "field 'gongxianNum'"), R.id.gongxianNum, "field 'gongxianNum'");
    target.ivRoomManager = finder.castView(finder.findRequiredView(source, R.id.ivRoomManager, "field 'ivRoomManager'"), R.id.ivRoomManager, "field 'ivRoomManager'");
    target.addfollow = finder.castView(finder.findRequiredView(source, R.id.addfollow, "field 'addfollow'"), R.id.addfollow, "field 'addfollow'");
    target.ivLoading = finder.castView(finder.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'"), R.id.ivLoading, "field 'ivLoading'");
    // flFollow, tvHujiao and tvHomePage are click sources only; the dialog has no field for them,
    // so they are stored just on the unbinder.
    view = finder.findRequiredView(source, R.id.flFollow, "method 'onClickView'");
    unbinder.flFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvHujiao, "method 'onClickView'");
    unbinder.tvHujiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvHomePage, "method 'onClickView'");
    unbinder.tvHomePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an InnerUnbinder subclass that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target plus the five click-source views whose listeners must be removed.
   */
  protected static class InnerUnbinder<T extends PersonMaterialInforDialog> implements Unbinder {
    private T target;

    View tvSetManagerView;

    View flMoreView;

    View flFollowView;

    View tvHujiaoView;

    View tvHomePageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is null once unbound, so a repeat call throws instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes each listener and nulls every field that bind set, leaving the dialog with no view
     * references; views used only as click sources have no field to clear.
     */
    protected void unbind(T target) {
      tvSetManagerView.setOnClickListener(null);
      target.tvSetManager = null;
      flMoreView.setOnClickListener(null);
      target.flMore = null;
      target.civHeadView = null;
      target.tvNickName = null;
      target.ivSex = null;
      target.tvUserId = null;
      target.tvAddressInfor = null;
      target.tvMsg = null;
      target.tvFollowNum = null;
      target.tvFansNum = null;
      target.gongxianNum = null;
      target.ivRoomManager = null;
      target.addfollow = null;
      target.ivLoading = null;
      flFollowView.setOnClickListener(null);
      tvHujiaoView.setOnClickListener(null);
      tvHomePageView.setOnClickListener(null);
    }
  }
}
