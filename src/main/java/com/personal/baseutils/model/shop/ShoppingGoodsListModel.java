/*
 * Combines a list of GoodsInforBean items with one shop record.
 */
package com.personal.baseutils.model.shop;

import com.personal.baseutils.bean.shop.GoodsDetailsBean;
import com.personal.baseutils.bean.shop.GoodsInforBean;

import java.util.List;

public class ShoppingGoodsListModel {
    private List<GoodsInforBean> list;
    /**
     * Typed as GoodsDetailsBean, the same type GoodsDetailsModel uses for details. It is set
     * separately from the list and stays null until setShop runs.
     */
    private GoodsDetailsBean shop;

    public List<GoodsInforBean> getList() {
        return list;
    }

    public void setList(List<GoodsInforBean> list) {
        this.list = list;
    }

    public GoodsDetailsBean getShop() {
        return shop;
    }

    public void setShop(GoodsDetailsBean shop) {
        this.shop = shop;
    }
}
