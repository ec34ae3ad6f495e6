/*
 * Wraps one list of AppBanDataBean entries behind a plain getter and setter, null until set.
 */
package com.personal.baseutils.model.live;

import com.personal.baseutils.bean.live.AppBanDataBean;

import java.util.List;

public class AppBanModel {
    private List<AppBanDataBean> list;

    public List<AppBanDataBean> getList() {
        return list;
    }

    public void setList(List<AppBanDataBean> list) {
        this.list = list;
    }
}
