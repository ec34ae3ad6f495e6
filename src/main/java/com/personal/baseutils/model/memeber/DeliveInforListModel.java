package com.personal.baseutils.model.memeber;

import com.personal.baseutils.bean.shop.AddressInforBean;

import java.util.List;

/**
 * A page of delivery addresses and the total count.
 */
public class DeliveInforListModel {
    private int count;
    private List<AddressInforBean> list;

    public int getCount() {
        return count;
    }

    public List<AddressInforBean> getList() {
        return list;
    }
}
