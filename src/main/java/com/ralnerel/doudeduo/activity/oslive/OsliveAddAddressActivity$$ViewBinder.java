/*
 * Wires the views of OsliveAddAddressActivity to its fields and click handler, and undoes that
 * wiring later. bind looks up each view by id in the given source and casts it into the matching
 * target field. It gives the click targets debounced listeners that all forward to
 * target.onViewClicked, and records those views in the InnerUnbinder it returns. Calling unbind on
 * that object nulls the fields and detaches the listeners, and it may be called only once.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class OsliveAddAddressActivity$$ViewBinder<T extends OsliveAddAddressActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each view that receives a click listener can be
        // recorded in it as soon as it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
    // findRequiredView throws with the quoted description when the id is absent from the layout,
    // and castView throws when the view has the wrong type, so a layout change shows up at bind
    // time instead of as a null field.
    target.llParent = finder.castView((finder.findRequiredView(source, R.id.llParent, "field 'llParent'")),
        R.id.llParent, "field 'llParent'");
    target.tvTitleName = finder.castView((finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'")),
        R.id.tvTitleName, "field 'tvTitleName'");
          // This view is both a field and a click target, so it is looked up once into the shared
          // local and reused for both.
          view = finder.findRequiredView(source, R.id.flRightFunction, "field 'flRightFunction' and method 'onViewClicked'");
    target.flRightFunction = finder.castView(view, R.id.flRightFunction, "field 'flRightFunction'");
            unbinder.flRightFunctionView = view;
      // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
      // handled; all four click targets call the same onViewClicked, which tells them apart by
      // view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.tvRight = finder.castView((finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'")),
        R.id.tvRight, "field 'tvRight'");
    target.name = finder.castView((finder.findRequiredView(source, R.id.name, "field 'name'")),
        R.id.name, "field 'name'");
          view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress' and method 'onViewClicked'");
    target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
            unbinder.etAddressView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.etPhone = finder.castView((finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'")),
        R.id.etPhone, "field 'etPhone'");
    target.addressMsg = finder.castView((finder.findRequiredView(source, R.id.addressMsg, "field 'addressMsg'")),
        R.id.addressMsg, "field 'addressMsg'");
    target.sbDefault = finder.castView((finder.findRequiredView(source, R.id.sbDefault, "field 'sbDefault'")),
        R.id.sbDefault, "field 'sbDefault'");
    target.ivLoading = finder.castView((finder.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'")),
        R.id.ivLoading, "field 'ivLoading'");
    target.tvTxt = finder.castView((finder.findRequiredView(source, R.id.tvTxt, "field 'tvTxt'")),
        R.id.tvTxt, "field 'tvTxt'");
          // llSelectedAddress and flButton have no field in the activity, so the unbinder's saved
          // reference is the only way to remove their listeners later.
          view = finder.findRequiredView(source, R.id.llSelectedAddress, "method 'onViewClicked'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
            unbinder.llSelectedAddressView = view;
          view = finder.findRequiredView(source, R.id.flButton, "method 'onViewClicked'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
            unbinder.flButtonView = view;
        return unbinder;
  }

    /**
     * Protected, so a subclass binder can return its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }


    protected static class InnerUnbinder<T extends OsliveAddAddressActivity> implements Unbinder {
        private T target;

        protected View flRightFunctionView;
        protected View etAddressView;
        protected View llSelectedAddressView;
        protected View flButtonView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call throws instead of
            // repeating the cleanup.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed through the views saved during bind rather than through the target
         * fields, which are nulled in this same pass.
         */
        protected void unbind(T target) {
    target.llParent = null;
    target.tvTitleName = null;
    flRightFunctionView.setOnClickListener(null);
      target.flRightFunction = null;
    target.tvRight = null;
    target.name = null;
    etAddressView.setOnClickListener(null);
      target.etAddress = null;
    target.etPhone = null;
    target.addressMsg = null;
    target.sbDefault = null;
    target.ivLoading = null;
    target.tvTxt = null;
      llSelectedAddressView.setOnClickListener(null);
      flButtonView.setOnClickListener(null);
        }
    }
}
