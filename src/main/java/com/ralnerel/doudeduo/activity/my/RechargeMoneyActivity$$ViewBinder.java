/*
 * Binds RechargeMoneyActivity's annotated fields to views found in source and routes taps on four
 * of them to onViewClicked. It returns an InnerUnbinder that later undoes both. bind() fills every
 * field before returning. For each clickable view it also stores the view on the unbinder, so the
 * listener can still be removed after the target field is cleared. The unbinder keeps the target
 * until its first unbind() call and refuses a second.
 */
package com.ralnerel.doudeduo.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ralnerel.doudeduo.R;

public class RechargeMoneyActivity$$ViewBinder<T extends RechargeMoneyActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first so each clicked view can be recorded on it as that view is
        // bound; createUnbinder is the overridable factory for it.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws if source lacks the id, putting the quoted description into the
        // message; llParent is a plain View, so no cast step follows.
        target.llParent = finder.findRequiredView(source, R.id.llParent, "field 'llParent'");
        // castView checks the found view against the field's declared type and throws with the
        // same description on a mismatch.
        target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tvTitleName, "field 'tvTitleName'"), R.id.tvTitleName, "field 'tvTitleName'");
        target.ctMoney = finder.castView(finder.findRequiredView(source, R.id.ctMoney, "field 'ctMoney'"), R.id.ctMoney, "field 'ctMoney'");
        target.rvLoad = finder.castView(finder.findRequiredView(source, R.id.rvLoad, "field 'rvLoad'"), R.id.rvLoad, "field 'rvLoad'");
        View view;
        // One lookup serves both the field and the click binding, which is why the description
        // names both.
        view = finder.findRequiredView(source, R.id.etDefine, "field 'etDefine' and method 'onViewClicked'");
        target.etDefine = finder.castView(view, R.id.etDefine, "field 'etDefine'");
        // Kept so unbind can detach this listener without going through the target field.
        unbinder.etDefineView = view;
        // ButterKnife's DebouncingOnClickListener calls doClick only when its debounce lets the
        // click through, then forwards the tapped view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llDefine, "field 'llDefine' and method 'onViewClicked'");
        target.llDefine = finder.castView(view, R.id.llDefine, "field 'llDefine'");
        unbinder.llDefineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llInputMoney = finder.castView(finder.findRequiredView(source, R.id.llInputMoney, "field 'llInputMoney'"), R.id.llInputMoney, "field 'llInputMoney'");
        target.tvDesc = finder.castView(finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'"), R.id.tvDesc, "field 'tvDesc'");
        target.ctQQ = finder.castView(finder.findRequiredView(source, R.id.ctQQ, "field 'ctQQ'"), R.id.ctQQ, "field 'ctQQ'");
        target.cbAgree = finder.castView(finder.findRequiredView(source, R.id.cbAgree, "field 'cbAgree'"), R.id.cbAgree, "field 'cbAgree'");
        // The two payment rows follow the same pattern; all four click bindings call the same
        // target method, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.m_wechat_ll, "field 'm_wechat_ll' and method 'onViewClicked'");
        target.m_wechat_ll = finder.castView(view, R.id.m_wechat_ll, "field 'm_wechat_ll'");
        unbinder.m_wechat_llView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_alipay_ll, "field 'm_alipay_ll' and method 'onViewClicked'");
        target.m_alipay_ll = finder.castView(view, R.id.m_alipay_ll, "field 'm_alipay_ll'");
        unbinder.m_alipay_llView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and the four clicked views between bind and unbind; the view fields are
     * package-private so bind() can fill them directly.
     */
    protected static class InnerUnbinder<T extends RechargeMoneyActivity> implements Unbinder {
        private T target;

        View llDefineView;

        View etDefineView;

        View m_alipay_llView;

        View m_wechat_llView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that was already used, so a second unbind() throws
            // instead of running again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropped only after unbind(T) has cleared the fields, so the unbinder no longer holds
            // the activity.
            target = null;
        }

        /**
         * Nulls every bound field and removes the four click listeners so the views no longer call
         * into the activity; subclasses can override it to clear more.
         */
        protected void unbind(T target) {
            target.llParent = null;
            target.tvTitleName = null;
            target.ctMoney = null;
            target.rvLoad = null;
            // Listener removal uses the stored view rather than target.etDefine, because that
            // field is nulled right after.
            etDefineView.setOnClickListener(null);
            target.etDefine = null;
            llDefineView.setOnClickListener(null);
            target.llDefine = null;
            target.llInputMoney = null;
            target.tvDesc = null;
            target.ctQQ = null;
            target.cbAgree = null;
            m_wechat_llView.setOnClickListener(null);
            target.m_wechat_ll = null;
            m_alipay_llView.setOnClickListener(null);
            target.m_alipay_ll = null;
        }
    }
}
