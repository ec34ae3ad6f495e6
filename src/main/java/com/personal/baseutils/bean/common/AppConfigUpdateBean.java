package com.personal.baseutils.bean.common;

/**
 * Update part of the app config: the newest version, its change log, the apk url (android) and
 * force = 1 when the update may not be skipped.
 */
public class AppConfigUpdateBean {
    private String version;
    private String log;
    private String android;
    private int force;

    public String getVersion() {
        return version;
    }

    public String getLog() {
        return log;
    }

    public String getAndroid() {
        return android;
    }

    public boolean fourceAppUpdate() {
        return force == 1;
    }
}
