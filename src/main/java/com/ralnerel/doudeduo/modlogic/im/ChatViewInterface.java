/*
 * Receives room events from ChatPresenter, one method per incoming event, each called on the
 * Android main thread with the message parsed into RoomChatModel. receiveOutroom is the only
 * method given no data. Implementations may touch the UI directly, since ChatPresenter posts every
 * call through the main-thread scheduler.
 */
package com.ralnerel.doudeduo.modlogic.im;

public interface ChatViewInterface {

    //客户端收到消息-公共部分---------------------------------------

    /**
     * 进入房间
     */
    void receiveInroom(RoomChatModel data);

    /**
     * 离开房间
     */
    void receiveOutroom();

    /**
     * 直播结束
     */
    void liveOverRoom(RoomChatModel data);

    /**
     * 聊天信息
     */
    void receiveChatInfor(RoomChatModel data);
    /**
     * 主播关注
     */
    void follow(RoomChatModel data);
    /**
     * 点赞
     */
    void good(RoomChatModel data);
    /**
     * 送礼
     */
    void gift(RoomChatModel data);
    /**
     * 分享
     */
    void share(RoomChatModel data);

    /**
     * 抢购
     */
    void buy(RoomChatModel data);

    /**
     * 商品推荐
     */
    void recommend(RoomChatModel data);

    /**
     * 卖货商品
     */
    void goods(RoomChatModel data);

    /**
     * 卖货商品库存
     */
    void sellData(RoomChatModel data);

    //客户端收到消息-主播部分---------------------------------------

    /**
     * 禁言
     */
    void noSay(RoomChatModel data);

    /**
     * 设置 | 取消直播管理员
     */
    void master(RoomChatModel data);

    /**
     * 踢人
     */
    void kick(RoomChatModel data);

}
