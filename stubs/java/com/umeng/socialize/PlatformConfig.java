// Stand-in for the UMeng social SDK (host WeChat/QQ service): keeps the app keys the app registers.
package com.umeng.socialize;

public class PlatformConfig {
    public static String weixinAppId, weixinSecret, qqAppId, qqSecret;

    public static void setWeixin(String appId, String secret) {
        weixinAppId = appId;
        weixinSecret = secret;
    }

    public static void setQQZone(String appId, String secret) {
        qqAppId = appId;
        qqSecret = secret;
    }
}
