/*
 * Holds a list of cash-out records, each with a title, a time string and an integer status. Both
 * classes have only getters, so their values arrive through reflection or stay at their defaults.
 */
package com.personal.baseutils.bean.member;

import java.util.List;

/**
 * Cash-out records.
 */
public class CashLogBean {
    /**
     * Null when the reply carries no list, so callers must check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One cash-out record.
     */
    public static class ListBean {
        private String title;
        private String addtime;
        private int status;

        public String getTitle() {
            return title;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getStatus() {
            return status;
        }
    }
}
