package com.personal.baseutils.bean.live;

/**
 * A live notice (foreshow): its cover, title, intro, time (md: date, hi: hour and minute), goods
 * count and the anchor. isfollow and remind are 1 when the user follows the anchor or asked to be
 * reminded.
 */
public class ForeshowNoticeBean {
    private String title;
    private String intro;
    private String pic;
    private String time;
    private String md;
    private String hi;
    private int goods;
    private String nickname;
    private String icon;
    private String fans;
    private int isfollow;
    private int remind;

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getPic() {
        return pic;
    }

    public String getTime() {
        return time;
    }

    public String getMd() {
        return md;
    }

    public String getHi() {
        return hi;
    }

    public int getGoods() {
        return goods;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon() {
        return icon;
    }

    public String getFans() {
        return fans;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public boolean isFollow() {
        return isfollow == 1;
    }

    public boolean isRemind() {
        return remind == 1;
    }
}
