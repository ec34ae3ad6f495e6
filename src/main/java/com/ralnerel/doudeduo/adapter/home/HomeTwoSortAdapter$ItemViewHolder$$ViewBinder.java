/*
 * Wires a HomeTwoSortAdapter.ItemViewHolder to its item layout. bind finds tvOne, civTabImage and
 * llParent inside the source view and stores the first two in the holder's fields. It sends
 * llParent clicks to the holder's onClickView. The returned InnerUnbinder keeps llParent so that
 * unbind can later null the fields and detach the listener.
 */
package com.ralnerel.doudeduo.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class HomeTwoSortAdapter$ItemViewHolder$$ViewBinder<T extends HomeTwoSortAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted text names the
    // member in that error.
    view = finder.findRequiredView(source, R.id.tvOne, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tvOne, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.civTabImage, "field 'civTabImage'");
    target.civTabImage = finder.castView(view, R.id.civTabImage, "field 'civTabImage'");
    view = finder.findRequiredView(source, R.id.llParent, "method 'onClickView'");
    // Kept on the unbinder because the holder has no llParent field, yet unbind must still remove
    // this view's listener.
    unbinder.llParentView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClickView
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HomeTwoSortAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    View llParentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once: target is nulled after the first call, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvOne = null;
      target.civTabImage = null;

      llParentView.setOnClickListener(null);
    }
  }
}
