/*
 * Binds the activity's flRoomToolInfo field to its required FrameLayout and returns an unbinder
 * that can clear it later. bind looks the view up in the given source and casts it. InnerUnbinder
 * holds the target until unbind, which nulls the field and then drops the target.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class OsliveRoomActivity$$ViewBinder<T extends OsliveRoomActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.flRoomToolInfo, "field 'flRoomToolInfo'");
    target.flRoomToolInfo = (FrameLayout) finder.castView(view, R.id.flRoomToolInfo, "field 'flRoomToolInfo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OsliveRoomActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls the target, so calling unbind a second time fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.flRoomToolInfo = null;
    }
  }
}
