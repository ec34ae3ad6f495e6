/*
 * Binds the activity's view fields and click handlers from a Finder source and returns an unbinder
 * that clears them later. bind looks up each required view by resource id and casts it to the
 * field's type. For the six clickable ids it installs a debouncing listener that forwards to
 * target.onViewClicked, and it keeps those views in the unbinder so their listeners can be
 * removed. Unbinding works once: the stored target is nulled, so a second call throws.
 */
package com.ralnerel.doudeduo.activity.perlive;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class AnchorHomePageActivity$$ViewBinder<T extends AnchorHomePageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused as a temporary for each clickable view, holding it between lookup, cast, storage in
    // the unbinder and listener setup.
    View view;
    // findRequiredView fails when the id is missing, and the description string names the field in
    // that error. llParent, viewTitleTop and vewLineOne are declared as plain View, so they skip
    // castView.
    target.llParent = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    // castView converts the found view to the field's declared type, here AppBarLayout; the id and
    // description are repeated for its error message.
    target.ablHead = finder.castView(finder.findRequiredView(source, R.id.ablHead, "field 'ablHead'"), R.id.ablHead, "field 'ablHead'");
    target.viewTitleTop = finder.findRequiredView(source, R.id.viewTitleTop, "field 'viewTitleTop'");
    target.tvShangpingChugui = finder.castView(finder.findRequiredView(source, R.id.tvShangpingChugui, "field 'tvShangpingChugui'"), R.id.tvShangpingChugui, "field 'tvShangpingChugui'");
    target.rvLoad = finder.castView(finder.findRequiredView(source, R.id.rvLoad, "field 'rvLoad'"), R.id.rvLoad, "field 'rvLoad'");
    target.loading = finder.castView(finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
    target.headImage = finder.castView(finder.findRequiredView(source, R.id.headImage, "field 'headImage'"), R.id.headImage, "field 'headImage'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    target.tvSign = finder.castView(finder.findRequiredView(source, R.id.tvSign, "field 'tvSign'"), R.id.tvSign, "field 'tvSign'");
    target.tvFollow = finder.castView(finder.findRequiredView(source, R.id.tvFollow, "field 'tvFollow'"), R.id.tvFollow, "field 'tvFollow'");
    target.tvFans = finder.castView(finder.findRequiredView(source, R.id.tvFans, "field 'tvFans'"), R.id.tvFans, "field 'tvFans'");
    target.tvLike = finder.castView(finder.findRequiredView(source, R.id.tvLike, "field 'tvLike'"), R.id.tvLike, "field 'tvLike'");
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'"), R.id.tvTitleName, "field 'tvTitleName'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.rlHeadApp = finder.castView(finder.findRequiredView(source, R.id.rlHeadApp, "field 'rlHeadApp'"), R.id.rlHeadApp, "field 'rlHeadApp'");
    target.tvLiving = finder.castView(finder.findRequiredView(source, R.id.tvLiving, "field 'tvLiving'"), R.id.tvLiving, "field 'tvLiving'");
    // For ids that are both a field and a click target, the view is looked up once and then used
    // for the field, the unbinder slot and the listener.
    view = finder.findRequiredView(source, R.id.llOne, "field 'llOne' and method 'onViewClicked'");
    target.llOne = finder.castView(view, R.id.llOne, "field 'llOne'");
    unbinder.llOneView = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs; onViewClicked then
    // applies its own isFastClick gate on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vewLineOne = finder.findRequiredView(source, R.id.vewLineOne, "field 'vewLineOne'");
    target.ivLiveIcon = finder.castView(finder.findRequiredView(source, R.id.ivLiveIcon, "field 'ivLiveIcon'"), R.id.ivLiveIcon, "field 'ivLiveIcon'");
    target.tvAnchorStatus = finder.castView(finder.findRequiredView(source, R.id.tvAnchorStatus, "field 'tvAnchorStatus'"), R.id.tvAnchorStatus, "field 'tvAnchorStatus'");
    target.tvAnchorMsg = finder.castView(finder.findRequiredView(source, R.id.tvAnchorMsg, "field 'tvAnchorMsg'"), R.id.tvAnchorMsg, "field 'tvAnchorMsg'");
    target.rivPic = finder.castView(finder.findRequiredView(source, R.id.rivPic, "field 'rivPic'"), R.id.rivPic, "field 'rivPic'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    unbinder.tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // flBoList, flBolistT, flMore and llTwo have no field on the activity, so only the unbinder
    // holds them, for removing their listeners.
    view = finder.findRequiredView(source, R.id.flBoList, "method 'onViewClicked'");
    unbinder.flBoListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.flBolistT, "method 'onViewClicked'");
    unbinder.flBolistTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.flMore, "method 'onViewClicked'");
    unbinder.flMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llTwo, "method 'onViewClicked'");
    unbinder.llTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass whose unbind(T) clears more
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the six views that received click listeners until unbind runs.
   */
  protected static class InnerUnbinder<T extends AnchorHomePageActivity> implements Unbinder {
    /**
     * Set to null by unbind(), which is how a repeated unbind is detected.
     */
    private T target;

    View llOneView;

    View tvRightView;

    View flBoListView;

    View flBolistTView;

    View flMoreView;

    View llTwoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the already-cleared check and the nulling of target always wrap the overridable
     * unbind(T).
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Runs only through unbind() while target is non-null; it nulls each bound field and detaches
     * the listeners from the stored views.
     */
    protected void unbind(T target) {
      target.llParent = null;
      target.ablHead = null;
      target.viewTitleTop = null;
      target.tvShangpingChugui = null;
      target.rvLoad = null;
      target.loading = null;
      target.headImage = null;
      target.tvName = null;
      target.tvSign = null;
      target.tvFollow = null;
      target.tvFans = null;
      target.tvLike = null;
      target.tvTitleName = null;
      target.toolbar = null;
      target.rlHeadApp = null;
      target.tvLiving = null;
      llOneView.setOnClickListener(null);
      target.llOne = null;
      target.vewLineOne = null;
      target.ivLiveIcon = null;
      target.tvAnchorStatus = null;
      target.tvAnchorMsg = null;
      target.rivPic = null;
      tvRightView.setOnClickListener(null);
      target.tvRight = null;
      flBoListView.setOnClickListener(null);
      flBolistTView.setOnClickListener(null);
      flMoreView.setOnClickListener(null);
      llTwoView.setOnClickListener(null);
    }
  }
}
