package com.personal.baseutils.manager;

import com.personal.baseutils.bean.live.AnchorEndLiveBean;
import com.personal.baseutils.bean.member.AppUserInforBean;

/**
 * Holds the current user in memory only, like AppConfigManager: the profile, its anchor and
 * real-name states, the Alipay account bound in this session and the result of the last live
 * that the user ended. Everything is null or 0 until set.
 */
public class UserManager {
    private static UserManager mInstance;
    private AppUserInforBean user;
    private int anchor;
    private int realname;
    private String alipay;
    private String alipayname;
    private AnchorEndLiveBean anchorEndLiveBean;

    private UserManager() {
    }

    public static UserManager getInstance() {
        if (mInstance == null) {
            synchronized (UserManager.class) {
                if (mInstance == null) {
                    mInstance = new UserManager();
                }
            }
        }
        return mInstance;
    }

    public AppUserInforBean getUser() {
        return user;
    }

    public void setUser(AppUserInforBean user) {
        this.user = user;
    }

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    public int getRealname() {
        return realname;
    }

    public void setRealname(int realname) {
        this.realname = realname;
    }

    /**
     * 保存绑定的支付宝账号与姓名，传 null 清除
     */
    public void setAliPayAccount(String alipay, String alipayname) {
        this.alipay = alipay;
        this.alipayname = alipayname;
    }

    public String getAlipay() {
        return alipay;
    }

    public String getAlipayname() {
        return alipayname;
    }

    public AnchorEndLiveBean getAnchorEndLiveBean() {
        return anchorEndLiveBean;
    }

    public void setAnchorEndLiveBean(AnchorEndLiveBean anchorEndLiveBean) {
        this.anchorEndLiveBean = anchorEndLiveBean;
    }
}
