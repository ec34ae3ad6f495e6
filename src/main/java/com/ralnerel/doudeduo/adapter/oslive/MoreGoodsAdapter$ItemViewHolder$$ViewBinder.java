/*
 * Binds the plain item holder's nine view fields to views found by id, and returns an unbinder
 * that sets them back to null. The bind method must find every listed id, or it stops with an
 * error. The unbinder keeps the holder only until its single unbind call, which clears the fields
 * and then the reference.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class MoreGoodsAdapter$ItemViewHolder$$ViewBinder<T extends MoreGoodsAdapter.ItemViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder only keeps the target, so creating it before the lookups has no effect on
        // the views.
        Unbinder unbinder = createUnbinder(target);
        // Each line does a lookup then a cast, so a layout missing any of these ids, or holding a
        // view of the wrong type, fails here.
        target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
        target.tvNum = finder.castView(finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'"), R.id.tvNum, "field 'tvNum'");
        target.goodsImage = finder.castView(finder.findRequiredView(source, R.id.goodsImage, "field 'goodsImage'"), R.id.goodsImage, "field 'goodsImage'");
        target.tvRecommend = finder.castView(finder.findRequiredView(source, R.id.tvRecommend, "field 'tvRecommend'"), R.id.tvRecommend, "field 'tvRecommend'");
        target.tvGoodsName = finder.castView(finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'"), R.id.tvGoodsName, "field 'tvGoodsName'");
        target.tvBuy = finder.castView(finder.findRequiredView(source, R.id.tvBuy, "field 'tvBuy'"), R.id.tvBuy, "field 'tvBuy'");
        target.tvChannel = finder.castView(finder.findRequiredView(source, R.id.tvChannel, "field 'tvChannel'"), R.id.tvChannel, "field 'tvChannel'");
        // rlJuan is a layout container, while the other fields are text, gradient or image views.
        target.rlJuan = finder.castView(finder.findRequiredView(source, R.id.rlJuan, "field 'rlJuan'"), R.id.rlJuan, "field 'rlJuan'");
        target.tvcoupon = finder.castView(finder.findRequiredView(source, R.id.tvcoupon, "field 'tvcoupon'"), R.id.tvcoupon, "field 'tvcoupon'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MoreGoodsAdapter.ItemViewHolder>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against double unbinding: once target is null, every later call throws
            // IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference after clearing is what makes the guard above work.
            target = null;
        }

        /**
         * Protected, so a subclass can clear more fields by overriding and calling this.
         */
        protected void unbind(T target) {
            target.tvPrice = null;
            target.tvNum = null;
            target.goodsImage = null;
            target.tvRecommend = null;
            target.tvGoodsName = null;
            target.tvBuy = null;
            target.tvChannel = null;
            target.rlJuan = null;
            target.tvcoupon = null;
        }
    }
}
