package com.personal.baseutils.bean.member;

/**
 * The logged-in account kept in the local account_db (table USER_OBJECT, see UserObjectDao) and
 * filled by Gson from the login replies. MainKey is the row key: null until the row is first
 * inserted.
 */
public class UserObject {
    private Long MainKey;
    private String nickName;
    private String icon;
    private String loginType;
    private String jwt;
    private String uuid;

    public Long getMainKey() {
        return MainKey;
    }

    public void setMainKey(Long MainKey) {
        this.MainKey = MainKey;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
