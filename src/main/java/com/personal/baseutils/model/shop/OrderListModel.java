/*
 * Holds one list of GoodsInforBean orders; the stored reference is returned as-is and is null
 * until set.
 */
package com.personal.baseutils.model.shop;

import com.personal.baseutils.bean.shop.GoodsInforBean;

import java.util.List;

public class OrderListModel {
    private List<GoodsInforBean> list;

    public List<GoodsInforBean> getList() {
        return list;
    }

    public void setList(List<GoodsInforBean> list) {
        this.list = list;
    }
}
