/*
 * Screen for creating or editing one delivery address. initView picks the mode from the optional
 * Serializable extra "obj": with it, the form is filled from that AddressInforBean and a delete
 * action is shown; without it, the form starts empty. Saving checks the form in checkPageData,
 * copies the fields into the bean and sends it through ShopPresenter, and deleting sends the
 * bean's id; either result comes back in success or failed. The inherited isClickFlag blocks a
 * second request until one of those callbacks runs, and success sets Global.refreshDataView and
 * closes the screen.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.personal.baseutils.bean.shop.AddressInforBean;
import com.personal.baseutils.utils.DeviceUtil;
import com.personal.baseutils.utils.RegexUtils;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.common.AddressInforSelectCallback;
import com.ralnerel.doudeduo.modlogic.shop.ShopContract;
import com.ralnerel.doudeduo.modlogic.shop.ShopPresenter;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.utils.ToastUtil;

public class OsliveAddAddressActivity extends BaseFragmentActivity implements ShopContract.ShopView{
    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.flRightFunction)
    FrameLayout flRightFunction;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.addressMsg)
    EditText addressMsg;
    @BindView(R.id.sbDefault)
    SwitchButton sbDefault;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.tvTxt)
    TextView tvTxt;
    /**
     * Mirrors sbDefault and becomes the 1 or 0 passed to setIsdefault when saving.
     */
    private boolean isDefault=false;
    private ShopPresenter shopPresenter;
    /**
     * Null in create mode. In edit mode it holds the bean that was passed in, and it is updated in
     * place, so values the form does not show stay in the bean handed to the presenter.
     */
    private AddressInforBean bean;
    @Override
    protected int setLayout() {
        return R.layout.oslive_activity_add_address;
    }

    @Override
    protected void initView() {
        shopPresenter = new ShopPresenter(this);
        Object obj = getIntent().getSerializableExtra("obj");
        if (obj!=null){
            bean = (AddressInforBean) obj;
            isDefault = bean.isDefault();
            tvTitleName.setText(R.string.oslive_edit_shouhuo_address);
            tvRight.setText(R.string.oslive_del_address);
            tvRight.setTextColor(Color.parseColor("#FB467A"));
            flRightFunction.setVisibility(View.VISIBLE);
            name.setText(bean.getName());
            // Moves the cursor to the end of the prefilled text, using the length of the same
            // string that was just set.
            name.setSelection(bean.getName().length());
            etPhone.setText(bean.getMobile());
            etPhone.setSelection(bean.getMobile().length());
            etAddress.setText(bean.getArea());
            addressMsg.setText(bean.getAddress());
        }else {
            tvTitleName.setText(R.string.oslive_create_shouhuo_address);
        }
        handlerMarginTop(llParent);
        etPhone.setTypeface(Global.fontFace);
        // The area field cannot take focus or show a cursor, so it is filled only by the picker
        // opened from onViewClicked.
        etAddress.setCursorVisible(false);
        etAddress.setFocusable(false);
        etAddress.setFocusableInTouchMode(false);
        sbDefault.setChecked(isDefault);
        sbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isDefault = isChecked;
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int y = s.toString().length();
                // Each edit of the phone field is passed to BusinessUtil.onTextChanged344; because
                // the field can hold spaces, they are stripped before checking and saving.
                BusinessUtil.onTextChanged344(etPhone,s.toString());
            }
        });
    }

    @OnClick({R.id.llSelectedAddress,R.id.etAddress,R.id.flRightFunction, R.id.flButton})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()){
            // Tapping either the area field or its row opens the same area picker, after the
            // keyboard is closed.
            case R.id.etAddress:
            case R.id.llSelectedAddress:
                DeviceUtil.hideSoftInput(this);
                BusinessUtil.showPickerView(addressInforSelectCallback,this,true);
                break;
            case R.id.flButton:
                DeviceUtil.hideSoftInput(this);
                // checkPageData runs before isClickFlag is tested, so a tap while a request is
                // pending still validates and may show a toast, but it sends nothing.
                if (checkPageData()&&isClickFlag){
                    String nameStr = name.getText().toString();
                    String mobile = etPhone.getText().toString();
                    String area = etAddress.getText().toString();
                    String address = addressMsg.getText().toString();
                    if (!TextUtils.isEmpty(mobile)){
                        // Spaces are removed, so for example "1 23 45" is stored as "12345".
                        mobile = mobile.replaceAll(" ","");
                    }
                    if (bean==null){
                        bean = new AddressInforBean();
                    }
                    bean.setName(nameStr);
                    bean.setMobile(mobile);
                    bean.setArea(area);
                    bean.setAddress(address);
                    if (isDefault){//是否设置成默认地址
                        bean.setIsdefault(1);
                    }else {
                        bean.setIsdefault(0);
                    }
                    shopPresenter.updateAddressInfor(bean);
                    // The flag stays false until success or failed resets it, so repeated taps
                    // during the request send no second request.
                    isClickFlag = false;
                    startLoadProgressAnimation(ivLoading, tvTxt,R.string.view_data_saving_txt);
                }
                break;
            case R.id.flRightFunction:
                DeviceUtil.hideSoftInput(this);
                // Delete works only in edit mode, where bean is set; in create mode the tap does
                // nothing.
                if (bean!=null&&isClickFlag){
                    isClickFlag = false;
                    showProgressDialog();
                    shopPresenter.handlerDelAddress(bean.getId());
                }
                break;
        }
    }
    /**
     * Returns true only when the name is non-empty, the phone with spaces removed is non-empty and
     * passes RegexUtils.isMobile, and both area and detailed address are non-empty. Later checks
     * overwrite the message, so the last failing check decides it: an empty name with an invalid
     * phone shows the phone error, not the name prompt.
     */
    private boolean checkPageData() {
        String nameStr = name.getText().toString();
        String mobile = etPhone.getText().toString();
        String area = etAddress.getText().toString();
        String address = addressMsg.getText().toString();
        if (!TextUtils.isEmpty(mobile)){
            mobile = mobile.replaceAll(" ","");
        }
        boolean flag=false;
        int toast = 0;
        if (TextUtils.isEmpty(nameStr)){//提示 请输入真实姓名
            flag = false;
            toast = R.string.toast_input_read_realname;
        }else if (!TextUtils.isEmpty(mobile)){//提示 请输入手机号码
            flag = true;
        }else {
            flag = false;
            toast = R.string.toast_input_read_phone;
        }
        if (!RegexUtils.isMobile(mobile)){
            flag = false;
            toast = R.string.toast_phone_num_error;
        }
        else if (!TextUtils.isEmpty(area)&&!TextUtils.isEmpty(address)){//提示 请输入地址
            // keep the result of the name and phone checks
        }else {
            flag = false;
            toast = R.string.toast_input_read_address;
        }
        // Every path that leaves flag false also sets toast, so the toast always has a real
        // message id.
        if (!flag){
            ToastUtil.showShortToast(toast);
        }
        return flag;
    }

    @Override
    public void backAction(View view) {
        super.backAction(view);
        DeviceUtil.hideSoftInput(this);
    }

    @Override
    public void success(int code, Object data) {
        disProgressDialog();
        isClickFlag = true;
        dismissAnimation(ivLoading, tvTxt,R.string.home_save_address);
        // For code 4008 the bean is marked with setEmpty(1) before it is posted; code 4007 leaves
        // it unchanged.
        if (code==4007){//成功

        }else if (code==4008){//成功
            bean.setEmpty(1);
        }
        // The bean is posted on RxBus under "update_default_address" unless the right-hand action
        // is INVISIBLE; edit mode makes it VISIBLE, so an edited or deleted address is posted.
        if (flRightFunction.getVisibility()!=View.INVISIBLE){
            RxBus.get().post("update_default_address",bean);

        }
        // Tells the address list screen to reload when it is shown again.
        Global.refreshDataView = true;
        finish();
    }

    @Override
    public void failed(int code, int subCode, String error) {
        disProgressDialog();
        ToastUtil.showShortToast(error);
        isClickFlag = true;
        dismissAnimation(ivLoading, tvTxt,R.string.home_save_address);
    }

    @Override
    protected void initData() {

    }
    /**
     * The picker returns three parts that are joined with no separator, so "A", "B" and "C" become
     * "ABC" in the area field.
     */
    AddressInforSelectCallback addressInforSelectCallback = new AddressInforSelectCallback() {
        @Override
        public void selectContent(String s, String s1, String s3) {
            StringBuffer sb = new StringBuffer();
            sb.append(s).append(s1).append(s3);
            etAddress.setText(sb.toString());
        }
    };
}
