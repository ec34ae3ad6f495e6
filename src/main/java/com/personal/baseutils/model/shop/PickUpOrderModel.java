/*
 * Wraps one list of PickupOrderBean items; the type has no import, so it resolves from this
 * package.
 */
package com.personal.baseutils.model.shop;

import java.util.List;

public class PickUpOrderModel {
    private List<PickupOrderBean> list;

    public List<PickupOrderBean> getList() {
        return list;
    }

    public void setList(List<PickupOrderBean> list) {
        this.list = list;
    }
}
