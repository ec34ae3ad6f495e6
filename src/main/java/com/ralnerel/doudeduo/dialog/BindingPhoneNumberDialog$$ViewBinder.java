/*
 * Connects the phone-binding dialog's fields to its layout views and routes clicks on the get-code
 * text and the bind button to the dialog's onClickView. bind looks up each required view by id,
 * casts it into its field and records the two clickable views in the returned unbinder. unbind,
 * which may run only once, nulls all six fields and removes both listeners.
 */
package com.ralnerel.doudeduo.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class BindingPhoneNumberDialog$$ViewBinder<T extends com.ralnerel.doudeduo.dialog.BindingPhoneNumberDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup fails when the id is missing from the layout, so the layout must define all of
    // these ids.
    target.bindPhoneTitle = finder.castView((View) finder.findRequiredView(source, R.id.bindPhoneTitle, "field 'bindPhoneTitle'"), R.id.bindPhoneTitle, "field 'bindPhoneTitle'");
    target.etPhoneNumber = finder.castView((View) finder.findRequiredView(source, R.id.etPhoneNumber, "field 'etPhoneNumber'"), R.id.etPhoneNumber, "field 'etPhoneNumber'");
    target.etPhoneCode = finder.castView((View) finder.findRequiredView(source, R.id.etPhoneCode, "field 'etPhoneCode'"), R.id.etPhoneCode, "field 'etPhoneCode'");
    View view;
    // tvGetCode is both a field and a click target, so this single lookup serves both uses.
    view = (View) finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onClickView'");
    target.tvGetCode = finder.castView(view, R.id.tvGetCode, "field 'tvGetCode'");
    unbinder.tvGetCodeView = view;
    // Debounced: clicks that come too close together are dropped before onClickView runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
    target.tvBindPhone = finder.castView((View) finder.findRequiredView(source, R.id.tvBindPhone, "field 'tvBindPhone'"), R.id.tvBindPhone, "field 'tvBindPhone'");
    target.ivLoading = finder.castView((View) finder.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'"), R.id.ivLoading, "field 'ivLoading'");
    // The bind container has no field; it is looked up only for its click.
    view = (View) finder.findRequiredView(source, R.id.llButtonBind, "method 'onClickView'");
    unbinder.llButtonBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.ralnerel.doudeduo.dialog.BindingPhoneNumberDialog> implements Unbinder {
    private T target;

    View tvGetCodeView;

    View llButtonBindView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind a second time throws, because the first call cleared the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.bindPhoneTitle = null;
      target.etPhoneNumber = null;
      target.etPhoneCode = null;
      // Listeners are removed through the stored views, since the matching fields are being nulled
      // here.
      tvGetCodeView.setOnClickListener(null);
      target.tvGetCode = null;
      target.tvBindPhone = null;
      target.ivLoading = null;
      llButtonBindView.setOnClickListener(null);
    }
  }
}
