/*
 * Binds the views of one interaction-list row into InteractionInforAdapter.ItemViewHolder and
 * releases them again. bind finds each required view by id, casts it into the holder field, and
 * gives gvFollow and llParent debouncing listeners that call the holder's onClickView. The
 * InnerUnbinder keeps those two views so unbind can remove their listeners and null every bound
 * field, once per bind.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class InteractionInforAdapter$ItemViewHolder$$ViewBinder<T extends InteractionInforAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // gvFollow is needed both as a field and as a click source, so one lookup serves both uses.
    view = (View) finder.findRequiredView(source, R.id.gvFollow, "field 'gvFollow' and method 'onClickView'");
    target.gvFollow = finder.castView(view, R.id.gvFollow, "field 'gvFollow'");
    unbinder.gvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
    // A missing id makes findRequiredView fail with the quoted description, so the row layout must
    // contain each of these ids.
    target.tvSex = finder.castView((View) finder.findRequiredView(source, R.id.tvSex, "field 'tvSex'"), R.id.tvSex, "field 'tvSex'");
    target.flGotoCentre = finder.castView((View) finder.findRequiredView(source, R.id.flGotoCentre, "field 'flGotoCentre'"), R.id.flGotoCentre, "field 'flGotoCentre'");
    target.headView = finder.castView((View) finder.findRequiredView(source, R.id.headView, "field 'headView'"), R.id.headView, "field 'headView'");
    target.ivIsLiving = finder.castView((View) finder.findRequiredView(source, R.id.ivIsLiving, "field 'ivIsLiving'"), R.id.ivIsLiving, "field 'ivIsLiving'");
    target.tvNickName = finder.castView((View) finder.findRequiredView(source, R.id.tvNickName, "field 'tvNickName'"), R.id.tvNickName, "field 'tvNickName'");
    target.tvSign = finder.castView((View) finder.findRequiredView(source, R.id.tvSign, "field 'tvSign'"), R.id.tvSign, "field 'tvSign'");
    // llParent has no holder field; the view is stored only so its listener can be removed later.
    view = (View) finder.findRequiredView(source, R.id.llParent, "method 'onClickView'");
    unbinder.llParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InteractionInforAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    View gvFollowView;

    View llParentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled at the end of unbind, so a second call throws rather than clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(final T target) {
      // Removing the listeners drops their references to the holder before the fields are nulled.
      gvFollowView.setOnClickListener(null);
      target.gvFollow = null;
      target.tvSex = null;
      target.flGotoCentre = null;
      target.headView = null;
      target.ivIsLiving = null;
      target.tvNickName = null;
      target.tvSign = null;
      llParentView.setOnClickListener(null);
    }
  }
}
