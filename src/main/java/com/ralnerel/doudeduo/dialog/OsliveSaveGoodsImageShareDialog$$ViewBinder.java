/*
 * Binds the goods image share dialog's views and click handlers once its layout is set. bind looks
 * up each required view by id and assigns the grid and image fields on the dialog. It puts an
 * item-click listener on the grid and debounced click listeners on the bottom area and the cancel
 * text, and each listener forwards to a handler method on the dialog. The returned unbinder keeps
 * the clickable views so unbind can detach their listeners and null the dialog's fields, and it
 * may be called only once.
 */
package com.ralnerel.doudeduo.dialog;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class OsliveSaveGoodsImageShareDialog$$ViewBinder<T extends OsliveSaveGoodsImageShareDialog>
    implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder,
      final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the inflated layout has no view with this id, so the layout and
    // the dialog's fields must stay in step.
    view = finder.findRequiredView(source, R.id.m_share_gv, "field 'mShareGv' and method 'onShareClick'");
    target.mShareGv = finder.castView(view, R.id.m_share_gv, "field 'mShareGv'");
    // The unbinder keeps its own reference because unbind nulls the dialog's field before it could
    // detach the grid listener through it.
    unbinder.mShareGv = view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
          // Only the tapped grid position is passed on, and the dialog maps 0, 1 and 2 to its
          // three actions.
          target.onShareClick(position);
        }
      });
    target.ivShareImage = finder.castView(finder.findRequiredView(source, R.id.ivShareImage, "field 'ivShareImage'"), R.id.ivShareImage, "field 'ivShareImage'");
    view = finder.findRequiredView(source, R.id.m_bottom_ll, "method 'onViewClicked'");
    unbinder.mBottomLl = view;
    // Debouncing drops rapid repeat clicks, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_cancle_tv, "method 'onViewClicked'");
    unbinder.mCancleTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OsliveSaveGoodsImageShareDialog> implements Unbinder {
    private T target;

    View mShareGv;

    View mBottomLl;

    View mCancleTv;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind fails here instead of calling setOnClickListener on views already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target marks the bindings as released and arms the guard above.
      this.target = null;
    }

    protected void unbind(T target) {
      ((AdapterView<?>) mShareGv).setOnItemClickListener(null);
      target.mShareGv = null;
      target.ivShareImage = null;
      mBottomLl.setOnClickListener(null);
      mCancleTv.setOnClickListener(null);
    }
  }
}
