package com.personal.baseutils.bean.common;

import android.text.TextUtils;

/**
 * Banner ad. isJusmpUrl is true when the ad carries a url to open.
 */
public class AdsBean {
    private String pic;
    private String title;
    private String url;

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isJusmpUrl() {
        return !TextUtils.isEmpty(url);
    }
}
