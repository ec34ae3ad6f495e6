package com.personal.baseutils.bean.live;

import com.personal.baseutils.bean.common.ShareDataBean;
import com.personal.baseutils.bean.member.AppUserInforBean;

/**
 * LIVE_INFO reply: the room's anchor, the viewing member, room state, stream urls, share content
 * and a random room to suggest at the end. kick is 1 when the member was kicked out of the room.
 */
public class AnchorRoomInforBean {
    private AppUserInforBean anchor;
    private AppUserInforBean member;
    private RoomBean room;
    private StreamBean stream;
    private ShareDataBean share;
    private RecommendRoomBean randroom;
    private int kick;

    public AppUserInforBean getAnchor() {
        return anchor;
    }

    public AppUserInforBean getMember() {
        return member;
    }

    public RoomBean getRoom() {
        return room;
    }

    public StreamBean getStream() {
        return stream;
    }

    public ShareDataBean getShare() {
        return share;
    }

    public RecommendRoomBean getRandroom() {
        return randroom;
    }

    public boolean isKick() {
        return kick == 1;
    }

    /**
     * Room state: likes (good), goods count, online count, the previous and next room ids, and the
     * goods being explained or assisted.
     */
    public static class RoomBean {
        private int good;
        private int goodsnum;
        private int online;
        private int prev;
        private int next;
        private TaobaoGoodsBean explain;
        private TaobaoGoodsBean assist;

        public int getGood() {
            return good;
        }

        public int getGoodsnum() {
            return goodsnum;
        }

        public int getOnline() {
            return online;
        }

        public int getPrev() {
            return prev;
        }

        public int getNext() {
            return next;
        }

        public TaobaoGoodsBean getExplain() {
            return explain;
        }

        public void setExplain(TaobaoGoodsBean explain) {
            this.explain = explain;
        }

        public TaobaoGoodsBean getAssist() {
            return assist;
        }

        public void setAssist(TaobaoGoodsBean assist) {
            this.assist = assist;
        }
    }

    /**
     * Stream urls: flv to play, push to publish.
     */
    public static class StreamBean {
        private String flv;
        private String push;

        public String getFlv() {
            return flv;
        }

        public String getPush() {
            return push;
        }
    }
}
