/*
 * Finds the three views InteractionInforActivity declares, by resource id, and stores them in its
 * fields, casting the title and the pager to their declared types. The unbinder it returns sets
 * those fields back to null and rejects a second call.
 */
package com.ralnerel.doudeduo.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class InteractionInforActivity$$ViewBinder<T extends com.ralnerel.doudeduo.activity.my.InteractionInforActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: an id missing from the layout makes binding fail instead of leaving
    // the field null.
    view = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.llParent = view;
    view = finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tvTitleName, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.ralnerel.doudeduo.activity.my.InteractionInforActivity> implements Unbinder {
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

    /**
     * Clears exactly the fields that bind sets, so a view field added to bind must also be cleared
     * here.
     */
    protected void unbind(T target) {
      target.llParent = null;
      target.tvTitleName = null;
      target.viewpager = null;
    }
  }
}
