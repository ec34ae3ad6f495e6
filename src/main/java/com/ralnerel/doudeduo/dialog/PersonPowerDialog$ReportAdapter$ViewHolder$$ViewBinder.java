/*
 * Binds the single tip label of one report-list row holder and later releases it. bind finds the
 * view by id in the row view passed as source, casts it and assigns it to the holder's field. The
 * returned unbinder remembers the holder until unbind nulls that field.
 */
package com.ralnerel.doudeduo.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class PersonPowerDialog$ReportAdapter$ViewHolder$$ViewBinder<T extends com.ralnerel.doudeduo.dialog.PersonPowerDialog.ReportAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    PersonPowerDialog$ReportAdapter$ViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.m_tip_tv, "field 'mTipTv'");
    target.mTipTv = finder.castView(view, R.id.m_tip_tv, "field 'mTipTv'");
    return unbinder;
  }

  protected PersonPowerDialog$ReportAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new PersonPowerDialog$ReportAdapter$ViewHolder$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.ralnerel.doudeduo.dialog.PersonPowerDialog.ReportAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is allowed once: the first call clears the field and drops the target, and any
      // later call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTipTv = null;
    }
  }
}
