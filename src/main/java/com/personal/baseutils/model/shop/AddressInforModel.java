/*
 * Holds one list of AddressInforBean entries, stored and returned as the same reference; it is
 * null until set.
 */
package com.personal.baseutils.model.shop;

import com.personal.baseutils.bean.shop.AddressInforBean;

import java.util.List;

public class AddressInforModel {
    private List<AddressInforBean> list;

    public List<AddressInforBean> getList() {
        return list;
    }

    public void setList(List<AddressInforBean> list) {
        this.list = list;
    }
}
