/*
 * Holder for one list of gift entries with a plain getter and setter.
 */
package com.personal.baseutils.model;

import com.personal.baseutils.bean.gift.GiftInforBean;

import java.util.List;

public class GiftInforListModel {
    private List<GiftInforBean> list;

    public List<GiftInforBean> getList() {
        return list;
    }

    public void setList(List<GiftInforBean> list) {
        this.list = list;
    }
}
