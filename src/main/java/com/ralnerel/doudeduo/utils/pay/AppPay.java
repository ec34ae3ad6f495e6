package com.ralnerel.doudeduo.utils.pay;

import android.content.Context;

import com.google.gson.Gson;
import com.personal.baseutils.bean.pay.CreateOrderSuccessBean;
import com.ralnerel.doudeduo.rb.RbAction;
import com.ralnerel.doudeduo.rb.RxBus;

import pay.PayService;

/**
 * Hands an order the server created to the payment service. payType 1 is Alipay, whose answer goes to
 * the listener; 2 is WeChat Pay, whose answer is posted on "pay_wx_status" as "success" or "fail",
 * as the WeChat pay result screen does.
 */
public class AppPay {

    public interface OnPayListener {
        void onFinish(boolean success);
    }

    private Context context;
    private OnPayListener onPayListener;

    public AppPay(Context context, OnPayListener onPayListener) {
        this.context = context;
        this.onPayListener = onPayListener;
    }

    public void pay(int payType, CreateOrderSuccessBean bean) {
        String order = new Gson().toJson(bean);
        if (payType == 2) {
            PayService.pay(context, PayService.WECHAT, order, new PayService.Result() {
                @Override
                public void onResult(boolean paid) {
                    RxBus.get().post(RbAction.PAY_WX_STATUS, paid ? "success" : "fail");
                }
            });
        } else {
            PayService.pay(context, PayService.ALIPAY, order, new PayService.Result() {
                @Override
                public void onResult(boolean paid) {
                    if (onPayListener != null) {
                        onPayListener.onFinish(paid);
                    }
                }
            });
        }
    }
}
