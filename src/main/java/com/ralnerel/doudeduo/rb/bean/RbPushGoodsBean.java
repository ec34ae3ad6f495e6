/*
 * Event payload with the goods id and push type; the setters let the sender fill it before
 * posting.
 */
package com.ralnerel.doudeduo.rb.bean;

/**
 * Event "oslive_update_recommend_goods": goods id and push type.
 */
public class RbPushGoodsBean {
    private long id;
    private int type;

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
}
