/*
 * Holds a chat line's sender id, nickname and text. The sender is filled either field by field
 * through the setters or all at once from a profile through modifyObject.
 */
package com.personal.baseutils.bean.im;

import com.personal.baseutils.bean.member.AppUserInforBean;

/**
 * One chat line of a live room.
 */
public class ChatMessageBean {
    private int uid;
    private String nickname;
    private String msg;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Takes the sender's uid and nickname from bean.
     */
    public void modifyObject(AppUserInforBean bean) {
        // Only uid and nickname are copied and msg keeps what it held, so the text must be set
        // separately, before or after this call.
        uid = bean.getUid();
        nickname = bean.getNickname();
    }
}
