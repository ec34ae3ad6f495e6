/*
 * Wires the shopping tab fragment's views. bind looks up three required views by id and casts them
 * into the fragment's fields. It then attaches debounced click listeners to three more views, and
 * each of those listeners forwards to OnClickView. The returned InnerUnbinder keeps those three
 * click views so that unbind can clear the fields and detach the listeners. Unbinding a second
 * time throws.
 */
package com.ralnerel.doudeduo.fragment.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.personal.baseutils.widget.SlideViewPager;
import com.ralnerel.doudeduo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeTabShoppingFragment$$ViewBinder<T extends HomeTabShoppingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the click views can be recorded on it as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from source, and the quoted description names
    // the field or method in that failure.
    view = finder.findRequiredView(source, R.id.magic_indicator7, "field 'magicIndicator'");
    target.magicIndicator = (MagicIndicator) finder.castView(view, R.id.magic_indicator7, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (SlideViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.llTitleParent, "field 'llTitleParent'");
    target.llTitleParent = (LinearLayout) finder.castView(view, R.id.llTitleParent, "field 'llTitleParent'");
    view = finder.findRequiredView(source, R.id.llGotoSearch, "method 'OnClickView'");
    // The fragment has no field for this view, so the unbinder holds it; without it, unbind could
    // not remove the listener.
    unbinder.gotoSearchView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a
    // double tap reaches OnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvInviteCode, "method 'OnClickView'");
    unbinder.inviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvClass, "method 'OnClickView'");
    unbinder.classView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    return unbinder;
  }

  /**
   * The factory is overridable, so a subclass binder can supply its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeTabShoppingFragment> implements Unbinder {
    /**
     * This is set to null after the first unbind, so it doubles as the already-unbound flag.
     */
    private T target;

    View gotoSearchView;

    View inviteCodeView;

    View classView;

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
     * This is reached only through unbind(). It drops the fragment's view references and detaches
     * the three click listeners, so taps can no longer call into a torn-down fragment.
     */
    protected void unbind(T target) {
      target.magicIndicator = null;
      target.viewpager = null;
      target.llTitleParent = null;
      gotoSearchView.setOnClickListener(null);
      inviteCodeView.setOnClickListener(null);
      classView.setOnClickListener(null);
    }
  }
}
