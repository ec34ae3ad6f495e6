/*
 * Lets the user edit their profile signature (intro) and save it through the user presenter.
 * initData reads the current user bean from the intent and adds a text watcher that toggles the
 * save button's look and the isClickFlag gate. It then prefills the field with the bean's intro. A
 * save click hides the keyboard, checks the gate, sends a new bean carrying only the intro, and
 * starts a saving animation. success updates the passed-in bean and posts it on RxBus under
 * "sign_update". Both success and failed reopen the gate and restore the button label.
 */
package com.ralnerel.doudeduo.activity.my;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.personal.baseutils.bean.EmptyObject;
import com.personal.baseutils.bean.member.AppUserInforBean;
import com.personal.baseutils.utils.DeviceUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class EditSignActivity extends BaseFragmentActivity implements UserContract.CommonView {


    @BindView(R.id.llParent)
    View llParent;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.etSign)
    EditText etSign;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.tvTxt)
    TextView tvTxt;
    @BindView(R.id.flSave)
    FrameLayout flSave;
    private UserPresenter userPresenter;
    /**
     * The caller's bean. Its intro and percent are updated locally, and it is the object posted
     * after a successful save.
     */
    private AppUserInforBean bean;
    /**
     * Text captured at click time and reused in success, so the posted bean holds exactly the text
     * that was sent.
     */
    private String etSignStr;

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        tvTitleName.setText(R.string.home_my_sign_title_txt);
        // Observable.empty completes at once, and observeOn(mainThread) delivers that completion
        // on a later main-thread pass, so the keyboard opens after the current setup finishes.
        Observable.empty()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    DeviceUtil.showSoftInput(EditSignActivity.this, etSign);
                })
                .subscribe();
    }

    @Override
    public void backAction(View backView) {
        super.backAction(backView);
        // The keyboard is hidden after the base class's back handling runs.
        DeviceUtil.hideSoftInput(EditSignActivity.this, etSign);
    }

    @Override
    protected int setLayout() {
        return R.layout.my_activity_edit_sign;
    }

    @Override
    protected void initData() {
        // The bean comes from the "obj" extra and may be null, as may its intro.
        bean = (AppUserInforBean) getIntent().getSerializableExtra("obj");
        userPresenter = new UserPresenter(this);
        // Uses the same deferral, so focus is requested after the current main-thread work and the
        // field holds focus when the keyboard opens.
        Observable.empty()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    etSign.setFocusable(true);
                    etSign.setFocusableInTouchMode(true);
                    etSign.requestFocus();
                })
                .subscribe();
        etSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's full text; for example, deleting the last character gives "",
                // which greys the button and closes the gate.
                String nickName = etSign.getText().toString();
                if (TextUtils.isEmpty(nickName)) {
                    flSave.setBackgroundResource(R.drawable.button_rect_noclicked);
                    isClickFlag = false;
                } else {
                    flSave.setBackgroundResource(R.drawable.button_rect_clicked);
                    isClickFlag = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Setting the text fires onTextChanged, so the watcher must already be attached for the
        // button state to match the prefilled text. A null bean or intro leaves the field empty
        // and the gate closed.
        etSign.setText(bean == null ? null : bean.getIntro());
        // Puts the cursor at the end of the prefilled text.
        etSign.setSelection(etSign.getText().length());
    }

    @Override
    @OnClick({R.id.flSave})
    public void onViewClicked(View v) {
        // 软键盘消失
        DeviceUtil.hideSoftInput(EditSignActivity.this, etSign);
        // The save goes ahead only when isFastClick() returns true; otherwise the click ends once
        // the keyboard is hidden.
        if (!isFastClick()) {
            return;
        }
        // Without the caller's bean there is nothing to update, so the save is skipped.
        if (bean == null) {
            return;
        }
        etSignStr = etSign.getText().toString();
        if (TextUtils.isEmpty(etSignStr)) {
            ToastUtil.showShortToast(R.string.home_my_infor_input_sign_str);
            return;
        }
        // The local bean is updated before the request is sent, whatever the request's outcome
        // turns out to be.
        bean.setIntro(etSignStr);
        // Closing the gate stops further clicks from sending again while a request is pending;
        // success or failed reopens it.
        if (isClickFlag) {
            isClickFlag = false;
            // The request bean carries only the intro. This local variable shadows the bean field.
            AppUserInforBean bean = new AppUserInforBean();
            bean.setIntro(etSignStr);
            userPresenter.editUserInfor(bean);
            startLoadProgressAnimation(ivLoading, tvTxt, R.string.view_data_saving_txt);
        }
    }

    @Override
    public void success(int requestCode, Object obj) {
        // Only a 1010 response carrying an EmptyObject is handled; its percent value is copied
        // onto the caller's bean.
        if (1010 == requestCode && obj instanceof EmptyObject) {
            EmptyObject emptyObject = (EmptyObject) obj;
            bean.setPercent(emptyObject.getPercent());
            bean.setIntro(etSignStr);
            // Subscribers listening for "sign_update" receive the updated bean.
            RxBus.get().post("sign_update", bean);
            ToastUtil.showShortToast(R.string.toast_modify_success);
            isClickFlag = true;
            dismissAnimation(ivLoading, tvTxt, R.string.view_save);
        }
    }

    @Override
    public void failed(int requestCode, int status, String message) {
        // Reacts to a failure of any request code: it shows the message as a long toast, reopens
        // the gate and restores the save label.
        ToastUtil.showLongToast(message);
        isClickFlag = true;
        dismissAnimation(ivLoading, tvTxt, R.string.view_save);
    }
}
