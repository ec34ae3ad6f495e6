/*
 * Binds the anchor-row holder's seven view fields to views found by id in a given source, and
 * returns an unbinder that nulls those same fields. The bind call creates the inner unbinder
 * first, then fills each field in turn. The unbinder can be used only once, because it drops its
 * target after clearing.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class MoreGoodsAdapter$AnchorItemViewHolder$$ViewBinder<T extends MoreGoodsAdapter.AnchorItemViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, but it is returned only if every required
        // view is found.
        Unbinder unbinder = createUnbinder(target);
        // findRequiredView fails with an error naming the field when the id is absent; castView
        // then casts the view to the field's declared type.
        target.tvDiscountPrice = finder.castView(finder.findRequiredView(source, R.id.tvDiscountPrice, "field 'tvDiscountPrice'"), R.id.tvDiscountPrice, "field 'tvDiscountPrice'");
        target.sbZhuTui = finder.castView(finder.findRequiredView(source, R.id.sbZhuTui, "field 'sbZhuTui'"), R.id.sbZhuTui, "field 'sbZhuTui'");
        // The field sbCitui is filled from the view with id sbMiaosha, matching the @BindView id
        // on that field.
        target.sbCitui = finder.castView(finder.findRequiredView(source, R.id.sbMiaosha, "field 'sbCitui'"), R.id.sbMiaosha, "field 'sbCitui'");
        target.tvNum = finder.castView(finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'"), R.id.tvNum, "field 'tvNum'");
        target.goodsImage = finder.castView(finder.findRequiredView(source, R.id.goodsImage, "field 'goodsImage'"), R.id.goodsImage, "field 'goodsImage'");
        target.tvGoodsName = finder.castView(finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'"), R.id.tvGoodsName, "field 'tvGoodsName'");
        target.tvRate = finder.castView(finder.findRequiredView(source, R.id.tvRate, "field 'tvRate'"), R.id.tvRate, "field 'tvRate'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MoreGoodsAdapter.AnchorItemViewHolder>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws here, since the first call set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the same seven fields that bind filled, so the holder no longer keeps the views.
         */
        protected void unbind(T target) {
            target.tvDiscountPrice = null;
            target.sbZhuTui = null;
            target.sbCitui = null;
            target.tvNum = null;
            target.goodsImage = null;
            target.tvGoodsName = null;
            target.tvRate = null;
        }
    }
}
