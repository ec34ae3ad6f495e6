/*
 * Holds one goods line shared by goods lists, the cart, orders and pickups. Each use fills only
 * the fields it needs, so the rest stay null or 0. Fields used to build a cart or order line have
 * setters. Order-side fields such as ordernum, status, buyer contact and invite figures have
 * getters only. isPickup and isSettlement turn integer flags into booleans. selected is the only
 * field that never comes from outside.
 */
package com.personal.baseutils.bean.shop;

import java.io.Serializable;
import java.util.List;

/**
 * A goods line: of a list, the cart, an order or a pickup. pickup is 1 when it is picked up at
 * pickup_address; settlement is 1 once the invite income is settled. selected is screen state.
 */
public class GoodsInforBean implements Serializable {
    /**
     * id is this line's own id, while goodsid points at the goods, so the two differ for cart or
     * order lines.
     */
    private int id;
    private int goodsid;
    private int mid;
    private String shopname;
    private String title;
    private String pic;
    private String price;
    /**
     * Getter only, with no setter, unlike price. A line built in code has a null money.
     */
    private String money;
    /**
     * No check against stock is made here, so setNum accepts any value, including 0 or one above
     * stock.
     */
    private int num;
    private int stock;
    private String sale;
    /**
     * setAttribute stores the given list itself, not a copy, so later changes to that list show
     * through getAttribute.
     */
    private List<String> attribute;
    private String spm;
    private String dispatch;
    private int dispatch_fee;
    /**
     * Has no setter, unlike dispatch and dispatch_fee, so a line built in code keeps dispatch_type
     * 0.
     */
    private int dispatch_type;
    private int pickup;
    private String pickup_address;
    private String ordernum;
    /**
     * Integer order state with no meaning decoded in this class.
     */
    private int status;
    private String name;
    private String mobile;
    private String address;
    private String sellmobile;
    /**
     * inviteMoney and invite_rate are floats, while inviteIncome is kept as a string. Mixing them
     * needs a conversion.
     */
    private float inviteMoney;
    private float invite_rate;
    private String inviteIncome;
    /**
     * Read only through isSettlement; no raw getter exists.
     */
    private int settlement;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMoney() {
        return money;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getSale() {
        return sale;
    }

    public List<String> getAttribute() {
        return attribute;
    }

    public void setAttribute(List<String> attribute) {
        this.attribute = attribute;
    }

    public String getSpm() {
        return spm;
    }

    public void setSpm(String spm) {
        this.spm = spm;
    }

    public String getDispatch() {
        return dispatch;
    }

    public void setDispatch(String dispatch) {
        this.dispatch = dispatch;
    }

    public int getDispatch_fee() {
        return dispatch_fee;
    }

    public void setDispatch_fee(int dispatch_fee) {
        this.dispatch_fee = dispatch_fee;
    }

    public int getDispatch_type() {
        return dispatch_type;
    }

    public int getPickup() {
        return pickup;
    }

    public String getPickup_address() {
        return pickup_address;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getSellmobile() {
        return sellmobile;
    }

    public float getInviteMoney() {
        return inviteMoney;
    }

    public float getInvite_rate() {
        return invite_rate;
    }

    public String getInviteIncome() {
        return inviteIncome;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Only pickup == 1 returns true. The default 0 of a fresh line means not a pickup.
     */
    public boolean isPickup() {
        return pickup == 1;
    }

    /**
     * Only 1 means settled, so a missing settlement field reads as not settled.
     */
    public boolean isSettlement() {
        return settlement == 1;
    }
}
