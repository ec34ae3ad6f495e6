/*
 * Base for the app's activities. onCreate draws the layout behind a transparent status bar, with
 * the icon colour chosen by whiteOrblack. It then sets the content from setLayout, binds
 * ButterKnife, registers with RxBus when asked, and builds a progress dialog, and only then calls
 * initView and initData. onDestroy undoes these steps: it unregisters from the bus, unbinds the
 * views, disposes the one held Disposable and dismisses the dialog. Both onCreate and onDestroy
 * consult isIfRegisterRxBus, so an override must return the same value each time.
 */
package com.ralnerel.doudeduo.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.Disposable;

import com.personal.baseutils.utils.AppUils;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.dialog.AppCommonProgressDialog;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.BusinessUtil;

/**
 * Base activity: lays the content under a transparent status bar, binds the layout with ButterKnife,
 * then runs initView and initData; registers with RxBus when the subclass asks for it.
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    public boolean isClickFlag = true;
    /**
     * A single subscription slot: onDestroy disposes whatever subscription is held here when the
     * activity ends.
     */
    protected Disposable disposable;
    private Unbinder unbinder;
    private AppCommonProgressDialog progressDialog;
    private Animation loadAnimation;

    protected abstract int setLayout();

    protected abstract void initView();

    protected abstract void initData();

    public void onViewClicked(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets content run under the status bar, and LAYOUT_STABLE keeps the
        // insets fixed as the system bars show or hide. Headers then need handlerMarginTop or one
        // of its variants to clear the bar.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // true adds LIGHT_STATUS_BAR, which draws dark icons meant for a light background.
        getWindow().getDecorView().setSystemUiVisibility(whiteOrblack() ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
        if (keyboardEnable()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        // The content must be set before ButterKnife.bind, which looks up views in it.
        setContentView(setLayout());
        unbinder = ButterKnife.bind(this);
        if (isIfRegisterRxBus()) {
            RxBus.get().register(this);
        }
        // The dialog is created once here and reused by every showProgressDialog call; until this
        // line runs the field is null and those calls do nothing.
        progressDialog = AppCommonProgressDialog.createDialog(this);
        progressDialog.statAnimation(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isIfRegisterRxBus()) {
            RxBus.get().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (disposable != null) {
            disposable.dispose();
        }
        disProgressDialog();
    }

    /**
     * 是否注册RxBus
     */
    protected boolean isIfRegisterRxBus() {
        return false;
    }

    /**
     * 状态栏文字黑色(true)或白色(false)
     */
    protected boolean whiteOrblack() {
        return true;
    }

    /**
     * 软键盘弹出时是否调整布局
     */
    protected boolean keyboardEnable() {
        return true;
    }

    /**
     * 标题栏返回按钮
     */
    public void backAction(View view) {
        finish();
    }

    public void checkeActivityLife() {
    }

    public boolean isFastClick() {
        return AppUils.isFastClick();
    }

    /**
     * Intent界面跳转
     */
    public void gotoActivity(Class<?> zClass, Object bundle) {
        BusinessUtil.goToStartActivity(this, zClass, bundle);
    }

    /**
     * 处理沉浸式头部
     */
    public void handlerMarginTop(View headerView) {
        // The cast requires the header's parent to be a LinearLayout; handlerMarginTopRe is the
        // RelativeLayout form. A top margin equal to the status bar height places the header just
        // below the bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerView.getLayoutParams();
        layoutParams.topMargin = AppScreenUtil.getStatusBarHeight(this);
        headerView.setLayoutParams(layoutParams);
    }

    public void handlerMarginTopRe(View headerView) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerView.getLayoutParams();
        layoutParams.topMargin = AppScreenUtil.getStatusBarHeight(this);
        headerView.setLayoutParams(layoutParams);
    }

    public void handlerMarginTopFragment(Toolbar toolbar) {
        // Padding, not margin, keeps the toolbar's background under the status bar while its
        // contents move below it.
        toolbar.setPadding(toolbar.getPaddingLeft(), AppScreenUtil.getStatusBarHeight(this), toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }

    public void showProgressDialog() {
        // Checking isShowing makes repeated calls harmless.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void showProgressDialog(int resId) {
        if (progressDialog != null) {
            // resId is a string resource; the message changes even when the dialog is already
            // open.
            progressDialog.setMessage(resId);
        }
        showProgressDialog();
    }

    public void disProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 打开菊花显示动画
     */
    public void startLoadProgressAnimation(ImageView progress, TextView desc, int progressInt) {
        progress.setVisibility(View.VISIBLE);
        if (desc != null) {
            desc.setText(progressInt);
        }
        if (loadAnimation == null)
            loadAnimation = AnimationUtils.loadAnimation(this, R.anim.progressbar);
        loadAnimation.start();
        progress.startAnimation(loadAnimation);
    }

    /**
     * 关闭菊花显示动画
     */
    public void dismissAnimation(ImageView progress, TextView desc, int progressInt) {
        if (desc != null) {
            desc.setText(progressInt);
        }
        progress.setVisibility(View.GONE);
        if (loadAnimation != null) {
            progress.clearAnimation();
        }
    }
}
