/*
 * Wraps one list of ConpuonBean items behind a getter and setter, storing the list reference
 * exactly as given.
 */
package com.personal.baseutils.model.memeber;

import com.personal.baseutils.bean.member.ConpuonBean;

import java.util.List;

public class ConpuonMobleList {
    private List<ConpuonBean> list;

    public List<ConpuonBean> getList() {
        return list;
    }

    public void setList(List<ConpuonBean> list) {
        this.list = list;
    }
}
