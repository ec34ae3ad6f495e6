/*
 * Pairs two values of the same notice bean type, one under notice and one under message, with
 * plain accessors; each reads null until set.
 */
package com.personal.baseutils.model.common;

import com.personal.baseutils.bean.common.ConversationNoticeBean;

public class ConversaitonModel {
    private ConversationNoticeBean notice;
    private ConversationNoticeBean message;

    public ConversationNoticeBean getNotice() {
        return notice;
    }

    public void setNotice(ConversationNoticeBean notice) {
        this.notice = notice;
    }

    public ConversationNoticeBean getMessage() {
        return message;
    }

    public void setMessage(ConversationNoticeBean message) {
        this.message = message;
    }
}
