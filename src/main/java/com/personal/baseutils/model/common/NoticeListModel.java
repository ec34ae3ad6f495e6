package com.personal.baseutils.model.common;

import com.personal.baseutils.bean.common.NoticeBean;

import java.util.List;

/**
 * A page of notices; getList returns null when the reply had none.
 */
public class NoticeListModel {
    private List<NoticeBean> list;

    public List<NoticeBean> getList() {
        return list;
    }
}
