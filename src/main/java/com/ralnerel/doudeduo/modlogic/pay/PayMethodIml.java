/*
 * Sends the pay screen's two network requests and hands each answer straight to the view, keeping
 * no state besides that view. The item list goes out as a GET with empty parameters, and the
 * recharge order as a POST with form fields. Each request reports through the view's success or
 * failed method, tagged with its own fixed number, so one view can tell which answer arrived.
 */
package com.ralnerel.doudeduo.modlogic.pay;

import cn.finalteam.okhttpfinal.RequestParams;

import com.personal.baseutils.Api;
import com.personal.baseutils.bean.pay.CreateOrderSuccessBean;
import com.personal.baseutils.bean.pay.RechargeItemBean;
import com.personal.baseutils.listener.NewHttpRequestCallback;
import com.ralnerel.doudeduo.http.HttpRequestUtil;

public class PayMethodIml implements PayMethodContract.PayMethodModel {

    /**
     * Receives every result; it is set once in the constructor and used from the callbacks.
     */
    private PayMethodContract.PayMethodView view;

    public PayMethodIml(PayMethodContract.PayMethodView view) {
        this.view = view;
    }

    @Override
    public void sendPayItemList() {
        RequestParams requestParams = new RequestParams();
        HttpRequestUtil.getRequest(false, Api.PAY_LIST, requestParams,
                RechargeItemBean.class, new NewHttpRequestCallback<RechargeItemBean>() {
                    @Override
                    public void onSuccess(RechargeItemBean bean) {
                        // 3000 tags item-list results, and the same tag is used on failure so the
                        // view can match both outcomes to this request.
                        view.success(3000,bean);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        view.failed(3000,code,message);
                    }
                });

    }

    @Override
    public void sendRechargOrderRequest(int payType, int lan, String rechargeId) {
        RequestParams requestParams = new RequestParams();
        // The recharge id is sent under the "price" key, next to the pay type and the lan value as
        // "client".
        requestParams.addFormDataPart("type", payType);
        requestParams.addFormDataPart("client", lan);
        requestParams.addFormDataPart("price", rechargeId);
        HttpRequestUtil.postRequest(false, Api.PAY_ORDER, requestParams,
                CreateOrderSuccessBean.class, new NewHttpRequestCallback<CreateOrderSuccessBean>() {
                    @Override
                    public void onSuccess(CreateOrderSuccessBean bean) {
                        // 3001 tags recharge-order results on both the success and failure paths.
                        view.success(3001,bean);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        view.failed(3001,code,message);
                    }
                });
    }
}
