/*
 * Binds the single invite-count text view of the list header to a
 * PullNewsUserAdapter.TopViewHolder and clears it on unbind. The returned unbinder keeps the
 * holder until its first unbind. A second call throws IllegalStateException.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class PullNewsUserAdapter$TopViewHolder$$ViewBinder<T extends PullNewsUserAdapter.TopViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A header layout without tvInviteNum fails here, as soon as the header holder is constructed.
    target.tvInviteNum = finder.castView(finder.<View>findRequiredView(source, R.id.tvInviteNum, "field 'tvInviteNum'"), R.id.tvInviteNum, "field 'tvInviteNum'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PullNewsUserAdapter.TopViewHolder> implements Unbinder {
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

    protected void unbind(T target) {
      target.tvInviteNum = null;
    }
  }
}
