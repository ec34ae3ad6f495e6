/*
 * Shows and edits the signed-in user's profile in a RecyclerView with one account item. initData
 * creates the presenter and requests the profile. success stores the returned bean and rebinds the
 * item. onBindViewHolder then finds the row views, fills them from bean and attaches the click and
 * focus handlers. Each edit sends a partial AppUserInforBean to editUserInfor: nickname and true
 * name on focus loss, sex through the picker, and the avatar after an image upload. A type-1010
 * reply merges the completion percent, stores bean in UserManager and sets Global refresh flags.
 * RxBus events from other screens update the sign and phone rows.
 */
package com.ralnerel.doudeduo.activity.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.personal.baseutils.bean.EmptyObject;
import com.personal.baseutils.bean.member.AppUserInforBean;
import com.personal.baseutils.bean.member.UserObject;
import com.personal.baseutils.manager.AccountManager;
import com.personal.baseutils.manager.UserManager;
import com.personal.baseutils.model.FileHttpResponse;
import com.personal.baseutils.utils.DeviceUtil;
import com.personal.baseutils.utils.FileUtils;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.user.BindPhoneActivity;
import com.ralnerel.doudeduo.activity.user.BindPhoneResultActivity;
import com.ralnerel.doudeduo.adapter.home.BaseDelegateAdapter;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.http.UploadFileCallback;
import com.ralnerel.doudeduo.modlogic.common.SexSelectCallback;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.utils.GlideImageLoader;
import com.ralnerel.doudeduo.utils.ScreenUtil;
import com.ralnerel.doudeduo.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 个人信息界面
 */
public class UserInforActivity extends BaseFragmentActivity implements UserContract.CommonView {

    /**
     * Filled by the generated view binder from the activity layout; the editable profile rows live
     * inside rvLoad's item, not here.
     */
    @BindView(R.id.llParent)
    View llParent;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;
    /**
     * screenUtil observes the nickname editor and screenUtilTrueName the true-name row; both
     * report to onInputActionListener.
     */
    private ScreenUtil screenUtil;
    private ScreenUtil screenUtilTrueName;
    private UserPresenter userPresenter;
    /**
     * These row views are reassigned on every bind of the account item and stay null until the
     * first bind.
     */
    private TextView tvSex;
    private CircleImageView headImage;
    private EditText tvNickName;
    private EditText etTrueName;
    /**
     * Set before each upload so successUpload can tell whether the returned image is the avatar;
     * only the 1001 request sets it true.
     */
    private boolean isUploadHead = false;//判断当前上传的图片是否为头像

    private TextView tvSign;
    private TextView tvUserId;
    private TextView tvPhone;
    /**
     * Latest full profile. The fetch result and the sign_update event replace it, and sex, mobile,
     * percent and nickname changes patch it in place. Edits are sent as separate partial beans,
     * not as this one.
     */
    private AppUserInforBean bean;
    private LinearLayout trueNameLL;
    private View oneLine;
    /**
     * Set by avatar and nickname edits; the next successful 1010 reply clears it and sets
     * Global.refreshMyDataView. Sex and true-name edits leave it untouched.
     */
    private boolean rxbusFlag;//标记个人数据是否修改


    UploadFileCallback uploadFileCallback = new UploadFileCallback() {

        // For an avatar upload, this shows the returned image, sends an edit carrying only the
        // icon, and writes the icon into the saved account record. Uploads with isUploadHead false
        // change nothing here.
        @Override
        public void successUpload(FileHttpResponse response) {
            FileHttpResponse.Data data = response.data;
            if (isUploadHead) {
                rxbusFlag=true;
                String img = data.getImg();
                BusinessUtil.loadHeadImageToView(UserInforActivity.this,img,headImage);

                AppUserInforBean bean = new AppUserInforBean();
                bean.setIcon(img);
                userPresenter.editUserInfor(bean);

                UserObject userObject = AccountManager.getInstance().getCurrentUserInfor(UserInforActivity.this);
                userObject.setIcon(img);
                AccountManager.getInstance().saveUserInfor(userObject,UserInforActivity.this);
            }
        }

        @Override
        public void failUpload(int code, String message) {

        }

        @Override
        public void start() {

        }

        @Override
        public void finish() {
            if (isUploadHead) {

            }
        }
    };
    View.OnClickListener myListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The nickname and true-name editors are made focusable only on a tap here; onClose
            // later turns focusability off, which drops focus and fires their focus-loss save.
            switch (v.getId()) {
                case R.id.llHeadImage:
                    //头像
                    initHeadImagePicker();
                    Intent headIntent = new Intent(UserInforActivity.this, ImageGridActivity.class);
                    // Request code 1001 tells onActivityResult that the picked image is the
                    // avatar.
                    startActivityForResult(headIntent, 1001);
                    break;
                case R.id.llNickName:
                case R.id.tvNickName:
                    //昵称
                    tvNickName.setFocusable(true);
                    tvNickName.setFocusableInTouchMode(true);
                    break;
                case R.id.llSex:
                    //性别
                    BusinessUtil.showSexView(sexSelectCallback, UserInforActivity.this);
                    break;
                case R.id.llSign:
                    //个性说明
                    gotoActivity(EditSignActivity.class, bean);
                    break;
                case R.id.etTrueName:
                case R.id.trueNameLL://真实姓名
                    etTrueName.setFocusable(true);
                    etTrueName.setFocusableInTouchMode(true);
                    break;
                case R.id.llPhone://手机号
                    //绑定手机号
                    int tag = (int) tvPhone.getTag();
                    if (tag == 0) {
                        gotoActivity(BindPhoneActivity.class,null);
                    }else {
                        gotoActivity(BindPhoneResultActivity.class,null);
                    }
                    break;
            }
        }
    };
    private BaseDelegateAdapter accountBaseAdapter;
    private List<DelegateAdapter.Adapter> mAdapters;
    /**
     * Updates the label and the full bean locally, then sends an edit carrying only the sex value.
     */
    SexSelectCallback sexSelectCallback = new SexSelectCallback() {
        @Override
        public void selectData(String result) {
            tvSex.setText(result);

            bean.changeSexInt(result);

            AppUserInforBean appUserInforBean = new AppUserInforBean();
            appUserInforBean.changeSexInt(result);
            userPresenter.editUserInfor(appUserInforBean);
        }
    };

    /**
     * Sets up the shared ImagePicker singleton for one cropped square image, with the camera
     * allowed.
     */
    private void initHeadImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);//裁剪
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        // Division runs before multiplication: a 1080 px screen gives 1080/3*2 = 720, so the crop
        // box and output are 720x720, while a 1000 px screen truncates to 333*2 = 666.
        int width = AppScreenUtil.getScreenWidth() / 3 * 2;
        int height = width;
        imagePicker.setFocusWidth(width);
        imagePicker.setFocusHeight(height);
        imagePicker.setOutPutX(width);
        imagePicker.setOutPutY(height);
    }



    @Override
    protected int setLayout() {
        return R.layout.my_activity_user_infor;
    }

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        tvTitleName.setText(R.string.home_my_userinfor_title_txt);
        screenUtil = new ScreenUtil(this);
        screenUtil.setListener(onInputActionListener);

        screenUtilTrueName = new ScreenUtil(this);
        screenUtilTrueName.setListener(onInputActionListener);

        //账户信息
        mAdapters = new LinkedList<>();

        //setup
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);

        rvLoad.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvLoad.setRecycledViewPool(viewPool);
        // Keeps up to 15 recycled views of view type 0 in this pool.
        viewPool.setMaxRecycledViews(0, 15);

        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);

        rvLoad.setAdapter(delegateAdapter);
        // Each bind looks up all row views again and reattaches the listeners, so the fields
        // always point at the currently bound item view.
        accountBaseAdapter = new BaseDelegateAdapter(this, new LinearLayoutHelper(),
                R.layout.my_activity_user_infor_account, 1, 2) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder ho, int position) {

                ho.itemView.findViewById(R.id.llSign).setOnClickListener(myListener);
                ho.itemView.findViewById(R.id.llHeadImage).setOnClickListener(myListener);
                ho.itemView.findViewById(R.id.llNickName).setOnClickListener(myListener);
                ho.itemView.findViewById(R.id.llSex).setOnClickListener(myListener);

                trueNameLL = (LinearLayout) ho.itemView.findViewById(R.id.trueNameLL);
                oneLine = ho.itemView.findViewById(R.id.oneLine);

                headImage = (CircleImageView) ho.itemView.findViewById(R.id.civHead);
                tvNickName = (EditText) ho.itemView.findViewById(R.id.tvNickName);
                etTrueName = (EditText) ho.itemView.findViewById(R.id.etTrueName);
                tvSex = (TextView) ho.itemView.findViewById(R.id.tvSex);
                tvSign = (TextView) ho.itemView.findViewById(R.id.tvSign);
                tvUserId = (TextView) ho.itemView.findViewById(R.id.tvUserId);
                tvPhone = (TextView) ho.itemView.findViewById(R.id.tvPhone);

                // Keyboard open and close on the nickname editor are reported to
                // onInputActionListener.
                screenUtil.observe(tvNickName);
                tvNickName.setOnClickListener(myListener);
                tvNickName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {

                        // Losing focus sends only the current nickname text, whether or not it
                        // changed.
                        if (!hasFocus) {
                            AppUserInforBean bean = new AppUserInforBean();
                            bean.setNickname(tvNickName.getText().toString());
                            userPresenter.editUserInfor(bean);

                            rxbusFlag=true;
                        }
                    }
                });
                // Editors start non-focusable but clickable, so the first tap reaches myListener
                // instead of opening the keyboard.
                tvNickName.setFocusable(false);
                tvNickName.setFocusableInTouchMode(false);
                tvNickName.setClickable(true);

                // Until the fetch reply arrives, bean is null and the rows keep their layout
                // defaults; the notifyDataSetChanged call in success triggers this bind again with
                // data.
                if (bean != null) {
                    tvSex.setText(BusinessUtil.sexStr(bean.getSex()));
                    BusinessUtil.loadHeadImageToView(UserInforActivity.this,bean.getIcon(),headImage);
                    tvNickName.setText(bean.getNickname());

                    if (TextUtils.isEmpty(bean.getIntro())) {
                        tvSign.setText(R.string.user_sign_empty);

                    } else {
                        tvSign.setText(bean.getIntro());
                    }

                    tvUserId.setText(bean.getNum());

                    // The phone row gets its click listener only in this branch, with tag 0.
                    if (TextUtils.isEmpty(bean.getMobile())) {
                        //用户未绑定手机号
                        tvPhone.setText(R.string.user_unbind_mobile);
                        ho.itemView.findViewById(R.id.llPhone).setOnClickListener(myListener);
                        tvPhone.setTag(0);
                    } else {
                        // Masks the middle four digits of a 3+4+4 digit run: 12345678901 becomes
                        // 123****8901. A string with no such run is shown unchanged.
                        String replace = bean.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                        tvPhone.setText(replace);
                        tvPhone.setTag(1);
                    }

                    //判断是否为卖家用户
                    if (bean.isSeller()){
                        //真实名称
                        etTrueName.setText(bean.getTruename());
                        // Only seller profiles show the true-name row. Its focus-loss save sends
                        // only truename.
                        trueNameLL.setVisibility(View.VISIBLE);
                        oneLine.setVisibility(View.VISIBLE);
                        screenUtilTrueName.observe(trueNameLL);
                        trueNameLL.setOnClickListener(myListener);

                        etTrueName.setOnClickListener(myListener);
                        etTrueName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (!hasFocus){
                                    AppUserInforBean bean=new AppUserInforBean();
                                    bean.setTruename(etTrueName.getText().toString());
                                    userPresenter.editUserInfor(bean);
                                }
                            }
                        });
                        etTrueName.setFocusable(false);
                        etTrueName.setFocusableInTouchMode(false);
                        etTrueName.setClickable(true);
                    }else {
                        trueNameLL.setVisibility(View.GONE);
                        oneLine.setVisibility(View.GONE);
                    }

                }
            }
        };
        mAdapters.add(accountBaseAdapter);

        delegateAdapter.setAdapters(mAdapters);
    }




    @Override
    protected void initData() {
        userPresenter = new UserPresenter(this);

        userPresenter.getEditPageUserInfor();
    }

    /**
     * Every result first empties Global.FILE_IMAGE_PATH. Both branches upload the picked paths and
     * differ only in isUploadHead, which must be set before the upload so the callback reads the
     * right value. Missing data or items do nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FileUtils.deleteFilesInDir(Global.FILE_IMAGE_PATH);
        if (requestCode == 100) {
            if (data != null) {

                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    isUploadHead = false;
                    List<String> list = new ArrayList<>();
                    for (ImageItem imageItem : images) {
                        list.add(imageItem.path);
                    }
                    BusinessUtil.uploadImageListToServer(list, uploadFileCallback,this);
                }
            }

        } else if (requestCode == 1001) {
            if (data != null) {

                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    isUploadHead = true;
                    List<String> list = new ArrayList<>();
                    for (ImageItem imageItem : images) {
                        list.add(imageItem.path);
                    }
                    BusinessUtil.uploadImageListToServer(list, uploadFileCallback,this);
                }
            }
        }
    }

    @Override
    public void onViewClicked(View view) {

    }

    @Override
    protected boolean isIfRegisterRxBus() {
        return true;
    }

    /**
     * Replaces bean with the posted one and shows its intro directly; the empty-intro placeholder
     * used in onBindViewHolder is not applied here.
     */
    @Subscribe(tags = {@Tag("sign_update")}, thread = EventThread.MAIN_THREAD)
    public void updateSignData(AppUserInforBean bean){
        this.bean=bean;
        tvSign.setText(bean.getIntro());
    }

    /**
     * 绑定手机号事件
     * @param value
     */
    @Subscribe(tags = {@Tag("bind_mobile")}, thread = EventThread.MAIN_THREAD)
    public void updateSignData(String value){

        // The posted string is not read. The new number comes from UserManager's user, is masked
        // the same way as in onBindViewHolder, and tag 1 makes a phone-row tap open the result
        // screen.
        String mobile = UserManager.getInstance().getUser().getMobile();
        bean.setMobile(mobile);

        String replace = bean.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        tvPhone.setText(replace);
        tvPhone.setTag(1);
    }

    ScreenUtil.OnInputActionListener onInputActionListener = new ScreenUtil.OnInputActionListener() {
        @Override
        public void onOpen(int height) {

        }

        // When the keyboard closes, both editors become non-focusable again, which drops focus and
        // fires their focus-loss saves.
        @Override
        public void onClose() {
            //键盘关闭时
            tvNickName.setFocusable(false);
            tvNickName.setFocusableInTouchMode(false);
            tvNickName.setClickable(true);

            etTrueName.setFocusable(false);
            etTrueName.setFocusableInTouchMode(false);
            etTrueName.setClickable(true);
        }
    };

    /**
     * Type 1010 is an edit reply; any other type whose object is an AppUserInforBean is treated as
     * the profile load.
     */
    @Override
    public void success(int type, Object object) {
        if (1010 == type) {
            //编辑
            if (object instanceof EmptyObject) {

                EmptyObject emptyObject = (EmptyObject) object;

                // The edit reply carries the profile completion percent, which is merged into the
                // full bean before bean is stored in UserManager.
                bean.setPercent(emptyObject.getPercent());

                Global.refreshDataView=true;
                UserManager.getInstance().setUser(bean);

                if (rxbusFlag){
                    rxbusFlag=false;
                    Global.refreshMyDataView=true;
                }

                // If the editor text differs from bean's nickname, bean takes the editor text. The
                // saved account's nick name is updated too, except when its login type is "1".
                if (!bean.getNickname().equals(tvNickName.getText().toString())){
                    bean.setNickname(tvNickName.getText().toString());
                    UserObject userObject = AccountManager.getInstance().getCurrentUserInfor(UserInforActivity.this);

                    if (!"1".equals(userObject.getLoginType())) {
                        userObject.setNickName(tvNickName.getText().toString());
                        AccountManager.getInstance().saveUserInfor(userObject, UserInforActivity.this);
                    }

                }

                // Every successful 1010 reply with an EmptyObject ends with this toast, whichever
                // field was edited.
                ToastUtil.showShortToast(R.string.toast_person_infor_edit_success);
            }
        } else {
            //数据刷新
            if (object instanceof AppUserInforBean) {
                // Replacing bean and notifying reruns onBindViewHolder, which refills every row.
                bean = (AppUserInforBean) object;
                accountBaseAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void failed(int type, int code, String failStr) {

        // Every failure shows the server message. Only the nickname editor is reset on a failed
        // edit; the sex label, avatar and true name keep what was shown.
        ToastUtil.showLongToast(failStr);
        if (1010 == type) {
            //编辑失败
            tvNickName.setText(bean.getNickname());
        }
    }

    /**
     * Stops both keyboard observers and drops them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (screenUtil != null) {
            screenUtil.disObserve(tvNickName);
            screenUtil = null;
        }
        if (screenUtilTrueName!=null){
            screenUtilTrueName.disObserve(etTrueName);
            screenUtilTrueName=null;
        }
    }

    @Override
    public void backAction(View view) {
        //隐藏软键盘
        DeviceUtil.hideSoftInput(this);
        super.backAction(view);
    }
}
