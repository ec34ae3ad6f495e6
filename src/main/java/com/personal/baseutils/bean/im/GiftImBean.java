package com.personal.baseutils.bean.im;

import com.personal.baseutils.bean.gift.GiftInforBean;

/**
 * A gift line of a live room: the sender and the gift with its count.
 */
public class GiftImBean {
    private int uid;
    private String nickname;
    private String icon;
    private GiftInforBean gift;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public GiftInforBean getGift() {
        return gift;
    }

    public void setGift(GiftInforBean gift) {
        this.gift = gift;
    }
}
