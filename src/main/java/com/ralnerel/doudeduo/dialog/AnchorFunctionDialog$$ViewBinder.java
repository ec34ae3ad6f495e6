/*
 * Wires the dialog's grid. bind looks up the view with id m_function_gv in the source, casts it to
 * GridView and stores it in the dialog's mShareGv field. It then installs an item-click listener
 * that passes the clicked position to onShareClick. The returned unbinder keeps that same view, so
 * it can later remove the listener and clear the field. A second unbind call throws.
 */
package com.ralnerel.doudeduo.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class AnchorFunctionDialog$$ViewBinder<T extends AnchorFunctionDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The text names the field and method that need this view, for the error raised when the id is
    // absent from the source.
    view = (View) finder.findRequiredView(source, R.id.m_function_gv, "field 'mShareGv' and method 'onShareClick'");
    target.mShareGv = (GridView) finder.castView(view, R.id.m_function_gv, "field 'mShareGv'");
    // Kept on the unbinder so that unbind can still reach the view after the dialog's field has
    // been set to null.
    unbinder.view = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onShareClick(position);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AnchorFunctionDialog> implements Unbinder {
    private T target;

    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is cleared after the first unbind, so a repeated call fails here instead of
      // touching fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      ((AdapterView<?>) view).setOnItemClickListener(null);
      target.mShareGv = null;
    }
  }
}
