package com.personal.baseutils.bean.live;

/**
 * Title and cover of the live being opened, kept between app starts.
 */
public class OsLiveOpenBean {
    private String title;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
