// Stand-in for the UMeng social SDK (host WeChat/QQ login and share service): the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ
}
