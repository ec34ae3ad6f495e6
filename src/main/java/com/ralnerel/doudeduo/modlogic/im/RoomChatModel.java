package com.ralnerel.doudeduo.modlogic.im;

import com.personal.baseutils.bean.live.TaobaoGoodsBean;

/**
 * Any live-room socket event; each event fills only its own keys: the sender (uid, nickname,
 * icon), a chat or notice msg, a gift (name, gicon, num), a type flag, room counters (num, view),
 * order and money of a sale, and the goods explained or assisted.
 */
public class RoomChatModel {
    private int uid;
    private String nickname;
    private String icon;
    private String msg;
    private int type;
    private String name;
    private String gicon;
    private int num;
    private String view;
    private int order;
    private int money;
    private TaobaoGoodsBean explain;
    private TaobaoGoodsBean assist;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon() {
        return icon;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getGicon() {
        return gicon;
    }

    public int getNum() {
        return num;
    }

    public String getView() {
        return view;
    }

    public int getOrder() {
        return order;
    }

    public int getMoney() {
        return money;
    }

    public TaobaoGoodsBean getExplain() {
        return explain;
    }

    public TaobaoGoodsBean getAssist() {
        return assist;
    }
}
