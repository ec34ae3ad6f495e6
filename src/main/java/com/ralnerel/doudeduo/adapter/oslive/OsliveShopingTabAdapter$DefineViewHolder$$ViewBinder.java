/*
 * Binds the four views of a category-tab row holder by resource id and returns an unbinder that
 * clears them again. bind looks up each required view in the source, casts it to the field's
 * declared type and stores it on the holder. The returned InnerUnbinder keeps the holder, so that
 * unbind can set those same four fields back to null exactly once.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OsliveShopingTabAdapter$DefineViewHolder$$ViewBinder<T extends OsliveShopingTabAdapter.DefineViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.civTabImage, "field 'civTabImage'");
    target.civTabImage = finder.castView(view, R.id.civTabImage, "field 'civTabImage'");
    view = finder.findRequiredView(source, R.id.tvCateName, "field 'tvCateName'");
    target.tvCateName = finder.castView(view, R.id.tvCateName, "field 'tvCateName'");
    view = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.llParent, "field 'llParent'");
    view = finder.findRequiredView(source, R.id.flOne, "field 'flOne'");
    target.flOne = finder.castView(view, R.id.flOne, "field 'flOne'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OsliveShopingTabAdapter.DefineViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call finds target already null and throws, so each binding can be cleared
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The holder reference is dropped only after its fields are cleared, so the unbinder stops
      // holding the row.
      this.target = null;
    }

    protected void unbind(T target) {
      target.civTabImage = null;
      target.tvCateName = null;
      target.llParent = null;
      target.flOne = null;
    }
  }
}
