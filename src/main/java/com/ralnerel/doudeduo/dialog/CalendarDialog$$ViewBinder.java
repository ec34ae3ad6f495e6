/*
 * Connects CalendarDialog's calendarView field to the clView view in its layout and returns an
 * unbinder that clears it. bind fails if clView is missing from the layout. unbind nulls the field
 * and may be called only once; a second call throws IllegalStateException.
 */
package com.ralnerel.doudeduo.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class CalendarDialog$$ViewBinder<T extends com.ralnerel.doudeduo.dialog.CalendarDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.calendarView = finder.castView((View) finder.findRequiredView(source, R.id.clView, "field 'calendarView'"), R.id.clView, "field 'calendarView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.ralnerel.doudeduo.dialog.CalendarDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind clears the target, so a null here marks a repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.calendarView = null;
    }
  }
}
