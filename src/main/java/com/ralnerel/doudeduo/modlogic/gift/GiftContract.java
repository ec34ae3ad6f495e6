/*
 * Declares the gift-list contract; the presenter's two calls differ only in the source number they
 * pass to the model.
 */
package com.ralnerel.doudeduo.modlogic.gift;

/**
 * 礼物接口
 */
public interface GiftContract {

    interface GiftModel{
        /**
         * 礼物列表
         */
        void sendGiftListRequest(int source);
    }

    interface GiftPresenter{
        /**
         * 直播礼物（source 1）
         */
        void obtainPerliveGiftList();

        /**
         * 直播礼物（source 2）
         */
        void obtainOsliveGiftList();
    }

}
