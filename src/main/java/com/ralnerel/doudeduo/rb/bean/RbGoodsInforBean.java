package com.ralnerel.doudeduo.rb.bean;

/**
 * Event "update_goods_num": the new count (num) of the cart line id.
 */
public class RbGoodsInforBean {
    private int id;
    private int num;

    public int getId() {
        return id;
    }

    public int getNum() {
        return num;
    }
}
