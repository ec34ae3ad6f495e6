/*
 * Binds the views of an AddGoodsActivity from a source to its fields through a Finder, and returns
 * an unbinder that reverses the binding. Five views are stored in fields and cast where the field
 * type requires it. Two ids, tvAddDai and ivSelectedAll, get debouncing click listeners that both
 * forward to target.onViewClicked. ivSelectedAll gets only the listener, with no field on the
 * activity, so its view exists only on the unbinder. The unbinder holds both clickable views so
 * their listeners can be removed, and it throws IllegalStateException if unbind is called twice.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.personal.baseutils.widget.SlideViewPager;
import com.ralnerel.doudeduo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AddGoodsActivity$$ViewBinder<T extends com.ralnerel.doudeduo.activity.oslive.AddGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it right after
    // lookup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.llParent = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'"), R.id.tvTitleName, "field 'tvTitleName'");
    target.viewLine = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.magicIndicator = finder.castView(finder.findRequiredView(source, R.id.magic_indicator7, "field 'magicIndicator'"), R.id.magic_indicator7, "field 'magicIndicator'");
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    View view;
    // The description lists both the field and the method, so a failure message shows what
    // depended on this id.
    view = finder.findRequiredView(source, R.id.tvAddDai, "field 'tvAddDai' and method 'onViewClicked'");
    target.tvAddDai = finder.castView(view, R.id.tvAddDai, "field 'tvAddDai'");
    unbinder.tvAddDaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This lookup wires only a click handler, so the view is not cast and no activity field
    // receives it.
    view = finder.findRequiredView(source, R.id.ivSelectedAll, "method 'onViewClicked'");
    // Stored because the unbinder holds the only reference that lets unbind clear this listener.
    unbinder.ivSelectedAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can supply an InnerUnbinder with further
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.ralnerel.doudeduo.activity.oslive.AddGoodsActivity> implements Unbinder {
    /**
     * Set to null once unbinding finishes, which makes a second unbind() fail.
     */
    private T target;

    View tvAddDaiView;

    View ivSelectedAllView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared after unbind(target) runs, so the field-clearing step still has the
      // activity.
      this.target = null;
    }

    protected void unbind(T target) {
      target.llParent = null;
      target.tvTitleName = null;
      target.viewLine = null;
      target.magicIndicator = null;
      target.viewpager = null;
      // Each listener is detached through its stored view, before or without touching any activity
      // field.
      tvAddDaiView.setOnClickListener(null);
      target.tvAddDai = null;
      // ivSelectedAll has no activity field to null, so removing its listener is the only cleanup
      // for it.
      ivSelectedAllView.setOnClickListener(null);
    }
  }
}
