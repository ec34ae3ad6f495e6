/*
 * Binds the six views of an AddGoodsAdapter.ViewHolder to their layout ids and returns an Unbinder
 * that later clears them. bind finds each id in the source through the Finder, casts the view to
 * the field's type and stores it on the target. The returned InnerUnbinder keeps that target, so
 * one unbind call nulls the same six fields.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.GradientView;

public class AddGoodsAdapter$ViewHolder$$ViewBinder<T extends AddGoodsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error the Finder reports when the id is absent
    // or the view has another type.
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.rlBg, "field 'rlBg'");
    target.rlBg = (LinearLayout) finder.castView(view, R.id.rlBg, "field 'rlBg'");
    view = finder.findRequiredView(source, R.id.ivGoodsImage, "field 'ivGoodsImage'");
    target.ivGoodsImage = (ImageView) finder.castView(view, R.id.ivGoodsImage, "field 'ivGoodsImage'");
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = (TextView) finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tvRate, "field 'tvRate'");
    // The layout must use a GradientView for tvRate, or the cast fails.
    target.tvRate = (GradientView) finder.castView(view, R.id.tvRate, "field 'tvRate'");
    view = finder.findRequiredView(source, R.id.ivSelected, "field 'ivSelected'");
    target.ivSelected = (ImageView) finder.castView(view, R.id.ivSelected, "field 'ivSelected'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddGoodsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set; a subclass can override it to clear more.
     */
    protected void unbind(T target) {
      target.tvPrice = null;
      target.rlBg = null;
      target.ivGoodsImage = null;
      target.tvGoodsName = null;
      target.tvRate = null;
      target.ivSelected = null;
    }
  }
}
