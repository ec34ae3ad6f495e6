/*
 * Holds the socket event names that the live-room chat sends and listens for, plus the integer
 * codes ChatPresenter attaches to each registered listener. One listener class can then switch on
 * the code to know which event fired.
 */
package com.ralnerel.doudeduo.modlogic.im;

public class ChatConstant {

     //事件名
     public static final String CHAT_SOCKET_INROOM = "inroom";    //进入房间
     public static final String CHAT_SOCKET_OUTROOM = "outroom";   //离开房间
     /**
      * Names must match the server's event strings exactly, so the colon is part of this one.
      */
     public static final String CHAT_SOCKET_LIVE_OVER = "live:over";   //直播结束
     public static final String CHAT_SOCKET_NOSAY = "nosay";    //禁言
     public static final String CHAT_SOCKET_KICK = "kick";      //踢人
     public static final String CHAT_SOCKET_MASTERR = "master";  //设置 | 取消直播管理员
     public static final String CHAT_SOCKET_CHAT = "chat";      //聊天信息
     public static final String CHAT_SOCKET_FOLLOW = "follow";     //关注主播
     public static final String CHAT_SOCKET_GOOD = "good";       //点赞
     public static final String CHAT_SOCKET_GIFT = "gift";      //送礼
     public static final String CHAT_SOCKET_SHARE = "share";      //分享
     public static final String CHAT_SOCKET_BUY = "buy";       //抢购
     public static final String CHAT_SOCKET_RECOMMEND = "recommend";       //商品推荐
     public static final String CHAT_SOCKET_GOODS = "goods";    //卖货商品
     /**
      * Only listened for; ChatPresenter has no dedicated sender for selldata.
      */
     public static final String CHAT_SOCKET_SELLDATA = "selldata";  //卖货商品库存


     //接收事件的常量
     public static final int CHAT_SOCKET_TYPE_1 = 1;  //connect
     public static final int CHAT_SOCKET_TYPE_2 = 2;  //reconnect
     public static final int CHAT_SOCKET_TYPE_3 = 3;  //connect_error
     public static final int CHAT_SOCKET_TYPE_4 = 4;  //error
     /**
      * From this line on, each code pairs with one event name above, in the same order: 5 for
      * inroom through 19 for selldata. Codes 1 to 4 stand for socket.io's own connection events.
      * ChatPresenter's switch needs every code to be distinct, so a new event needs a new number.
      */
     public static final int CHAT_SOCKET_TYPE_5 = 5;  //inroom
     public static final int CHAT_SOCKET_TYPE_6 = 6;  //outroom
     public static final int CHAT_SOCKET_TYPE_7 = 7;  //live:over
     public static final int CHAT_SOCKET_TYPE_8 = 8;  //nosay
     public static final int CHAT_SOCKET_TYPE_9 = 9;  //kick
     public static final int CHAT_SOCKET_TYPE_10 = 10;  //master
     public static final int CHAT_SOCKET_TYPE_11 = 11;  //chat

     public static final int CHAT_SOCKET_TYPE_12 = 12;  //follow
     public static final int CHAT_SOCKET_TYPE_13 = 13;  //good
     public static final int CHAT_SOCKET_TYPE_14 = 14;  //gift
     public static final int CHAT_SOCKET_TYPE_15 = 15;  //share
     public static final int CHAT_SOCKET_TYPE_16 = 16;  //buy
     public static final int CHAT_SOCKET_TYPE_17 = 17;  //recommend
     public static final int CHAT_SOCKET_TYPE_18 = 18;  //goods
     public static final int CHAT_SOCKET_TYPE_19 = 19;  //selldata
}
