/*
 * Forwards pay screen calls to a PayMethodIml it builds around the given view. The recharge call
 * always passes 1 as the model's lan argument.
 */
package com.ralnerel.doudeduo.modlogic.pay;

public class PayMethodPresenter implements PayMethodContract.PayMethodPresenter {

    private PayMethodContract.PayMethodModel payMethodModel;

    public PayMethodPresenter(PayMethodContract.PayMethodView payMethodView) {
        payMethodModel = new PayMethodIml(payMethodView);
    }

    @Override
    public void getPayItemList() {
        payMethodModel.sendPayItemList();
    }

    @Override
    public void rechargeMoney(int payType, String rechargeId) {
        payMethodModel.sendRechargOrderRequest(payType, 1, rechargeId);
    }
}
