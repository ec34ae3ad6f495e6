package com.ralnerel.doudeduo.widget.gift;

/**
 * One gift effect of the gift animation: who sent it (userName, userAvatar), the gift (giftName,
 * giftImage) and the combo count (group). sortNum identifies the sender. GiftItemLayout reads
 * group, userName and giftName directly.
 */
public class GiftBean {
    private int sortNum;
    public String userName;
    private String userAvatar;
    public String giftName;
    private String giftImage;
    public int group;
    private boolean increaseNumEffectFlag;

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public boolean isIncreaseNumEffectFlag() {
        return increaseNumEffectFlag;
    }
}
