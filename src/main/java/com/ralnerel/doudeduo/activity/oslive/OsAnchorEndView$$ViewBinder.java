/*
 * Binds the views of the anchor end-of-live panel to the fields of an OsAnchorEndView and routes
 * taps on two containers to its onViewClicked. bind finds each required view under source through
 * the Finder, casts it and stores it on the target. It then registers click listeners on the
 * follow and close containers. The returned InnerUnbinder keeps those two containers so it can
 * detach their listeners later. unbind may run only once: the first call clears the target
 * reference, and a second call throws.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.materialripple.MaterialRippleLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class OsAnchorEndView$$ViewBinder<T extends OsAnchorEndView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error Finder reports when the id is absent or
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.flEndParent, "field 'flParent'");
    target.flParent = (FrameLayout) finder.castView(view, R.id.flEndParent, "field 'flParent'");
    view = finder.findRequiredView(source, R.id.headImage, "field 'headImage'");
    target.headImage = (CircleImageView) finder.castView(view, R.id.headImage, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.tvNickeName, "field 'tvNickeName'");
    target.tvNickeName = (TextView) finder.castView(view, R.id.tvNickeName, "field 'tvNickeName'");
    view = finder.findRequiredView(source, R.id.tvLookNum, "field 'tvLookNum'");
    target.tvLookNum = (TextView) finder.castView(view, R.id.tvLookNum, "field 'tvLookNum'");
    view = finder.findRequiredView(source, R.id.mrFollow, "field 'mrFollow'");
    target.mrFollow = (MaterialRippleLayout) finder.castView(view, R.id.mrFollow, "field 'mrFollow'");
    view = finder.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'");
    target.ivLoading = (ImageView) finder.castView(view, R.id.ivLoading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.tvFollow, "field 'tvFollow'");
    target.tvFollow = (TextView) finder.castView(view, R.id.tvFollow, "field 'tvFollow'");
    view = finder.findRequiredView(source, R.id.rvLoad, "field 'rvLoad'");
    target.rvLoad = (RecyclerView) finder.castView(view, R.id.rvLoad, "field 'rvLoad'");
    // The two click containers have no field on the target, so they are kept on the unbinder;
    // unbind needs them to remove their listeners.
    view = finder.findRequiredView(source, R.id.flFollow, "method 'onViewClicked'");
    unbinder.flFollowView = view;
    // Both containers share one handler, and onViewClicked tells them apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.flClose, "method 'onViewClicked'");
    unbinder.flCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OsAnchorEndView> implements Unbinder {
    private T target;

    View flFollowView;

    View flCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails here instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every bound field so the target stops holding views. Both container references are
     * non-null here, because bind assigns them before it returns the unbinder.
     */
    protected void unbind(T target) {
      target.flParent = null;
      target.headImage = null;
      target.tvNickeName = null;
      target.tvLookNum = null;
      target.mrFollow = null;
      target.ivLoading = null;
      target.tvFollow = null;
      target.rvLoad = null;

      flFollowView.setOnClickListener(null);
      flCloseView.setOnClickListener(null);
    }
  }
}
