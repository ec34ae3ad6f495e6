/*
 * Connects HomeTabLiveFragment's layout to its fields and click handler through ButterKnife. bind
 * looks up each required view in source and stores four of them in the fragment's fields. It gives
 * the message, rank and search icons a debouncing listener that forwards to clickView. The
 * returned InnerUnbinder keeps those three icons so that unbind can null the fields and remove the
 * listeners, and it allows only one unbind per bind.
 */
package com.ralnerel.doudeduo.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.personal.baseutils.widget.SlideViewPager;
import com.ralnerel.doudeduo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeTabLiveFragment$$ViewBinder<T extends HomeTabLiveFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is absent from source, findRequiredView fails with the quoted description, so
    // binding stops here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.magic_indicator7, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator7, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.llTitleParent, "field 'llTitleParent'");
    target.llTitleParent = finder.castView(view, R.id.llTitleParent, "field 'llTitleParent'");
    view = finder.findRequiredView(source, R.id.ivRedPoint, "field 'ivRedPoint'");
    target.ivRedPoint = finder.castView(view, R.id.ivRedPoint, "field 'ivRedPoint'");
    view = finder.findRequiredView(source, R.id.ivMessage, "method 'clickView'");
    // The fragment has no field for this icon, so the unbinder keeps it in order to remove the
    // listener later.
    unbinder.messageView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. All three icons call
    // the same clickView, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ivRank, "method 'clickView'");
    unbinder.rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ivSearch, "method 'clickView'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this hook to return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeTabLiveFragment> implements Unbinder {
    private T target;

    View messageView;

    View rankView;

    View searchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so a second unbind throws instead
      // of clearing the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.magicIndicator = null;
      target.viewpager = null;
      target.llTitleParent = null;
      target.ivRedPoint = null;

      messageView.setOnClickListener(null);
      rankView.setOnClickListener(null);
      searchView.setOnClickListener(null);
    }
  }
}
