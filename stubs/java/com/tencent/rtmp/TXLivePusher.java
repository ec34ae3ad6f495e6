// Stand-in for the Tencent LiteAV SDK (host camera and live push service). No licence can be checked
// here, so startPusher refuses with -5 (licence check failed) and nothing is pushed; the other calls
// keep plain state.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private static final int ERR_LICENSE = -5;

    private TXLivePushConfig config;
    private boolean mirror;
    private int videoQuality;
    private int[] beauty;
    private TXCloudVideoView previewView;
    private boolean frontCamera = true;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public boolean setMirror(boolean mirror) {
        this.mirror = mirror;
        return true;
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        this.videoQuality = quality;
    }

    public boolean setBeautyFilter(int style, int beautyLevel, int whitenessLevel, int ruddinessLevel) {
        this.beauty = new int[]{style, beautyLevel, whitenessLevel, ruddinessLevel};
        return true;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        this.previewView = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        this.previewView = null;
    }

    public int startPusher(String url) {
        return ERR_LICENSE;
    }

    public void stopPusher() {
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }
}
