package com.personal.baseutils.bean.im;

/**
 * A platform notice line of a live room.
 */
public class PlatformNoticeBean {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
