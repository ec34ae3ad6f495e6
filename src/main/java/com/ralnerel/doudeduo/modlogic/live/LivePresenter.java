/*
 * Routes live-streaming requests from a view to a LiveContract.LiveModel, mostly by fixing a type
 * code and a page size and then delegating. Ranking queries pass 1, 2 or 3 for day, week or month,
 * most list requests use 10 per page and goods lists use 15. Starting a live and creating a
 * preview both take two stages: the input is checked, the cover image is uploaded through
 * BusinessUtil, and the upload callback then sends the request. The callback reads the title,
 * foreshow, intro and time that were stored in fields before the upload, so one upload's callback
 * should run before the next upload begins.
 */
package com.ralnerel.doudeduo.modlogic.live;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.personal.baseutils.bean.live.OsLiveOpenBean;
import com.personal.baseutils.bean.live.TaobaoGoodsBean;
import com.personal.baseutils.model.FileHttpResponse;
import com.personal.baseutils.utils.SPUtils;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.base.BaseApplication;
import com.ralnerel.doudeduo.http.UploadFileCallback;
import com.ralnerel.doudeduo.modlogic.IBaseView;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LivePresenter implements LiveContract.LivePresenter{
    /**
     * Built in the constructor from the same view; every query method below only delegates to it.
     */
    LiveContract.LiveModel model;
    /**
     * Values kept between an upload request and its callback: title and foreshow for starting a
     * live, and title, intro and time for a preview.
     */
    private String title;
    private String intro;
    private String time;
    private int foreshow;
    private IBaseView iBaseView;
    public LivePresenter(IBaseView iBaseView) {
        this.iBaseView = iBaseView;
        model = new LiveIml(iBaseView);
    }

    @Override
    public void queryAnchorLiveDataByDate(String date) {
        model.sendAnchorLiveDataRequest(date);
    }

    @Override
    public void queryContributionbanDataListbyDay(int aid,int page) {
        // The second argument picks the period: 1 is day, 2 is week and 3 is month. The anchor and
        // popularity rankings below use the same codes, and 10 is the page size.
        model.sendOrderReward(aid,1,page, 10);
    }

    @Override
    public void queryContributionbanDataListbyWeek(int aid,int page) {
        model.sendOrderReward(aid,2,page, 10);
    }

    @Override
    public void queryContributionbanDataListbyMonth(int aid,int page) {
        model.sendOrderReward(aid,3,page, 10);
    }

    @Override
    public void queryAcnhorListbyDay(int page) {
        model.sendAnchorBanReward(1,page, 10);
    }

    @Override
    public void queryAcnhorListbyWeek(int page) {
        model.sendAnchorBanReward(2,page, 10);
    }

    @Override
    public void queryAcnhorListbyMonth(int page) {
        model.sendAnchorBanReward(3,page, 10);
    }

    @Override
    public void queryPeopleHotListbyDay(int page) {
        model.sendHotBanReward(1,page, 10);
    }

    @Override
    public void queryPeopleHotbyWeek(int page) {
        model.sendHotBanReward(2,page, 10);
    }

    @Override
    public void queryPeopleHotbyMonth(int page) {
        model.sendHotBanReward(3,page, 10);
    }

    /**
     * Returns true once a start is under way and false after a toast when input is missing. With
     * foreshow 1 neither title nor image is checked: with no image the live starts at once with an
     * empty cover, otherwise after the upload. Any other foreshow needs both; for example, an
     * empty title with an image returns false and uploads nothing.
     */
    public boolean uploadImageAndOpenOsLiving(String title, String imagePath, int foreshow){
        // Stored before uploading because uploadFileCallback reads these fields when the upload
        // succeeds.
        this.title = title;
        this.foreshow = foreshow;
        if(foreshow==1){
            if(TextUtils.isEmpty(imagePath)){
                startOsLiving(title,"",foreshow);
            }else{
                List<String> list = new ArrayList<>();
                list.add(imagePath);
                //上传图片
                BusinessUtil.uploadImageListToServer(list, uploadFileCallback, BaseApplication.getInstance());
            }
            // True only means the upload was started; a failed upload reaches the view later
            // through the callback.
            return true;
        }
        if(TextUtils.isEmpty(title)){
            ToastUtil.showShortToast(R.string.toast_input_open_living_title);
            return false;
        }
        if(TextUtils.isEmpty(imagePath)){
            ToastUtil.showShortToast(R.string.toast_input_open_living_set_image);
            return false;
        }

        List<String> list = new ArrayList<>();
        list.add(imagePath);
        //上传图片
        BusinessUtil.uploadImageListToServer(list, uploadFileCallback, BaseApplication.getInstance());
        return true;
    }
    /**
     * On success the live starts with the uploaded image as cover. A failure reaches the view as a
     * failed start (5004), and no start request is sent.
     */
    UploadFileCallback uploadFileCallback = new UploadFileCallback() {
        @Override
        public void start() {
            Log.e("FILEfile","--------start------");
        }

        @Override
        public void successUpload(FileHttpResponse response) {
            // The uploaded image's address from response.data becomes the cover, with the title
            // and foreshow stored by uploadImageAndOpenOsLiving.
            startOsLiving(title,response.data.getImg(),foreshow);
        }

        @Override
        public void failUpload(int code, String strMsg) {
            iBaseView.failed(5004, code, strMsg);
        }

        @Override
        public void finish() {

        }
    };
    @Override
    public void startOsLiving(String title, String cover,int foreshow) {
        model.sendLiveStartRequest( title,  cover,foreshow);
        OsLiveOpenBean bean = new OsLiveOpenBean();
        bean.setTitle(title);
        bean.setImageUrl(cover);
        Gson gson = new Gson();
        String os_live_data_json = gson.toJson(bean);
        SPUtils.put(BaseApplication.context, "oslive_state_live_data", os_live_data_json);
    }

    @Override
    public void endLiving() {
        model.sendEndLiveRequest();
    }

    @Override
    public void obtainOsLiveAnchorList(int page) {
        // Type 2 here and type 1 in obtainPerLiveAnchorList choose the list; both send the
        // latitude and longitude held in Global.
        model.sendLivingListRequest(2,page, 10,Global.mCurrentLat,Global.mCurrentLon);
    }

    @Override
    public void obtainPerLiveAnchorList(int page) {
        model.sendLivingListRequest(1,page, 10,Global.mCurrentLat,Global.mCurrentLon);
    }

    @Override
    public void obtainPlatformRecommendAnchorList() {
        model.sendAnchorRecommendRequest();
    }

    @Override
    public void obtainAnchorRoomInfor(int roomId) {
        model.sendAnchorRoomInforRequest(roomId);
    }

    @Override
    public void obtainRandomAnchorInfor() {
        model.sendRoomRandomAnchorRequest(2);
    }

    @Override
    public void obtainGoodsList(int page) {
        // Page size 15; the last argument picks the goods source, 1 here and 2 in
        // obtainXiaoShopGoodsList.
        model.sendTaokeGoodsRequest(page,15,1);
    }

    @Override
    public void obtainXiaoShopGoodsList(int page) {
        model.sendTaokeGoodsRequest(page,15,2);
    }

    @Override
    public boolean addGoodsToBag(List<TaobaoGoodsBean> selectGoodsList) {
        // At most 99 goods per call; 100 or more shows a toast, sends nothing and returns false.
        if(selectGoodsList.size()>99){
            ToastUtil.showShortToast(R.string.toast_selected_max_goods_num);
            return false;
        }
        // fastjson turns the whole list into one JSON array, and its string form is the request
        // body.
        Object jsonArray = JSONArray.toJSON(selectGoodsList);
        model.sendAddGoodsRequest(jsonArray.toString());
        return true;
    }

    @Override
    public void qeuryMyBagGoods(int page) {
        model.sendMyGoodsBgRequest(page);
    }

    @Override
    public void obtainGuessDataList() {
        model.sendGuessAnchorRequest();
    }

    @Override
    public void setRoomManager(int userId) {
        // The last argument is the action: 1 sets a room manager and 2 cancels one.
        model.sendMasterRequest(userId,1);
    }

    @Override
    public void cancelRoomManager(int userId) {
        model.sendMasterRequest(userId,2);
    }

    @Override
    public void kickUserFromRoom(int roomId, int userId) {
        // The user id comes before the room id here, the reverse of this method's own parameters;
        // 1 kicks and 0 restores.
        model.sendKickRequest(userId,roomId,1);
    }

    @Override
    public void recoveryKickedUserFroom(int roomId, int userId) {
        model.sendKickRequest(userId,roomId,0);
    }

    @Override
    public void setSayNoWords(int roomId, int userId) {
        // Same order as the kick request; 1 mutes and 0 lifts the mute.
        model.sendNosayRequest(userId,roomId,1);
    }

    @Override
    public void cancelSayNoWords(int roomId, int userId) {
        model.sendNosayRequest(userId,roomId,0);
    }

    @Override
    public void obtainMasterList() {
        model.sendMasterListRequest();
    }

    @Override
    public void obtainKickList(int page) {
        model.sendKickListRequest(page,10);
    }

    @Override
    public void obtainNosayList(int page) {
        model.sendNosayListRequest(page,10);
    }

    @Override
    public void clearLiveRoomGoodsData() {
        model.sendClearRoomGoodsRequest();
    }

    @Override
    public void checkLiveYugao() {
        model.sendCheckForeshowRequest();
    }

    @Override
    public void createLiveYugao(String img,String title,String tips,String time) {
        model.sendAddForeshowRequest(img,title,tips,time);
    }
    /**
     * Upload callback for previews. On success it calls createLiveYugao with the uploaded image
     * and the title, intro and time stored by uploadImageAndCreateOsLivingYugao; a failure reaches
     * the view with code 5022.
     */
    UploadFileCallback uploadFileCallbackT = new UploadFileCallback() {
        @Override
        public void start() {
            Log.e("FILEfile","--------start------");
        }

        @Override
        public void successUpload(FileHttpResponse response) {
            createLiveYugao(response.data.getImg(),title,intro, time);
        }

        @Override
        public void failUpload(int code, String strMsg) {
            iBaseView.failed(5022, code, strMsg);
        }

        @Override
        public void finish() {

        }
    };
    /**
     * Checks image, title, intro and start time in that order and stops at the first empty one
     * with its toast, returning false. When all are present it starts the upload and returns true
     * before the upload ends.
     */
    public boolean uploadImageAndCreateOsLivingYugao(String imagePath, String title, String intro,String startTime) {
        // Stored even when a check fails; only a successful upload reads them.
        this.title = title;
        this.intro = intro;
        this.time = startTime;
        if(TextUtils.isEmpty(imagePath)){
            ToastUtil.showShortToast(R.string.toast_input_open_living_set_image);
            return false;
        }
        if(TextUtils.isEmpty(title)){
            ToastUtil.showShortToast(R.string.toast_input_open_living_title);
            return false;
        }
        if(TextUtils.isEmpty(intro)){
            ToastUtil.showShortToast(R.string.toast_input_open_living_intro);
            return false;
        }
        if(TextUtils.isEmpty(startTime)){
            ToastUtil.showShortToast(R.string.toast_input_open_living_time);
            return false;
        }
       List<String> img = new ArrayList<>();
        img.add(imagePath);
        //上传图片
        BusinessUtil.uploadImageListToServer(img, uploadFileCallbackT, BaseApplication.getInstance());
        return true;
    }

    @Override
    public void getForeshowYugao() {
        model.sendGetForeshowRequest();
    }

    @Override
    public void getYugaoInfor(int id) {
        model.sendForeShowRequest(id);
    }

    @Override
    public void anchorShareRankList(int anchorId) {
        model.sendShareOrderRequest(anchorId);
    }
}
