package com.personal.baseutils.bean.live;

import android.text.TextUtils;

/**
 * Goods of a live room or of the anchor's goods bag. explain and assist are 1 for the goods being
 * explained or shown next to it; coupon is the coupon amount, empty or "0" when there is none.
 * selectedFlag is screen state.
 */
public class TaobaoGoodsBean {
    private long id;
    private int type;
    private String title;
    private String pic;
    private String price;
    private String coupon;
    private String rate;
    private String channel;
    private String url;
    private int explain;
    private int assist;
    private boolean selectedFlag;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getRate() {
        return rate;
    }

    public String getChannel() {
        return channel;
    }

    public String getUrl() {
        return url;
    }

    public void setExplain(int explain) {
        this.explain = explain;
    }

    public void setAssist(int assist) {
        this.assist = assist;
    }

    public boolean isSelectedFlag() {
        return selectedFlag;
    }

    public void setSelectedFlag(boolean selectedFlag) {
        this.selectedFlag = selectedFlag;
    }

    public boolean haveCoupon() {
        return !TextUtils.isEmpty(coupon) && !"0".equals(coupon);
    }

    public boolean isExplain() {
        return explain == 1;
    }

    public boolean isAssist() {
        return assist == 1;
    }
}
