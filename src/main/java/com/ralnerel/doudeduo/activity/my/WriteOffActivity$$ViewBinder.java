/*
 * Binds the views of a WriteOffActivity from a source to the activity's fields through a Finder,
 * and returns an unbinder that later clears them. bind looks up each view by id and casts it when
 * the field has a narrower type. On llButtonBk it attaches a debouncing click listener that
 * forwards to target.onViewClicked. The unbinder keeps a reference to that clickable view so
 * unbind can detach its listener. Unbinding works once; a second call throws
 * IllegalStateException.
 */
package com.ralnerel.doudeduo.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

import ezy.ui.layout.LoadingLayout;

public class WriteOffActivity$$ViewBinder<T extends com.ralnerel.doudeduo.activity.my.WriteOffActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so the clickable view can be stored on it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.llParent = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'"), R.id.tvTitleName, "field 'tvTitleName'");
    target.rvLoad = finder.castView(finder.findRequiredView(source, R.id.rvGoodsInfor, "field 'rvLoad'"), R.id.rvGoodsInfor, "field 'rvLoad'");
    target.loading = finder.castView(finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
    View view;
    // The description names both the field and the click method, so a lookup failure message shows
    // every binding that depends on this id.
    view = finder.findRequiredView(source, R.id.llButtonBk, "field 'llButtonBk' and method 'onViewClicked'");
    target.llButtonBk = finder.castView(view, R.id.llButtonBk, "field 'llButtonBk'");
    // The view is kept apart from the field because unbind removes the listener through this
    // reference.
    unbinder.llButtonBkView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvShopName = finder.castView(finder.findRequiredView(source, R.id.tvShopName, "field 'tvShopName'"), R.id.tvShopName, "field 'tvShopName'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own InnerUnbinder subclass
   * with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.ralnerel.doudeduo.activity.my.WriteOffActivity> implements Unbinder {
    /**
     * The target is set to null after unbinding, and unbind() uses that null to detect a repeated
     * call.
     */
    private T target;

    View llButtonBkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after unbind(target) has run, so the field-clearing step still
      // receives a live reference.
      this.target = null;
    }

    protected void unbind(T target) {
      target.llParent = null;
      target.tvTitleName = null;
      target.rvLoad = null;
      target.loading = null;
      // The click listener is removed from the stored view before the matching field is nulled, so
      // the activity is no longer reachable through the listener.
      llButtonBkView.setOnClickListener(null);
      target.llButtonBk = null;
      target.tvShopName = null;
    }
  }
}
