/*
 * Fills the eight @BindView fields of an AnchorInforAdapter.HomeViewHolder from the item view and
 * nulls them again on unbind. bind finds each id in source with findRequiredView, so a layout that
 * lacks any of these ids fails at bind time instead of leaving a null field, then casts the view
 * to the field's declared type. The returned InnerUnbinder holds the holder; its unbind clears the
 * same eight fields and can be used only once.
 */
package com.ralnerel.doudeduo.adapter.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class AnchorInforAdapter$HomeViewHolder$$ViewBinder<T extends AnchorInforAdapter.HomeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Each pair of lines is a lookup followed by a cast; the quoted text names the field in the
    // error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.cvBg, "field 'cvBg'");
    target.cvBg = finder.castView(view, R.id.cvBg, "field 'cvBg'");
    view = finder.findRequiredView(source, R.id.headImage, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.headImage, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.ivLiveStatus, "field 'ivLiveStatus'");
    target.ivLiveStatus = finder.castView(view, R.id.ivLiveStatus, "field 'ivLiveStatus'");
    view = finder.findRequiredView(source, R.id.gvTag, "field 'gvTag'");
    target.gvTag = finder.castView(view, R.id.gvTag, "field 'gvTag'");
    view = finder.findRequiredView(source, R.id.isPk, "field 'isPk'");
    target.isPk = finder.castView(view, R.id.isPk, "field 'isPk'");
    view = finder.findRequiredView(source, R.id.tvStatusMsg, "field 'tvStatusMsg'");
    target.tvStatusMsg = finder.castView(view, R.id.tvStatusMsg, "field 'tvStatusMsg'");
    view = finder.findRequiredView(source, R.id.tvNickeName, "field 'tvNickeName'");
    target.tvNickeName = finder.castView(view, R.id.tvNickeName, "field 'tvNickeName'");
    view = finder.findRequiredView(source, R.id.ctvCore, "field 'ctvCore'");
    target.ctvCore = finder.castView(view, R.id.ctvCore, "field 'ctvCore'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AnchorInforAdapter.HomeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a repeated unbind: target is nulled right after the fields are cleared, so
      // a second call finds null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.cvBg = null;
      target.headImage = null;
      target.ivLiveStatus = null;
      target.gvTag = null;
      target.isPk = null;
      target.tvStatusMsg = null;
      target.tvNickeName = null;
      target.ctvCore = null;
    }
  }
}
