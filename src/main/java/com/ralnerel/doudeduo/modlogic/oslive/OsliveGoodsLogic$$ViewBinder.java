/*
 * Wires OsliveGoodsLogic to its layout. bind looks up the goods list and the like label by id and
 * assigns them to the target's fields. It sends clicks on the like label and the rank-list view to
 * target.onViewClicked through debounced listeners. The returned InnerUnbinder keeps both clicked
 * views so that unbind can detach their listeners and null the fields.
 */
package com.ralnerel.doudeduo.modlogic.oslive;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class OsliveGoodsLogic$$ViewBinder<T extends OsliveGoodsLogic> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when source lacks the id, so a layout without these views fails at
    // bind time.
    target.rvGoods = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rvGoods, "field 'rvGoods'"), R.id.rvGoods, "field 'rvGoods'");
    View view;
    view = finder.findRequiredView(source, R.id.tvLike, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = (TextView) finder.castView(view, R.id.tvLike, "field 'tvLike'");
    unbinder.tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The rank-list view has no field in the target, so only the unbinder keeps it, for removing
    // its listener.
    view = finder.findRequiredView(source, R.id.tvRankList, "method 'onViewClicked'");
    unbinder.tvRankListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OsliveGoodsLogic> implements Unbinder {
    private T target;

    View tvLikeView;

    View tvRankListView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvGoods = null;
      tvLikeView.setOnClickListener(null);
      target.tvLike = null;
      tvRankListView.setOnClickListener(null);
    }
  }
}
