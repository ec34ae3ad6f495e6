/*
 * Base fragment with the same inflate, bind, initView, loadData and progress-dialog setup as the
 * hide-based variant, but lazyLoad is triggered from onResume. isUIVisible makes lazyLoad run once
 * per created view. onDestroyView and onDestroy clear it, so a rebuilt view loads again on its
 * next resume. onDestroy unbinds the views, calls HttpRequestUtil.cancelAllTask and dismisses the
 * dialog. The header-margin, navigation and spinner helpers behave the same way.
 */
package com.ralnerel.doudeduo.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.dialog.AppCommonProgressDialog;
import com.ralnerel.doudeduo.http.HttpRequestUtil;
import com.ralnerel.doudeduo.utils.BusinessUtil;

public abstract class BaseLazyResumFragment extends Fragment {

    public View rootView;
    private Unbinder unbinder;
    protected Context context;
    public boolean isClickFlag = true;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void loadData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached so subclasses have a context from attach on, before the view exists.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager inserts the returned
        // view.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Cleared so the first onResume after a view is rebuilt runs lazyLoad again.
        isUIVisible = false;
        initView();
        loadData();
        // Created after loadData, so showProgressDialog called from loadData on first creation
        // finds a null dialog and shows nothing.
        progressDialog = AppCommonProgressDialog.createDialog(getContext());
        progressDialog.statAnimation(getContext());
        return rootView;
    }

    /**
     * Declared below onCreateView but set to false when the instance is constructed, like any
     * field initializer.
     */
    public boolean isUIVisible = false;

    /**
     * The first resume after each view creation runs lazyLoad. Later resumes, such as returning
     * from another activity, skip it until onDestroyView clears the flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isUIVisible) {
            isUIVisible = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isUIVisible = false;
    }

    /**
     * 懒加载
     */
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isUIVisible = false;
        // Unbinding in onDestroy means bound view fields outlive the view between onDestroyView
        // and onDestroy.
        if (unbinder != null) {
            unbinder.unbind();
        }
        HttpRequestUtil.cancelAllTask();
        disProgressDialog();
    }

    /**
     * 处理沉浸式头部
     *
     * @param headerView
     */
    public void handlerMarginTop(View headerView) {
        // The header must be a direct child of a LinearLayout, or the cast throws. Its top margin
        // becomes exactly the status bar height in pixels.
        int statusHeight = AppScreenUtil.getStatusBarHeight(getContext());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerView.getLayoutParams();
        layoutParams.topMargin = statusHeight;
        headerView.setLayoutParams(layoutParams);
    }

    /**
     * 处理沉浸式头部
     *
     * @param headerView
     */
    public void handlerMarginTopRe(View headerView) {
        int statusHeight = AppScreenUtil.getStatusBarHeight(getContext());
        // RelativeLayout counterpart. A different parent type throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerView.getLayoutParams();
        layoutParams.topMargin = statusHeight;
        headerView.setLayoutParams(layoutParams);
    }

    /**
     * Intent界面跳转
     *
     * @param zClass
     * @param bundle
     */
    public void gotoActivity(Class<?> zClass, Object bundle) {
        BusinessUtil.goToStartActivity(getContext(), zClass, bundle);
    }

    private AppCommonProgressDialog progressDialog;
    private Animation loadAnimation;

    public void showProgressDialog() {
        // Both dialog methods check isShowing, so they can be called repeatedly, and they do
        // nothing while the dialog is still null.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void disProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 打开Tab的菊花显示动画
     *
     * @param progress    显示图片
     * @param desc        显示文字
     * @param progressInt 显示文字
     */
    public void startLoadProgressAnimation(ImageView progress, TextView desc, int progressInt) {
        progress.setVisibility(View.VISIBLE);
        if (desc != null) {
            desc.setText(progressInt);
        }
        // Loaded once and reused for every ImageView spinner in this fragment.
        if (loadAnimation == null)
            loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.progressbar);
        loadAnimation.start();
        progress.startAnimation(loadAnimation);
    }

    /**
     * 关闭Tab的菊花显示动画
     *
     * @param progress    显示图片
     * @param desc        显示文字
     * @param progressInt 显示文字
     */
    public void dismissAnimation(ImageView progress, TextView desc, int progressInt) {
        // progressInt must be a string resource id whenever desc is non-null.
        if (desc != null) {
            desc.setText(progressInt);
        }
        progress.setVisibility(View.GONE);
        // Skips clearAnimation if no spinner was ever started.
        if (loadAnimation != null) {
            progress.clearAnimation();
        }
    }
}
