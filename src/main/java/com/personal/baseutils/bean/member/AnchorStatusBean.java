package com.personal.baseutils.bean.member;

/**
 * State of the anchor application with its message.
 */
public class AnchorStatusBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
