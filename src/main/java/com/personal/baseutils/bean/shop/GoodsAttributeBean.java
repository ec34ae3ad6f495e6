package com.personal.baseutils.bean.shop;

import java.util.List;

/**
 * A goods attribute (such as colour) with its values in params.
 */
public class GoodsAttributeBean {
    private int id;
    private String name;
    private List<GoodsAttributeBean> params;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<GoodsAttributeBean> getParams() {
        return params;
    }
}
