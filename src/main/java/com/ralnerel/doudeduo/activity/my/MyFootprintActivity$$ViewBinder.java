/*
 * Binds the footprint activity's views into its fields and sends taps on flRightFunction and tvDel
 * to onViewClicked, returning an unbinder that reverses both. flRightFunction is needed both as a
 * field and as a click source, so one lookup serves both uses. tvDel is looked up only for its
 * click. Every lookup fails fast when the id is missing or the view has the wrong type.
 */
package com.ralnerel.doudeduo.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class MyFootprintActivity$$ViewBinder<T extends MyFootprintActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.llParent = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'"), R.id.tvTitleName, "field 'tvTitleName'");
    View view;
    // The description names both uses so a failed lookup reports the field and the method
    // together.
    view = finder.findRequiredView(source, R.id.flRightFunction, "field 'flRightFunction' and method 'onViewClicked'");
    target.flRightFunction = finder.castView(view, R.id.flRightFunction, "field 'flRightFunction'");
    // The view is also kept on the unbinder so its listener can be removed even after the
    // activity's field is nulled.
    unbinder.flRightFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvRight = finder.castView(finder.findRequiredView(source, R.id.tvRight, "field 'tvRight'"), R.id.tvRight, "field 'tvRight'");
    target.magicIndicator = finder.castView(finder.findRequiredView(source, R.id.magic_indicator7, "field 'magicIndicator'"), R.id.magic_indicator7, "field 'magicIndicator'");
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    target.lineBottom = finder.findRequiredView(source, R.id.lineBottom, "field 'lineBottom'");
    target.flDel = finder.castView(finder.findRequiredView(source, R.id.flDel, "field 'flDel'"), R.id.flDel, "field 'flDel'");
    // tvDel has no field on the activity. The unbinder holds the only reference used to clear its
    // listener.
    unbinder.tvDelView = finder.findRequiredView(source, R.id.tvDel, "method 'onViewClicked'");
    unbinder.tvDelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyFootprintActivity> implements Unbinder {
    private T target;

    View flRightFunctionView;

    View tvDelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.llParent = null;
      target.tvTitleName = null;
      // The listener is detached through the unbinder's own reference, which does not depend on
      // the activity field nulled next.
      flRightFunctionView.setOnClickListener(null);
      target.flRightFunction = null;
      target.tvRight = null;
      target.magicIndicator = null;
      target.viewpager = null;
      target.lineBottom = null;
      target.flDel = null;

      tvDelView.setOnClickListener(null);
    }
  }
}
