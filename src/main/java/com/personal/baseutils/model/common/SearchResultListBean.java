/*
 * Wraps one list of app user entries behind a plain getter and setter; the list is null until set.
 */
package com.personal.baseutils.model.common;

import com.personal.baseutils.bean.member.AppUserInforBean;

import java.util.List;

public class SearchResultListBean {
    private List<AppUserInforBean> list;

    public List<AppUserInforBean> getList() {
        return list;
    }

    public void setList(List<AppUserInforBean> list) {
        this.list = list;
    }
}
