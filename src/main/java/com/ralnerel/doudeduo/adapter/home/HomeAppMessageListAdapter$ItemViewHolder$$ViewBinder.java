/*
 * Binds the five views of an app-message row holder (avatar, name, time, text, unread badge) to
 * their layout ids, and clears them again. bind looks up each required view in the source, casts
 * it to its field's type and assigns it to the target. It then returns an InnerUnbinder that keeps
 * the target until unbind is called. unbind nulls all five fields in turn and then drops the
 * target.
 */
package com.ralnerel.doudeduo.adapter.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeAppMessageListAdapter$ItemViewHolder$$ViewBinder<T extends HomeAppMessageListAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.civHead = finder.castView(finder.findRequiredView(source, R.id.civHead, "field 'civHead'"), R.id.civHead, "field 'civHead'");
    target.tvMessageName = finder.castView(finder.findRequiredView(source, R.id.tvMessageName, "field 'tvMessageName'"), R.id.tvMessageName, "field 'tvMessageName'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
    target.messageText = finder.castView(finder.findRequiredView(source, R.id.messageText, "field 'messageText'"), R.id.messageText, "field 'messageText'");
    target.tvUnreadNum = finder.castView(finder.findRequiredView(source, R.id.tvUnreadNum, "field 'tvUnreadNum'"), R.id.tvUnreadNum, "field 'tvUnreadNum'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeAppMessageListAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so a repeat unbind throws instead
      // of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    protected void unbind(T target) {
      target.civHead = null;
      target.tvMessageName = null;
      target.tvTime = null;
      target.messageText = null;
      target.tvUnreadNum = null;
    }
  }
}
