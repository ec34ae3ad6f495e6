/*
 * Binds the single l_m_pic_iv image view of ImageRecyclerAdapter.ImageViewHolder into its
 * lMpicPicIv field. It returns an unbinder that clears that field again. No listeners are wired
 * here, because the holder sets its own.
 */
package com.ralnerel.doudeduo.adapter.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class ImageRecyclerAdapter$ImageViewHolder$$ViewBinder<T extends ImageRecyclerAdapter.ImageViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws when the source lacks l_m_pic_iv, naming the field in the message.
    view = finder.findRequiredView(source, R.id.l_m_pic_iv, "field 'lMpicPicIv'");
    target.lMpicPicIv = finder.castView(view, R.id.l_m_pic_iv, "field 'lMpicPicIv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ImageRecyclerAdapter.ImageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against unbinding twice: target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lMpicPicIv = null;
    }
  }
}
