/*
 * Declares the contract for the live-streaming feature as three nested interfaces. The model
 * issues one network request per operation. The view adds nothing to IBaseView. The presenter
 * exposes the screen-level operations. LiveIml in this package implements the model and reports
 * each result to an IBaseView, so callers receive outcomes through view callbacks rather than
 * through return values.
 */
package com.ralnerel.doudeduo.modlogic.live;

import com.personal.baseutils.bean.live.TaobaoGoodsBean;
import com.ralnerel.doudeduo.modlogic.IBaseView;

import java.util.List;

/**
 * Serves only as a grouping namespace with no members of its own; interfaces nested in an
 * interface are implicitly public and static.
 */
public interface LiveContract {
    /**
     * Every method returns void: in LiveIml each one sends a single request and hands the decoded
     * response or the error to the view under a fixed numeric code, so results must be read from
     * the view callbacks.
     */
    interface LiveModel{
        void sendAnchorLiveDataRequest(String day);//获取主播数据
        void sendOrderReward(int aid,int type,int page,int size);//获取打赏榜
        void sendAnchorBanReward(int type,int page,int size);//获取主播榜
        void sendHotBanReward(int type,int page,int size);//获取热度榜
        void sendLiveStartRequest(String title,String pic,int foreshow);//发送开播请求
        void sendEndLiveRequest();//发送关播请求
        void sendLivingListRequest(int type,int page,int size,double lat,double lon);//获取直播列表
        void sendAnchorRecommendRequest();//发送推荐主播请求
        void sendAnchorRoomInforRequest(int aid);//发送获取主播房间信息请求
        void sendRoomRandomAnchorRequest(int type);//获取随机主播房间信息
        void sendTaokeGoodsRequest(int page,int size,int type);//获取商品请求
        void sendAddGoodsRequest(String goods);//添加商品
        void sendMyGoodsBgRequest(int aid);//获取我背包里的商品
        void sendGuessAnchorRequest();//获取猜你喜欢
        void sendMasterRequest(int uid,int type);//设置房间管理员
        /**
         * LiveIml sends the cacle argument here and in sendNosayRequest as the form field named
         * type.
         */
        void sendKickRequest(int aid,int uid,int cacle);//踢人
        void sendNosayRequest(int aid,int uid,int cacle);//禁言
        void sendMasterListRequest();//获取管理员列表
        void sendKickListRequest(int page,int size);//获取踢人名单
        void sendNosayListRequest(int page,int size);//获取禁言名单
        void sendClearRoomGoodsRequest();//清空房间里的商品
        void sendCheckForeshowRequest();//检查是否有预告
        void sendAddForeshowRequest(String pic,String title,String intro,String time);//添加预告
        void sendGetForeshowRequest();//获取预告
        void sendForeShowRequest(int aid);//获取预告信息
        void sendShareOrderRequest(int aid);//获取分享排名
    }
    /**
     * Declares no methods of its own, and LiveIml takes a plain IBaseView, so code talking to the
     * model needs nothing beyond IBaseView.
     */
    interface LiveView extends IBaseView{

    }
    /**
     * Unlike the model methods, addGoodsToBag returns a boolean to its caller; the ranking queries
     * come in separate day, week and month variants taking the same arguments.
     */
    interface LivePresenter{
        boolean addGoodsToBag(List<TaobaoGoodsBean> goodsString);
        void cancelRoomManager(int id);
        void cancelSayNoWords(int aid,int uid);
        void clearLiveRoomGoodsData();//清空商品
        void endLiving();
        void kickUserFromRoom(int aid,int uid);
        void obtainAnchorRoomInfor(int aid);
        void obtainGoodsList(int type);//获取商品列表
        void obtainGuessDataList();//获取猜你喜欢列表
        void obtainKickList(int page);
        void obtainMasterList();
        void obtainNosayList(int page);
        void obtainPlatformRecommendAnchorList();//获取主播推荐
        void obtainRandomAnchorInfor();//获取随机主播
        void obtainXiaoShopGoodsList(int type);//获取小店商品
        void obtainOsLiveAnchorList(int type);
        void obtainPerLiveAnchorList(int type);
        void qeuryMyBagGoods(int aid);
        void queryAcnhorListbyDay(int type);
        void queryAcnhorListbyWeek(int type);
        void queryAcnhorListbyMonth(int type);
        void queryAnchorLiveDataByDate(String date);
        void queryContributionbanDataListbyDay(int type,int aid);
        void queryContributionbanDataListbyWeek(int type,int aid);
        void queryContributionbanDataListbyMonth(int type,int aid);
        void queryPeopleHotListbyDay(int aid);
        void queryPeopleHotbyWeek(int aid);
        void queryPeopleHotbyMonth(int aid);
        void recoveryKickedUserFroom(int cacle,int uid);
        void setRoomManager(int uid);
        void setSayNoWords(int aid,int uid);
        void startOsLiving(String title,String pic,int foreshow);
        void checkLiveYugao();
        void createLiveYugao(String pic,String title,String intro,String time);
        void getForeshowYugao();
        void getYugaoInfor(int aid);
        void anchorShareRankList(int aid);
    }
}
