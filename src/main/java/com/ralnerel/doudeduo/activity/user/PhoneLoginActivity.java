/*
 * Screen where the user logs in with a phone number and an SMS code. initData creates a
 * UserPresenter with this activity as its view, and the click handlers pass the entered text to
 * it. The presenter's results come back through success and failed: type 1000 counts down or
 * re-enables tvGetCode, and type 1001 finishes or resets the login. A successful login saves the
 * returned user, sets the global jwt and uuid, and opens MainActivity. The inherited isClickFlag
 * blocks a second loading animation while a login is pending and is reset on either login result.
 */
package com.ralnerel.doudeduo.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.personal.baseutils.bean.member.UserObject;
import com.personal.baseutils.manager.AccountManager;
import com.personal.baseutils.utils.DeviceUtil;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.home.MainActivity;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PhoneLoginActivity extends BaseFragmentActivity implements UserContract.CommonView {

    @BindView(R.id.llParent)
    View llParent;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.etPhoneCode)
    EditText etPhoneCode;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    private UserPresenter userPresenter;

    @Override
    protected int setLayout() {
        return R.layout.user_activity_phone_login;
    }

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
    }

    @Override
    protected void initData() {
        etPhoneNumber.setTypeface(Global.fontFace);
        etPhoneCode.setTypeface(Global.fontFace);
        userPresenter = new UserPresenter(this);
        // When the "obj" extra is present, it prefills the phone number and puts the cursor at the
        // end.
        Object obj = getIntent().getStringExtra("obj");
        if (obj != null) {
            String tel = (String) obj;
            etPhoneNumber.setText(tel);
            etPhoneNumber.setSelection(tel.length());
        }
        // Observable.empty completes at once, but observeOn hands the completion to the main
        // thread's scheduler, so the keyboard request runs after the current initData work rather
        // than inside it.
        Observable.empty().observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> DeviceUtil.showSoftInput(this, etPhoneNumber))
                .subscribe();
    }

    @Override
    @OnClick({R.id.tvGetCode, R.id.flPhoneLogin, R.id.tvLookQuestion})
    public void onViewClicked(View view) {
        // Clicks that the inherited isFastClick rejects are ignored.
        if (!isFastClick()) return;
        switch (view.getId()) {
            case R.id.flPhoneLogin:
                DeviceUtil.hideSoftInput(this);
                String tel = etPhoneNumber.getText().toString();
                String code = etPhoneCode.getText().toString();
                // The loading animation starts only when phoneLogin returns true and no login
                // animation is running; isClickFlag is cleared here and set back in success or
                // failed for type 1001.
                if (userPresenter.phoneLogin(tel, code)) {
                    if (isClickFlag) {
                        isClickFlag = false;
                        startLoadProgressAnimation(ivLoading, tvLogin, R.string.view_loading_txt);
                    }
                }
                break;
            case R.id.tvGetCode:
                String phone = etPhoneNumber.getText().toString();
                if (userPresenter.getPhoneSmsCode(phone)) {
                    // tvGetCode stays unclickable until failed with type 1000 or the countdown's
                    // onComplete enables it again.
                    tvGetCode.setClickable(false);
                    DeviceUtil.showSoftInput(this, etPhoneCode);
                }
                break;
            case R.id.tvLookQuestion:
                break;
        }
    }

    @Override
    public void backAction(View view) {
        DeviceUtil.hideSoftInput(this);
        super.backAction(view);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        DeviceUtil.hideSoftInput(this);
    }

    @Override
    public void success(int type, Object obj) {
        // Type 1000 starts the resend countdown, and type 1001 completes the login with the
        // UserObject in obj.
        if (type == 1000) {
            openCountDown();
        } else if (type == 1001) {
            String tel = etPhoneNumber.getText().toString();
            UserObject userObject = (UserObject) obj;
            // The typed phone number is saved as the nick name, with login type "1", before the
            // user is stored.
            userObject.setNickName(tel);
            userObject.setLoginType("1");
            Global.jwt = userObject.getJwt();
            Global.uuid = userObject.getUuid();
            AccountManager.getInstance().saveUserInfor(userObject, this);
            dismissAnimation(ivLoading, tvLogin, R.string.user_just_login);
            isClickFlag = true;
            gotoActivity(MainActivity.class, null);
            finish();
        }
    }

    @Override
    public void failed(int type, int status, String msg) {
        if (type == 1000) {
            tvGetCode.setClickable(true);
            ToastUtil.showLongToast(msg);
        } else if (type == 1001) {
            ToastUtil.showLongToast(msg);
            dismissAnimation(ivLoading, tvLogin, R.string.user_just_login);
            isClickFlag = true;
        }
    }

    /**
     * 验证码获取倒计时
     */
    private void openCountDown() {
        // Any running countdown is disposed first, so two timers never write to tvGetCode at once.
        if (disposable != null) {
            disposable.dispose();
        }
        // interval(0, 1s) emits 0, 1, 2, and so on; take(61) keeps 0 to 60, and map turns them
        // into 61 down to 1. onNext shows value minus 1, so the label reads 60s, 59s and on to 0s
        // over about a minute. Then onComplete restores the text.
        io.reactivex.Observable.interval(0, 1,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(61)
                .map(aLong -> 61 - aLong)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Disables the button on subscription, before the first tick arrives.
                        tvGetCode.setClickable(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored in the shared disposable field so that the next call to
                        // openCountDown can stop this countdown.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        tvGetCode.setText(value - 1 + "s");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        tvGetCode.setClickable(true);
                        tvGetCode.setText(R.string.user_get_phone_code);
                        // Cleared once the countdown has run out, so a later call finds nothing to
                        // dispose.
                        disposable = null;
                    }
                });
    }
}
