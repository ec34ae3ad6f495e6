/*
 * Binds the views and click handlers of an OsliveAnchorEndLiveActivity through ButterKnife's
 * Finder, and returns an unbinder that undoes the binding. bind finds each required view in
 * source, casts it, and stores it in the matching target field. It also attaches debounced
 * listeners to the two buttons, and both listeners forward to target.onViewClicked. The unbinder
 * keeps the two button views so it can detach their listeners later, and it allows only one unbind
 * per bind.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class OsliveAnchorEndLiveActivity$$ViewBinder<T extends OsliveAnchorEndLiveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so it can hold the button views found further down.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent from source, and the quoted field description
    // goes into that error message. castView then checks that the view has the declared type.
    target.headImage = finder.<CircleImageView>castView(finder.<View>findRequiredView(source, R.id.headImage, "field 'headImage'"), R.id.headImage, "field 'headImage'");
    target.tvNickeName = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tvNickeName, "field 'tvNickeName'"), R.id.tvNickeName, "field 'tvNickeName'");
    target.tvTime = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
    target.tvFans = finder.<CustomTextView>castView(finder.<View>findRequiredView(source, R.id.tvFans, "field 'tvFans'"), R.id.tvFans, "field 'tvFans'");
    target.tvMeili = finder.<CustomTextView>castView(finder.<View>findRequiredView(source, R.id.tvMeili, "field 'tvMeili'"), R.id.tvMeili, "field 'tvMeili'");
    target.tvPeopleNum = finder.<CustomTextView>castView(finder.<View>findRequiredView(source, R.id.tvPeopleNum, "field 'tvPeopleNum'"), R.id.tvPeopleNum, "field 'tvPeopleNum'");
    target.llParent = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.llParent, "field 'llParent'"), R.id.llParent, "field 'llParent'");
    // The button views are kept only on the unbinder, not on the target, because they are needed
    // only to remove listeners.
    unbinder.reStartLiveView = (View) finder.findRequiredView(source, R.id.flReStartLive, "method 'onViewClicked'");
    // DebouncingOnClickListener drops further clicks until the next frame after an accepted click,
    // so a double tap reaches onViewClicked once.
    unbinder.reStartLiveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    unbinder.backHomeView = (View) finder.findRequiredView(source, R.id.flBackHome, "method 'onViewClicked'");
    unbinder.backHomeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OsliveAnchorEndLiveActivity> implements Unbinder {
    private T target;

    View reStartLiveView;

    View backHomeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means bindings were already cleared, so a second unbind fails here.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      // Nulling target releases the activity and marks this unbinder as spent.
      this.target = null;
    }

    protected void unbind(T target) {
      target.headImage = null;
      target.tvNickeName = null;
      target.tvTime = null;
      target.tvFans = null;
      target.tvMeili = null;
      target.tvPeopleNum = null;
      target.llParent = null;

      // Removing the listeners drops the anonymous classes that capture target.
      reStartLiveView.setOnClickListener(null);
      backHomeView.setOnClickListener(null);
    }
  }
}
