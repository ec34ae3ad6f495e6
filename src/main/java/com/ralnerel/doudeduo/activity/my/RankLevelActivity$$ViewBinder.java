/*
 * Binds seven views of a RankLevelActivity into its fields: the parent layout, the title, the
 * marker below the bar, the rounded progress bar, the circular avatar and two text lines. bind
 * finds each required id through the Finder and casts the views whose fields are typed.
 * InnerUnbinder later sets the same fields back to null.
 */
package com.ralnerel.doudeduo.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.ralnerel.doudeduo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankLevelActivity$$ViewBinder<T extends RankLevelActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first and returned last, after every field has been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
    target.llParent = view;
    view = finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tvTitleName, "field 'tvTitleName'");
    // Only the marker container is bound here; the text inside it is looked up by the activity
    // itself.
    view = finder.findRequiredView(source, R.id.viewIndicator, "field 'viewIndicator'");
    target.viewIndicator = view;
    view = finder.findRequiredView(source, R.id.rcpRankLevel, "field 'rcpRankLevel'");
    target.rcpRankLevel = finder.castView(view, R.id.rcpRankLevel, "field 'rcpRankLevel'");
    view = finder.findRequiredView(source, R.id.headView, "field 'headView'");
    target.headView = finder.castView(view, R.id.headView, "field 'headView'");
    view = finder.findRequiredView(source, R.id.tvLeveMsg, "field 'tvLeveMsg'");
    target.tvLeveMsg = finder.castView(view, R.id.tvLeveMsg, "field 'tvLeveMsg'");
    view = finder.findRequiredView(source, R.id.tvLevelInt, "field 'tvLevelInt'");
    target.tvLevelInt = finder.castView(view, R.id.tvLevelInt, "field 'tvLevelInt'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RankLevelActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a second unbind throws instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Must list the same seven fields that bind assigns.
     */
    protected void unbind(T target) {
      target.llParent = null;
      target.tvTitleName = null;
      target.viewIndicator = null;
      target.rcpRankLevel = null;
      target.headView = null;
      target.tvLeveMsg = null;
      target.tvLevelInt = null;
    }
  }
}
