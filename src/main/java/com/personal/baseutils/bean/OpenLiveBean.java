package com.personal.baseutils.bean;

/**
 * Reply to opening a live room: uid is the anchor's user id.
 */
public class OpenLiveBean {
    private int uid;

    public int getUid() {
        return uid;
    }
}
