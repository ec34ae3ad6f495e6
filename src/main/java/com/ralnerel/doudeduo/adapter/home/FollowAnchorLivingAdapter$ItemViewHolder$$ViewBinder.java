/*
 * Binds the two views of a followed-anchor row holder to their layout ids, and clears them again.
 * bind finds each required view in the source, casts it to the field's type and stores it on the
 * target. It then returns an InnerUnbinder holding that target, whose unbind nulls both fields and
 * drops the target.
 */
package com.ralnerel.doudeduo.adapter.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FollowAnchorLivingAdapter$ItemViewHolder$$ViewBinder<T extends FollowAnchorLivingAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.headImage = finder.castView(finder.findRequiredView(source, R.id.headImage, "field 'headImage'"), R.id.headImage, "field 'headImage'");
    target.tvNickeName = finder.castView(finder.findRequiredView(source, R.id.tvNickeName, "field 'tvNickeName'"), R.id.tvNickeName, "field 'tvNickeName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FollowAnchorLivingAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    protected void unbind(T target) {
      target.headImage = null;
      target.tvNickeName = null;
    }
  }
}
