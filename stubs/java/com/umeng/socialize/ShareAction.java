// Stand-in for the UMeng social SDK (host WeChat/QQ share service): records each share in SHARES
// (the last 20, newest last) and reports it done to the callback.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    public static final List<ShareAction> SHARES = new ArrayList<>();

    public SHARE_MEDIA platform;
    public String text;
    public Object media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public void share() {
        if (callback != null) callback.onStart(platform);
        synchronized (SHARES) {
            SHARES.add(this);
            if (SHARES.size() > 20) SHARES.remove(0);
        }
        if (callback != null) callback.onResult(platform);
    }
}
