/*
 * Binds the login screen's views into its fields and wires five of them to its click handler, then
 * returns an unbinder that reverses that work. bind looks up each required view in the source and
 * casts it into the target field. For each clickable view it also keeps the raw view on the
 * unbinder so the listener can be removed later; the four display-only views are assigned without
 * being recorded. The unbinder holds the target until unbind runs, which clears listeners and
 * nulls every bound field, so a second unbind throws.
 */
package com.ralnerel.doudeduo.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.materialripple.MaterialRippleLayout;

public class UserLoginActivity$$ViewBinder<T extends com.ralnerel.doudeduo.activity.user.UserLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded on it as soon as it is
    // found; createUnbinder lets a subclass supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so
    // binding fails at once instead of leaving a null field. castView fails the same way when the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.tvLoginService, "field 'tvLoginService' and method 'onViewClicked'");
    target.tvLoginService = finder.castView(view, R.id.tvLoginService, "field 'tvLoginService'");
    unbinder.tvLoginServiceView = view;
    // All five clickable views call the same onViewClicked, which tells them apart by view id; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
    target.tvPrivacyPolicy = finder.castView(view, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'");
    unbinder.tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llWxLogin, "field 'llWxLogin' and method 'onViewClicked'");
    target.llWxLogin = finder.castView(view, R.id.llWxLogin, "field 'llWxLogin'");
    unbinder.llWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llQQLogin, "field 'llQQLogin' and method 'onViewClicked'");
    target.llQQLogin = finder.castView(view, R.id.llQQLogin, "field 'llQQLogin'");
    unbinder.llQQLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llPhoneLogin, "field 'llPhoneLogin' and method 'onViewClicked'");
    target.llPhoneLogin = finder.castView(view, R.id.llPhoneLogin, "field 'llPhoneLogin'");
    unbinder.llPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no listener and are not recorded on the unbinder, so unbinding only
    // nulls their fields.
    target.cbAgree = finder.castView((View) finder.findRequiredView(source, R.id.cbAgree, "field 'cbAgree'"), R.id.cbAgree, "field 'cbAgree'");
    target.llOne = finder.castView((View) finder.findRequiredView(source, R.id.llOne, "field 'llOne'"), R.id.llOne, "field 'llOne'");
    target.llTwo = finder.castView((View) finder.findRequiredView(source, R.id.llTwo, "field 'llTwo'"), R.id.llTwo, "field 'llTwo'");
    target.llThree = finder.castView((View) finder.findRequiredView(source, R.id.llThree, "field 'llThree'"), R.id.llThree, "field 'llThree'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.ralnerel.doudeduo.activity.user.UserLoginActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so unbind can detach the listener set on this view.
     */
    View tvLoginServiceView;

    View tvPrivacyPolicyView;

    View llWxLoginView;

    View llQQLoginView;

    View llPhoneLoginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call throws instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Listeners are detached before the fields are nulled because each anonymous listener captures
     * the target, and a view still holding one would keep the activity reachable.
     */
    protected void unbind(T target) {
      tvLoginServiceView.setOnClickListener(null);
      target.tvLoginService = null;
      tvPrivacyPolicyView.setOnClickListener(null);
      target.tvPrivacyPolicy = null;
      llWxLoginView.setOnClickListener(null);
      target.llWxLogin = null;
      llQQLoginView.setOnClickListener(null);
      target.llQQLogin = null;
      llPhoneLoginView.setOnClickListener(null);
      target.llPhoneLogin = null;
      target.cbAgree = null;
      target.llOne = null;
      target.llTwo = null;
      target.llThree = null;
    }
  }
}
