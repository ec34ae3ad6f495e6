/*
 * Activity base that moves a shared video view into a floating window when the activity resumes
 * with a non-empty flv. onResume calls checkPermissionAndShow. With overlay permission granted, it
 * posts to RxBus and posts a runnable on the decor view, which closes any old window, installs
 * Global.roomPullVideoView and shows the new one. Without permission a dialog appears: confirm
 * calls the permission apply flow, and cancel clears cancelGrantFlag so later resumes stop asking.
 * Showing the window keeps the screen on. A tap closes the window and finishes the activity, and
 * the close action only hides the window.
 */
package com.ralnerel.doudeduo.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.personal.baseutils.floatwindow.permission.FloatWinPermissionCompat;
import com.personal.baseutils.floatwindow.view.FloatViewListener;
import com.personal.baseutils.floatwindow.view.FloatWindowManager;
import com.personal.baseutils.floatwindow.view.FloatWindowManagerCallback;
import com.personal.baseutils.floatwindow.view.IFloatView;
import com.personal.baseutils.widget.AppScreenUtil;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.dialog.AppCommonDialog;
import com.ralnerel.doudeduo.rb.RxBus;

public abstract class FloatWindowBaseFragmentActivity extends BaseFragmentActivity {

    /**
     * The decor view serves as the message queue for posting and cancelling floatWindowRunnable.
     */
    private View rootView;//获取 decorView
    private FloatWindowManager floatWindowManager;
    /**
     * Passed unchanged to FloatWindowManager.showFloatWindow, and public so subclasses can set
     * another value.
     */
    public int floatWindowType = 12;
    /**
     * onResume attempts the floating window only when this is neither null nor empty.
     */
    public String flv;
    /**
     * Set false once the user cancels the permission dialog, which stops every later resume from
     * checking again.
     */
    public boolean cancelGrantFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = getWindow().getDecorView();
        // The manager is created once, and its callback resizes the player view to the width and
        // height the window reports.
        if (floatWindowManager == null) {
            floatWindowManager = new FloatWindowManager();
            floatWindowManager.setFloatWindowManagerCallback(new FloatWindowManagerCallback() {
                @Override
                public void videoWithAndHeight(View contentView, int width, int height) {
                    // This assumes the content view contains R.id.plVPlayer with
                    // FrameLayout.LayoutParams, otherwise it throws.
                    PLVideoTextureView videoTextureView= contentView.findViewById(R.id.plVPlayer);
                    ViewGroup.LayoutParams layoutParams = videoTextureView.getLayoutParams();
                    ((FrameLayout.LayoutParams) layoutParams).width = width;
                    ((FrameLayout.LayoutParams) layoutParams).height = height;
                    videoTextureView.setLayoutParams(layoutParams);
                }
            });
        }
    }

    /**
     * One shared instance, so removeCallbacks can cancel a show that has not run yet.
     */
    private final Runnable floatWindowRunnable = new Runnable() {
        @Override
        public void run() {
            showFloatWindow();
        }
    };

    protected boolean isShowFloatWindow() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Permission is checked on each qualifying resume, so returning from the settings screen
        // after granting shows the window.
        if (!TextUtils.isEmpty(flv) && cancelGrantFlag) {
            checkPermissionAndShow();
        }
    }


    protected void showFloatWindowDelay() {
        if (rootView != null) {
            if (isShowFloatWindow()) {
                // Removing before posting keeps at most one pending show queued, however often
                // this is called.
                rootView.removeCallbacks(floatWindowRunnable);
                rootView.post(floatWindowRunnable);
            }
        }
    }

    protected void showFloatWindow() {
        // Dismisses any current window first, so only one floating window exists at a time.
        closeFloatWindow();
        View videoRootView = Global.roomPullVideoView;
        floatWindowManager.setChildView(videoRootView);
        floatWindowManager.showFloatWindow(FloatWindowBaseFragmentActivity.this, floatWindowType);
        addFloatWindowClickListener();

    }

    private void closeFloatWindow() {//隐藏小窗
        if (rootView != null) {
            rootView.removeCallbacks(floatWindowRunnable);
        }
        if (floatWindowManager != null) {
            floatWindowManager.dismissFloatWindow();
        }
    }

    /**
     * If the manager produced no float view, the method returns before the screen flag or listener
     * are set.
     */
    private void addFloatWindowClickListener() {
        IFloatView floatView = floatWindowManager.getFloatView();
        if (floatView == null) {
            return;
        }
        keepScreenOn();
        floatView.setFloatViewListener(new FloatViewListener() {
            @Override
            public void onClick() {
                closeFloatWindowAction();
                finish();
            }

            @Override
            public void onDoubleClick() {
            }

            @Override
            public void onClose() {
                closeFloatWindowAction();
            }
        });
    }

    public void closeFloatWindowAction() {
        clearScreenOn();
        closeFloatWindow();
    }


    private void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void clearScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void checkPermissionAndShow() {
        boolean flag = FloatWinPermissionCompat.getInstance().check(this);
        if (flag) {//已授权
            // The RxBus post goes out before the delayed show, and the show itself runs on a later
            // pass of the main loop.
            RxBus.get().post("remove_player_view", "PAUSE_PLAYER_CODE");
            showFloatWindowDelay();
        } else {
            AppCommonDialog commonDialog = new AppCommonDialog(this);
            commonDialog.setButtonTxt(R.string.dialog_cancel, R.string.dialog_open);
            String string = getString(R.string.app_name_book);
            string = "你的手机没有授权" + string + "获得悬浮窗权限，视频悬浮窗功能将无法正常使用";
            commonDialog.setContentMsg("悬浮窗权限未开启", string);
            commonDialog.setOnClickListener(onClickListener);
            commonDialog.show();
            WindowManager.LayoutParams params = commonDialog.getWindow().getAttributes();
            // The dialog width is the screen width minus 95 dp. A 1080 px screen at density 3
            // gives 1080 - 285 = 795 px.
            int width = AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(95.0F);
            params.width = width;  //设置 dialog  宽度
            commonDialog.getWindow().setAttributes(params);
            commonDialog.getWindow().setWindowAnimations(R.style.dialog_anim_slide2);
        }
    }

    AppCommonDialog.OnClickListener onClickListener = new AppCommonDialog.OnClickListener() {
        @Override
        public void confirmAction() {
            // Exceptions from the permission request are only printed. cancelGrantFlag stays true,
            // so the next resume checks again.
            try {
                FloatWinPermissionCompat.getInstance().apply(FloatWindowBaseFragmentActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void cancelAction() {
            cancelGrantFlag = false;
        }
    };

    @Override
    public void checkeActivityLife() {
        if (!isDestroyed() && isFinishing()) {
        }
    }


}
