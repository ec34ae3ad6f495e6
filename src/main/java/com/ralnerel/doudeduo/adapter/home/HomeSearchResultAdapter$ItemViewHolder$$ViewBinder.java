/*
 * Attaches a search-result item holder to its layout: seven views are looked up by id and stored
 * in the holder's fields, and flFollow and llParent get debouncing click listeners that both
 * forward to onClickView. llParent has no field; only its view is kept. The InnerUnbinder records
 * the two clickable views so that unbind can remove their listeners and null the fields, and
 * unbind may run only once per bind.
 */
package com.ralnerel.doudeduo.adapter.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class HomeSearchResultAdapter$ItemViewHolder$$ViewBinder<T extends HomeSearchResultAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout missing any of these ids makes bind throw before the
    // later fields are set.
    view = finder.findRequiredView(source, R.id.headImage, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.headImage, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.ivIsLiving, "field 'ivIsLiving'");
    target.ivIsLiving = finder.castView(view, R.id.ivIsLiving, "field 'ivIsLiving'");
    view = finder.findRequiredView(source, R.id.ivNickName, "field 'ivNickName'");
    target.ivNickName = finder.castView(view, R.id.ivNickName, "field 'ivNickName'");
    view = finder.findRequiredView(source, R.id.tvSign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tvSign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.flFollow, "field 'flFollow' and method 'onClickView'");
    target.flFollow = finder.castView(view, R.id.flFollow, "field 'flFollow'");
    unbinder.flFollowView = view;
    // flFollow and llParent share onClickView, and the holder tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFollow, "field 'tvFollow'");
    target.tvFollow = finder.castView(view, R.id.tvFollow, "field 'tvFollow'");
    view = finder.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.ivLoading, "field 'ivLoading'");
    // llParent is bound for its click only and has no holder field, which is why its unbind step
    // only removes the listener.
    view = finder.findRequiredView(source, R.id.llParent, "method 'onClickView'");
    unbinder.llParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeSearchResultAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    View flFollowView;

    View llParentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so calling unbind again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.headImage = null;
      target.ivIsLiving = null;
      target.ivNickName = null;
      target.tvSign = null;
      flFollowView.setOnClickListener(null);
      target.flFollow = null;
      target.tvFollow = null;
      target.ivLoading = null;
      llParentView.setOnClickListener(null);
    }
  }
}
