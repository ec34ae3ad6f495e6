/*
 * Wires BindPhoneActivity's layout to its fields and click handling. bind looks up each required
 * view by id from source, casts it to the field's type and stores it on target. Clicks on the
 * get-code text and on the bind-button frame both go to the one onViewClicked method. The returned
 * InnerUnbinder keeps the two clickable views so it can later remove their listeners. It can be
 * used once, after which the target holds no view references.
 */
package com.ralnerel.doudeduo.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class BindPhoneActivity$$ViewBinder<T extends com.ralnerel.doudeduo.activity.user.BindPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming this description string when the id is absent,
    // so a layout missing any of these ids stops binding here.
    view = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.llParent = view;
    view = finder.findRequiredView(source, R.id.etPhoneNumber, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.etPhoneNumber, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.etPhoneCode, "field 'etPhoneCode'");
    target.etPhoneCode = finder.castView(view, R.id.etPhoneCode, "field 'etPhoneCode'");
    view = finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = finder.castView(view, R.id.tvGetCode, "field 'tvGetCode'");
    unbinder.tvGetCodeView = view;
    // This is a debounced listener. Both clickable views call the same onViewClicked, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBinding, "field 'tvBinding'");
    target.tvBinding = finder.castView(view, R.id.tvBinding, "field 'tvBinding'");
    view = finder.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.ivLoading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.flBindingPhone, "method 'onViewClicked'");
    // flBindingPhone has no field on the activity, so this unbinder reference is the only way
    // unbind can later clear its listener.
    unbinder.flBindingPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.ralnerel.doudeduo.activity.user.BindPhoneActivity> implements Unbinder {
    private T target;

    View tvGetCodeView;

    View flBindingPhoneView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call to unbind lands here, because target is set to null at the end of the first
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.llParent = null;
      target.etPhoneNumber = null;
      target.etPhoneCode = null;
      tvGetCodeView.setOnClickListener(null);
      target.tvGetCode = null;
      target.tvBinding = null;
      target.ivLoading = null;
      flBindingPhoneView.setOnClickListener(null);
    }
  }
}
