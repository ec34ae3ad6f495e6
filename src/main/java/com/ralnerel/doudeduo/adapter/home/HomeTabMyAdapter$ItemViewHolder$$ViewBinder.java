/*
 * Wires a HomeTabMyAdapter.ItemViewHolder to its grid layout. Five views are stored in holder
 * fields, and ten views (those five plus five more) get a debounced click listener that calls
 * target.onClickView with the clicked view. Each listened view is also kept in the InnerUnbinder,
 * so unbind can detach listeners even from views that have no holder field. After unbinding,
 * clicks no longer reach the holder, and a second unbind throws.
 */
package com.ralnerel.doudeduo.adapter.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class HomeTabMyAdapter$ItemViewHolder$$ViewBinder<T extends HomeTabMyAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup. Each step stores it in the unbinder before the next
    // lookup reassigns it.
    View view;
    // The description names both the field and the method, so the exception thrown for a missing
    // id says which binding needed it.
    view = (View) finder.findRequiredView(source, R.id.tvChakan, "field 'tvChakan' and method 'onClickView'");
    target.tvChakan = (TextView) finder.castView(view, R.id.tvChakan, "field 'tvChakan'");
    unbinder.tvChakanView = view;
    // DebouncingOnClickListener drops repeat clicks that land before it re-enables itself, so a
    // quick double tap normally calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is captured as a final variable, so this listener keeps calling the same holder
        // until unbind removes it.
        target.onClickView(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onClickView'");
    target.ll1 = (LinearLayout) finder.castView(view, R.id.ll1, "field 'll1'");
    unbinder.ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onClickView'");
    target.ll2 = (LinearLayout) finder.castView(view, R.id.ll2, "field 'll2'");
    unbinder.ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll4, "field 'll4' and method 'onClickView'");
    target.ll4 = (LinearLayout) finder.castView(view, R.id.ll4, "field 'll4'");
    unbinder.ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll6, "field 'll6' and method 'onClickView'");
    target.ll6 = (LinearLayout) finder.castView(view, R.id.ll6, "field 'll6'");
    unbinder.ll6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // ll3, ll5, ll7, ll8 and ll9 have no field in the holder. Only a listener is set on each, and
    // the unbinder field is the only reference kept to it.
    view = (View) finder.findRequiredView(source, R.id.ll3, "method 'onClickView'");
    unbinder.ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll5, "method 'onClickView'");
    unbinder.ll5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll7, "method 'onClickView'");
    unbinder.ll7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll8, "method 'onClickView'");
    unbinder.ll8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll9, "method 'onClickView'");
    unbinder.ll9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeTabMyAdapter.ItemViewHolder> implements Unbinder {
    private T target;

    /**
     * These are the views whose listeners must be removed on unbind. bind fills them directly,
     * since they are package-private.
     */
    View tvChakanView;

    View ll1View;

    View ll2View;

    View ll4View;

    View ll6View;

    View ll3View;

    View ll5View;

    View ll7View;

    View ll8View;

    View ll9View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Throws on a repeat call, because the first call already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Detaches the listener from all ten listened views. Only the five field-backed views are also
     * nulled on the holder.
     */
    protected void unbind(T target) {
      tvChakanView.setOnClickListener(null);
      target.tvChakan = null;
      ll1View.setOnClickListener(null);
      target.ll1 = null;
      ll2View.setOnClickListener(null);
      target.ll2 = null;
      ll4View.setOnClickListener(null);
      target.ll4 = null;
      ll6View.setOnClickListener(null);
      target.ll6 = null;
      ll3View.setOnClickListener(null);
      ll5View.setOnClickListener(null);
      ll7View.setOnClickListener(null);
      ll8View.setOnClickListener(null);
      ll9View.setOnClickListener(null);
    }
  }
}
