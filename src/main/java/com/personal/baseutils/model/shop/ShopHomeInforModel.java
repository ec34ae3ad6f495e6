/*
 * Bundles three separate lists for one screen: ads, topics typed as SpceialBean, and recommended
 * goods. Each list is set and read on its own.
 */
package com.personal.baseutils.model.shop;

import com.personal.baseutils.bean.common.AdsBean;
import com.personal.baseutils.bean.common.SpceialBean;
import com.personal.baseutils.bean.shop.GoodsInforBean;

import java.util.List;

public class ShopHomeInforModel {
    /**
     * Each of these three lists starts null, so a caller that reads one before it is set gets
     * null, not an empty list.
     */
    private List<AdsBean> ads;
    private List<SpceialBean> topic;
    private List<GoodsInforBean> recommend;

    public List<AdsBean> getAds() {
        return ads;
    }

    public void setAds(List<AdsBean> ads) {
        this.ads = ads;
    }

    public List<SpceialBean> getTopic() {
        return topic;
    }

    public void setTopic(List<SpceialBean> topic) {
        this.topic = topic;
    }

    public List<GoodsInforBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<GoodsInforBean> recommend) {
        this.recommend = recommend;
    }
}
