/*
 * Bundles three lists: anchor entries under list, ads under ads, and more anchor entries under
 * follow. Each has a plain getter and setter and reads null until set.
 */
package com.personal.baseutils.model.live;

import com.personal.baseutils.bean.common.AdsBean;
import com.personal.baseutils.bean.live.AnchorItemInforBean;

import java.util.List;

public class AnchorLiveListBean {
    private List<AnchorItemInforBean> list;
    private List<AdsBean> ads;
    /**
     * Same element type as list; only the field name keeps the two apart.
     */
    private List<AnchorItemInforBean> follow;

    public List<AnchorItemInforBean> getList() {
        return list;
    }

    public void setList(List<AnchorItemInforBean> list) {
        this.list = list;
    }

    public List<AdsBean> getAds() {
        return ads;
    }

    public void setAds(List<AdsBean> ads) {
        this.ads = ads;
    }

    public List<AnchorItemInforBean> getFollow() {
        return follow;
    }

    public void setFollow(List<AnchorItemInforBean> follow) {
        this.follow = follow;
    }
}
