/*
 * Carries the uuid, nickname and icon of a chat partner. It has setters only, so its values are
 * read back only after serialization on the receiving side.
 */
package com.personal.baseutils.bean.member;

import java.io.Serializable;

/**
 * The chat partner handed to the chat screen.
 */
public class FriendInforBean implements Serializable {
    private String uuid;
    private String nickeName;
    private String icon;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setNickeName(String nickeName) {
        this.nickeName = nickeName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
