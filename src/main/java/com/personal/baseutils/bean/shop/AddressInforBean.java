/*
 * Holds one address or pickup-shop row. isDefault, isPickUp and isEmpty turn the integer flags
 * isdefault, pickup and empty into booleans. far, bd_lat and bd_lng have getters only. An address
 * built in code with the setters therefore carries no distance or coordinates. The class is
 * Serializable with only primitive and String fields, so it can move between screens whole.
 */
package com.personal.baseutils.bean.shop;

import java.io.Serializable;

/**
 * A mail address or, when pickup is 1, a pickup shop (name, far: distance, bd_lat/bd_lng: Baidu
 * coordinates). isdefault is 1 for the default address; empty is 1 for a placeholder row with no
 * address yet; dispatch_type is the delivery way chosen with it.
 */
public class AddressInforBean implements Serializable {
    private int id;
    private String name;
    private String mobile;
    private String area;
    private String address;
    private int isdefault;
    private int pickup;
    private int dispatch_type;
    /**
     * Defaults to 0, so a new object built with the setters is not a placeholder unless
     * setEmpty(1) is called.
     */
    private int empty;
    /**
     * Kept as a string exactly as received; no unit or number parsing happens here.
     */
    private String far;
    private String bd_lat;
    private String bd_lng;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    public int getPickup() {
        return pickup;
    }

    public void setPickup(int pickup) {
        this.pickup = pickup;
    }

    public int getDispatch_type() {
        return dispatch_type;
    }

    public void setDispatch_type(int dispatch_type) {
        this.dispatch_type = dispatch_type;
    }

    public int getEmpty() {
        return empty;
    }

    public void setEmpty(int empty) {
        this.empty = empty;
    }

    public String getFar() {
        return far;
    }

    public String getBd_lat() {
        return bd_lat;
    }

    public String getBd_lng() {
        return bd_lng;
    }

    /**
     * Only 1 gives true. For example, isdefault 2 reads as not default.
     */
    public boolean isDefault() {
        return isdefault == 1;
    }

    /**
     * Only pickup == 1 makes this a pickup shop; 0 or any other value is treated as a mail
     * address.
     */
    public boolean isPickUp() {
        return pickup == 1;
    }

    /**
     * Only 1 marks the placeholder row.
     */
    public boolean isEmpty() {
        return empty == 1;
    }
}
