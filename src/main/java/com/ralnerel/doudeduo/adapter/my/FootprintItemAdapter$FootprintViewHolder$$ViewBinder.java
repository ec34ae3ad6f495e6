/*
 * Binds the seven views of a FootprintItemAdapter.FootprintViewHolder, the anchor card row, into
 * its fields and clears them again on unbind. No click listeners are attached here, so the
 * unbinder only needs the target.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class FootprintItemAdapter$FootprintViewHolder$$ViewBinder<T extends FootprintItemAdapter.FootprintViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup fails at bind time if the row layout lacks the id, and the quoted text names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.ivAnchorEditor, "field 'ivAnchorEditor'");
    target.ivAnchorEditor = finder.castView(view, R.id.ivAnchorEditor, "field 'ivAnchorEditor'");
    view = finder.findRequiredView(source, R.id.tvAnchorStatus, "field 'tvAnchorStatus'");
    target.tvAnchorStatus = finder.castView(view, R.id.tvAnchorStatus, "field 'tvAnchorStatus'");
    view = finder.findRequiredView(source, R.id.cvKa, "field 'cvKa'");
    target.cvKa = finder.castView(view, R.id.cvKa, "field 'cvKa'");
    view = finder.findRequiredView(source, R.id.anchorPicImage, "field 'anchorPicImage'");
    target.anchorPicImage = finder.castView(view, R.id.anchorPicImage, "field 'anchorPicImage'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.anchorHeadImage, "field 'anchorHeadImage'");
    target.anchorHeadImage = finder.castView(view, R.id.anchorHeadImage, "field 'anchorHeadImage'");
    view = finder.findRequiredView(source, R.id.tvSign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tvSign, "field 'tvSign'");
    // Nothing else is kept, because the holder installs its own listeners in its constructor.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FootprintItemAdapter.FootprintViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is dropped after the first unbind, so a repeated call throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every field set in bind.
     */
    protected void unbind(T target) {
      target.ivAnchorEditor = null;
      target.tvAnchorStatus = null;
      target.cvKa = null;
      target.anchorPicImage = null;
      target.title = null;
      target.anchorHeadImage = null;
      target.tvSign = null;
    }
  }
}
