/*
 * Binds the five views of a PullNewsUserActivity into its fields and returns an unbinder that
 * clears them again. bind looks up each id in the source through the Finder and casts the views
 * whose fields are typed. The returned InnerUnbinder keeps the activity until unbind nulls those
 * same fields.
 */
package com.ralnerel.doudeduo.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PullNewsUserActivity$$ViewBinder<T extends PullNewsUserActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and is returned only after all five fields have
    // been filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fields declared as plain View are assigned directly, while typed fields go through castView
    // with the same id and description.
    view = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.llParent = view;
    view = finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tvTitleName, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.magic_indicator7, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator7, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PullNewsUserActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so calling unbind a second time throws instead
      // of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears exactly the fields set in bind, so a view added there needs a matching line here.
     */
    protected void unbind(T target) {
      target.llParent = null;
      target.tvTitleName = null;
      target.viewLine = null;
      target.magicIndicator = null;
      target.viewpager = null;
    }
  }
}
