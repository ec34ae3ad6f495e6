package com.personal.baseutils.model.common;

import com.personal.baseutils.bean.common.CateBean;

import java.util.List;

/**
 * Goods categories; getList returns null when the reply had none.
 */
public class CateModel {
    private List<CateBean> list;

    public List<CateBean> getList() {
        return list;
    }
}
