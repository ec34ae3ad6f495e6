/*
 * Dialog for binding a phone number with an SMS code. Tapping get-code asks the UserPresenter for
 * a code. The presenter reports back through success and failed, and a success for command 1000
 * starts a 60 second countdown that keeps the button disabled. Tapping bind checks the number and
 * code, starts the saving animation, sets isClickFlag to block repeats and passes both values to
 * the Callback. The caller must later call stopView to stop the animation and allow binding again.
 * dismiss disposes any running countdown.
 */
package com.ralnerel.doudeduo.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.personal.baseutils.utils.DeviceUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class BindingPhoneNumberDialog extends BaseDialog implements UserContract.CommonView {

    @BindView(R.id.bindPhoneTitle)
    TextView bindPhoneTitle;
    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.etPhoneCode)
    EditText etPhoneCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvBindPhone)
    TextView tvBindPhone;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    private Context context;
    /**
     * Created in the constructor with this dialog as its view, so its results arrive in success
     * and failed.
     */
    private UserPresenter userPresenter;

    private Callback callback;

    /**
     * Holds the running countdown subscription, or null when none is active.
     */
    public Disposable disposable;


    public BindingPhoneNumberDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;

        userPresenter = new UserPresenter(this);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_oslive_bind_phone);
        ButterKnife.bind(this);
        // 绑定主题文字
        String content = context.getResources().getString(R.string.home_my_bind_phone_no_write_off);
        SpannableString spannableStr = new SpannableString(content);
        // Text from index 10 to the end is coloured, so the string resource must be at least 10
        // characters long or setSpan throws.
        spannableStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FB467A")), 10, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bindPhoneTitle.setText(spannableStr);
    }

    @OnClick({R.id.llButtonBind, R.id.tvGetCode})
    public void onClickView(View view) {

        switch (view.getId()) {
            case R.id.tvGetCode:
                String phone = etPhoneNumber.getText().toString();
                // The button is disabled only when the presenter accepts the request; it then
                // stays disabled until the countdown ends or failed re-enables it.
                if (userPresenter.getPhoneSmsCode(phone)) {
                    tvGetCode.setClickable(false);
                    DeviceUtil.showSoftInput(context, etPhoneCode);
                }
                break;
            case R.id.llButtonBind:
                // The cast requires the dialog to have been created with an Activity context.
                DeviceUtil.hideSoftInput((Activity) context);
                String bindPhone = etPhoneNumber.getText().toString();
                String phoneCode = etPhoneCode.getText().toString();
                // isClickFlag stays false until stopView runs, so repeat taps after a valid submit
                // are ignored.
                if (checkBindPhone(bindPhone, phoneCode) && isClickFlag) {
                    DeviceUtil.hideSoftInput(context, etPhoneNumber);
                    isClickFlag = false;
                    startLoadProgressAnimation(ivLoading, tvBindPhone, R.string.view_data_saving_txt);
                    // Without a callback the animation still starts but nothing is submitted, and
                    // only stopView ends it.
                    if (callback != null) {
                        callback.bindingPhoneInfor(bindPhone, phoneCode);
                    }
                }
                break;
        }
    }

    /**
     * 检测绑定信息
     *
     * @param bindPhone
     * @param phoneCode
     * @return
     */
    private boolean checkBindPhone(String bindPhone, String phoneCode) {
        // When the number fails isPhoneNumber this method returns false without showing a toast; a
        // valid number with an empty code shows the SMS toast and also returns false.
        boolean flag = false;
        if (BusinessUtil.isPhoneNumber(bindPhone)) {
            if (!TextUtils.isEmpty(phoneCode)) {
                return true;
            } else {
                ToastUtil.showShortToast(R.string.toast_input_sms);
            }
        }
        return flag;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Disposing stops the countdown, so its callbacks no longer update the views after the
        // dialog closes.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void success(int cmd, Object object) {
        if (cmd == 1000) {
            // 获取验证码成功，打开验证码倒计时
            openCountDown();
        }
    }

    @Override
    public void failed(int cmd, int errorCode, String message) {
        ToastUtil.showLongToast(message);
        // Every failure is toasted, but only a failed code request re-enables the get-code button.
        if (cmd == 1000) {
            // 获取验证码失败，恢复按钮可点击
            tvGetCode.setClickable(true);
        }
    }

    /**
     * 验证码失效倒计时60秒
     */
    private void openCountDown() {
        // interval emits 0, 1, 2 and so on each second, starting at once; take(61) keeps 0 to 60
        // and map turns them into 61 down to 1, so onNext shows "60s" down to "0s" before
        // onComplete restores the button.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(61)
                .map(aLong -> 61 - aLong)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        tvGetCode.setClickable(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so dismiss can cancel the countdown early.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        tvGetCode.setText((aLong - 1) + "s");

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        tvGetCode.setClickable(true);
                        tvGetCode.setText(R.string.user_get_phone_code);
                        // Once the countdown has finished there is nothing left for dismiss to
                        // dispose.
                        disposable = null;
                    }
                });

    }

    /**
     * Implemented by the caller to perform the actual binding request with the checked number and
     * code.
     */
    public interface Callback {
        void bindingPhoneInfor(String bindPhone, String phoneCode);
    }

    /**
     * Called by the owner after the bind request ends, to stop the animation, show the cancel
     * label and allow another submit.
     */
    public void stopView() {
        dismissAnimation(ivLoading, tvBindPhone, R.string.home_my_bind_phone_cancel);
        isClickFlag = true;
    }

}
