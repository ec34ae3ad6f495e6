/*
 * Lets a signed-in user bind a phone number in two steps: request an SMS code for the typed
 * number, then submit the number and the code. onViewClicked asks UserPresenter to start each
 * request, and the presenter answers through success or failed, with id 1000 for the code request
 * and 1002 for the binding. A code success starts a 60-second countdown that keeps the get-code
 * button disabled. A bind success stores the number on the cached user, posts a bind_mobile event
 * and closes the screen. isClickFlag and the get-code button's clickable state are the guards that
 * stop duplicate requests while one is pending.
 */
package com.ralnerel.doudeduo.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.personal.baseutils.manager.UserManager;
import com.personal.baseutils.utils.DeviceUtil;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 绑定手机
 */

public class BindPhoneActivity extends BaseFragmentActivity implements UserContract.CommonView {
    @BindView(R.id.llParent)
    View llParent;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.etPhoneCode)
    EditText etPhoneCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvBinding)
    TextView tvBinding;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    private UserPresenter userPresenter;
    @Override
    protected int setLayout() {
        return R.layout.user_activity_bind_phone;
    }

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        etPhoneNumber.setTypeface(Global.fontFace);
        etPhoneCode.setTypeface(Global.fontFace);
        // The presenter gets this activity as its view, so its results come back through success
        // and failed.
        userPresenter = new UserPresenter(this);

        // An empty Observable completes at once, and observeOn hands that completion to the main
        // thread's looper. The keyboard for the phone field is therefore shown on a later
        // main-thread pass, not inside initView.
        Observable.empty().observeOn(AndroidSchedulers.mainThread())
        .doOnComplete(() -> DeviceUtil.showSoftInput(this, etPhoneNumber))
        .subscribe();
    }

    @Override
    protected void initData() {

    }


    @Override
    @OnClick({R.id.tvGetCode,
              R.id.flBindingPhone
             })
    public void onViewClicked(View v) {
        // The click is handled only when isFastClick() returns true; otherwise it is dropped.
        if (!isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvGetCode:
                String phoneNumber = etPhoneNumber.getText().toString();
                // The button is disabled as soon as the presenter returns true, before the server
                // answers. failed re-enables it, while a success keeps it disabled through the
                // countdown.
                if (userPresenter.getPhoneSmsCode(phoneNumber)) {
                    tvGetCode.setClickable(false);
                    DeviceUtil.showSoftInput(this, etPhoneCode);
                }
                break;

            case R.id.flBindingPhone:
                DeviceUtil.hideSoftInput(this);
                String phoneNumber1 = etPhoneNumber.getText().toString();
                String phoneCode = etPhoneCode.getText().toString();
                // isClickFlag is checked first, so no new bind request is sent while one is loading.
                if (isClickFlag&&userPresenter.bindPhone(phoneNumber1, phoneCode)) {
                    isClickFlag = false;
                    startLoadProgressAnimation(ivLoading, tvBinding, R.string.view_data_saving_txt);
                }
                break;

        }
    }

    @Override
    public void success(int inputId, Object object) {
        if (inputId ==1000) {//获取验证码
            openCountDown();
        }else if(inputId == 1002){
            // The number is read from the input field when the reply arrives, not from the reply
            // object.
            UserManager.getInstance().getUser().setMobile(etPhoneNumber.getText().toString());
            dismissAnimation(ivLoading, tvBinding, R.string.user_binding_phone);
            isClickFlag = true;

            // Other screens can react to the binding through this bind_mobile event before this
            // screen finishes.
            RxBus.get().post("bind_mobile","bingSuccess");
            finish();
        }
    }

    @Override
    public void failed(int inputId, int codeState, String msg) {
        ToastUtil.showLongToast(msg);
        // The bind request restores the button and the flag, so the user can try binding again.
        // A failed code request makes the get-code button clickable again.
        if (inputId == 1000) {
            tvGetCode.setClickable(true);
        }
        if(inputId == 1002){
            dismissAnimation(ivLoading, tvBinding, R.string.user_binding_phone);
            isClickFlag = true;
        }
    }

    private void openCountDown() {
        // interval emits 0, 1, 2 and so on, once per second, starting at once. take(61) keeps 61
        // items, and map turns item i into 61 − i. The label, which shows the value minus 1, runs
        // from 60s at i = 0 down to 0s at i = 60, and then onComplete restores the button.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(60 + 1)
                .map(integer -> 60 - integer  + 1)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        tvGetCode.setClickable(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept in disposable and set back to null once the
                        // countdown completes.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        tvGetCode.setText(aLong-1+"s");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        tvGetCode.setClickable(true);
                        tvGetCode.setText(R.string.user_get_phone_code);
                        disposable = null;
                    }
                });
    }


}
