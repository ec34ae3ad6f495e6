/*
 * Same shape as GuessAnchorModelList: a single list of anchor item entries behind a plain getter
 * and setter.
 */
package com.personal.baseutils.model.live;

import com.personal.baseutils.bean.live.AnchorItemInforBean;

import java.util.List;

public class RecommendAnchorListBean {
    private List<AnchorItemInforBean> list;

    public List<AnchorItemInforBean> getList() {
        return list;
    }

    public void setList(List<AnchorItemInforBean> list) {
        this.list = list;
    }
}
