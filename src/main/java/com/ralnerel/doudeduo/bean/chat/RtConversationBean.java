package com.ralnerel.doudeduo.bean.chat;

import com.personal.baseutils.bean.common.ConversationNoticeBean;

/**
 * A row of the message list: a chat conversation, or (rows 0 and 1) the platform message and
 * notice filled by toBean.
 */
public class RtConversationBean {
    private String conversationID;
    private String uuid;
    private String nickeName;
    private String icon;
    private String text;
    private long timestamp;
    private String addTime;
    private int unreadNum;

    public String getConversationID() {
        return conversationID;
    }

    public String getUuid() {
        return uuid;
    }

    public String getNickeName() {
        return nickeName;
    }

    public String getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getAddTime() {
        return addTime;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    /**
     * Fills the text, time and unread count from a platform message or notice.
     */
    public void toBean(ConversationNoticeBean bean) {
        text = bean.getContent();
        addTime = bean.getAddTime();
        unreadNum = bean.getNum();
    }
}
