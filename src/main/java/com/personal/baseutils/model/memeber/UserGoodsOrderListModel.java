/*
 * Pairs a list of GoodsInforBean orders with one nested member record, the MemeberBean type
 * declared inside this class. The list and the member are set and read separately, and nothing
 * links them. Both start null until their setters run.
 */
package com.personal.baseutils.model.memeber;

import com.personal.baseutils.bean.shop.GoodsInforBean;

import java.util.List;

public class UserGoodsOrderListModel {
    private List<GoodsInforBean> list;
    /**
     * Single member record, separate from the order list, so a list can be present while this
     * stays null.
     */
    private MemeberBean member;

    public List<GoodsInforBean> getList() {
        return list;
    }

    public void setList(List<GoodsInforBean> list) {
        this.list = list;
    }

    public MemeberBean getMember() {
        return member;
    }

    public void setMember(MemeberBean member) {
        this.member = member;
    }

    /**
     * Static nested type, so it can be created without an outer instance; its text fields are
     * stored as raw strings with no parsing or format checks.
     */
    public static class MemeberBean{
        private String nickname;
        private String icon;
        private String bindtime;
        private String contribute;
        /**
         * Primitive int, so it reads 0 rather than null when never set.
         */
        private int buyNumber;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getBindtime() {
            return bindtime;
        }

        public void setBindtime(String bindtime) {
            this.bindtime = bindtime;
        }

        public String getContribute() {
            return contribute;
        }

        public void setContribute(String contribute) {
            this.contribute = contribute;
        }

        public int getBuyNumber() {
            return buyNumber;
        }

        public void setBuyNumber(int buyNumber) {
            this.buyNumber = buyNumber;
        }
    }
}
