/*
 * Holds one list of InteractionInfoBean items; the setter keeps the caller's list object, so later
 * edits to it show here.
 */
package com.personal.baseutils.model.memeber;

import com.personal.baseutils.bean.member.InteractionInfoBean;

import java.util.List;

public class InteractionInfoList {
    private List<InteractionInfoBean> list;

    public List<InteractionInfoBean> getList() {
        return list;
    }

    public void setList(List<InteractionInfoBean> list) {
        this.list = list;
    }
}
