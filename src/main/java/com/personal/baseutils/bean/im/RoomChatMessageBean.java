/*
 * Acts as a tagged union for one message-list row: type names the kind of row and one of five
 * payload fields carries its content. All fields start null and each has its own setter, so
 * nothing ties the payload to the type. A writer must set both, and a reader should fetch only the
 * part its type selects.
 */
package com.personal.baseutils.bean.im;

import com.personal.baseutils.bean.member.AppUserInforBean;

/**
 * One row of the live-room message list. type picks which part is shown: "inroom", "follow" and
 * "share" use appUserInforBean, "chat" chatMessageBean, "gift" giftImBean, "notice"
 * platformNoticeBean, anything else platorFormMessage.
 */
public class RoomChatMessageBean {
    /**
     * Compared as a plain string, so the exact case and spelling of each type value matter.
     */
    private String type;
    private AppUserInforBean appUserInforBean;
    private ChatMessageBean chatMessageBean;
    private GiftImBean giftImBean;
    private PlatformNoticeBean platformNoticeBean;
    /**
     * Plain text rather than a bean, used for rows whose type is not one of the named ones.
     */
    private String platorFormMessage;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public AppUserInforBean getAppUserInforBean() {
        return appUserInforBean;
    }

    public void setAppUserInforBean(AppUserInforBean appUserInforBean) {
        this.appUserInforBean = appUserInforBean;
    }

    public ChatMessageBean getChatMessageBean() {
        return chatMessageBean;
    }

    public void setChatMessageBean(ChatMessageBean chatMessageBean) {
        this.chatMessageBean = chatMessageBean;
    }

    public GiftImBean getGiftImBean() {
        return giftImBean;
    }

    public void setGiftImBean(GiftImBean giftImBean) {
        this.giftImBean = giftImBean;
    }

    public PlatformNoticeBean getPlatformNoticeBean() {
        return platformNoticeBean;
    }

    public void setPlatformNoticeBean(PlatformNoticeBean platformNoticeBean) {
        this.platformNoticeBean = platformNoticeBean;
    }

    public String getPlatorFormMessage() {
        return platorFormMessage;
    }

    public void setPlatorFormMessage(String platorFormMessage) {
        this.platorFormMessage = platorFormMessage;
    }
}
