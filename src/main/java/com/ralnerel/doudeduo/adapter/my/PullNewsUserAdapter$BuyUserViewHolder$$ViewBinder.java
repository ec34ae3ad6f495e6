/*
 * Binds the five views of a buy-user row, plus a click on gvBuyDetail, to a
 * PullNewsUserAdapter.BuyUserViewHolder, and undoes both on unbind. Clicks go through a
 * DebouncingOnClickListener that calls target.onClickView with the tapped view. The InnerUnbinder
 * keeps that clickable view in view2131296562, so unbind can take the listener off again. Calling
 * unbind a second time throws IllegalStateException.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class PullNewsUserAdapter$BuyUserViewHolder$$ViewBinder<T extends PullNewsUserAdapter.BuyUserViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvOrderNumber = finder.castView(finder.<View>findRequiredView(source, R.id.tvOrderNumber, "field 'tvOrderNumber'"), R.id.tvOrderNumber, "field 'tvOrderNumber'");
    // Field names and layout ids differ here: headImage is found under headView, and tvNickeName
    // under tvNickName.
    target.headImage = finder.castView(finder.<View>findRequiredView(source, R.id.headView, "field 'headImage'"), R.id.headView, "field 'headImage'");
    target.tvNickeName = finder.castView(finder.<View>findRequiredView(source, R.id.tvNickName, "field 'tvNickeName'"), R.id.tvNickName, "field 'tvNickeName'");
    target.tvSex = finder.castView(finder.<View>findRequiredView(source, R.id.tvSex, "field 'tvSex'"), R.id.tvSex, "field 'tvSex'");
    target.tvDate = finder.castView(finder.<View>findRequiredView(source, R.id.tvDate, "field 'tvDate'"), R.id.tvDate, "field 'tvDate'");
    // This view is stored on the unbinder rather than the holder, because the holder has no field
    // for it and only the listener removal needs it.
    unbinder.view2131296562 = finder.<View>findRequiredView(source, R.id.gvBuyDetail, "method 'onClickView'");
    unbinder.view2131296562.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickView(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * The unbinder holds both the bound holder and the clicked view. Both are needed to undo the
   * field and listener bindings.
   */
  protected static class InnerUnbinder<T extends PullNewsUserAdapter.BuyUserViewHolder> implements Unbinder {
    private T target;

    View view2131296562;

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

    protected void unbind(T target) {
      target.tvOrderNumber = null;
      target.headImage = null;
      target.tvNickeName = null;
      target.tvSex = null;
      target.tvDate = null;

      // Removing the listener drops the anonymous listener's reference to target. The clickable
      // view itself stays referenced by this unbinder.
      view2131296562.setOnClickListener(null);
    }
  }
}
