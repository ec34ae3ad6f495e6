/*
 * Binds the signature-editing screen's views into the activity and wires the save button's click
 * to onViewClicked. Each field is looked up by id and cast to its declared type. The save view is
 * also kept inside the unbinder, so its listener can be removed when unbinding. unbind may run
 * only once: it nulls the fields, detaches that listener and drops the target.
 */
package com.ralnerel.doudeduo.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class EditSignActivity$$ViewBinder<T extends EditSignActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.llParent = view;
    view = finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tvTitleName, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.etSign, "field 'etSign'");
    target.etSign = finder.castView(view, R.id.etSign, "field 'etSign'");
    view = finder.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.ivLoading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.tvTxt, "field 'tvTxt'");
    target.tvTxt = finder.castView(view, R.id.tvTxt, "field 'tvTxt'");
    // The description names both the field and the method, so a missing-id error reports both uses
    // of this view.
    view = finder.findRequiredView(source, R.id.flSave, "field 'flSave' and method 'onViewClicked'");
    target.flSave = finder.castView(view, R.id.flSave, "field 'flSave'");
    // Stored in the unbinder so the click listener can still be detached after the activity's
    // field has been nulled.
    viewBinding.flSaveView = view;
    // ButterKnife's debouncing listener filters repeated rapid clicks before forwarding the click
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EditSignActivity> implements Unbinder {
    private T target;

    /**
     * Holds the save button separately from the target, only so unbind can remove its click
     * listener.
     */
    View flSaveView;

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
      target.llParent = null;
      target.tvTitleName = null;
      target.etSign = null;
      target.ivLoading = null;
      target.tvTxt = null;
      // The listener is removed so the button no longer holds a callback into the activity after
      // unbinding.
      flSaveView.setOnClickListener(null);
      target.flSave = null;
    }
  }
}
