/*
 * Binds the five views of one row in the function list to the row holder's fields and returns an
 * unbinder that nulls them. Each view is required, so a row layout missing any of these ids fails
 * at bind time. No click listener is set here; the cancel area's click is wired by the holder
 * itself. As a result, the unbinder keeps no view references and only clears fields.
 */
package com.ralnerel.doudeduo.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnchorFunctionListDialog$FunctionNameAdapter$ItemViewHolder$$ViewBinder<T extends AnchorFunctionListDialog.FunctionNameAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    AnchorFunctionListDialog$FunctionNameAdapter$ItemViewHolder$$ViewBinder.InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = finder.castView(view, R.id.headView, "field 'headView'");
    view = finder.findRequiredView(source, R.id.tvNickName, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tvNickName, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.flCancel, "field 'flCancel'");
    target.flCancel = finder.castView(view, R.id.flCancel, "field 'flCancel'");
    view = finder.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.ivLoading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    // Nothing from the lookups is stored on the unbinder, since every bound view lives in a holder
    // field.
    return viewBinding;
  }

  protected AnchorFunctionListDialog$FunctionNameAdapter$ItemViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new AnchorFunctionListDialog$FunctionNameAdapter$ItemViewHolder$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AnchorFunctionListDialog.FunctionNameAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so a repeat call throws rather than touching
      // the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same five fields that bind set; being protected, it can be overridden to clear
     * more before the target reference is dropped.
     */
    protected void unbind(T target) {
      target.headView = null;
      target.tvNickName = null;
      target.flCancel = null;
      target.ivLoading = null;
      target.tvCancel = null;
    }
  }
}
