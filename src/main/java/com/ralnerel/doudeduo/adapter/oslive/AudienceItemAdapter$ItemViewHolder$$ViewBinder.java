/*
 * Attaches headImage and tvOrder of an AudienceItemAdapter.ItemViewHolder to their layout views,
 * and returns an InnerUnbinder that nulls both fields.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AudienceItemAdapter$ItemViewHolder$$ViewBinder<T extends AudienceItemAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.headImage, "field 'headImage'");
    // The layout must use a CircleImageView for headImage, or the cast fails.
    target.headImage = (CircleImageView) finder.castView(view, R.id.headImage, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.tvOrder, "field 'tvOrder'");
    target.tvOrder = (TextView) finder.castView(view, R.id.tvOrder, "field 'tvOrder'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AudienceItemAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.headImage = null;
      target.tvOrder = null;
    }
  }
}
