/*
 * Pairs a numeric invite count with a list of AppUserInforBean users.
 */
package com.personal.baseutils.model.shop;

import com.personal.baseutils.bean.member.AppUserInforBean;

import java.util.List;

public class PullNewsBangModel {
    /**
     * Stored separately from the list; nothing here keeps it equal to list.size(), and it reads 0
     * if never set.
     */
    private int inviteNum;
    private List<AppUserInforBean> list;

    public int getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }

    public List<AppUserInforBean> getList() {
        return list;
    }

    public void setList(List<AppUserInforBean> list) {
        this.list = list;
    }
}
