/*
 * Binds an AuthStepTwoFragment to its layout. bind looks up eight required views by id and casts
 * each into the matching fragment field. It also sets ButterKnife's debouncing click listeners on
 * three container views, and all three forward to the fragment's onViewClicked. The unbinder keeps
 * those three views so unbind can take their listeners off again. unbind nulls the eight fields
 * and works only once, because a second call throws IllegalStateException.
 */
package com.ralnerel.doudeduo.fragment.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class AuthStepTwoFragment$$ViewBinder<T extends AuthStepTwoFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be stored in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field in the error message.
    view = finder.findRequiredView(source, R.id.ivZhengminBt, "field 'ivZhengminBt'");
    target.ivZhengminBt = finder.castView(view, R.id.ivZhengminBt, "field 'ivZhengminBt'");
    view = finder.findRequiredView(source, R.id.ivFanminaBt, "field 'ivFanminaBt'");
    target.ivFanminaBt = finder.castView(view, R.id.ivFanminaBt, "field 'ivFanminaBt'");
    view = finder.findRequiredView(source, R.id.ivZhengmianImage, "field 'ivZhengmianImage'");
    target.ivZhengmianImage = finder.castView(view, R.id.ivZhengmianImage, "field 'ivZhengmianImage'");
    view = finder.findRequiredView(source, R.id.ivFanmianImage, "field 'ivFanmianImage'");
    target.ivFanmianImage = finder.castView(view, R.id.ivFanmianImage, "field 'ivFanmianImage'");
    view = finder.findRequiredView(source, R.id.etRealName, "field 'etRealName'");
    target.etRealName = finder.castView(view, R.id.etRealName, "field 'etRealName'");
    view = finder.findRequiredView(source, R.id.etPeopleId, "field 'etPeopleId'");
    target.etPeopleId = finder.castView(view, R.id.etPeopleId, "field 'etPeopleId'");
    view = finder.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'");
    target.ivLoading = finder.castView(view, R.id.ivLoading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.tvTxt, "field 'tvTxt'");
    target.tvTxt = finder.castView(view, R.id.tvTxt, "field 'tvTxt'");
    // The description names the handler method rather than a field, because this view is looked up
    // only to take a click listener.
    view = finder.findRequiredView(source, R.id.flSubmit, "method 'onViewClicked'");
    // The view is kept here so unbind can remove its listener; otherwise the view would keep a
    // listener that still references target.
    unbinder.submitView = view;
    // All three listeners call the same method, which tells the taps apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llZhengmian, "method 'onViewClicked'");
    unbinder.zhengmianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flFanmian, "method 'onViewClicked'");
    unbinder.fanmianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AuthStepTwoFragment> implements Unbinder {
    private T target;

    View submitView;

    View zhengmianView;

    View fanmianView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is dropped only after its fields are cleared, which makes this unbinder
      // single-use.
      this.target = null;
    }

    protected void unbind(T target) {
      target.ivZhengminBt = null;
      target.ivFanminaBt = null;
      target.ivZhengmianImage = null;
      target.ivFanmianImage = null;
      target.etRealName = null;
      target.etPeopleId = null;
      target.ivLoading = null;
      target.tvTxt = null;

      // Removing the listeners stops the three views from holding the fragment through their
      // anonymous callbacks.
      submitView.setOnClickListener(null);
      zhengmianView.setOnClickListener(null);
      fanmianView.setOnClickListener(null);
    }
  }
}
