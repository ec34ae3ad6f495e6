/*
 * Attaches the view pager and the two state overlays of OsliveLiveRoomInforFragment, and sends
 * clicks on flTickClose to its onViewClicked. bind looks up each view by id and returns an
 * InnerUnbinder that holds the fragment and the clickable view. unbind nulls the fields, removes
 * the click listener and may run only once.
 */
package com.ralnerel.doudeduo.fragment.oslive;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class OsliveLiveRoomInforFragment$$ViewBinder<T extends OsliveLiveRoomInforFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.viewPage = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPageH, "field 'viewPage'"), R.id.viewPageH, "field 'viewPage'");
    target.viewEndLivingRoom = (View) finder.findRequiredView(source, R.id.viewEndLivingRoom, "field 'viewEndLivingRoom'");
    target.viewKickLivingRoom = (View) finder.findRequiredView(source, R.id.viewKickLivingRoom, "field 'viewKickLivingRoom'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.flTickClose, "method 'onViewClicked'");
    // Kept in the unbinder because the fragment has no field for this view, and unbind needs it to
    // remove the listener.
    unbinder.viewFlTickClose = view;
    // DebouncingOnClickListener passes a click on to doClick only when no other click was just
    // handled, which stops fast double taps from closing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OsliveLiveRoomInforFragment> implements Unbinder {
    private T target;

    View viewFlTickClose;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.viewPage = null;
      target.viewEndLivingRoom = null;
      target.viewKickLivingRoom = null;

      // Removing the listener drops the anonymous listener's hold on target, which would otherwise
      // outlive the unbind.
      viewFlTickClose.setOnClickListener(null);
    }
  }
}
