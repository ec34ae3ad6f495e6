/*
 * Binds SetAppActivity's four annotated view fields, attaches a click listener to each of seven
 * views that forwards to onViewClicked, and returns an InnerUnbinder that clears them. Only the
 * four fields are written to the target. The seven clicked views are kept only on the unbinder,
 * which is the one place their listeners can be removed from. The unbinder keeps the target until
 * its first unbind() and throws on a second call.
 */
package com.ralnerel.doudeduo.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class SetAppActivity$$ViewBinder<T extends SetAppActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before any lookup so each clicked view can be stored on it as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws if source lacks the id, with the quoted description in the
        // message; castView on the following lines adds a type check against the field.
        target.llParent = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
        target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'"), R.id.tvTitleName, "field 'tvTitleName'");
        target.tvCacheData = finder.castView(finder.findRequiredView(source, R.id.tvCacheData, "field 'tvCacheData'"), R.id.tvCacheData, "field 'tvCacheData'");
        target.tvCurrentVersion = finder.castView(finder.findRequiredView(source, R.id.tvCurrentVersion, "field 'tvCurrentVersion'"), R.id.tvCurrentVersion, "field 'tvCurrentVersion'");
        View view;
        // These lookups have no target field, so the description names only the method and the
        // view reference lives only in the unbinder.
        view = finder.findRequiredView(source, R.id.llOne, "method 'onViewClicked'");
        unbinder.llOneView = view;
        // The debouncing listener forwards the tapped view, and onViewClicked decides by id; all
        // seven bindings share that one method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llTwo, "method 'onViewClicked'");
        unbinder.llTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llThree, "method 'onViewClicked'");
        unbinder.llThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llFour, "method 'onViewClicked'");
        unbinder.llFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llFive, "method 'onViewClicked'");
        unbinder.llFiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llSix, "method 'onViewClicked'");
        unbinder.llSixView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // flButton is the only id onViewClicked acts on; taps on the six rows reach its default
        // branch.
        view = finder.findRequiredView(source, R.id.flButton, "method 'onViewClicked'");
        unbinder.flButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and the seven clicked views; the view fields are package-private so bind
     * can set them directly.
     */
    protected static class InnerUnbinder<T extends SetAppActivity> implements Unbinder {
        private T target;

        View llOneView;

        View llTwoView;

        View llThreeView;

        View llFourView;

        View llFiveView;

        View llSixView;

        View flButtonView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A cleared target means unbind already ran, so a repeat call fails at once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropped after clearing so the unbinder no longer holds the activity.
            target = null;
        }

        /**
         * Nulls the four fields and removes all seven listeners; the clicked views have no target
         * fields, so only the stored references can reach them.
         */
        protected void unbind(T target) {
            target.llParent = null;
            target.tvTitleName = null;
            target.tvCacheData = null;
            target.tvCurrentVersion = null;
            llOneView.setOnClickListener(null);
            llTwoView.setOnClickListener(null);
            llThreeView.setOnClickListener(null);
            llFourView.setOnClickListener(null);
            llFiveView.setOnClickListener(null);
            llSixView.setOnClickListener(null);
            flButtonView.setOnClickListener(null);
        }
    }
}
