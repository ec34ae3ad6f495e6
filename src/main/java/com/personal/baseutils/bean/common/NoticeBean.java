package com.personal.baseutils.bean.common;

import android.text.TextUtils;

/**
 * One system or official notice. isJusmpUrl is true when it carries a link to open.
 */
public class NoticeBean {
    private String title;
    private String content;
    private String pic;
    private String link;
    private String addTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }

    public String getLink() {
        return link;
    }

    public String getAddTime() {
        return addTime;
    }

    public boolean isJusmpUrl() {
        return !TextUtils.isEmpty(link);
    }
}
