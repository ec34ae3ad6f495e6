/*
 * Looks up each layout view that OsAnchorLivingView declares, by resource id, stores it in that
 * object's fields, and routes clicks on four views to its onViewClicked method. bind fills the
 * fields and attaches the listeners, then returns an InnerUnbinder that remembers the clickable
 * views. That unbinder's unbind later clears the listeners and the fields. It works only once, and
 * a second call throws.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.CustomTextView;
import com.ralnerel.doudeduo.widget.RecyclerViewAtViewPager2;
import com.ralnerel.doudeduo.widget.gift.GiftRootLayout;
import com.ralnerel.doudeduo.widget.goods.GoodsRootLayout;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public class OsAnchorLivingView$$ViewBinder<T extends OsAnchorLivingView> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be recorded in it
        // as soon as it is found.
        InnerUnbinder<T> inner = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is not in the source, so the layout must contain
        // every id listed here. llHead is kept as a plain View, so it needs no castView step.
        target.llHead = (View) finder.findRequiredView(source, R.id.llHead, "field 'llHead'");
        // castView checks that the found view has the field's declared type, and the description
        // string is used in the error if it does not.
        target.headView = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.headView, "field 'headView'"), R.id.headView, "field 'headView'");
        target.tvNickeName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNickeName, "field 'tvNickeName'"), R.id.tvNickeName, "field 'tvNickeName'");
        target.tvHotNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvHotNum, "field 'tvHotNum'"), R.id.tvHotNum, "field 'tvHotNum'");
        target.llFollow = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.llFollow, "field 'llFollow'"), R.id.llFollow, "field 'llFollow'");
        target.rvChatMessage = (RecyclerViewAtViewPager2) finder.castView((View) finder.findRequiredView(source, R.id.rvChatMessage, "field 'rvChatMessage'"), R.id.rvChatMessage, "field 'rvChatMessage'");
        target.giftRoot = (GiftRootLayout) finder.castView((View) finder.findRequiredView(source, R.id.giftRoot, "field 'giftRoot'"), R.id.giftRoot, "field 'giftRoot'");
        target.goodsRoot = (GoodsRootLayout) finder.castView((View) finder.findRequiredView(source, R.id.goodsRoot, "field 'goodsRoot'"), R.id.goodsRoot, "field 'goodsRoot'");
        // A single lookup serves both the ivMoreGoods field and its click handler, which is why
        // the description names both.
        view = (View) finder.findRequiredView(source, R.id.ivMoreGoods, "field 'ivMoreGoods' and method 'onViewClicked'");
        target.ivMoreGoods = (CustomTextView) finder.castView(view, R.id.ivMoreGoods, "field 'ivMoreGoods'");
        // The raw view is kept in the unbinder so its listener can be removed even after the
        // target's field has been nulled.
        inner.ivMoreGoodsView = view;
        // DebouncingOnClickListener ignores a second click that follows the first too quickly, so
        // a double tap opens only one dialog or exit flow.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ctvOpenLiveTime = (CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.ctvOpenLiveTime, "field 'ctvOpenLiveTime'"), R.id.ctvOpenLiveTime, "field 'ctvOpenLiveTime'");
        target.ctvOnline = (CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.ctvOnline, "field 'ctvOnline'"), R.id.ctvOnline, "field 'ctvOnline'");
        target.ctvOrderNum = (CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.ctvOrderNum, "field 'ctvOrderNum'"), R.id.ctvOrderNum, "field 'ctvOrderNum'");
        target.ctvScaleNum = (CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.ctvScaleNum, "field 'ctvScaleNum'"), R.id.ctvScaleNum, "field 'ctvScaleNum'");
        target.ctvSaleTotalMoney = (CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.ctvSaleTotalMoney, "field 'ctvSaleTotalMoney'"), R.id.ctvSaleTotalMoney, "field 'ctvSaleTotalMoney'");
        // flColose has no field on the target, so the unbinder holds the only reference used to
        // detach its listener.
        view = (View) finder.findRequiredView(source, R.id.flColose, "method 'onViewClicked'");
        inner.flColoseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivAnchorFunction, "method 'onViewClicked'");
        inner.ivAnchorFunctionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
        inner.ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return inner;
    }

    /**
     * Protected so a subclassed binder can return its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends OsAnchorLivingView> implements Unbinder {
        private T target;

        /**
         * These four views are the ones given listeners in bind. flColose, ivAnchorFunction and
         * ivShare have no target field, so these references are needed to undo their listeners.
         */
        View ivMoreGoodsView;
        View flColoseView;
        View ivAnchorFunctionView;
        View ivShareView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled at the end of the first unbind, so a repeated call fails fast here
            // instead of touching fields twice.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            // The fields are nulled and every click listener is removed, because each listener is
            // an anonymous object that keeps a reference to the target.
            target.llHead = null;
            target.headView = null;
            target.tvNickeName = null;
            target.tvHotNum = null;
            target.llFollow = null;
            target.rvChatMessage = null;
            target.giftRoot = null;
            target.goodsRoot = null;
            ivMoreGoodsView.setOnClickListener(null);
            target.ivMoreGoods = null;
            target.ctvOpenLiveTime = null;
            target.ctvOnline = null;
            target.ctvOrderNum = null;
            target.ctvScaleNum = null;
            target.ctvSaleTotalMoney = null;
            flColoseView.setOnClickListener(null);
            ivAnchorFunctionView.setOnClickListener(null);
            ivShareView.setOnClickListener(null);
        }
    }
}
