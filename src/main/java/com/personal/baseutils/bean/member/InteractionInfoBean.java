package com.personal.baseutils.bean.member;

import java.io.Serializable;

/**
 * A fan or followed user of the interaction lists. live is 1 while living; cacheFlag is screen
 * state.
 */
public class InteractionInfoBean implements Serializable {
    private int uid;
    private String nickname;
    private String icon;
    private String intro;
    private int sex;
    private int live;
    private boolean cacheFlag;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon() {
        return icon;
    }

    public String getIntro() {
        return intro;
    }

    public int getSex() {
        return sex;
    }

    public int getLive() {
        return live;
    }

    public void setCacheFlag(boolean cacheFlag) {
        this.cacheFlag = cacheFlag;
    }
}
