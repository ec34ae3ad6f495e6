/*
 * Connects the dialog's four clickable views to its onViewClicked handler and returns an Unbinder
 * that later removes those listeners. bind looks up each required view from the source by id,
 * stores it in the unbinder, and attaches a debouncing listener that forwards the click to the
 * target. The unbinder holds the target until unbind runs, and a second unbind call throws.
 */
package com.ralnerel.doudeduo.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class OsLiveSetInforDialog$$ViewBinder<T extends OsLiveSetInforDialog>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is absent from source, and the description string names
        // the handler in that failure.
        view = finder.findRequiredView(source, R.id.llEntertainment, "method 'onViewClicked'");
        unbinder.entertainmentView = view;
        // The debouncing listener filters out rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llBringGoods, "method 'onViewClicked'");
        unbinder.bringGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llDynamic, "method 'onViewClicked'");
        unbinder.dynamicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
        unbinder.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder could supply its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Keeps the bound views so that unbind detaches exactly the listeners that bind attached.
     */
    protected static class InnerUnbinder<T extends OsLiveSetInforDialog> implements Unbinder {
        private T target;

        View entertainmentView;
        View bringGoodsView;
        View dynamicView;
        View closeView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a repeated call fails rather than running
            // twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Cleared only after the listeners are removed, which releases the dialog reference.
            this.target = null;
        }

        protected void unbind(T target) {
            entertainmentView.setOnClickListener(null);
            bringGoodsView.setOnClickListener(null);
            dynamicView.setOnClickListener(null);
            closeView.setOnClickListener(null);
        }
    }
}
