/*
 * Connects the share dialog's grid and two clickable views to its handlers. The grid is stored in
 * a field, and its item clicks pass the position to onShareClick. The bottom panel and the cancel
 * label both route through debouncing listeners to onViewClicked. The unbinder keeps all three
 * views so that unbind can detach every listener and null the grid field.
 */
package com.ralnerel.doudeduo.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class ShareDialog$$ViewBinder<T extends com.ralnerel.doudeduo.dialog.ShareDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ShareDialog$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // One lookup serves both the field and the item-click handler, which is why the description
    // names the field and the method together.
    view = finder.findRequiredView(source, R.id.m_share_gv, "field 'mShareGv' and method 'onShareClick'");
    target.mShareGv = finder.castView(view, R.id.m_share_gv, "field 'mShareGv'");
    unbinder.shareGvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the clicked view and the id are ignored.
        target.onShareClick(p2);
      }
    });
    // This view has no field on the target, so it is kept in the unbinder purely so that its
    // listener can be removed later.
    view = finder.findRequiredView(source, R.id.m_bottom_ll, "method 'onViewClicked'");
    unbinder.bottomLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_cancle_tv, "method 'onViewClicked'");
    unbinder.cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected ShareDialog$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ShareDialog$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.ralnerel.doudeduo.dialog.ShareDialog> implements Unbinder {
    private T target;

    View shareGvView;

    View bottomLlView;

    View cancelTvView;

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
     * Each of the three listeners is removed, which releases the anonymous listeners that refer
     * back to the dialog.
     */
    protected void unbind(T target) {
      ((AdapterView<?>) shareGvView).setOnItemClickListener(null);
      target.mShareGv = null;
      
      bottomLlView.setOnClickListener(null);
      cancelTvView.setOnClickListener(null);
    }
  }
}
