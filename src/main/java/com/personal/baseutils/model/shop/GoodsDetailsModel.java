/*
 * Groups the pieces of one goods view into a single object: a details bean, a list of attribute
 * beans, a list of parameter entries, a share string and one coupon. Every field has its own
 * independent getter and setter. Nothing checks that the pieces agree, and each one stays null
 * until set.
 */
package com.personal.baseutils.model.shop;

import com.personal.baseutils.bean.member.ConpuonBean;
import com.personal.baseutils.bean.shop.GoodsAttributeBean;
import com.personal.baseutils.bean.shop.GoodsDetailsBean;
import com.personal.baseutils.bean.shop.GoodsInforBean;

import java.util.List;

public class GoodsDetailsModel {
    private GoodsDetailsBean details;
    private List<GoodsAttributeBean> attribute;
    /**
     * Parameters reuse the general GoodsInforBean type rather than a dedicated one.
     */
    private List<GoodsInforBean> params;
    private String share;
    /**
     * A single ConpuonBean, unlike ConpuonMobleList, which holds a list of them.
     */
    private ConpuonBean coupon;

    public GoodsDetailsBean getDetails() {
        return details;
    }

    public void setDetails(GoodsDetailsBean details) {
        this.details = details;
    }

    public List<GoodsAttributeBean> getAttribute() {
        return attribute;
    }

    public void setAttribute(List<GoodsAttributeBean> attribute) {
        this.attribute = attribute;
    }

    public List<GoodsInforBean> getParams() {
        return params;
    }

    public void setParams(List<GoodsInforBean> params) {
        this.params = params;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public ConpuonBean getCoupon() {
        return coupon;
    }

    public void setCoupon(ConpuonBean coupon) {
        this.coupon = coupon;
    }
}
