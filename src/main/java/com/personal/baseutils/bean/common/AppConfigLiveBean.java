package com.personal.baseutils.bean.common;

/**
 * Live-room switches of the app config: each flag is 1 to show the entry, 0 to hide it.
 */
public class AppConfigLiveBean {
    private int chat;
    private int coupon;
    private int gift;
    private int good;
    private int guess;

    public boolean isChatView() {
        return chat == 1;
    }

    public boolean iscouponView() {
        return coupon == 1;
    }

    public boolean isgiftView() {
        return gift == 1;
    }

    public boolean isgoodView() {
        return good == 1;
    }

    public boolean isguessView() {
        return guess == 1;
    }
}
