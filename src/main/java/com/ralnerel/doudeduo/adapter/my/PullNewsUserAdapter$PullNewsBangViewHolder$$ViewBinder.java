/*
 * Binds the six views of a ranking row to a PullNewsUserAdapter.PullNewsBangViewHolder: rank
 * number, rank image, avatar, name, sex icon and count. bind resolves each id in the source and
 * casts the view to its field's type. It returns an unbinder that holds the holder. unbind nulls
 * every field and then the holder reference, so a second call throws.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class PullNewsUserAdapter$PullNewsBangViewHolder$$ViewBinder<T extends PullNewsUserAdapter.PullNewsBangViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // tvRankNum and ivRankImage are both required, even though the adapter shows only one of them
    // in each row. A layout missing either one fails here.
    target.tvRankNum = finder.castView(finder.<View>findRequiredView(source, R.id.tvRankNum, "field 'tvRankNum'"), R.id.tvRankNum, "field 'tvRankNum'");
    target.ivRankImage = finder.castView(finder.<View>findRequiredView(source, R.id.ivRankImage, "field 'ivRankImage'"), R.id.ivRankImage, "field 'ivRankImage'");
    target.headImage = finder.castView(finder.<View>findRequiredView(source, R.id.headImage, "field 'headImage'"), R.id.headImage, "field 'headImage'");
    target.tvNickeName = finder.castView(finder.<View>findRequiredView(source, R.id.tvNickeName, "field 'tvNickeName'"), R.id.tvNickeName, "field 'tvNickeName'");
    target.tvSex = finder.castView(finder.<View>findRequiredView(source, R.id.tvSex, "field 'tvSex'"), R.id.tvSex, "field 'tvSex'");
    target.tvNum = finder.castView(finder.<View>findRequiredView(source, R.id.tvNum, "field 'tvNum'"), R.id.tvNum, "field 'tvNum'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PullNewsUserAdapter.PullNewsBangViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * The final unbind() wraps this with the already-cleared check. Overrides of this method add
     * cleanup and do not replace that guard.
     */
    protected void unbind(T target) {
      target.tvRankNum = null;
      target.ivRankImage = null;
      target.headImage = null;
      target.tvNickeName = null;
      target.tvSex = null;
      target.tvNum = null;
    }
  }
}
