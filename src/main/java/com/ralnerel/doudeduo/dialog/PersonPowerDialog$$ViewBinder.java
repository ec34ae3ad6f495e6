/*
 * Wires the report-list dialog's two views into its fields and clears them again on unbind. bind
 * looks up the list and the cancel label by id in the given source, casts each to its field type
 * and stores it on the target. It then returns an unbinder that holds the same target. Calling
 * unbind on that unbinder nulls both fields, and calling it a second time throws.
 */
package com.ralnerel.doudeduo.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class PersonPowerDialog$$ViewBinder<T extends com.ralnerel.doudeduo.dialog.PersonPowerDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    PersonPowerDialog$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, with the quoted field name in the error, so
    // the dialog's layout must contain both ids.
    view = finder.findRequiredView(source, R.id.m_report_lv, "field 'mReportLv'");
    target.mReportLv = finder.castView(view, R.id.m_report_lv, "field 'mReportLv'");
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    return unbinder;
  }

  protected PersonPowerDialog$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new PersonPowerDialog$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.ralnerel.doudeduo.dialog.PersonPowerDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared unbinder has a null target, so a second unbind throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mReportLv = null;
      target.tvCancel = null;
    }
  }
}
