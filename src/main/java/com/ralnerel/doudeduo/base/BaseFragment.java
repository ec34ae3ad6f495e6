/*
 * Base for the app's fragments. onCreateView inflates the layout id that the subclass returns from
 * setLayoutId and binds its ButterKnife fields to that view. It then calls initView and initData
 * in that order, so both hooks can use bound views. onDestroyView releases the binding. The two
 * progress methods share one spinning animation, loaded on first use, that shows or hides an
 * ImageView the caller passes in.
 */
package com.ralnerel.doudeduo.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnerel.doudeduo.R;

/**
 * Base fragment that inflates and binds its layout, then runs initView and initData.
 */
public abstract class BaseFragment extends Fragment {

    public View rootView;
    private Unbinder unbinder;
    public boolean isClickFlag = true;
    private Animation loadAnimation;

    protected abstract int setLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped here because the fragment can outlive its view; onCreateView
        // binds again when the view is rebuilt.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 打开菊花显示动画
     */
    public void startLoadProgressAnimation(ImageView progress, TextView desc, int progressInt) {
        progress.setVisibility(View.VISIBLE);
        if (desc != null) {
            // progressInt is a string resource id, so setText(int) looks up the text instead of
            // showing the number.
            desc.setText(progressInt);
        }
        if (loadAnimation == null)
            loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.progressbar);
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
