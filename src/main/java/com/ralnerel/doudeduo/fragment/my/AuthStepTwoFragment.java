/*
 * Collects a real name, an ID number and two document photos, then hands them to UserPresenter for
 * upload. Two tap targets open ImageGridActivity with the same request code. IdImagesFlag records
 * which photo slot was asked for, so loadLocalImage can store the picked path and show the picture
 * in that slot. Submit passes all four values to the presenter; if it accepts them, isClickFlag
 * blocks further submits and a saving animation starts. The presenter's success and failed
 * callbacks clear its id data, unblock submit and restore the button text.
 */
package com.ralnerel.doudeduo.fragment.my;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.personal.baseutils.bean.EmptyObject;
import com.personal.baseutils.utils.AppUils;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.base.BaseFragment;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.GlideImageLoader;
import com.ralnerel.doudeduo.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 实名认证第二步：姓名、身份证号和证件照片
 */

public class AuthStepTwoFragment extends BaseFragment implements UserContract.CommonView {


    @Override
    protected int setLayoutId() {
        // The returned layout id is what the base class inflates for this screen.
        return R.layout.my_fragment_auth_real_name_step_two;
    }


    /**
     * It is created in initData, and both the submit path and the callbacks use it, so initData
     * must have run before any click.
     */
    private UserPresenter userPresenter;

    @BindView(R.id.ivZhengminBt)
    ImageView ivZhengminBt;
    @BindView(R.id.ivFanminaBt)
    ImageView ivFanminaBt;
    @BindView(R.id.ivZhengmianImage)
    ImageView ivZhengmianImage;
    @BindView(R.id.ivFanmianImage)
    ImageView ivFanmianImage;
    @BindView(R.id.etRealName)
    EditText etRealName;
    @BindView(R.id.etPeopleId)
    EditText etPeopleId;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.tvTxt)
    TextView tvTxt;


    @OnClick({R.id.flFanmian, R.id.flSubmit, R.id.llZhengmian})
    public void onViewClicked(View view) {
        // Handling goes on only when isFastClick returns true; this check sits on top of the
        // debouncing listener from the binder.
        if (AppUils.isFastClick() == false) return;

        switch (view.getId()) {
            case R.id.llZhengmian:
                //证明图片
                IdImagesFlag = true;
                // The picker gets the images list that initData creates.
                Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                intent.putExtra("IMAGES", images);
                // This is started from the host activity, so request 1000 returns to the
                // activity's onActivityResult, not the fragment's. Both slots use 1000, so
                // IdImagesFlag alone tells them apart.
                getActivity().startActivityForResult(intent, 1000);
                break;
            case R.id.flFanmian:
                //证明图片
                IdImagesFlag = false;
                Intent intent2 = new Intent(getActivity(), ImageGridActivity.class);
                intent2.putExtra("IMAGES", images);
                getActivity().startActivityForResult(intent2, 1000);
                break;
            case R.id.flSubmit:

                // The text is passed as typed, even if empty. The presenter's boolean result
                // decides whether submit goes ahead, and a false result leaves the screen
                // unchanged.
                String realName = etRealName.getText().toString();
                String peopleId = etPeopleId.getText().toString();
                //提交用户认证信息
                // isClickFlag lets one submission run at a time and starts the saving animation
                // once for it. success and failed set it back to true.
                if (!isClickFlag || !userPresenter.uploadUserIdInfor(realName, peopleId, zhengIdImagePath, fanIdImagePath)) return;

                if (isClickFlag == true) {
                    // The flag is cleared before the animation starts, so a second tap during the
                    // upload fails the isClickFlag check above.
                    isClickFlag = false;
                    //正在加载
                    startLoadProgressAnimation(ivLoading, tvTxt, R.string.view_data_saving_txt);
                }
                break;
        }
    }


    /**
     * Stays null until initData runs.
     */
    ArrayList<ImageItem> images = null;

    @Override
    protected void initData() {
        super.initData();

        images = new ArrayList<>();
        userPresenter = new UserPresenter(this);
        initImagePicker();
    }

    /**
     * Settings go on the shared ImagePicker singleton, so they apply to every later use of the
     * picker in the process.
     */
    private void initImagePicker() {

        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        // Single selection is set because, as the crop comment below notes, cropping works only in
        // single-select mode.
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                           //允许裁剪（单选才有效）
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状

        // The crop frame is four fifths of the screen width with a fixed 245:136 aspect, using
        // integer division. For example, width 1080 gives 1080/5*4 = 864, and the height is
        // 864*136/245 = 479.
        int width = AppScreenUtil.getScreenWidth() / 5 * 4;
        int height = width * 136 / 245;

        // The saved output size is the same as the crop frame, so the stored image has exactly
        // these pixel dimensions.
        imagePicker.setFocusWidth(width);                  //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(height);                //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(width);                     //保存文件的宽度。单位像素
        imagePicker.setOutPutY(height);                    //保存文件的高度。单位像素

    }

    //加载本地图片
    private boolean IdImagesFlag = true;
    /**
     * Both paths stay null until a photo is picked for that slot, and they are passed to the
     * presenter as they are.
     */
    private String zhengIdImagePath = null;
    private String fanIdImagePath = null;

    /**
     * Only the first item is used. A null or empty list changes nothing, so any earlier path for
     * that slot stays. A pick hides the slot's placeholder button and shows the chosen picture in
     * its place.
     */
    public void loadLocalImage(ArrayList<ImageItem> imageItems) {

        if (imageItems != null && imageItems.size() > 0) {
            ImageItem imageItem = imageItems.get(0);
            if (IdImagesFlag == true) {
                zhengIdImagePath = imageItem.path;
                ivZhengminBt.setVisibility(View.GONE);
                // The zero width and height are passed straight to the image loader.
                ImagePicker.getInstance().getImageLoader().displayImage(getActivity(), imageItem.path, ivZhengmianImage, 0, 0);
            } else {
                fanIdImagePath = imageItem.path;
                ivFanminaBt.setVisibility(View.GONE);
                ImagePicker.getInstance().getImageLoader().displayImage(getActivity(), imageItem.path, ivFanmianImage, 0, 0);
            }
        }
    }


    @Override
    public void success(int code, Object obj) {
        // Only code 1014 with an EmptyObject payload is handled; any other code or payload is
        // ignored here.
        if (code == 1014 && obj instanceof EmptyObject) {
            //提交用户认证信息成功
            userPresenter.clearIdData();
            // Posts the value three under the auth_real_name_step tag for whatever subscribes to
            // that tag on RxBus.
            RxBus.get().post("auth_real_name_step", "three");
            isClickFlag = true;
            dismissAnimation(ivLoading, tvTxt, R.string.home_my_auth_realname_submit);
        }
    }

    @Override
    public void failed(int code, int types, String msg) {
        //提交用户认证信息失败
        userPresenter.clearIdData();
        isClickFlag = true;
        dismissAnimation(ivLoading, tvTxt, R.string.home_my_auth_realname_submit);
        ToastUtil.showLongToast(msg);
    }
}
