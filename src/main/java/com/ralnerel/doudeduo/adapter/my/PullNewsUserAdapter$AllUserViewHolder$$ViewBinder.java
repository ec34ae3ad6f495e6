/*
 * Wires the five views of an all-user row into a PullNewsUserAdapter.AllUserViewHolder by looking
 * up each id in the given source, and later clears them again. bind must run first. It returns an
 * InnerUnbinder that holds the holder until unbind is called, and unbind works only once.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class PullNewsUserAdapter$AllUserViewHolder$$ViewBinder<T extends PullNewsUserAdapter.AllUserViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView makes a layout that lacks any of these ids fail while the holder is being
    // built. castView then converts the found view to the field's declared type, so headImage
    // receives a CircleImageView.
    target.tvOrderStatus = finder.castView(finder.<View>findRequiredView(source, R.id.tvOrderStatus, "field 'tvOrderStatus'"), R.id.tvOrderStatus, "field 'tvOrderStatus'");
    target.headImage = finder.castView(finder.<View>findRequiredView(source, R.id.headImage, "field 'headImage'"), R.id.headImage, "field 'headImage'");
    target.tvNickeName = finder.castView(finder.<View>findRequiredView(source, R.id.tvNickeName, "field 'tvNickeName'"), R.id.tvNickeName, "field 'tvNickeName'");
    target.tvSex = finder.castView(finder.<View>findRequiredView(source, R.id.tvSex, "field 'tvSex'"), R.id.tvSex, "field 'tvSex'");
    target.tvDate = finder.castView(finder.<View>findRequiredView(source, R.id.tvDate, "field 'tvDate'"), R.id.tvDate, "field 'tvDate'");
    return unbinder;
  }

  /**
   * This is protected, so a subclass of this binder can return its own InnerUnbinder subclass with
   * extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PullNewsUserAdapter.AllUserViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // unbind() nulls target only after the fields are reset, which makes it one-shot. A second
      // call finds null and throws instead of touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvOrderStatus = null;
      target.headImage = null;
      target.tvNickeName = null;
      target.tvSex = null;
      target.tvDate = null;
    }
  }
}
