/*
 * Binds the three views of BindPhoneResultActivity to its fields by id, casting each to the
 * field's type, and returns an unbinder that sets those fields back to null. No click listeners
 * are set, so the unbinder keeps only the target reference. It can be used once; a second unbind
 * throws.
 */
package com.ralnerel.doudeduo.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class BindPhoneResultActivity$$ViewBinder<T extends com.ralnerel.doudeduo.activity.user.BindPhoneResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.llParent = view;
    view = finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tvTitleName, "field 'tvTitleName'");
    // The layout id is msg while the field is tvmsg. The description string names the field, so an
    // error for a missing view says which field it was for.
    view = finder.findRequiredView(source, R.id.msg, "field 'tvmsg'");
    target.tvmsg = finder.castView(view, R.id.msg, "field 'tvmsg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.ralnerel.doudeduo.activity.user.BindPhoneResultActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.llParent = null;
      target.tvTitleName = null;
      target.tvmsg = null;
    }
  }
}
