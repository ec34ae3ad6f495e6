/*
 * Holds the detail view of one goods item as received. Prices and sales stay strings, stock and
 * fees are integers. Only mid and shopname have setters, so the shop can be overwritten after
 * parsing while all other fields keep their received values. pickup has no boolean helper here,
 * unlike GoodsInforBean.isPickup, so callers compare it with 1 themselves.
 */
package com.personal.baseutils.bean.shop;

import java.io.Serializable;
import java.util.List;

/**
 * Details of platform goods: pictures, content images, prices, stock, sales, the shop (mid,
 * shopname), where it ships from and how (dispatch, dispatch_type, dispatch_fee, dispatch_day,
 * pickup = 1 when it can be picked up).
 */
public class GoodsDetailsBean implements Serializable {
    private int id;
    private String title;
    /**
     * Lists are returned as held, not copied. They are null when absent from the reply.
     */
    private List<String> pic;
    private List<String> content;
    /**
     * price and line_price are text, so any arithmetic needs parsing by the caller.
     */
    private String price;
    private String line_price;
    private String inviteMoney;
    private int stock;
    private String sale;
    private int mid;
    private String shopname;
    private String province;
    private String city;
    private String dispatch;
    private int dispatch_type;
    /**
     * An integer amount, while price is a string, so adding a fee to a price needs a conversion
     * first.
     */
    private int dispatch_fee;
    private String dispatch_day;
    /**
     * Raw integer; 1 means pickup is possible, as the class comment states.
     */
    private int pickup;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getPic() {
        return pic;
    }

    public List<String> getContent() {
        return content;
    }

    public String getPrice() {
        return price;
    }

    public String getLine_price() {
        return line_price;
    }

    public String getInviteMoney() {
        return inviteMoney;
    }

    public int getStock() {
        return stock;
    }

    public String getSale() {
        return sale;
    }

    public int getMid() {
        return mid;
    }

    /**
     * Lets a caller fix the shop after parsing, for example when the details come from a context
     * that already knows the shop.
     */
    public void setMid(int mid) {
        this.mid = mid;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDispatch() {
        return dispatch;
    }

    public int getDispatch_type() {
        return dispatch_type;
    }

    public int getDispatch_fee() {
        return dispatch_fee;
    }

    public String getDispatch_day() {
        return dispatch_day;
    }

    public int getPickup() {
        return pickup;
    }
}
