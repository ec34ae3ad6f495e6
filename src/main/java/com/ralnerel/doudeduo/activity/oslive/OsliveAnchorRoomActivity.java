/*
 * Runs an anchor's self-started live broadcast from setup through streaming to ending. A setup
 * page takes a title and cover image, restored from a saved JSON entry or picked with the image
 * picker, while a Tencent pusher previews the camera. Starting calls the presenter, and its
 * replies arrive in success or failed keyed by an int flag. A 5004 reply leads to a room info
 * request, and a 5008 reply starts pushing and swaps to the living page. Ending goes through a
 * confirm dialog to endLiving, whose 5005 reply stops the pusher and opens the end screen, unless
 * it was a retry after a 102 error.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.personal.baseutils.bean.OpenLiveBean;
import com.personal.baseutils.bean.live.AnchorEndLiveBean;
import com.personal.baseutils.bean.live.AnchorRoomInforBean;
import com.personal.baseutils.bean.live.OsLiveOpenBean;
import com.personal.baseutils.bean.member.AppUserInforBean;
import com.personal.baseutils.manager.UserManager;
import com.personal.baseutils.utils.FileUtils;
import com.personal.baseutils.utils.SPUtils;
import com.personal.baseutils.widget.AppScreenUtil;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.base.TActivity;
import com.ralnerel.doudeduo.dialog.AppCommonDialog;
import com.ralnerel.doudeduo.modlogic.live.LiveContract;
import com.ralnerel.doudeduo.modlogic.live.LivePresenter;
import com.ralnerel.doudeduo.modlogic.oslive.OsliveRoomManager;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.rb.bean.RbPushGoodsBean;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.utils.GlideImageLoader;
import com.ralnerel.doudeduo.utils.RtLog;
import com.ralnerel.doudeduo.utils.ToastUtil;

import java.util.ArrayList;

public class OsliveAnchorRoomActivity extends TActivity implements LiveContract.LiveView, UserContract.CommonView {
    @BindView(R.id.llParent)
    View llParent;
    @BindView(R.id.tvAddGoods)
    TextView tvAddGoods;
    @BindView(R.id.cvAlbumImage)
    CardView cvAlbumImage;
    @BindView(R.id.ivAddImage)
    ImageView ivAddImage;
    @BindView(R.id.ivShowImag)
    ImageView ivShowImag;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.anchorView)
    TXCloudVideoView anchorView;
    @BindView(R.id.openLivePage)
    View openLivePage;
    @BindView(R.id.liveingPage)
    View liveingPage;
    @BindView(R.id.llNewYugao)
    LinearLayout llNewYugao;

    /**
     * Wraps the living page and receives goods, chat and lifecycle updates from this activity.
     */
    OsAnchorLivingView osAnchorLivingView;

    /**
     * The last picker result, passed back to the picker as the "IMAGES" extra so it can show the
     * previous selection.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Set when an image is picked; it is uploaded at start only when no saved bean exists.
     */
    private String selectedVideoImageFilePath = null;
    private UserPresenter userPresenter;
    private int mLocalUid = 0;
    private String anchorIdStr;
    private String mliveStreamingURL;
    /**
     * Starts as the user id and is replaced by the uid from the 5004 reply.
     */
    public int roomId;
    public static final String OSLIVE_STATE_LIVE_DATA = "oslive_state_live_data";
    /**
     * Copied from the 5021 user info reply and sent with every start request.
     */
    private int foreshow = 0;//是否预告，1 是 0 否
    /**
     * When non-null, its saved image URL is reused and no upload is done; picking a new image
     * nulls it.
     */
    private OsLiveOpenBean bean;
    private int aid;
    private LivePresenter livePresenter;
    private AppCommonDialog exiteDialog;
    /**
     * Read from the "obj" intent extra; when 1, the 5021 reply starts the live straight away
     * instead of showing the notice banner.
     */
    private int forceLive = 0;//强制开播
    private SurfaceView localView;
    private TXLivePusher mLivePusher;//腾讯云推流
    /**
     * Set when a start fails with code 102, so the next 5005 end reply restarts the live instead
     * of leaving the room.
     */
    private boolean Error102Flag = false;    //是否进入102错误返回重试标识

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        // 初始化图片选择器
        initImagepicker();

        forceLive = getIntent().getIntExtra("obj", 0);
        // The living view takes the liveingPage container and is initialised here, before initData
        // can send updates to it.
        osAnchorLivingView = new OsAnchorLivingView(this, liveingPage);
        osAnchorLivingView.initView();
    }

    @Override
    protected void initData() {
        livePresenter = new LivePresenter(this);
        livePresenter.checkLiveYugao();
        roomId = Global.userId;

        // A non-empty saved entry means a previous title and image exist, so the setup page shows
        // them instead of the add-image button.
        String liveData = (String) SPUtils.get(this, OSLIVE_STATE_LIVE_DATA, "");
        if (!TextUtils.isEmpty(liveData)) {
            cvAlbumImage.setVisibility(View.VISIBLE);
            ivAddImage.setVisibility(View.GONE);
            Gson gson = new Gson();
            bean = gson.fromJson(liveData, OsLiveOpenBean.class);
            String title = bean.getTitle();
            etTitle.setText(title);
            // Puts the cursor after the restored title.
            etTitle.setSelection(title.length());
            BusinessUtil.loadImageToView(this, bean.getImageUrl(), ivShowImag);
        } else {
            cvAlbumImage.setVisibility(View.GONE);
            ivAddImage.setVisibility(View.VISIBLE);
        }

        initFURenderer();
        //腾讯云推流
        initEngine();
    }

    /**
     * 初始化图片选择器
     */
    private void initImagepicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setMultiMode(false);

        imagePicker.setShowCamera(true);
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        // 280 dp becomes pixels for the crop frame, e.g. 840 px at density 3; the cropped output
        // is then 200 by 200.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());

        imagePicker.setFocusWidth(width);
        imagePicker.setFocusHeight(height);
        imagePicker.setOutPutX(200);
        imagePicker.setOutPutY(200);
    }

    //初始化腾讯云推流
    private void initEngine() {
        // The pusher is created here, after initData set roomId, so mLocalUid starts from the user
        // id.
        mLocalUid = roomId;
        TXLivePushConfig mLivePushConfig = new TXLivePushConfig();
        mLivePusher = new TXLivePusher(this);
        mLivePushConfig.setTouchFocus(false);
        mLivePushConfig.setAutoAdjustBitrate(true);
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.setMirror(false);
        mLivePusher.setVideoQuality(3, true, true);
        //美颜滤镜
        mLivePusher.setBeautyFilter(0, 8, 3, 3);

        // The preview starts right away, so the anchor sees the camera on the setup page before
        // any push begins.
        mLivePusher.startCameraPreview(anchorView);
    }

    private void logoutLivingRoom() {
        // While the setup page is still shown no push has started, so the activity just finishes;
        // otherwise pushing and preview are stopped and the end screen is opened.
        if (openLivePage != null && openLivePage.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            mLivePusher.stopPusher();
            mLivePusher.stopCameraPreview(false);
            gotoActivity(OsliveAnchorEndLiveActivity.class, null);
            finish();
        }
    }

    @Subscribe(tags = {
            @Tag("oslive_choise_goods")
    }, thread = EventThread.MAIN_THREAD)
    public void receiveData(String msg) {
        //刷新已选择直播间商品总数
        int num = OsliveRoomManager.getInstance().getBagGoodsList().size();
        // The button shows the goods count, e.g. 3 selected goods fill the format string with "3",
        // and 0 falls back to the plain label.
        if (num > 0) {
            tvAddGoods.setText(String.format(getString(R.string.oslive_add_goods_num), "" + num));
        } else {
            tvAddGoods.setText(R.string.oslive_add_goods);
        }
        osAnchorLivingView.goodsBagNum(num);
    }

    @Subscribe(tags = {
            @Tag("oslive_update_recommend_goods")
    }, thread = EventThread.MAIN_THREAD)
    public void updateRecommendGoodsData(final RbPushGoodsBean bean) {
        // Refreshes the pushed goods panel and tells the chat that the push was cancelled.
        osAnchorLivingView.updatePushGoodsData();
        osAnchorLivingView.sendChatCancelPushBean(bean);
    }

    @Override
    public void onBackPressed() {
        // During a live, back asks for confirmation instead of leaving.
        if (liveingPage.getVisibility() == View.VISIBLE) {
            exiteLiveRoom();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    @OnClick({R.id.ivShowImag, R.id.flStartLive, R.id.tvAddGoods, R.id.ivSwitchCamera, R.id.tvLookYugao, R.id.ivAddImage})
    public void onViewClicked(View view) {
        // Clicks are handled only when isFastClick() returns true.
        if (!isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvAddGoods:
                gotoActivity(AddGoodsActivity.class, 1);
                break;
            case R.id.flStartLive:
                startLivingAction();
                break;
            case R.id.ivSwitchCamera:
                if (mLivePusher != null) {
                    mLivePusher.switchCamera();
                }
                break;
            case R.id.tvLookYugao:
                gotoActivity(OsliveNoticeActivity.class, aid);
                finish();
                break;
            case R.id.ivShowImag:
            case R.id.ivAddImage:
                // Request code 100 is the one onActivityResult checks for a picked cover.
                Intent intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra("IMAGES", images);
                startActivityForResult(intent, 100);
                break;
        }
    }

    private void startLivingAction() {
        Global.refreshMyDataView = true;
        // With a saved bean the stored image URL is sent directly; otherwise the picked file must
        // be uploaded first.
        if (bean != null) {
            String title = etTitle.getText().toString();
            String imageUrl = bean.getImageUrl();
            // isClickFlag blocks a second start until a 5004 or 5008 failure or the 5008 success
            // sets it back to true.
            if (isClickFlag) {
                livePresenter.startOsLiving(title, imageUrl, foreshow);
                isClickFlag = false;
                startLoadProgressAnimation(ivLoading, tvStart, R.string.oslive_start_live_ing);
            }
        } else {
            String title = etTitle.getText().toString();
            String imagePath = selectedVideoImageFilePath;

            // Nothing is sent while a start is in flight. The lock and loading animation are
            // applied only when the presenter accepts the title and image input.
            boolean inputStatus = isClickFlag && livePresenter.uploadImageAndOpenOsLiving(title, imagePath, foreshow);
            if (inputStatus && isClickFlag) {
                isClickFlag = false;
                startLoadProgressAnimation(ivLoading, tvStart, R.string.oslive_start_live_ing);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (data != null) {
                // Old files in the image folder are deleted before the new pick is taken.
                FileUtils.deleteFilesInDir(Global.FILE_IMAGE_PATH);
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    selectedVideoImageFilePath = images.get(0).path;

                    cvAlbumImage.setVisibility(View.VISIBLE);
                    ivAddImage.setVisibility(View.GONE);

                    ImagePicker.getInstance().getImageLoader().displayImage(this, selectedVideoImageFilePath, ivShowImag, 0, 0);
                    // Dropping the saved bean makes the next start upload this new file instead of
                    // reusing the old URL.
                    bean = null;
                }
            }
        }
    }

    @Override
    public void success(int flag, Object responseObj) {
        if (flag == 5004) {    //自拍开播
            if (responseObj instanceof OpenLiveBean) {
                OpenLiveBean bean = (OpenLiveBean) responseObj;
                // The server uid becomes the room id used for room info, the living view and the
                // group name.
                roomId = bean.getUid();
                livePresenter.obtainAnchorRoomInfor(roomId);
                mLocalUid = roomId;
                osAnchorLivingView.setAnchorId(roomId);
            }
        } else if (flag == 5005) {
            if (responseObj instanceof AnchorEndLiveBean) {
                // A 5005 reply after a 102 failure means the old live was ended, so the live is
                // started again from the saved title and image.
                if (Error102Flag) {
                    Error102Flag = false;
                    String liveData = (String) SPUtils.get(this, OSLIVE_STATE_LIVE_DATA, "");
                    Gson gson = new Gson();
                    if (!TextUtils.isEmpty(liveData)) {
                        bean = gson.fromJson(liveData, OsLiveOpenBean.class);
                        livePresenter.startOsLiving(bean.getTitle(), bean.getImageUrl(), foreshow);
                    }
                } else {
                    // A normal end notifies viewers, stores the end data for the end screen and
                    // leaves the room.
                    osAnchorLivingView.sendLiveOver();
                    AnchorEndLiveBean bean = (AnchorEndLiveBean) responseObj;
                    UserManager.getInstance().setAnchorEndLiveBean(bean);
                    logoutLivingRoom();
                }
            }
        } else if (flag == 5008) {
            if (responseObj instanceof AnchorRoomInforBean) {
                AnchorRoomInforBean bean = (AnchorRoomInforBean) responseObj;
                // The anchor id in the room info is set to the room id before it is shared through
                // OsliveRoomManager.
                bean.getAnchor().setAid(roomId);
                OsliveRoomManager.getInstance().setBean(bean);
                mliveStreamingURL = bean.getStream().getPush();
                // The push URL comes from the room info and is trimmed before use; a return of -5
                // is only logged.
                int ret = mLivePusher.startPusher(mliveStreamingURL.trim());
                if (ret == -5) {
                    RtLog.e("HHHHH", "-----startRTMPPush: license 校验失败-------");
                }
                osAnchorLivingView.refreshDataToView();
                openLivePage.setVisibility(View.GONE);
                liveingPage.setVisibility(View.VISIBLE);
                // Start succeeded: the start button is unlocked and its loading animation stopped.
                isClickFlag = true;
                dismissAnimation(ivLoading, tvStart, R.string.oslive_start_live);
                BusinessUtil.getGroupName(roomId);
            }
        } else if (flag == 5021) {
            if (responseObj instanceof AppUserInforBean) {
                AppUserInforBean bean = (AppUserInforBean) responseObj;
                foreshow = bean.getForeshow();
                // With forceLive 1, the start runs as soon as foreshow is known; otherwise the
                // banner is shown only when a notice exists, and its aid is kept for tvLookYugao.
                if (forceLive == 1) {
                    startLivingAction();
                } else {
                    if (bean.isForeshow()) {
                        aid = bean.getAid();
                        llNewYugao.setVisibility(View.VISIBLE);
                    } else {
                        llNewYugao.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void failed(int flag, int code, String message) {
        if (flag == 5004) {    //自拍开播
            // Code 102 ends the existing live first; the 5005 reply then retries the start because
            // Error102Flag is set.
            if (code == 102) {
                Error102Flag = true;
                livePresenter.endLiving();
            } else {
                // Any other start failure unlocks the button and stops the loading animation.
                isClickFlag = true;
                dismissAnimation(ivLoading, tvStart, R.string.oslive_start_live);
            }
        } else if (flag == 1021) {
            if (code == 102) {
                anchorIdStr = message;
            }
        } else if (flag == 8003) {

        } else if (flag == 5008) {
            isClickFlag = true;
            dismissAnimation(ivLoading, tvStart, R.string.oslive_start_live);
        } else if (flag != 8007 && flag != 5021) {
            disProgressDialog();
            ToastUtil.showShortToast(message);
        }
    }

    @Override
    protected boolean keyboardEnable() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.oslive_activity_anchor_room;
    }

    @Override
    protected boolean isIfRegisterRxBus() {
        return true;
    }

    @Override
    protected boolean whiteOrblack() {
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (localView != null) {
            localView = null;
        }
        // The pusher is stopped here too, because leaving by other routes skips logoutLivingRoom.
        if (mLivePusher != null) {
            mLivePusher.stopPusher();
            mLivePusher.stopCameraPreview(true);
        }

        osAnchorLivingView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化FU
     */
    public void initFURenderer() {
    }

    /**
     * 退出直播间
     */
    public void exiteLiveRoom() {
        // The dialog is built once and reused. Its width is the screen width minus 95 dp, e.g.
        // 1080 px minus 285 px at density 3 gives 795 px.
        if (exiteDialog == null) {
            exiteDialog = new AppCommonDialog(this);
            exiteDialog.setContentMsg(R.string.dialog_msg_one, R.string.dialog_content_four);
            exiteDialog.setOnClickListener(onClickListener);
            exiteDialog.show();
            WindowManager.LayoutParams m = exiteDialog.getWindow().getAttributes();
            m.width = AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(95);
            exiteDialog.getWindow().setAttributes(m);
            exiteDialog.getWindow().setWindowAnimations(R.style.dialog_anim_slide2);
        } else {
            exiteDialog.show();
        }
    }

    AppCommonDialog.OnClickListener onClickListener = new AppCommonDialog.OnClickListener() {
        @Override
        public void confirmAction() {
            // Confirming asks the presenter to end the live; the 5005 reply then leaves the room
            // because Error102Flag is false.
            livePresenter.endLiving();
        }

        @Override
        public void cancelAction() {

        }
    };
}
