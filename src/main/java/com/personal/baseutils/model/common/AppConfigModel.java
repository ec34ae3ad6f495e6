/*
 * Groups the app configuration into member, live, pay, domain and update sections plus an integer
 * version, each with a plain getter and setter. AppConfigManager keeps one instance of it in
 * memory.
 */
package com.personal.baseutils.model.common;

import com.personal.baseutils.bean.common.AppConfigDomainBean;
import com.personal.baseutils.bean.common.AppConfigLiveBean;
import com.personal.baseutils.bean.common.AppConfigMemeberBean;
import com.personal.baseutils.bean.common.AppConfigPayBean;
import com.personal.baseutils.bean.common.AppConfigUpdateBean;

/**
 * 应用配置
 */
public class AppConfigModel {

    /**
     * Each section is its own bean, so a section that was never set reads as null, not as an empty
     * bean.
     */
    private AppConfigMemeberBean member;
    private AppConfigLiveBean live;
    private AppConfigPayBean pay;
    private AppConfigDomainBean domain;
    private AppConfigUpdateBean update;
    /**
     * A primitive int, so it reads 0 until set, while the section fields read null.
     */
    private int version;

    public AppConfigMemeberBean getMember() {
        return member;
    }

    public void setMember(AppConfigMemeberBean member) {
        this.member = member;
    }

    public AppConfigLiveBean getLive() {
        return live;
    }

    public void setLive(AppConfigLiveBean live) {
        this.live = live;
    }

    public AppConfigPayBean getPay() {
        return pay;
    }

    public void setPay(AppConfigPayBean pay) {
        this.pay = pay;
    }

    public AppConfigDomainBean getDomain() {
        return domain;
    }

    public void setDomain(AppConfigDomainBean domain) {
        this.domain = domain;
    }

    public AppConfigUpdateBean getUpdate() {
        return update;
    }

    public void setUpdate(AppConfigUpdateBean update) {
        this.update = update;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
