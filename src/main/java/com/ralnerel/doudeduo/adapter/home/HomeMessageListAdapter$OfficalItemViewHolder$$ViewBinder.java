/*
 * Binds the image, content, title and time views of an official-message row holder to their layout
 * ids, and clears them again. bind finds each required view in the source, casts it to the field's
 * type and stores it on the target. It then returns an InnerUnbinder that holds the target until
 * unbind is called, and unbind throws once the target is gone.
 */
package com.ralnerel.doudeduo.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class HomeMessageListAdapter$OfficalItemViewHolder$$ViewBinder<T extends HomeMessageListAdapter.OfficalItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivActivityImage = finder.castView(finder.findRequiredView(source, R.id.ivActivityImage, "field 'ivActivityImage'"), R.id.ivActivityImage, "field 'ivActivityImage'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeMessageListAdapter.OfficalItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    /**
     * Nulls each bound view so the holder no longer keeps references to the inflated row.
     */
    protected void unbind(T target) {
      target.ivActivityImage = null;
      target.tvContent = null;
      target.tvTitle = null;
      target.tvTime = null;
    }
  }
}
