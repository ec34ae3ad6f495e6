package com.personal.baseutils.bean.common;

import java.util.List;

/**
 * Recharge part of the app config. min_money and ratio are integer strings; recharge lists the
 * preset amounts. The flags are 1 when the pay way or a custom amount is offered.
 */
public class AppConfigPayBean {
    private String min_money;
    private String ratio;
    private List<String> recharge;
    private int alipay;
    private int wechat;
    private int define;

    public String getMin_money() {
        return min_money;
    }

    public String getRatio() {
        return ratio;
    }

    public List<String> getRecharge() {
        return recharge;
    }

    public boolean haveAlipay() {
        return alipay == 1;
    }

    public boolean haveWechat() {
        return wechat == 1;
    }

    public boolean isDefineMoney() {
        return define == 1;
    }
}
