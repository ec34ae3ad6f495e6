package com.personal.baseutils.bean.live;

import java.io.Serializable;

/**
 * Which goods to open, posted on "app_jump_tabao" and passed as "obj": type 2 is platform goods
 * (id), type 1 is outside goods (url). anchorId and flv tell the room it was opened from,
 * startFrom the screen; buyFlag false hides buying (an anchor looking at goods), addCard asks to add to the cart.
 */
public class BuyGoodsBean implements Serializable {
    private long id;
    private int type;
    private String url;
    private int anchorId;
    private String flv;
    private String startFrom;
    private boolean buyFlag = true;
    private boolean addCard;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    public String getFlv() {
        return flv;
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public String getStartFrom() {
        return startFrom;
    }

    public void setStartFrom(String startFrom) {
        this.startFrom = startFrom;
    }

    public boolean isBuyFlag() {
        return buyFlag;
    }

    public void setBuyFlag(boolean buyFlag) {
        this.buyFlag = buyFlag;
    }

    public boolean isAddCard() {
        return addCard;
    }

    public void setAddCard(boolean addCard) {
        this.addCard = addCard;
    }
}
