package com.personal.baseutils.model.shop;

import com.personal.baseutils.bean.shop.GoodsInforBean;

import java.util.List;

/**
 * An order to pick up at a shop (name, bd_lat/bd_lng): its number, QR code, goods and totals.
 * status 2 means the goods have arrived; bindphone is 1 when the buyer (uid) has a bound phone.
 */
public class PickupOrderBean {
    private int uid;
    private String ordernum;
    private String qrcode;
    private int status;
    private String name;
    private String bd_lat;
    private String bd_lng;
    private String allmoney;
    private int allnum;
    private List<GoodsInforBean> goods;
    private int bindphone;

    public int getUid() {
        return uid;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public String getQrcode() {
        return qrcode;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getBd_lat() {
        return bd_lat;
    }

    public String getBd_lng() {
        return bd_lng;
    }

    public String getAllmoney() {
        return allmoney;
    }

    public int getAllnum() {
        return allnum;
    }

    public List<GoodsInforBean> getGoods() {
        return goods;
    }

    public boolean bindPhone() {
        return bindphone == 1;
    }
}
