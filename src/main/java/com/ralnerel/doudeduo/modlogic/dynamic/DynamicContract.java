/*
 * Declares the followed-users feed contract: the presenter triggers the request and the model
 * sends it.
 */
package com.ralnerel.doudeduo.modlogic.dynamic;

/**
 * 我的关注界面接口
 */
public interface DynamicContract {

    interface DynamicModel{
        /**
         * 关注动态
         */
        void sendFollowDynamicRequest();
    }

    interface DynamicPresenter{
        /**
         * 关注动态
         */
        void obtainFollowDynamicList();
    }
}
