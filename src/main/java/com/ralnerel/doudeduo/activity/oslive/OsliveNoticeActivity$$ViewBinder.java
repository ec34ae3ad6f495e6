/*
 * Binds the views of a notice screen onto the activity's fields and connects its two clickable
 * views to one click handler. bind() finds each view through the Finder by resource id, casts it
 * into the matching target field, and returns an InnerUnbinder. When a required view is missing,
 * the Finder gets a description of what needed it. For tvFunction and llOneRight it also stores
 * the view in the unbinder and sets a listener that calls target.onViewClicked(v). unbind() runs
 * after bind() and only once: it removes both listeners and sets every bound field to null.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class OsliveNoticeActivity$$ViewBinder<T extends OsliveNoticeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be stored in it as soon as it is
    // bound. Subclasses can override createUnbinder() to supply their own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.llParent = finder.castView(finder.findRequiredView(source, R.id.llParent, "field 'llParent'"), R.id.llParent, "field 'llParent'");
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'"), R.id.tvTitleName, "field 'tvTitleName'");
    target.tvOpenDaojishi = finder.castView(finder.findRequiredView(source, R.id.tvOpenDaojishi, "field 'tvOpenDaojishi'"), R.id.tvOpenDaojishi, "field 'tvOpenDaojishi'");
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'"), R.id.tvDate, "field 'tvDate'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
    target.tvFollowMsg = finder.castView(finder.findRequiredView(source, R.id.tvFollowMsg, "field 'tvFollowMsg'"), R.id.tvFollowMsg, "field 'tvFollowMsg'");
    target.tvLiveTitle = finder.castView(finder.findRequiredView(source, R.id.tvLiveTitle, "field 'tvLiveTitle'"), R.id.tvLiveTitle, "field 'tvLiveTitle'");
    target.goodsImage = finder.castView(finder.findRequiredView(source, R.id.goodsImage, "field 'goodsImage'"), R.id.goodsImage, "field 'goodsImage'");
    target.anchorHeadImage = finder.castView(finder.findRequiredView(source, R.id.anchorHeadImage, "field 'anchorHeadImage'"), R.id.anchorHeadImage, "field 'anchorHeadImage'");
    target.tvNickeName = finder.castView(finder.findRequiredView(source, R.id.tvNickeName, "field 'tvNickeName'"), R.id.tvNickeName, "field 'tvNickeName'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'");
    // One lookup serves both the field and the click listener. The description names both, so a
    // missing view reports the field and the method that needed it.
    View view = finder.findRequiredView(source, R.id.tvFunction, "field 'tvFunction' and method 'onViewClicked'");
    target.tvFunction = finder.castView(view, R.id.tvFunction, "field 'tvFunction'");
    // The view is kept on the unbinder so unbind() can remove its click listener.
    unbinder.tvFunctionView = view;
    // Both listeners forward to the same onViewClicked(), which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llOneRight, "field 'llOneRight' and method 'onViewClicked'");
    target.llOneRight = finder.castView(view, R.id.llOneRight, "field 'llOneRight'");
    unbinder.llOneRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OsliveNoticeActivity> implements Unbinder {
    private T target;

    View tvFunctionView;

    View llOneRightView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call sets target to null, so any later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is set to null, so the views stop holding the
     * anonymous listeners that refer to the activity.
     */
    protected void unbind(T target) {
      target.llParent = null;
      target.tvTitleName = null;
      target.tvOpenDaojishi = null;
      target.tvDate = null;
      target.tvTime = null;
      target.tvFollowMsg = null;
      target.tvLiveTitle = null;
      target.goodsImage = null;
      target.anchorHeadImage = null;
      target.tvNickeName = null;
      target.tvContent = null;
      tvFunctionView.setOnClickListener(null);
      target.tvFunction = null;
      llOneRightView.setOnClickListener(null);
      target.llOneRight = null;
    }
  }
}
