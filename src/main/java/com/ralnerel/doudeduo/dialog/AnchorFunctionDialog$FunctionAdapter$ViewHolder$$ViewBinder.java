/*
 * Binds the two views of one grid cell holder. It looks up m_pic_iv and m_title_tv in the given
 * source view, casts them to AppCompatImageView and TextView, and stores them in the holder's
 * fields. No listener is installed, so the unbinder holds no view and only nulls both fields.
 * Unbinding works once; a second call throws IllegalStateException.
 */
package com.ralnerel.doudeduo.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class AnchorFunctionDialog$FunctionAdapter$ViewHolder$$ViewBinder<T extends AnchorFunctionDialog.FunctionAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.m_pic_iv, "field 'mPicIv'");
    target.mPicIv = (AppCompatImageView) finder.castView(view, R.id.m_pic_iv, "field 'mPicIv'");
    view = (View) finder.findRequiredView(source, R.id.m_title_tv, "field 'mTitleTv'");
    target.mTitleTv = (TextView) finder.castView(view, R.id.m_title_tv, "field 'mTitleTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AnchorFunctionDialog.FunctionAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind sets target to null, so calling unbind again fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mPicIv = null;
      target.mTitleTv = null;
    }
  }
}
