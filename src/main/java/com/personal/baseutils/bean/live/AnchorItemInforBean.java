package com.personal.baseutils.bean.live;

import android.text.TextUtils;

import com.personal.baseutils.bean.shop.GoodsInforBean;

import java.util.List;

/**
 * An anchor card of the home lists, also posted on "oslive_goto_room" to open a room. islive is 1
 * while living; foreshow is the time text of a coming live, or "0" (or empty) when there is none;
 * pk is 1 during a PK.
 */
public class AnchorItemInforBean {
    private int aid;
    private int islive;
    private String foreshow;
    private String title;
    private String nickname;
    private String icon;
    private String pic;
    private String tag;
    private String good;
    private String score;
    private int pk;
    private List<GoodsInforBean> goods;

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setIslive(int islive) {
        this.islive = islive;
    }

    public String getForeshow() {
        return foreshow;
    }

    public void setForeshow(String foreshow) {
        this.foreshow = foreshow;
    }

    public String getTitle() {
        return title;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon() {
        return icon;
    }

    public String getPic() {
        return pic;
    }

    public String getTag() {
        return tag;
    }

    public String getGood() {
        return good;
    }

    public String getScore() {
        return score;
    }

    public List<GoodsInforBean> getGoods() {
        return goods;
    }

    public boolean isLiving() {
        return islive == 1;
    }

    public boolean isForeshow() {
        return !TextUtils.isEmpty(foreshow) && !"0".equals(foreshow);
    }

    public boolean isPk() {
        return pk == 1;
    }
}
