/*
 * Attaches ProfitActivity's views to its fields by resource id and sends clicks on four of those
 * views to the activity's single onViewClicked method. bind looks up each view through the Finder
 * and casts it to the field's type. For each clickable view it also keeps the raw View on an
 * InnerUnbinder, so the listener can be removed later. The returned Unbinder reverses every
 * assignment and may be used only once; a second unbind call throws.
 */
package com.ralnerel.doudeduo.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

/**
 * The type bound T extends ProfitActivity lets this binder also serve a subclass of the activity,
 * which inherits the same fields.
 */
public class ProfitActivity$$ViewBinder<T extends ProfitActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be recorded on
        // it as soon as it is found; createUnbinder is a protected hook that a subclass may
        // override to return its own unbinder.
        InnerUnbinder<T> innerUnbinder = createUnbinder(target);
        // findRequiredView fails with the given description when the id is not in source, so every
        // bound id must exist in the layout; llParent is a plain View field and needs no castView.
        target.llParent = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
        target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'"), R.id.tvTitleName, "field 'tvTitleName'");
        View view;
        // The shared local holds the one found instance through the lookup, the cast, the unbinder
        // record and the listener step, so all four refer to the same view.
        view = finder.findRequiredView(source, R.id.flRightFunction, "field 'flRightFunction' and method 'onViewClicked'");
        target.flRightFunction = finder.castView(view, R.id.flRightFunction, "field 'flRightFunction'");
        innerUnbinder.viewFlRightFunction = view;
        // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick, so a
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four clickable views call the same handler, which tells them apart by view
                // id.
                target.onViewClicked(v);
            }
        });
        target.tvCashOutService = finder.castView(finder.findRequiredView(source, R.id.tvCashOutService, "field 'tvCashOutService'"), R.id.tvCashOutService, "field 'tvCashOutService'");
        target.tvCashoutPrivacyPolicy = finder.castView(finder.findRequiredView(source, R.id.tvCashoutPrivacyPolicy, "field 'tvCashoutPrivacyPolicy'"), R.id.tvCashoutPrivacyPolicy, "field 'tvCashoutPrivacyPolicy'");
        target.tvTixianMoney = finder.castView(finder.findRequiredView(source, R.id.tvTixianMoney, "field 'tvTixianMoney'"), R.id.tvTixianMoney, "field 'tvTixianMoney'");
        target.tvLivingMoney = finder.castView(finder.findRequiredView(source, R.id.tvLivingMoney, "field 'tvLivingMoney'"), R.id.tvLivingMoney, "field 'tvLivingMoney'");
        target.tvDaihuoMoney = finder.castView(finder.findRequiredView(source, R.id.tvDaihuoMoney, "field 'tvDaihuoMoney'"), R.id.tvDaihuoMoney, "field 'tvDaihuoMoney'");
        target.tvGiftMoney = finder.castView(finder.findRequiredView(source, R.id.tvGiftMoney, "field 'tvGiftMoney'"), R.id.tvGiftMoney, "field 'tvGiftMoney'");
        target.tvLaXin = finder.castView(finder.findRequiredView(source, R.id.tvLaXin, "field 'tvLaXin'"), R.id.tvLaXin, "field 'tvLaXin'");
        view = finder.findRequiredView(source, R.id.llCashOutAccout, "field 'llCashOutAccout' and method 'onViewClicked'");
        target.llCashOutAccout = finder.castView(view, R.id.llCashOutAccout, "field 'llCashOutAccout'");
        innerUnbinder.viewLlCashOutAccout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvBindAccount = finder.castView(finder.findRequiredView(source, R.id.tvBindAccount, "field 'tvBindAccount'"), R.id.tvBindAccount, "field 'tvBindAccount'");
        target.cbAgree = finder.castView(finder.findRequiredView(source, R.id.cbAgree, "field 'cbAgree'"), R.id.cbAgree, "field 'cbAgree'");
        view = finder.findRequiredView(source, R.id.duihuanZuanshi, "field 'duihuanZuanshi' and method 'onViewClicked'");
        target.duihuanZuanshi = finder.castView(view, R.id.duihuanZuanshi, "field 'duihuanZuanshi'");
        innerUnbinder.viewDuihuanZuanshi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvCashOut, "field 'tvCashOut' and method 'onViewClicked'");
        target.tvCashOut = finder.castView(view, R.id.tvCashOut, "field 'tvCashOut'");
        innerUnbinder.viewTvCashOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The caller keeps this Unbinder and calls unbind on it to release the activity's views.
        return innerUnbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * target doubles as the "still bound" marker: it is non-null from construction until the first
     * unbind.
     */
    protected static class InnerUnbinder<T extends ProfitActivity> implements Unbinder {
        private T target;

        /**
         * The views below are kept separately from the target's fields so their listeners can
         * still be detached while the fields are being nulled.
         */
        View viewFlRightFunction;

        View viewLlCashOutAccout;

        View viewDuihuanZuanshi;

        View viewTvCashOut;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws here rather than touching
            // cleared fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Each listener is removed before its field is nulled. The anonymous listeners capture
         * target, so a view that outlives the activity would otherwise keep it reachable.
         */
        protected void unbind(T target) {
            target.llParent = null;
            target.tvTitleName = null;
            viewFlRightFunction.setOnClickListener(null);
            target.flRightFunction = null;
            target.tvCashOutService = null;
            target.tvCashoutPrivacyPolicy = null;
            target.tvTixianMoney = null;
            target.tvLivingMoney = null;
            target.tvDaihuoMoney = null;
            target.tvGiftMoney = null;
            target.tvLaXin = null;
            viewLlCashOutAccout.setOnClickListener(null);
            target.llCashOutAccout = null;
            target.tvBindAccount = null;
            target.cbAgree = null;
            viewDuihuanZuanshi.setOnClickListener(null);
            target.duihuanZuanshi = null;
            viewTvCashOut.setOnClickListener(null);
            target.tvCashOut = null;
        }
    }
}
