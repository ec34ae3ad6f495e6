/*
 * Shows an app update prompt, downloads the new package and then hands it to the system installer.
 * onCreate fills the changelog and version text from the update bean and hides the close icon when
 * the bean marks the update as forced. The confirm button drives a three-state flow kept in two
 * flags: idle, downloading and downloaded. The download callbacks move between these states and
 * restyle the status text, and a confirm after success calls installApp. installApp makes the file
 * readable with chmod, then launches a view intent whose URI form depends on the Android version.
 */
package com.ralnerel.doudeduo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.personal.baseutils.bean.common.AppConfigUpdateBean;
import com.personal.baseutils.utils.AppUils;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;

import java.io.File;
import java.io.IOException;

public class AppUpdateVersionDailog extends Dialog {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvLog)
    TextView tvLog;
    @BindView(R.id.tvVersionStr)
    TextView tvVersionStr;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    /**
     * Source of the changelog, version label, forced-update flag and download URL.
     */
    private AppConfigUpdateBean appBean;

    /**
     * Kept for strings, resources, the FileProvider lookup and starting the installer activity.
     */
    private Context context;

    /**
     * 判断安装包是否下载完成
     */
    private boolean completeFlag = false;

    /**
     * 判断安装包是否正在下载
     */
    private boolean downloading = false;

    public AppUpdateVersionDailog(AppConfigUpdateBean bean, @NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.appBean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_update_version);
        ButterKnife.bind(this);
        tvLog.setText(appBean.getLog());
        tvVersionStr.setText(String.format(context.getString(R.string.home_app_update), appBean.getVersion()));
        // With the close icon gone, the dialog offers no button to skip a forced update.
        if (appBean.fourceAppUpdate()) {
            ivClose.setVisibility(View.GONE);
        } else {
            ivClose.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tvConfirm, R.id.ivClose})
    public void onClickView(View view) {
        // A click is handled only when AppUils.isFastClick returns true; otherwise it is ignored.
        if (!AppUils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvConfirm:
                // Resets the status text to the neutral style before any state change; the
                // download callbacks then set their own colours.
                tvMsg.setTextColor(Color.parseColor("#000000"));
                tvMsg.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                if (completeFlag) {
                    installApp();
                } else if (!downloading) {
                    downloading = true;
                    // The package is written to Global.FILE_APK_SOURCE_PATH, the same path
                    // installApp reads later.
                    HttpRequest.download(appBean.getAndroid(), new File(Global.FILE_APK_SOURCE_PATH), new FileDownloadCallback() {
                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onProgress(int progress, long networkSpeed) {
                            super.onProgress(progress, networkSpeed);
                            progressBar.setProgress(progress);
                            // The progress value is shown as a percentage, so a progress of 42
                            // displays "42%".
                            tvMsg.setText(progress + "%");
                        }

                        @Override
                        public void onFailure() {
                            super.onFailure();
                            progressBar.setProgress(0);
                            tvMsg.setText(R.string.dialog_renew_download);
                            tvMsg.setTextColor(Color.parseColor("#ffffff"));
                            tvMsg.setBackgroundResource(R.drawable.shape_progressbar_progress);
                            // Clearing both flags returns to the idle state, so the next confirm
                            // tap starts a fresh download.
                            completeFlag = false;
                            downloading = false;
                        }

                        @Override
                        public void onDone() {
                            super.onDone();
                            progressBar.setProgress(100);
                            tvMsg.setTextColor(Color.parseColor("#ffffff"));
                            tvMsg.setText(R.string.dialog_intall);
                            // From here a confirm tap takes the completeFlag branch and installs
                            // instead of downloading again.
                            completeFlag = true;
                            downloading = false;
                        }
                    });
                }
                break;
        }
    }

    /*
     * 安装apk
     */
    private void installApp() {
        setPermission(Global.FILE_APK_SOURCE_PATH);
        File file = new File(Global.FILE_APK_SOURCE_PATH);
        // If the file is missing, the install does nothing and gives no message.
        if (!file.exists()) {
            return;
        }
        Log.e("GGGGGGGGGGGGG", "installApp==" + Global.FILE_APK_SOURCE_PATH);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Log.e("GGGGGGGGGGGGG", "SDK_INT==" + Build.VERSION.SDK_INT);
        // From Android 7.0 (N) on, a file URI cannot be handed to another app, so a FileProvider
        // content URI with a read grant is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // "xxx.xxx.fileprovider"即是在清单文件中配置的authorities
            Uri apkUri = FileProvider.getUriForFile(context, "com.ralnerel.doudeduo.fileprovider", file);
            Log.e("GGGGGGGGGGGGG", "apkUri==" + apkUri);
            // 赋予临时权限
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

        } else {
            // Older versions accept a plain file URI built from the path.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /**
     * 修改文件权限
     *
     * @param filePath
     */
    public static void setPermission(String filePath) {
        // Mode 644 gives the owner read and write and everyone else read only.
        String[] command = {"chmod", "644", filePath};
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command);
        } catch (IOException e) {
            // A failure to start chmod is only printed, and installApp carries on to the existence
            // check.
            e.printStackTrace();
        }
    }
}
