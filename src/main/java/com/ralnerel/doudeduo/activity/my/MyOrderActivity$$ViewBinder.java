/*
 * Looks up MyOrderActivity's views in a layout source, assigns them to the activity's
 * package-visible fields, and sends clicks on the right-function area to onViewClicked. It returns
 * an InnerUnbinder that later clears those fields and removes the click listener. bind must run
 * before any of the fields are read. unbind may run only once, because the unbinder drops its
 * target after the first call. The clicked view is kept on the unbinder rather than the activity,
 * because the activity has no field for it.
 */
package com.ralnerel.doudeduo.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyOrderActivity$$ViewBinder<T extends com.ralnerel.doudeduo.activity.my.MyOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // every bound id must exist in the layout.
    view = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.llParent = (View) view;
    view = finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'");
    // castView converts the found view to the field's declared type and reports the same
    // description if the type does not match.
    target.tvTitleName = finder.castView(view, R.id.tvTitleName, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.magic_indicator7, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator7, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // The description names a method rather than a field, so a missing view is reported as a click
    // target.
    view = finder.findRequiredView(source, R.id.flRightFunction, "method 'onViewClicked'");
    // Held here so that unbind can detach the listener later.
    unbinder.flRightFunction = view;
    // The debouncing listener ignores clicks that arrive in quick succession after one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.ralnerel.doudeduo.activity.my.MyOrderActivity> implements Unbinder {
    private T target;

    View flRightFunction;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.llParent = null;
      target.tvTitleName = null;
      target.magicIndicator = null;
      target.viewpager = null;

      // Removing the listener drops the anonymous class's hold on the activity through the
      // captured target.
      flRightFunction.setOnClickListener(null);
    }
  }
}
