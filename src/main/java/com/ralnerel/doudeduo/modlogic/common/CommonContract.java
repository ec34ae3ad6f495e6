package com.ralnerel.doudeduo.modlogic.common;

import com.personal.baseutils.bean.common.TagsBean;
import com.ralnerel.doudeduo.modlogic.IBaseView;

/**
 * 回调标识:
 *  2000获取指定类型标签列表
 *  2001关注用户
 *  2002搜索
 *  2003获取弹窗广告
 *  2004检查App更新
 *  2005生成商品分享图片
 *  2006平台消息-首页
 *  2007平台消息-列表
 *  2008平台常用配置信息
 */
public interface CommonContract {

    /**
     * callBackTagsList returns the type that was asked for, so one view can tell several tag lists
     * apart; a tag failure arrives as failed with flag 2000.
     */
    interface CommonView extends IBaseView {
        void callBackTagsList(int type, TagsBean datas);
    }

    interface CommonPresenter {

        /**
         * 校验App更新
         */
        void checkAppVersion();

        /**
         * 获取指定类型标签列表
         *
         * @param type
         */
        void getPlatformTagsList(int type);

        /**
         * 关注用户
         *
         * @param follow
         * @param liveId
         */
        void followUser(int follow, int liveId);

        /**
         * 取消关注
         *
         * @param follow
         * @param liveId
         */
        void cancelFollow(int follow, int liveId);

        /**
         * 搜索
         *
         * @param keyWord
         */
        void executeSearchByKeyWord(String keyWord);

        /**
         * 获取平台广告
         */
        void obtainPlatformAds();

        /**
         * 生成商品分享图片
         *
         * @param goodsId 大于0时才传入
         */
        void createGoodsShareImage(long goodsId);

        /**
         * 获取平台消息
         */
        void obtainPlatformMessage();

        /**
         * 获取平台通知列表
         *
         * @param page
         */
        void obtianPlatformNoticeList(int page);

        /**
         * 获取系统消息列表
         *
         * @param page
         */
        void obtainSystemMessageList(int page);

        /**
         * 获取平台常用配置信息
         */
        void getAppConfigInfor();
    }

    interface CommonModel {
        /**
         * http请求 获取指定类型标签列表
         *
         * @param type
         */
        void sendTagByType(int type);

        /**
         * http请求 关注用户
         *
         * @param follow
         * @param liveId
         */
        void sendFollowRequest(int follow, int liveId);

        /**
         * http请求 搜索
         *
         * @param keyWords
         */
        void sendPlatformSearchRequest(String keyWords);

        /**
         * http请求 获取平台广告
         */
        void sendPlatformAdsRequest();

        /**
         * http请求 校验App更新
         */
        void sendUpdateAppRequest();

        /**
         * http 请求
         * 生成商品分享图片
         *
         * @param goodsId 大于0时才传入
         * @param type    类型
         */
        void sendShareImageRequest(long goodsId, int type);

        /**
         * http请求 获取平台消息
         */
        void sendNoticeIndexRequest();

        /**
         * http请求 获取平台通知列表或者系统消息列表
         *
         * @param page
         * @param size
         * @param typeC 1平台通知  2:系统消息
         */
        void sendNoticeListRequest(int page, int size, int typeC);

        /**
         * 获取平台常用配置信息
         */
        void sendAppConfigRequest();
    }
}
