package com.personal.baseutils.bean.gift;

/**
 * A gift of the gift panel: price in diamonds, or point in activity points when point is above 0.
 * num is the count sent.
 */
public class GiftInforBean {
    private int id;
    private String name;
    private String icon;
    private int price;
    private int point;
    private int num;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getPrice() {
        return price;
    }

    public int getPoint() {
        return point;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Copies every field of bean into this one.
     */
    public void assignmentValue(GiftInforBean bean) {
        id = bean.id;
        name = bean.name;
        icon = bean.icon;
        price = bean.price;
        point = bean.point;
        num = bean.num;
    }
}
