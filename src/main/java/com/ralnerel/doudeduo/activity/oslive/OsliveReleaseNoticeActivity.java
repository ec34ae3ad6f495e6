/*
 * Lets an anchor fill in a live notice: a cover image from ImagePicker, a future start time from a
 * picker dialog, goods picked in AddGoodsActivity, a title and an intro. When the intent extra
 * "obj" is 1, existing notice data is fetched and copied into the views, and that sets
 * haveLiveDataFlag. On submit, haveLiveDataFlag chooses the path: a set flag sends the stored
 * image URL straight to createLiveYugao, while a cleared flag uploads the locally picked file
 * first. isClickFlag blocks repeat submits until success or failed for request code 5022 turns it
 * back on.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.personal.baseutils.bean.live.ForeshowNoticeBean;
import com.personal.baseutils.utils.DateUtil;
import com.personal.baseutils.utils.DeviceUtil;
import com.personal.baseutils.utils.FileUtils;
import com.personal.baseutils.widget.RoundImageView;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.IBaseView;
import com.ralnerel.doudeduo.modlogic.common.DateSelectCallback;
import com.ralnerel.doudeduo.modlogic.live.LivePresenter;
import com.ralnerel.doudeduo.modlogic.oslive.OsliveRoomManager;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.utils.GlideImageLoader;
import com.ralnerel.doudeduo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Date;

public class OsliveReleaseNoticeActivity extends BaseFragmentActivity implements IBaseView {

    @BindView(R.id.llParent)
    LinearLayout llParent;

    @BindView(R.id.tvTitleName)
    TextView tvTitleName;

    @BindView(R.id.ivAddImage)
    ImageView ivAddImage;

    @BindView(R.id.cvAlbumImage)
    FrameLayout cvAlbumImage;

    @BindView(R.id.ivShowImag)
    RoundImageView ivShowImag;

    // 显示商品
    @BindView(R.id.tvAddGoodsMsg)
    TextView tvAddGoodsMsg;

    // 设置直播时间
    @BindView(R.id.tvSetDate)
    TextView tvSetDate;

    // 标题
    @BindView(R.id.etTitle)
    EditText etTitle;

    // 简介
    @BindView(R.id.etContent)
    EditText etContent;



    private LivePresenter livePresenter;

    // 获取本地的图片
    private String selectedVideoImageFilePath = null;
    // 网络图片
    private String netPicUrl;

    //预告
    private int foreshow = 0;

    /**
     * This flag decides the submit path. It is true after existing data loads, and false after a
     * newly picked local image or a failed data fetch. For example, loading a notice and then
     * picking a new photo sets it to false, so the new file is uploaded.
     */
    private boolean haveLiveDataFlag = false;

    /**
     * This is kept so the next picker launch receives the last returned selection as its "IMAGES"
     * extra.
     */
    ArrayList<ImageItem> images = null;

    // 选择的时间
    private String selecteTime = null;

    /**
     * Start times that are not after the current clock are rejected: selecteTime becomes null, so
     * submit sends no time. tvSetDate, however, still shows the previously accepted text.
     */
    private DateSelectCallback dateSelectCallback = new DateSelectCallback() {
        @Override
        public void selectData(Date date) {
            long timestamp = System.currentTimeMillis();
            long  select_e = date.getTime();
            if ( select_e > timestamp ){
                String time = DateUtil.toData(select_e, 5);
                tvSetDate.setText(time);
                selecteTime = time;
            }else {
                selecteTime = null;
                ToastUtil.showShortToast(R.string.toast_set_open_date);
            }
        }
    };


    @Override
    protected int setLayout() {
        return R.layout.oslive_activity_anchor_release_notice;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(R.string.oslive_anchor_live_notice);
        handlerMarginTop(llParent);

        // The extra defaults to 0, so only an explicit 1 triggers loading of existing notice data.
        foreshow = getIntent().getIntExtra("obj",0);

        // Image picker
        initImagepicker();

        livePresenter = new LivePresenter(this);

        // The flag is set before the response arrives. If the user submits first, the URL path
        // runs with netPicUrl still null.
        if ( foreshow == 1 ){
            livePresenter.getForeshowYugao();
            haveLiveDataFlag = true;
        }



    }

    @Override
    protected void initData() {

    }

    @Override
    public void backAction(View view) {
        // 销毁输入法
        DeviceUtil.hideSoftInput(this);
        // The soft keyboard is hidden before the base back handling runs, while the window still
        // has focus.
        super.backAction(view);
    }

    // 初始化图片选择
    private void initImagepicker(){
        ImagePicker imagePicker = ImagePicker.getInstance();
        //设置加载图片的ImageLoader
        imagePicker.setImageLoader(new GlideImageLoader());

        imagePicker.setMultiMode(false);
        //显示拍照按钮
        imagePicker.setShowCamera(true);
        imagePicker.setMultiMode(false);

        imagePicker.setStyle(CropImageView.Style.RECTANGLE); //裁剪框的形状,裁剪框的形状
        // The crop frame is 280 dp converted to pixels for this display; at density 2.0 that is
        // 560 px on each side. The saved output is a fixed 200 by 200 px regardless of density.
        int focusWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,280,getResources().getDisplayMetrics());
        int focusHeight =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,280,getResources().getDisplayMetrics());
        imagePicker.setFocusWidth(focusWidth);//裁剪框的宽度, 单位px
        imagePicker.setFocusHeight(focusHeight);//裁剪框的高度, 单位px
        imagePicker.setOutPutX(200);//保存文件的宽度. 单位像素
        imagePicker.setOutPutY(200);//保存文件的高度. 单位像素

    }

    @Override
    protected boolean isIfRegisterRxBus() {
        return true;
    }

    /**
     * The message text is ignored. The goods label is recomputed from the bag list held by
     * OsliveRoomManager, whatever AddGoodsActivity changed.
     */
    @Subscribe(tags ={@Tag("oslive_choise_goods")} , thread = EventThread.MAIN_THREAD)
    public void receiveData(String msg){
        int goodsNumber = OsliveRoomManager.getInstance().getBagGoodsList().size();
        if ( goodsNumber > 0) {
            tvAddGoodsMsg.setText(String.format(getString(R.string.home_yugao_selected_goods_number), goodsNumber + ""));
            tvAddGoodsMsg.setTextColor(Color.parseColor("#333333"));
        }else{
            tvAddGoodsMsg.setText(R.string.home_yugao_selected_zhibo_goods);
            tvAddGoodsMsg.setTextColor(Color.parseColor("#999999"));
        }

    }

    // 数据加载到界面上
    private  void loadDataToView(ForeshowNoticeBean foreshowNoticeBean){

        // 图片
        String imageName = foreshowNoticeBean.getPic();
        // An empty pic leaves netPicUrl unchanged and shows the add button in place of the
        // preview.
        if ( !TextUtils.isEmpty(imageName) ) {
            netPicUrl = imageName;
            cvAlbumImage.setVisibility(View.VISIBLE);
            ivAddImage.setVisibility(View.GONE);
            BusinessUtil.loadImageToView(this,imageName,ivShowImag);
        }else{
            cvAlbumImage.setVisibility(View.GONE);
            ivAddImage.setVisibility(View.VISIBLE);
        }
        // 标题
        etTitle.setText(foreshowNoticeBean.getTitle());
        //简介
        etContent.setText(foreshowNoticeBean.getIntro());

        // 商品数量
        int goodsNumber = foreshowNoticeBean.getGoods();
        if ( goodsNumber > 0 ) {
            tvAddGoodsMsg.setText(String.format(getString(R.string.home_yugao_selected_goods_number), goodsNumber + ""));
            tvAddGoodsMsg.setTextColor(Color.parseColor("#333333"));
        }else{
            tvAddGoodsMsg.setText(R.string.home_yugao_selected_zhibo_goods);
            tvAddGoodsMsg.setTextColor(Color.parseColor("#999999"));
        }
        // 预告开播时间
        tvSetDate.setText(foreshowNoticeBean.getTime());
        // The loaded time is reused without the future-time check, so an old notice can be
        // resubmitted with a past time.
        selecteTime = foreshowNoticeBean.getTime();

        haveLiveDataFlag = true;
    }

    @Override
    @OnClick({R.id.ivAddImage,R.id.ivShowImag,R.id.llOpenLiveTime,R.id.tvCreateYugao,R.id.llSelectedGoods})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        switch (viewId){

            // Tapping either the preview or the add button reopens the picker. Request code 100
            // must match the check in onActivityResult.
            case R.id.ivShowImag:
            case R.id.ivAddImage:
                // 打开本地图片
                Intent intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra("IMAGES", images);
                startActivityForResult(intent,100);
                break;

            case R.id.llOpenLiveTime:
                BusinessUtil.showTimePickerDialog(dateSelectCallback,view,this);
                break;

            case R.id.llSelectedGoods:

                gotoActivity(AddGoodsActivity.class,null);

                break;

            case R.id.tvCreateYugao: // 创建预告

                String title = etTitle.getText().toString();
                String content = etContent.getText().toString();
                String date = selecteTime;

                // The existing-data path relies only on isClickFlag. Title, content and date go to
                // the presenter unchecked.
                if (haveLiveDataFlag){

                    String imageName = netPicUrl;

                    // isClickFlag is cleared right after the request is sent, and the progress
                    // dialog then covers the screen until 5022 returns.
                    if (isClickFlag){
                        livePresenter.createLiveYugao(imageName,title,content,date);
                        isClickFlag = false;
                        showProgressDialog(R.string.dialog_submit_data);
                    }


                }else {

                    // isClickFlag is checked before the presenter, so a tap while an upload and
                    // submit are running starts no second one.
                    if ( isClickFlag && livePresenter.uploadImageAndCreateOsLivingYugao(selectedVideoImageFilePath,title,content,date) ){

                        if (isClickFlag){
                            isClickFlag = false;
                            showProgressDialog(R.string.dialog_submit_data);
                        }
                    }


                }



                break;

            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Any return carrying data that holds a non-empty item list
        // replaces the image.
        if ( requestCode == 100 ){
           if ( data != null ) {
               // Files under Global.FILE_IMAGE_PATH are deleted before the new selection is read
               // from the result.
               FileUtils.deleteFilesInDir(Global.FILE_IMAGE_PATH);
               images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");


               // Multi-select is off, so only the first item's path is used.
               if (images != null && images.size() > 0 ) {
                   selectedVideoImageFilePath = images.get(0).path;
                   cvAlbumImage.setVisibility(View.VISIBLE);
                   ivAddImage.setVisibility(View.GONE);
                   ImagePicker.getInstance().getImageLoader().displayImage(this,selectedVideoImageFilePath,ivShowImag,0,0);
                   // A local image replaces any loaded URL, so submit switches to the upload path.
                   haveLiveDataFlag = false;
               }else{
                   selectedVideoImageFilePath = null;
               }
           }else{
               // Returning with no data clears the local path but leaves the preview and
               // haveLiveDataFlag as they were.
               selectedVideoImageFilePath = null;
           }
         }
    }


    @Override
    public void success(int requestCode, Object object) {
        // 5022 reverses what the submit branch set: it closes the dialog and allows another
        // submit.
        if ( requestCode == 5022 ){
            disProgressDialog();
            isClickFlag = true;
            // This global is set for whichever screen reads it later. This screen never reads it.
            Global.refreshMyDataView = true;
            ToastUtil.showShortToast(R.string.toast_create_room_yugao);

        }else if ( requestCode == 5023 ){

            // The object is cast without a type check, so 5023 must deliver a ForeshowNoticeBean.
            loadDataToView((ForeshowNoticeBean) object);


        }

    }

    @Override
    public void failed(int requestCode, int errorCode, String msg) {
        // Failure re-enables submit and closes the dialog without showing the message.
        if ( requestCode == 5022 ){
            isClickFlag = true;
            disProgressDialog();

        }else if ( requestCode == 5023 ){

          // When existing data fails to load, submit falls back to the upload path, which needs a
          // locally picked image.
          haveLiveDataFlag = false;

        }
    }




}
