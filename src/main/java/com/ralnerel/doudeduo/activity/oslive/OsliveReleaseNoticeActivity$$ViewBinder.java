/*
 * Connects the notice-release screen's fields to views and routes clicks on five views to
 * onViewClicked. Nine fields are looked up and cast by id. Three of the clickable views
 * (ivAddImage, ivShowImag and the other two layouts plus tvCreateYugao) differ in that the last
 * three are found only for their listeners and never stored on the activity. The InnerUnbinder
 * keeps each clickable view so unbind can detach its listener, then nulls the activity's fields.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.personal.baseutils.widget.RoundImageView;
import com.ralnerel.doudeduo.R;

public class OsliveReleaseNoticeActivity$$ViewBinder<T extends OsliveReleaseNoticeActivity>
	implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.llParent = finder.castView(finder.findRequiredView(source, R.id.llParent, "field 'llParent'"), R.id.llParent, "field 'llParent'");
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'"), R.id.tvTitleName, "field 'tvTitleName'");
    // One local is reused for each clickable view, so each view must be saved on the unbinder
    // before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.ivAddImage, "field 'ivAddImage' and method 'onViewClicked'");
    target.ivAddImage = finder.castView(view, R.id.ivAddImage, "field 'ivAddImage'");
    unbinder.ivAddImageView = view;
    // DebouncingOnClickListener turns a burst of rapid taps into a single call, and every
    // registered view calls the same onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cvAlbumImage = finder.castView(finder.findRequiredView(source, R.id.cvAlbumImage, "field 'cvAlbumImage'"), R.id.cvAlbumImage, "field 'cvAlbumImage'");
    view = finder.findRequiredView(source, R.id.ivShowImag, "field 'ivShowImag' and method 'onViewClicked'");
    target.ivShowImag = finder.castView(view, R.id.ivShowImag, "field 'ivShowImag'");
    unbinder.ivShowImagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAddGoodsMsg = finder.castView(finder.findRequiredView(source, R.id.tvAddGoodsMsg, "field 'tvAddGoodsMsg'"), R.id.tvAddGoodsMsg, "field 'tvAddGoodsMsg'");
    target.tvSetDate = finder.castView(finder.findRequiredView(source, R.id.tvSetDate, "field 'tvSetDate'"), R.id.tvSetDate, "field 'tvSetDate'");
    target.etTitle = finder.castView(finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'"), R.id.etTitle, "field 'etTitle'");
    target.etContent = finder.castView(finder.findRequiredView(source, R.id.etContent, "field 'etContent'"), R.id.etContent, "field 'etContent'");
    // These last three views have no activity field. They are looked up only to receive a
    // listener, so the unbinder is their only holder.
    view = finder.findRequiredView(source, R.id.llOpenLiveTime, "method 'onViewClicked'");
    unbinder.llOpenLiveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.llSelectedGoods, "method 'onViewClicked'");
    unbinder.llSelectedGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCreateYugao, "method 'onViewClicked'");
    unbinder.tvCreateYugaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OsliveReleaseNoticeActivity> implements Unbinder {
    private T target;

    /**
     * These five references exist only so unbind can clear their listeners. bind must have run
     * before unbind, because it is what fills them.
     */
    View ivAddImageView;

    View ivShowImagView;

    View llOpenLiveTimeView;

    View llSelectedGoodsView;

    View tvCreateYugaoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind() the target is null, so any later call throws rather than
      // repeating the cleanup.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are nulled first and listeners detached second. The listeners capture target, so
     * detaching them releases the activity from the views.
     */
    protected void unbind(T target) {
      target.llParent = null;
      target.tvTitleName = null;
      target.ivAddImage = null;
      target.cvAlbumImage = null;
      target.ivShowImag = null;
      target.tvAddGoodsMsg = null;
      target.tvSetDate = null;
      target.etTitle = null;
      target.etContent = null;

      // Setting a null listener removes the debounced callback, so a late click cannot reach the
      // activity after unbind.
      ivAddImageView.setOnClickListener(null);

      ivShowImagView.setOnClickListener(null);

      llOpenLiveTimeView.setOnClickListener(null);

      llSelectedGoodsView.setOnClickListener(null);

      tvCreateYugaoView.setOnClickListener(null);
    }
  }
}
