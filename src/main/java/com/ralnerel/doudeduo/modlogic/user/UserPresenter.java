/*
 * Validates user-module input and forwards account, profile, anchor, wallet, invite, coupon and
 * footprint actions to a UserIml built from the view. Most methods forward one-to-one and fill in
 * a page size of 10 or a type key. The exceptions are the boolean methods, which send only when
 * their checks pass. Identity verification is a stateful chain. uploadUserIdInfor stores the form
 * and uploads the front image, then the shared callback uploads the back image and submits both
 * URLs. The callback uses idcardfontUrl to tell which step it is in, and clearIdData resets that
 * state.
 */
package com.ralnerel.doudeduo.modlogic.user;

import android.text.TextUtils;
import android.util.Log;

import com.personal.baseutils.bean.member.AppUserInforBean;
import com.personal.baseutils.model.FileHttpResponse;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.base.BaseApplication;
import com.ralnerel.doudeduo.http.UploadFileCallback;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class UserPresenter implements UserContract.UserPresenter {
    UserContract.UserModel userModel;
    /**
     * Held so that upload failures, which come back outside any model call, can still be reported
     * to the screen.
     */
    UserContract.CommonView commonView;

    public UserPresenter(UserContract.CommonView commonView){
        this.commonView = commonView;
        userModel = new UserIml(commonView);
    }

    @Override
    public boolean getPhoneSmsCode(String phoneNo) {
        // A bad number returns false and sends nothing. This method itself shows no toast in that
        // case.
        if (BusinessUtil.isPhoneNumber(phoneNo)){
            userModel.sendGetSmsRequest(phoneNo);
            return true;
        }
        return false;
    }

    @Override
    public boolean phoneLogin(String phoneNo, String smsCode) {
        if (BusinessUtil.isPhoneNumber(phoneNo)){
            // The empty-code toast is the only feedback shown here. A bad number skips it and
            // returns false silently.
            if (!TextUtils.isEmpty(smsCode)){
                userModel.sendMobileNumberLoginRequest(phoneNo,smsCode);
                return true;
            } else {
                ToastUtil.showShortToast(R.string.toast_input_sms);
            }
        }
        return false;
    }

    @Override
    public boolean bindPhone(String phoneNo, String smsCode) {
        // The same two checks and outcomes as phoneLogin, but a binding request is sent instead of
        // a login.
        if (BusinessUtil.isPhoneNumber(phoneNo)){
            if (!TextUtils.isEmpty(smsCode)){
                userModel.sendBindMobileRequest(phoneNo,smsCode);
                return true;
            } else {
                ToastUtil.showShortToast(R.string.toast_input_sms);
            }
        }
        return false;
    }

    @Override
    public void getMyTabInfor() {
        // Each of these info methods differs only in the reqType key sent to
        // sendMemberInforRequest.
        userModel.sendMemberInforRequest("mine");
    }

    @Override
    public void getEditPageUserInfor(){userModel.sendMemberInforRequest("editinfo");}

    @Override
    public void checkBindingPhoneStat() {
        userModel.sendMemberInforRequest("mobile");
    }

    @Override
    public void getUserNobleInfor() {
        userModel.sendMemberInforRequest("noble");
    }

    @Override
    public void getUserLevelInfor() {
        userModel.sendMemberInforRequest("level");
    }

    @Override
    public void isAnchor() {
        userModel.sendMemberInforRequest("anchor");
    }

    @Override
    public void checkRealName() {
        userModel.sendMemberInforRequest("realname");
    }

    @Override
    public void checkTaoke() {
        userModel.sendMemberInforRequest("taoke");
    }

    @Override
    public void obtainDefaultAddressInfor() {
        userModel.sendMemberInforRequest("address");
    }

    @Override
    public void queryUserInforByUUID(int myusrid) {
        userModel.sendUserInforByUUID(myusrid);
    }

    @Override
    public void editUserInfor(AppUserInforBean appUserInfor) {
        userModel.sendEidtUserInfor(appUserInfor);
    }

    @Override
    public void queryLikeList(int page) {
        // like, follow and fans lists all use a page size of 10.
        userModel.sendUserRelationRequest("like",page,10);
    }

    @Override
    public void queryFollowList(int page) {
        userModel.sendUserRelationRequest("follow",page,10);
    }

    @Override
    public void queryFollowMeList(int page) {
        userModel.sendUserRelationRequest("fans",page,10);
    }

    @Override
    public void checkAutherOpenState() {
        userModel.sendAnchorStatusRequest();
    }

    /**
     * The form and uploaded URLs are kept in fields because the callback that finishes the
     * submission runs later and receives only the upload response.
     */
    private String name,idcard,idcardfont,idcardback,idcardfontUrl,idcardbackUrl;
    @Override
    public boolean uploadUserIdInfor(String name, String cardNo, String cardFrontPicturePath, String cardBackPicturePath) {

        // If the check fails, nothing is stored or uploaded.
        if (BusinessUtil.checkUserUploadData(name,cardNo,cardFrontPicturePath,cardBackPicturePath)){
            this.name = name;
            this.idcard = cardNo;
            this.idcardfont = cardFrontPicturePath;
            this.idcardback = cardBackPicturePath;
            List<String> paths = new ArrayList<>();
            // Only the front image is uploaded now. The back image is queued from the callback
            // once this upload succeeds.
            paths.add(this.idcardfont);
            BusinessUtil.uploadImageListToServer(paths,uploadFileCallback, BaseApplication.getInstance());
            return true;
        }
        return false;
    }
    // Uploads the front image first, then the back image, then submits the real-name request
    UploadFileCallback uploadFileCallback = new UploadFileCallback() {
        @Override
        public void start() {
            Log.e("FILEfile","--------start------");
        }

        @Override
        public void successUpload(FileHttpResponse response) {
            String url = response.data.getImg();
            Log.e("FILEfile","--------successUpload------" + url);
            // A null front URL means this response is for the front image. Otherwise it is for the
            // back image.
            if (idcardfontUrl == null){
                idcardfontUrl = url;
                List<String> paths = new ArrayList<>();
                paths.add(idcardback);
                // The same callback object is reused, so the back image's response comes back into
                // this method and takes the else branch.
                BusinessUtil.uploadImageListToServer(paths,uploadFileCallback,BaseApplication.getInstance());
            } else {
                idcardbackUrl = url;
                // Sent only after both uploads succeed. A failed upload stops the chain, sends
                // nothing and reaches the view as a failed submission (1014).
                userModel.sendRealNameAnchorRequest(name,idcard,idcardfontUrl,idcardbackUrl,1);
            }

        }

        @Override
        public void failUpload(int errorCode, String msg) {
            Log.e("FILEfile","--------failUpload------errorCode=" + errorCode + "  msg=" +msg);
            // The call is identical whichever image failed, and a front URL already set stays in
            // the field.
            commonView.failed(1014, errorCode, msg);
        }

        @Override
        public void finish() {
            Log.e("FILEfile","--------finish------");
        }
    };
    /**
     * Must run before a new submission. If a front URL is still set, the next upload's response is
     * taken as the back image and submitted alongside the old front URL.
     */
    public void clearIdData(){
        idcardfontUrl = null;
        idcardbackUrl = null;
    }

    @Override
    public void applyAnchorPower() {
        userModel.sendApplyAnchorRequest();
    }

    @Override
    public void obtainIncomeInfor() {
        userModel.sendAnchorIncomeRequest();
    }

    @Override
    public boolean bindAliyAccount(String aliAccount, String userName) {
        // Both fields must be non-empty. Otherwise a toast is shown and nothing is sent.
        if (TextUtils.isEmpty(aliAccount) || TextUtils.isEmpty(userName)){
            ToastUtil.showShortToast(R.string.toast_input_binding_alipay_account);
            return false;
        }
        userModel.sendBindAlipayAccountRequst(aliAccount,userName);
        return true;
    }

    @Override
    public void confirmCashOutMoney() {
        userModel.sendCashOutRequest();
    }

    @Override
    public void moneyToDiamonds(String cashMoney) {
        userModel.sendMoneyToDiamondsRequest(cashMoney);
    }

    @Override
    public void queryCashLogList(int page) {
        userModel.sendCashLogRequest(page,10);
    }

    @Override
    public void wechatLogin(String openId, String unionId, String nickName, String headimgurl,int authType) {
        // The fifth argument, the sex slot of sendWechatLoginRequest, is fixed at 1. The caller's
        // values are passed through around it.
        userModel.sendWechatLoginRequest(openId,unionId,nickName,headimgurl,1,authType);
    }

    @Override
    public void QQlogin(String openId, String accessToken, String openName, int sex) {
        userModel.sendQQloginRequest(openId,accessToken,openName,sex);
    }

    @Override
    public void bindInvitationCode(String inviteCode) {
        userModel.requestBindInviteCodeRequest(inviteCode);
    }

    @Override
    public void pullNewsBang() {
        userModel.requestInviteOrderBangRequest();
    }

    @Override
    public void obtainPullNewsUser(int page) {
        // The page is passed first and 10 second, and obtainPullNewsUserBuyer does the same.
        userModel.requestInviteMemberRequest(page,10);
    }

    @Override
    public void obtainPullNewsUserBuyer(int page) {
        userModel.requestInviteBuyerRequest(page,10);
    }

    @Override
    public void obtainGoodsOrderDetail(int pageId,int orderCount) {
        userModel.requestInviteGoodsOrderRequest(pageId,orderCount);
    }

    @Override
    public void obtainUserInforDetail(int userId, int typeId) {
        userModel.requestMemeberInfocardRequest(userId,typeId);
    }

    @Override
    public void obtainMyCouponInfor(int storeOwnerId,int cateId,int page,String searchKey,int pageNo) {
        userModel.requestMyCouponRequest(storeOwnerId,cateId,page,searchKey,pageNo);
    }

    @Override
    public void obtainUserLivingHistoryInfor(int page) {
        // The first argument is fixed at 9. Type 1 selects living history, and
        // obtainUserShoppingHistoryInfor sends 2.
        userModel.requestFootprintHistoryRequest(9,page,1);
    }

    @Override
    public void obtainUserShoppingHistoryInfor(int page) {
        userModel.requestFootprintHistoryRequest(9,page,2);
    }
    @Override
    public void delLivingFootprintInfor(String ids){
        // The footprint deletes use the same type codes as the history queries: 1 for living, 2
        // for shopping.
        userModel.requestClearFootprintRequest(1,ids);
    }

    @Override
    public void delShoppingFootprintInfor(String ids) {
        userModel.requestClearFootprintRequest(2,ids);
    }

    @Override
    public void queryAnchorDataBoard() {
        userModel.requestAnchorDataRequest();
    }

    @Override
    public void queryAnchorLiveHistory() {
        userModel.requestLiveHistoryRequest();
    }

    @Override
    public void obtainDeliverInfor() {
        userModel.requestDeliverRequest();
    }
    @Override
    public void obtainDeliverInforById(int deliverId){
        userModel.requestDeliverList(deliverId);
    }
}
