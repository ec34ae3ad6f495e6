package com.personal.baseutils.bean.common;

/**
 * Latest platform message or notice in the conversation list: its text, time and unread count.
 */
public class ConversationNoticeBean {
    private String content;
    private String addTime;
    private int num;

    public String getContent() {
        return content;
    }

    public String getAddTime() {
        return addTime;
    }

    public int getNum() {
        return num;
    }
}
