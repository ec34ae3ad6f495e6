/*
 * Binds the five views of a FootprintItemAdapter.ShoppingFootprintViewHolder, the goods card row,
 * into its fields and nulls them on unbind. No listeners are wired here.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class FootprintItemAdapter$ShoppingFootprintViewHolder$$ViewBinder<T extends FootprintItemAdapter.ShoppingFootprintViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A missing id fails at bind time, and the quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.cvKa, "field 'cvKa'");
    target.cvKa = finder.castView(view, R.id.cvKa, "field 'cvKa'");
    view = finder.findRequiredView(source, R.id.ivSelected, "field 'ivSelected'");
    target.ivSelected = finder.castView(view, R.id.ivSelected, "field 'ivSelected'");
    view = finder.findRequiredView(source, R.id.anchorPicImage, "field 'anchorPicImage'");
    target.anchorPicImage = finder.castView(view, R.id.anchorPicImage, "field 'anchorPicImage'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ctPrice, "field 'ctPrice'");
    target.ctPrice = finder.castView(view, R.id.ctPrice, "field 'ctPrice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FootprintItemAdapter.ShoppingFootprintViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind clears target, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Mirrors bind by nulling each field it set.
     */
    protected void unbind(T target) {
      target.cvKa = null;
      target.ivSelected = null;
      target.anchorPicImage = null;
      target.title = null;
      target.ctPrice = null;
    }
  }
}
