/*
 * Ties the views of PhoneLoginActivity's layout to its fields and sends clicks on three views to
 * its onViewClicked. bind looks up each view by id through the Finder and assigns the cast views
 * to the target. It keeps the clickable views on an InnerUnbinder, whose unbind later clears the
 * fields and removes those listeners. unbind may run only once, because a second call throws.
 */
package com.ralnerel.doudeduo.activity.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class PhoneLoginActivity$$ViewBinder<T extends com.ralnerel.doudeduo.activity.user.PhoneLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is bound.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.llParent = view;
    // findRequiredView fails when the id is absent, and the description string names the field or
    // method that needed the view.
    view = finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = finder.castView(view, R.id.tvGetCode, "field 'tvGetCode'");
    unbinder.tvGetCode = view;
    // All three click listeners forward to the same onViewClicked, which tells the views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.etPhoneNumber, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.etPhoneNumber, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.etPhoneCode, "field 'etPhoneCode'");
    target.etPhoneCode = finder.castView(view, R.id.etPhoneCode, "field 'etPhoneCode'");
    view = finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin'");
    target.tvLogin = finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
    view = finder.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.ivLoading, "field 'ivLoading'");
    // tvLookQuestion has no field on the target, so only the unbinder keeps this view, to clear
    // its listener later.
    view = finder.findRequiredView(source, R.id.tvLookQuestion, "method 'onViewClicked'");
    unbinder.tvLookQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.flPhoneLogin, "method 'onViewClicked'");
    unbinder.flPhoneLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.ralnerel.doudeduo.activity.user.PhoneLoginActivity> implements Unbinder {
    private T target;

    View tvGetCode;

    View tvLookQuestion;

    View flPhoneLogin;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is null after the first unbind, so a repeat call
      // throws instead of touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set and drops the three click listeners, so those views no
     * longer hold listeners that reference the target.
     */
    protected void unbind(T target) {
      target.llParent = null;
      tvGetCode.setOnClickListener(null);
      target.tvGetCode = null;
      target.etPhoneNumber = null;
      target.etPhoneCode = null;
      target.tvLogin = null;
      target.ivLoading = null;
      tvLookQuestion.setOnClickListener(null);
      flPhoneLogin.setOnClickListener(null);
    }
  }
}
