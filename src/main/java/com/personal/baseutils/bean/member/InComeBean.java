package com.personal.baseutils.bean.member;

/**
 * The user's income: total and withdrawable income, its parts (live, sell, chat: gifts, invite)
 * and the bound Alipay account. cost and real are the fee and the amount paid out, ratio turns
 * money into diamonds, cashmin is the least cash-out.
 */
public class InComeBean {
    private float total;
    private String income;
    private String live;
    private String sell;
    private String chat;
    private String invite;
    private String cost;
    private String real;
    private float ratio;
    private float cashmin;
    private String alipay;
    private String alipayName;

    public float getTotal() {
        return total;
    }

    public String getIncome() {
        return income;
    }

    public String getLive() {
        return live;
    }

    public String getSell() {
        return sell;
    }

    public String getChat() {
        return chat;
    }

    public String getInvite() {
        return invite;
    }

    public String getCost() {
        return cost;
    }

    public String getReal() {
        return real;
    }

    public float getRatio() {
        return ratio;
    }

    public float getCashmin() {
        return cashmin;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }
}
