/*
 * Binds the two text fields and the image field of a category holder to views in the row layout,
 * and returns an unbinder that sets all three fields back to null.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class OsliveShopingCategoryAdapter$DefineViewHolder$$ViewBinder<T extends OsliveShopingCategoryAdapter.DefineViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fields are bound in the order tvOne, tvTwo, tvImage. The first missing or wrongly typed view
    // stops binding with an exception and leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.tvOne, "field 'tvOne'");
    target.tvOne = (TextView) finder.castView(view, R.id.tvOne, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tvTwo, "field 'tvTwo'");
    target.tvTwo = (TextView) finder.castView(view, R.id.tvTwo, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.tvImage, "field 'tvImage'");
    target.tvImage = (ImageView) finder.castView(view, R.id.tvImage, "field 'tvImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OsliveShopingCategoryAdapter.DefineViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvOne = null;
      target.tvTwo = null;
      target.tvImage = null;
    }
  }
}
