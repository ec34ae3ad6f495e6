/*
 * Same shape as SearchResultListBean: one list of app user entries with a plain getter and setter.
 */
package com.personal.baseutils.model.live;

import com.personal.baseutils.bean.member.AppUserInforBean;

import java.util.List;

public class FansFunctonModel {
    private List<AppUserInforBean> list;

    public List<AppUserInforBean> getList() {
        return list;
    }

    public void setList(List<AppUserInforBean> list) {
        this.list = list;
    }
}
