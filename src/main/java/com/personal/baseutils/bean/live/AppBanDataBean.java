package com.personal.baseutils.bean.live;

/**
 * A row of the room ranking lists: the user and the count ranked (num, as text).
 */
public class AppBanDataBean {
    private String nickname;
    private String icon;
    private String num;

    public String getNickname() {
        return nickname;
    }

    public String getIcon() {
        return icon;
    }

    public String getNum() {
        return num;
    }
}
