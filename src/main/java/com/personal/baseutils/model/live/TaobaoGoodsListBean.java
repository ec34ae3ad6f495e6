/*
 * Wraps one list of goods entries behind a plain getter and setter; the list is null until set.
 */
package com.personal.baseutils.model.live;

import com.personal.baseutils.bean.live.TaobaoGoodsBean;

import java.util.List;

public class TaobaoGoodsListBean {
    private List<TaobaoGoodsBean> list;

    public List<TaobaoGoodsBean> getList() {
        return list;
    }

    public void setList(List<TaobaoGoodsBean> list) {
        this.list = list;
    }
}
