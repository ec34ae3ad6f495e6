package com.personal.baseutils.bean.pay;

/**
 * PAY_LIST reply. Only its ListBean is used: recharge tiles built from the app config.
 */
public class RechargeItemBean {

    /**
     * A recharge tile: money to pay and the diamonds it buys.
     */
    public static class ListBean {
        private int money;
        private int diamond;

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getDiamond() {
            return diamond;
        }

        public void setDiamond(int diamond) {
            this.diamond = diamond;
        }
    }
}
