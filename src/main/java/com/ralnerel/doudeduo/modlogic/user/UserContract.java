/*
 * Declares the three roles of the user module. UserPresenter is what screens call. UserModel
 * issues the server requests and is implemented by UserIml, which the presenter creates from the
 * view. CommonView is the screen side. Presenter methods map one-to-one or many-to-one onto model
 * requests, and several share one model method by passing a string key or a numeric type code.
 * Four presenter methods return boolean so a screen can tell whether local validation let the
 * request go out.
 */
package com.ralnerel.doudeduo.modlogic.user;

import com.personal.baseutils.bean.member.AppUserInforBean;
import com.ralnerel.doudeduo.modlogic.IBaseView;

public interface UserContract {
    /**
     * In the shown implementation, each boolean method returns true only after the model request
     * is issued, and false when a local check fails. True does not mean the server accepted the
     * request.
     */
    interface UserPresenter{
        boolean getPhoneSmsCode(String phoneNo);
        boolean phoneLogin(String phoneNo, String smsCode);
        void getMyTabInfor();
        void checkBindingPhoneStat();
        boolean bindPhone(String phoneNo, String smsCode);
        void getUserNobleInfor();
        void getUserLevelInfor();
        void isAnchor();
        void obtainDefaultAddressInfor();
        void queryUserInforByUUID(int myusrId);
        void editUserInfor(AppUserInforBean appUserInfor);
        void queryLikeList(int page);
        void queryFollowList(int page);
        void queryFollowMeList(int page);
        void checkRealName();
        void checkTaoke();
        void getEditPageUserInfor();
        /**
         * The real-name submission happens later, after both images upload. The return value only
         * reports whether the upload started.
         */
        boolean uploadUserIdInfor(String name,String cardNo,String cardFrontPicturePath,String cardBackPicturePath);
        void checkAutherOpenState();
        void applyAnchorPower();
        boolean bindAliyAccount(String aliAccount,String userName);
        void obtainIncomeInfor();
        void confirmCashOutMoney();
        void moneyToDiamonds(String cashMoney);
        void queryCashLogList(int page);
        void wechatLogin(String openId,String unionId,String nickName,String headimgurl,int authType);
        void QQlogin(String openId,String accessToken,String openName,int sex);
        void bindInvitationCode(String inviteCode);
        void pullNewsBang();
        void obtainPullNewsUser(int page);
        void obtainPullNewsUserBuyer(int page);
        void obtainGoodsOrderDetail(int pageId,int orderCount);
        void obtainUserInforDetail(int userId,int typeId);
        void obtainMyCouponInfor(int storeOwnerId,int cateId,int page,String searchKey,int pageNo);
        void obtainUserLivingHistoryInfor(int page);
        void obtainUserShoppingHistoryInfor(int page);
        void delLivingFootprintInfor(String ids);
        void delShoppingFootprintInfor(String idList);
        void queryAnchorDataBoard();
        void queryAnchorLiveHistory();
        void obtainDeliverInfor();
        void obtainDeliverInforById(int deliverId);
    }

    /**
     * The model's methods return nothing, so results and errors reach the screen through the view
     * the model was built with, not through the presenter.
     */
    interface UserModel{
        void sendGetSmsRequest(String phoneNo);
        void sendMobileNumberLoginRequest(String phoneNo, String smsCode);
        void sendBindMobileRequest(String phoneNo, String smsCode);
        /**
         * One request serves many presenter queries, told apart by reqType. The presenter passes
         * keys such as "mine", "editinfo", "mobile", "noble", "level", "anchor", "realname",
         * "taoke" and "address".
         */
        void sendMemberInforRequest(String reqType);
        void sendUserInforByUUID(int myusrid);
        void sendEidtUserInfor(AppUserInforBean appUserInfor);
        /**
         * The presenter passes "like", "follow" or "fans" as actionType, with a pageCount of 10.
         */
        void sendUserRelationRequest(String actionType,int page,int pageCount);
        /**
         * The card URLs are server image URLs returned by the upload step, not local paths. The
         * presenter passes type 1.
         */
        void sendRealNameAnchorRequest(String name, String cardNo, String cardFrontUrl, String cardBackUrl, int type);
        void sendAnchorStatusRequest();
        void sendApplyAnchorRequest();
        void sendAnchorIncomeRequest();
        void sendBindAlipayAccountRequst(String alipayAccount,String realName);
        void sendCashOutRequest();
        void sendMoneyToDiamondsRequest(String money);
        void sendCashLogRequest(int page,int pageSize);
        void sendWechatLoginRequest(String openId,String unionId,String nickName,String img,int sex,int authType);
        void sendQQloginRequest(String openId,String accessToken,String openName,int sex);
        void sendTaokeRequest(String taokeParam);
        void requestBindInviteCodeRequest(String inviteCode);
        void requestInviteOrderBangRequest();
        void requestInviteMemberRequest(int typeId,int page);
        void requestInviteBuyerRequest(int typeId,int page);
        void requestInviteGoodsOrderRequest(int typeId,int shopId);
        void requestMemeberInfocardRequest(int userId,int storeId);
        void requestMyCouponRequest(int shopId,int page,int pageSize,String searchKey,int pageNo);
        /**
         * The presenter uses type 1 for living history and 2 for shopping history. The same codes
         * select the list in requestClearFootprintRequest.
         */
        void requestFootprintHistoryRequest(int userId,int page,int type);
        void requestClearFootprintRequest(int type,String ids);
        void requestAnchorDataRequest();
        void requestLiveHistoryRequest();
        void requestDeliverRequest();
        void requestDeliverList(int page);
    }

    /**
     * Declares no members of its own, so everything the presenter calls on the view, such as
     * failed, comes from IBaseView.
     */
    interface CommonView extends IBaseView {

    }

}
