/*
 * Binds the goods detail activity's views by id into its fields and attaches click listeners to
 * six views, all of which forward to the activity's onViewClicked. bind records each clickable
 * view in an InnerUnbinder as it goes and returns that unbinder. Its unbind detaches those
 * listeners and nulls the bound fields. unbind works once; a second call throws because the stored
 * target has already been cleared.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class OslivePlatformGoodsDetailActivity$$ViewBinder<T extends OslivePlatformGoodsDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not in the source, and the quoted description names
    // the field in that error. castView converts the view to the field's declared type.
    target.rvLoad = finder.castView(finder.findRequiredView(source, R.id.rvLoad, "field 'rvLoad'"), R.id.rvLoad, "field 'rvLoad'");
    target.rtTitleOne = finder.castView(finder.findRequiredView(source, R.id.rtTitleOne, "field 'rtTitleOne'"), R.id.rtTitleOne, "field 'rtTitleOne'");
    target.llTitleTwo = finder.castView(finder.findRequiredView(source, R.id.llTitleTwo, "field 'llTitleTwo'"), R.id.llTitleTwo, "field 'llTitleTwo'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.ivRedPoint = finder.castView(finder.findRequiredView(source, R.id.ivRedPoint, "field 'ivRedPoint'"), R.id.ivRedPoint, "field 'ivRedPoint'");
    target.ivRedPointTwo = finder.castView(finder.findRequiredView(source, R.id.ivRedPointTwo, "field 'ivRedPointTwo'"), R.id.ivRedPointTwo, "field 'ivRedPointTwo'");
    target.llBottom = finder.castView(finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'"), R.id.llBottom, "field 'llBottom'");
    // The description names both the field and the click method, because this one view serves both
    // the field binding and the listener.
    view = finder.findRequiredView(source, R.id.rlShoppingCart, "field 'rlShoppingCart' and method 'onViewClicked'");
    target.rlShoppingCart = finder.castView(view, R.id.rlShoppingCart, "field 'rlShoppingCart'");
    unbinder.rlShoppingCartView = view;
    // A DebouncingOnClickListener drops a click that arrives too soon after an earlier one. Rapid
    // double taps therefore reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvShareExtend, "field 'tvShareExtend' and method 'onViewClicked'");
    target.tvShareExtend = finder.castView(view, R.id.tvShareExtend, "field 'tvShareExtend'");
    unbinder.tvShareExtendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buyGoods, "field 'buyGoods' and method 'onViewClicked'");
    target.buyGoods = finder.castView(view, R.id.buyGoods, "field 'buyGoods'");
    unbinder.buyGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flRightFunction, "field 'flRightFunction' and method 'onViewClicked'");
    target.flRightFunction = finder.castView(view, R.id.flRightFunction, "field 'flRightFunction'");
    unbinder.flRightFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field mBanner is filled from the id banner; the field name and the id differ, so both
    // must be renamed together.
    target.mBanner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'mBanner'"), R.id.banner, "field 'mBanner'");
    target.tvNum = finder.castView(finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'"), R.id.tvNum, "field 'tvNum'");
    target.flBannder = finder.castView(finder.findRequiredView(source, R.id.flBannder, "field 'flBannder'"), R.id.flBannder, "field 'flBannder'");
    target.ablHead = finder.castView(finder.findRequiredView(source, R.id.ablHead, "field 'ablHead'"), R.id.ablHead, "field 'ablHead'");
    // addShoppingCard and tvGotoShopping get no field on the target. The view is kept only in the
    // unbinder so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.addShoppingCard, "method 'onViewClicked'");
    unbinder.addShoppingCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvGotoShopping, "method 'onViewClicked'");
    unbinder.tvGotoShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass can return its own InnerUnbinder subtype that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus one reference to each view that received a click listener.
   * unbind needs those references because two of the views have no field on the target.
   */
  protected static class InnerUnbinder<T extends OslivePlatformGoodsDetailActivity> implements Unbinder {
    private T target;

    View rlShoppingCartView;

    View tvShareExtendView;

    View buyGoodsView;

    View flRightFunctionView;

    View addShoppingCardView;

    View tvGotoShoppingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran; a second call fails here instead of touching views
      // that were released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after the fields are nulled, so a failure inside unbind(target)
      // leaves the unbinder able to retry.
      this.target = null;
    }

    /**
     * Every field that bind set is nulled, and every listener it attached is removed. The two
     * views with no field only lose their listener.
     */
    protected void unbind(T target) {
      target.rvLoad = null;
      target.rtTitleOne = null;
      target.llTitleTwo = null;
      target.toolbar = null;
      target.ivRedPoint = null;
      target.ivRedPointTwo = null;
      target.llBottom = null;
      rlShoppingCartView.setOnClickListener(null);
      target.rlShoppingCart = null;
      tvShareExtendView.setOnClickListener(null);
      target.tvShareExtend = null;
      buyGoodsView.setOnClickListener(null);
      target.buyGoods = null;
      flRightFunctionView.setOnClickListener(null);
      target.flRightFunction = null;
      target.mBanner = null;
      target.tvNum = null;
      target.flBannder = null;
      target.ablHead = null;
      addShoppingCardView.setOnClickListener(null);
      tvGotoShoppingView.setOnClickListener(null);
    }
  }
}
