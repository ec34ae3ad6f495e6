/*
 * Binds the coupon row's nine view fields to views found by resource id through ButterKnife's
 * Finder, and gives the tvUse view a debounced click listener that forwards to the holder's
 * onClickView. The returned InnerUnbinder keeps that tvUse view so that unbinding can detach the
 * listener before it nulls every bound field. A second unbind call throws.
 */
package com.ralnerel.doudeduo.adapter.my;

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

public class MyCouponAdapter$ItemViewHolder$$ViewBinder<T extends MyCouponAdapter.ItemViewHolder>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before the lookups so that the tvUse view can be stored on it
        // while binding runs.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.ivSelected = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivSelected, "field 'ivSelected'"), R.id.ivSelected, "field 'ivSelected'");
        target.ctvCouponPrice = (CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.ctvCouponPrice, "field 'ctvCouponPrice'"), R.id.ctvCouponPrice, "field 'ctvCouponPrice'");
        target.tvCondition = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvCondition, "field 'tvCondition'"), R.id.tvCondition, "field 'tvCondition'");
        target.ivShopImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivShopImage, "field 'ivShopImage'"), R.id.ivShopImage, "field 'ivShopImage'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        // The tvUse view is held in a local because one view is cast into the field, kept on the
        // unbinder and given the listener. Its description names both the field and the method, so
        // a failed lookup reports both uses.
        View view = (View) finder.findRequiredView(source, R.id.tvUse, "field 'tvUse' and method 'onClickView'");
        target.tvUse = (TextView) finder.castView(view, R.id.tvUse, "field 'tvUse'");
        unbinder.tvUseView = view;
        // A debouncing listener ignores further clicks that arrive before the current click has
        // been handled, so a rapid double tap reaches onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        target.tvCouponStatus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.tvCouponStatus, "field 'tvCouponStatus'"), R.id.tvCouponStatus, "field 'tvCouponStatus'");
        target.flItemBg = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.flItemBg, "field 'flItemBg'"), R.id.flItemBg, "field 'flItemBg'");
        target.tvDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'"), R.id.tvDate, "field 'tvDate'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MyCouponAdapter.ItemViewHolder>
            implements Unbinder {
        private T target;
        /**
         * Package-visible so that bind can set it. unbind reads it because the holder's own tvUse
         * field is nulled in the same pass.
         */
        View tvUseView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target works as the bound flag: null means unbind already ran, so a repeated call
            // throws instead of clearing the fields twice.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.ivSelected = null;
            target.ctvCouponPrice = null;
            target.tvCondition = null;
            target.ivShopImage = null;
            target.tvName = null;
            // Removing the listener through the stored view stops the anonymous listener from
            // keeping the holder reachable after unbinding.
            tvUseView.setOnClickListener(null);
            target.tvUse = null;
            target.tvCouponStatus = null;
            target.flItemBg = null;
            target.tvDate = null;
        }
    }
}
