package com.personal.baseutils.model.live;

import com.personal.baseutils.bean.live.TaobaoGoodsBean;

import java.util.List;

/**
 * A page of the anchor's goods bag and the total count.
 */
public class MyBagGoodsModel {
    private int count;
    private List<TaobaoGoodsBean> list;

    public int getCount() {
        return count;
    }

    public List<TaobaoGoodsBean> getList() {
        return list;
    }
}
