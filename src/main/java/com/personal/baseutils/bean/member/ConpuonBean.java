/*
 * Holds one coupon, partly from the server and partly as screen state. Only the id, type, money,
 * orderId and selected fields have setters. The screen sets orderId and selected to tie the coupon
 * to an order. isNoUsed turns the integer nouse flag into a boolean. All fields are primitives or
 * Strings, so default Java serialization carries the whole object, for example between screens.
 */
package com.personal.baseutils.bean.member;

import java.io.Serializable;

/**
 * A coupon: money off the goods (goodsid) of a shop (mid). type and nouse (1 = cannot be used)
 * come from the server; orderId and selected record which order on this screen holds it.
 */
public class ConpuonBean implements Serializable {
    private int id;
    private int type;
    private String title;
    private String intro;
    private int money;
    private String uselimit;
    private String valid;
    private int mid;
    private String shopname;
    private int goodsid;
    /**
     * Only the exact value 1 means unusable. 0, 2 or any other value reads as usable in isNoUsed.
     */
    private int nouse;
    /**
     * Defaults to 0 until setOrderId is called.
     */
    private int orderId;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getUselimit() {
        return uselimit;
    }

    public String getValid() {
        return valid;
    }

    public int getMid() {
        return mid;
    }

    public String getShopname() {
        return shopname;
    }

    public int getGoodsid() {
        return goodsid;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Compares with 1 only, so a missing nouse field (default 0) counts as usable.
     */
    public boolean isNoUsed() {
        return nouse == 1;
    }
}
