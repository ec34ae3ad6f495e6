/*
 * Binds the Banner with id banner into the mBanner field of BannerAdsAdapter.DefineViewHolder and
 * clears it on unbind. The field name differs from the id, which is why the error text names
 * 'mBanner'. The returned InnerUnbinder nulls the field once, and a second unbind throws
 * IllegalStateException.
 */
package com.ralnerel.doudeduo.adapter.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class BannerAdsAdapter$DefineViewHolder$$ViewBinder<T extends BannerAdsAdapter.DefineViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.banner, "field 'mBanner'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BannerAdsAdapter.DefineViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mBanner = null;
    }
  }
}
