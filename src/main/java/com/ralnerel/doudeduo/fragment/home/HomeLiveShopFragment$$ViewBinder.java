/*
 * Fills the three view fields of a HomeLiveShopFragment from a layout source and clears them
 * again. bind looks up rvLoad, refreshLayout and loading by id through the Finder, casts each view
 * to its field's type, and returns an InnerUnbinder that holds the target. Calling that unbinder's
 * unbind later nulls the same three fields.
 */
package com.ralnerel.doudeduo.fragment.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnerel.doudeduo.R;

import ezy.ui.layout.LoadingLayout;

public class HomeLiveShopFragment$$ViewBinder<T extends HomeLiveShopFragment> implements ViewBinder<T> {
    public HomeLiveShopFragment$$ViewBinder() {
    }

    /**
     * Each lookup goes through findRequiredView, and the string passed with each id names the
     * field that the view fills.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = this.createUnbinder(target);
        target.rvLoad = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rvLoad, "field 'rvLoad'"), R.id.rvLoad, "field 'rvLoad'");
        target.refreshLayout = (SmartRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.loading = (LoadingLayout)finder.castView((View)finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
        return unbinder;
    }

    protected HomeLiveShopFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new HomeLiveShopFragment$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends HomeLiveShopFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Works once. The first call clears the fields and drops the target reference; a second
         * call finds target null and throws IllegalStateException.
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
            target.rvLoad = null;
            target.refreshLayout = null;
            target.loading = null;
        }
    }
}
