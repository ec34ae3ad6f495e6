/*
 * Fills the two view fields of a HomeRecommendFragment, rvLoadRecoomend and refreshLayout, by id
 * from a layout source and clears them again. bind looks up each view through the Finder, casts it
 * to the field's type, and returns an InnerUnbinder that holds the target until unbind nulls both
 * fields.
 */
package com.ralnerel.doudeduo.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnerel.doudeduo.R;

public class HomeRecommendFragment$$ViewBinder<T extends HomeRecommendFragment> implements ViewBinder<T> {
    public HomeRecommendFragment$$ViewBinder() {
    }

    /**
     * Lookups go through findRequiredView, and the string passed with each id names the field that
     * the view fills.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = this.createUnbinder(target);
        target.rvLoadRecoomend = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rvLoadRecoomend, "field 'rvLoadRecoomend'"), R.id.rvLoadRecoomend, "field 'rvLoadRecoomend'");
        target.refreshLayout = (SmartRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        return unbinder;
    }

    protected HomeRecommendFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new HomeRecommendFragment$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends HomeRecommendFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Works once. The first call clears the fields and drops the target; a second call throws
         * IllegalStateException.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.rvLoadRecoomend = null;
            target.refreshLayout = null;
        }
    }
}
