/*
 * Binds the single cvBg view of an AnchorInforAdapter.DefineViewHolder by id and clears it again
 * on unbind. bind looks the view up in source, requiring it to exist, casts it into the holder's
 * field, and returns an InnerUnbinder that keeps the holder until unbind nulls the field.
 */
package com.ralnerel.doudeduo.adapter.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class AnchorInforAdapter$DefineViewHolder$$ViewBinder<T extends AnchorInforAdapter.DefineViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.cvBg, "field 'cvBg'");
    target.cvBg = finder.castView(view, R.id.cvBg, "field 'cvBg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AnchorInforAdapter.DefineViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call set target to null right after
      // clearing the field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.cvBg = null;
    }
  }
}
