/*
 * Binds the views of OsliveAddressManagerActivity into its fields and gives flRightFunction a
 * debounced click listener that forwards to onViewClicked. bind returns an InnerUnbinder holding
 * that view. Its unbind nulls the fields, removes the listener, and throws if called a second
 * time.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class OsliveAddressManagerActivity$$ViewBinder<T extends OsliveAddressManagerActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
    target.llParent = finder.castView((finder.findRequiredView(source, R.id.llParent, "field 'llParent'")),
        R.id.llParent, "field 'llParent'");
    target.tvTitleName = finder.castView((finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'")),
        R.id.tvTitleName, "field 'tvTitleName'");
          view = finder.findRequiredView(source, R.id.flRightFunction, "field 'flRightFunction' and method 'onViewClicked'");
    target.flRightFunction = finder.castView(view, R.id.flRightFunction, "field 'flRightFunction'");
            unbinder.flRightFunctionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.tvRight = finder.castView((finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'")),
        R.id.tvRight, "field 'tvRight'");
    // rvLoad is cast to its field's type, while noData needs no cast because its field is declared
    // as a plain View.
    target.rvLoad = finder.castView((finder.findRequiredView(source, R.id.rvLoad, "field 'rvLoad'")),
        R.id.rvLoad, "field 'rvLoad'");
    target.noData = finder.findRequiredView(source, R.id.noData, "field 'noData'");
        return unbinder;
  }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }


    protected static class InnerUnbinder<T extends OsliveAddressManagerActivity> implements Unbinder {
        private T target;

        /**
         * The only view with a listener, kept here so unbind can clear that listener without
         * relying on the activity's field.
         */
        protected View flRightFunctionView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
    target.llParent = null;
    target.tvTitleName = null;
    flRightFunctionView.setOnClickListener(null);
      target.flRightFunction = null;
    target.tvRight = null;
    target.rvLoad = null;
    target.noData = null;
        }
    }
}
