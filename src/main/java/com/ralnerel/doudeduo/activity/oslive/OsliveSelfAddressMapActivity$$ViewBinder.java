/*
 * Connects the map activity's layout views to its fields and later clears them. bind looks up each
 * view by id in the source, casts it to the field's type and stores it on the target. The confirm
 * frame also gets a debounced click listener, and the unbinder keeps that view. The unbinder's
 * unbind can run once: it removes that listener and nulls every bound field.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class OsliveSelfAddressMapActivity$$ViewBinder<T extends OsliveSelfAddressMapActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so the clickable view can be recorded on it while bindings
        // are made.
        OsliveSelfAddressMapActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given description when the layout lacks the id, so every
        // field here must exist in the layout.
        target.llParent = finder.castView(view = finder.findRequiredView(source, R.id.llParent, "field 'llParent'"), R.id.llParent, "field 'llParent'");
        target.tvTitleName = finder.castView(view = finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'"), R.id.tvTitleName, "field 'tvTitleName'");
        target.flRightFunction = finder.castView(view = finder.findRequiredView(source, R.id.flRightFunction, "field 'flRightFunction' and method 'onViewClicked'"), R.id.flRightFunction, "field 'flRightFunction'");
        // view still holds the lookup result from the line above. Keeping it on the unbinder lets
        // unbind detach the listener without reading the target's field.
        unbinder.flRightFunctionView = view;
        // Repeated taps in quick succession are dropped before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView
            ) {
                target.onViewClicked(clickedView);
            }
        });

        target.tvRight = finder.castView(view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'"), R.id.tvRight, "field 'tvRight'");
        target.rvLoad = finder.castView(view = finder.findRequiredView(source, R.id.rvLoad, "field 'rvLoad'"), R.id.rvLoad, "field 'rvLoad'");
        target.refreshLayout = finder.castView(view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.loading = finder.castView(view = finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
        // No cast is needed because the field is a plain View.
        target.viewListView = finder.findRequiredView(source, R.id.viewListView, "field 'viewListView'");
        target.mMapView = finder.castView(view = finder.findRequiredView(source, R.id.bmapViewT, "field 'mMapView'"), R.id.bmapViewT, "field 'mMapView'");

        return unbinder;
    }

    protected OsliveSelfAddressMapActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(
            T target) {
        return new OsliveSelfAddressMapActivity$$ViewBinder.InnerUnbinder<>(
                target);
    }

    protected static class InnerUnbinder<T extends com.ralnerel.doudeduo.activity.oslive.OsliveSelfAddressMapActivity> implements
            Unbinder {
        private T target;
        View flRightFunctionView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second call throws, because target is nulled after the first.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.llParent = null;
            target.tvTitleName = null;
            // The listener is removed before the field is nulled, so a later click no longer calls
            // into the activity.
            flRightFunctionView.setOnClickListener(null);
            target.flRightFunction = null;
            target.tvRight = null;
            target.rvLoad = null;
            target.refreshLayout = null;
            target.loading = null;
            target.viewListView = null;
            target.mMapView = null;
        }
    }
}
