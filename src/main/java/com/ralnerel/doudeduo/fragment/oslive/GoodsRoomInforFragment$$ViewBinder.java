/*
 * Binds the live-room fragment's views and click handlers, and clears those bindings afterwards.
 * bind looks up each required view in source and stores it in the matching fragment field. Eleven
 * of the views also get a click listener that forwards to the fragment's onViewClicked. Each of
 * those eleven views is saved on an InnerUnbinder, whose unbind later removes the listeners and
 * nulls the fragment fields. bind must run before unbind, and unbind can run only once per bind.
 */
package com.ralnerel.doudeduo.fragment.oslive;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kaisengao.likeview.like.KsgLikeView;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.CustomTextView;
import com.ralnerel.doudeduo.widget.RecyclerViewAtViewPager2;
import com.ralnerel.doudeduo.widget.gift.GiftRootLayout;
import com.ralnerel.doudeduo.widget.goods.GoodsRootLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed on the concrete fragment class so each target.field assignment compiles against that
 * class's package-visible fields.
 */
public class GoodsRoomInforFragment$$ViewBinder<T extends com.ralnerel.doudeduo.fragment.oslive.GoodsRoomInforFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is not in source, so a layout
    // missing any of these ids stops binding at that point.
    target.llHead = finder.findRequiredView(source, R.id.llHead, "field 'llHead'");
    // castView converts the found View to the field's declared type, and the description is used
    // in its error if the cast does not fit.
    target.rvChatMessage = finder.castView(finder.findRequiredView(source, R.id.rvChatMessage, "field 'rvChatMessage'"), R.id.rvChatMessage, "field 'rvChatMessage'");
    // view is reused for each clickable view, because the same View object must be both assigned
    // to the field and kept on the unbinder.
    view = finder.findRequiredView(source, R.id.tvChat, "field 'tvChat' and method 'onViewClicked'");
    target.tvChat = finder.castView(view, R.id.tvChat, "field 'tvChat'");
    // Keeping the reference lets unbind clear this listener even after target.tvChat has been set
    // to null.
    unbinder.view2131297033 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive too close together, so each
    // accepted tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All click handlers call the same onViewClicked, which tells the sources apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tvNickeName = finder.castView(finder.findRequiredView(source, R.id.tvNickeName, "field 'tvNickeName'"), R.id.tvNickeName, "field 'tvNickeName'");
    view = finder.findRequiredView(source, R.id.headView, "field 'headView' and method 'onViewClicked'");
    target.headView = finder.castView(view, R.id.headView, "field 'headView'");
    unbinder.view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFollow = finder.castView(finder.findRequiredView(source, R.id.tvFollow, "field 'tvFollow'"), R.id.tvFollow, "field 'tvFollow'");
    target.ivLoading = finder.castView(finder.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'"), R.id.ivLoading, "field 'ivLoading'");
    view = finder.findRequiredView(source, R.id.llFollow, "field 'llFollow' and method 'onViewClicked'");
    target.llFollow = finder.castView(view, R.id.llFollow, "field 'llFollow'");
    unbinder.view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHotNum = finder.castView(finder.findRequiredView(source, R.id.tvHotNum, "field 'tvHotNum'"), R.id.tvHotNum, "field 'tvHotNum'");
    target.llInputChatMessage = finder.castView(finder.findRequiredView(source, R.id.llInputChatMessage, "field 'llInputChatMessage'"), R.id.llInputChatMessage, "field 'llInputChatMessage'");
    target.viewBottomChat = finder.castView(finder.findRequiredView(source, R.id.viewBottomChat, "field 'viewBottomChat'"), R.id.viewBottomChat, "field 'viewBottomChat'");
    target.etCommentMessage = finder.castView(finder.findRequiredView(source, R.id.etCommentMessage, "field 'etCommentMessage'"), R.id.etCommentMessage, "field 'etCommentMessage'");
    view = finder.findRequiredView(source, R.id.ivSendMessage, "field 'ivSendMessage' and method 'onViewClicked'");
    target.ivSendMessage = finder.castView(view, R.id.ivSendMessage, "field 'ivSendMessage'");
    unbinder.view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRollingScreen = finder.castView(finder.findRequiredView(source, R.id.llRollingScreen, "field 'llRollingScreen'"), R.id.llRollingScreen, "field 'llRollingScreen'");
    target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rlTop, "field 'rlTop'"), R.id.rlTop, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tvDouble, "field 'tvDouble' and method 'onViewClicked'");
    target.tvDouble = finder.castView(view, R.id.tvDouble, "field 'tvDouble'");
    unbinder.view2131297056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.giftRoot = finder.castView(finder.findRequiredView(source, R.id.giftRoot, "field 'giftRoot'"), R.id.giftRoot, "field 'giftRoot'");
    target.goodsRoot = finder.castView(finder.findRequiredView(source, R.id.goodsRoot, "field 'goodsRoot'"), R.id.goodsRoot, "field 'goodsRoot'");
    view = finder.findRequiredView(source, R.id.ivMoreGoods, "field 'ivMoreGoods' and method 'onViewClicked'");
    target.ivMoreGoods = finder.castView(view, R.id.ivMoreGoods, "field 'ivMoreGoods'");
    unbinder.view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id here: the view with id live_view is stored in
    // target.heart.
    target.heart = finder.castView(finder.findRequiredView(source, R.id.live_view, "field 'heart'"), R.id.live_view, "field 'heart'");
    target.tvOnliveNum = finder.castView(finder.findRequiredView(source, R.id.tvOnliveNum, "field 'tvOnliveNum'"), R.id.tvOnliveNum, "field 'tvOnliveNum'");
    target.flGood = finder.castView(finder.findRequiredView(source, R.id.flGood, "field 'flGood'"), R.id.flGood, "field 'flGood'");
    view = finder.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.ivShare, "field 'ivShare'");
    unbinder.view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivInvitecode, "field 'ivInvitecode' and method 'onViewClicked'");
    target.ivInvitecode = finder.castView(view, R.id.ivInvitecode, "field 'ivInvitecode'");
    unbinder.view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivGiveGift, "field 'ivGiveGift' and method 'onViewClicked'");
    target.ivGiveGift = finder.castView(view, R.id.ivGiveGift, "field 'ivGiveGift'");
    unbinder.view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // flColose has only a click handler and no field, so only the unbinder keeps a reference to
    // it.
    view = finder.findRequiredView(source, R.id.flColose, "method 'onViewClicked'");
    unbinder.view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivLike also has no field, so its listener can be cleared only through view2131296618.
    view = finder.findRequiredView(source, R.id.ivLike, "method 'onViewClicked'");
    unbinder.view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this Unbinder and must call unbind on it to release the fragment's
    // references.
    return unbinder;
  }

  /**
   * A protected factory, so a subclass could return its own InnerUnbinder subtype without changing
   * bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment plus every view that received a click listener, so both can be released
   * together.
   */
  protected static class InnerUnbinder<T extends com.ralnerel.doudeduo.fragment.oslive.GoodsRoomInforFragment> implements Unbinder {
    /**
     * Nulled by unbind, and that null is how a second unbind call is detected.
     */
    private T target;

    /**
     * Each View field below is assigned in bind right before that view's listener is set, and
     * unbind later clears that listener.
     */
    View view2131297033;

    View view2131296568;

    View view2131296713;

    View view2131296635;

    View view2131297056;

    View view2131296623;

    View view2131296637;

    View view2131296615;

    View view2131296611;

    View view2131296516;

    View view2131296618;

    /**
     * Only createUnbinder constructs this, with the fragment being bound.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The field is read into a local so the null check and the unbind call below use the same
      // reference.
      T target = this.target;
      // A second unbind call throws here instead of failing later on fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so a subclass override still receives the
      // fragment.
      this.target = null;
    }

    /**
     * Removes each stored view's click listener and nulls each bound field, so the views no longer
     * call back into the fragment.
     */
    protected void unbind(T target) {
      target.llHead = null;
      target.rvChatMessage = null;
      // Listeners are removed through the saved views, because target.tvChat is set to null on the
      // next line.
      view2131297033.setOnClickListener(null);
      target.tvChat = null;
      target.tvNickeName = null;
      view2131296568.setOnClickListener(null);
      target.headView = null;
      target.tvFollow = null;
      target.ivLoading = null;
      view2131296713.setOnClickListener(null);
      target.llFollow = null;
      target.tvHotNum = null;
      target.llInputChatMessage = null;
      target.viewBottomChat = null;
      target.etCommentMessage = null;
      view2131296635.setOnClickListener(null);
      target.ivSendMessage = null;
      target.llRollingScreen = null;
      target.rlTop = null;
      view2131297056.setOnClickListener(null);
      target.tvDouble = null;
      target.giftRoot = null;
      target.goodsRoot = null;
      view2131296623.setOnClickListener(null);
      target.ivMoreGoods = null;
      target.heart = null;
      target.tvOnliveNum = null;
      target.flGood = null;
      view2131296637.setOnClickListener(null);
      target.ivShare = null;
      view2131296615.setOnClickListener(null);
      target.ivInvitecode = null;
      view2131296611.setOnClickListener(null);
      target.ivGiveGift = null;
      // flColose and ivLike have no fragment fields, so clearing their listeners is all that is
      // done for them.
      view2131296516.setOnClickListener(null);
      view2131296618.setOnClickListener(null);
    }
  }
}
