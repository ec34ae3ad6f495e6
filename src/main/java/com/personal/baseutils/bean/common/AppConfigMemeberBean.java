package com.personal.baseutils.bean.common;

/**
 * Login part of the app config: the WeChat/QQ app keys and which login ways are offered (1 =
 * offered).
 */
public class AppConfigMemeberBean {
    private String wechat_appid;
    private String wechat_secret;
    private String qq_appid;
    private String qq_secret;
    private int wechat;
    private int qq;
    private int mobile;

    public String getWechat_appid() {
        return wechat_appid;
    }

    public String getWechat_secret() {
        return wechat_secret;
    }

    public String getQq_appid() {
        return qq_appid;
    }

    public String getQq_secret() {
        return qq_secret;
    }

    public boolean haveWechat() {
        return wechat == 1;
    }

    public boolean haveQQ() {
        return qq == 1;
    }

    public boolean haveMobile() {
        return mobile == 1;
    }
}
