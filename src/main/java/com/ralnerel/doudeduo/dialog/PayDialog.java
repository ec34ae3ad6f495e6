/*
 * Lets the user pick WeChat Pay or Alipay and then pay. defaultPayFlag holds the choice, with true
 * for WeChat, and payView mirrors it in the selected state of the two icons. The pay button passes
 * a type code to the caller's DataCallback and starts BaseDialog's loading animation. It also
 * clears isClickFlag, which blocks further pay taps until the caller calls stopLoadView.
 */
package com.ralnerel.doudeduo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnerel.doudeduo.R;

/**
 * 支付方式选择弹窗
 */
public class PayDialog extends BaseDialog {


    @BindView(R.id.ivWxPay)
    ImageView ivWxPay;

    @BindView(R.id.ivAliPay)
    ImageView ivAliPay;

    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    @BindView(R.id.tvTxt)
    TextView tvTxt;

    /**
     * WeChat starts selected, and payView shows that in onCreate.
     */
    private boolean defaultPayFlag = true;
    private Context context;
    private DataCallback dataCallback;

    public PayDialog(@NonNull Context context) {
        super(context,R.style.DialogTheme);
        this.context = context;
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_pay);
        ButterKnife.bind(this);
        payView();
    }

    @OnClick({R.id.llWxPay, R.id.llAliPay, R.id.cloase, R.id.flPay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llWxPay: //微信支付
                this.defaultPayFlag = true;
                payView();
                break;
            case R.id.llAliPay: //支付宝支付
                this.defaultPayFlag = false;
                payView();
                break;
            case R.id.flPay: // 支付
                if (dataCallback != null) {
                    // The callback gets 2 for WeChat and 1 for Alipay.
                    int payType = 1;
                    if (defaultPayFlag) {
                        payType = 2;
                    }
                    // The lock is checked only after a callback is found, so with no callback set
                    // the button does nothing at all.
                    if (!isClickFlag) return;
                    isClickFlag = false;
                    // The callback runs before the loading animation starts.
                    dataCallback.payMoney(payType);
                    startLoadProgressAnimation(ivLoading, tvTxt,R.string.view_submit_pay_txt);
                }
                break;
            case R.id.cloase:
                dismiss();
                break;
        }
    }

    /**
     * 停止支付动作
     */
    public void stopLoadView() {
        // The caller must call this once payment ends, or the pay button stays locked. The button
        // text is then reset to the pay label.
        isClickFlag = true;
        dismissAnimation(ivLoading, tvTxt, R.string.oslive_just_pay_money);
    }

    //支付显示转化
    private void payView() {
        if (defaultPayFlag) {
            ivWxPay.setSelected(true);
            ivAliPay.setSelected(false);
        } else {
            ivWxPay.setSelected(false);
            ivAliPay.setSelected(true);
        }
    }


    public interface DataCallback {
        void payMoney(int pay);
    }
}
