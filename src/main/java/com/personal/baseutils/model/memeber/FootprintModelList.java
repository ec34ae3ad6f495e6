/*
 * Wraps one list of FootprintBean items; the list is null until setList runs, and getList returns
 * it unchanged.
 */
package com.personal.baseutils.model.memeber;

import com.personal.baseutils.bean.member.FootprintBean;

import java.util.List;

public class FootprintModelList {
    private List<FootprintBean> list;

    public List<FootprintBean> getList() {
        return list;
    }

    public void setList(List<FootprintBean> list) {
        this.list = list;
    }
}
