/*
 * Connects the share dialog's views to its fields and click handlers through Butter Knife's
 * Finder, and returns an Unbinder that later undoes this wiring. bind looks up each required view
 * by id and keeps the grid, bottom layout and cancel view in the unbinder. It attaches listeners
 * that forward events to the dialog's onShareClick and onViewClicked. unbind may run only once,
 * after bind, and it clears those listeners and nulls the bound fields.
 */
package com.ralnerel.doudeduo.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class OsliveDetailShareDialog$$ViewBinder<T extends OsliveDetailShareDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the source, so the dialog's layout must contain
    // every id looked up here.
    view = finder.findRequiredView(source, R.id.m_share_gv, "field 'mShareGv' and method 'onShareClick'");
    target.mShareGv = finder.castView(view, R.id.m_share_gv, "field 'mShareGv'");
    // The grid is kept so unbind can later remove its item listener; the other two stored views
    // serve the same purpose.
    unbinder.shareGridView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position is passed on; parent, item view and row id are dropped.
        target.onShareClick(position);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.tvOne = finder.castView(finder.findRequiredView(source, R.id.tvOne, "field 'tvOne'"), R.id.tvOne, "field 'tvOne'");
    target.tvTwo = finder.castView(finder.findRequiredView(source, R.id.tvTwo, "field 'tvTwo'"), R.id.tvTwo, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.m_bottom_ll, "method 'onViewClicked'");
    unbinder.bottomLayoutView = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, so one tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_cancle_tv, "method 'onViewClicked'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  /**
   * An overridable hook, so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OsliveDetailShareDialog> implements Unbinder {
    private T target;

    View shareGridView;

    View bottomLayoutView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the listeners so the views no longer call into the dialog, then nulls the fields
     * bound in bind.
     */
    protected void unbind(T target) {
      ((AdapterView<?>) shareGridView).setOnItemClickListener(null);
      target.mShareGv = null;
      target.tvTitle = null;
      target.tvOne = null;
      target.tvTwo = null;

      bottomLayoutView.setOnClickListener(null);

      cancelView.setOnClickListener(null);

    }
  }
}
