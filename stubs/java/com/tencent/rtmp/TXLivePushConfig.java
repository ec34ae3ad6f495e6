// Stand-in for the Tencent LiteAV SDK (host camera and live push service): push settings.
package com.tencent.rtmp;

public class TXLivePushConfig {
    boolean touchFocus = true;
    boolean autoAdjustBitrate;

    public void setTouchFocus(boolean touchFocus) {
        this.touchFocus = touchFocus;
    }

    public void setAutoAdjustBitrate(boolean autoAdjustBitrate) {
        this.autoAdjustBitrate = autoAdjustBitrate;
    }
}
