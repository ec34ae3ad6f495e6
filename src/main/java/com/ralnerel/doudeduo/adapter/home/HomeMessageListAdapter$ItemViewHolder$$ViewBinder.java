/*
 * Binds the content and time views of a system-message row holder to their layout ids, and clears
 * them again. bind casts each required view found in the source and assigns it to the target. It
 * returns an InnerUnbinder whose unbind nulls both fields and then forgets the target.
 */
package com.ralnerel.doudeduo.adapter.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class HomeMessageListAdapter$ItemViewHolder$$ViewBinder<T extends HomeMessageListAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeMessageListAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    protected void unbind(T target) {
      target.tvContent = null;
      target.tvTime = null;
    }
  }
}
