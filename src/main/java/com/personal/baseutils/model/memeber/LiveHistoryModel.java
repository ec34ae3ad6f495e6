/*
 * Wraps one list of AnchorDataBoardBean items behind plain accessors; nothing is copied, validated
 * or defaulted, so it starts null.
 */
package com.personal.baseutils.model.memeber;

import com.personal.baseutils.bean.member.AnchorDataBoardBean;

import java.util.List;

public class LiveHistoryModel {
    private List<AnchorDataBoardBean> list;

    public List<AnchorDataBoardBean> getList() {
        return list;
    }

    public void setList(List<AnchorDataBoardBean> list) {
        this.list = list;
    }
}
