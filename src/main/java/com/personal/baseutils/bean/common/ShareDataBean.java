package com.personal.baseutils.bean.common;

/**
 * Share content: title, intro, thumbnail pic, page url and the poster image (img).
 */
public class ShareDataBean {
    private String title;
    private String intro;
    private String pic;
    private String url;
    private String img;

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }
}
