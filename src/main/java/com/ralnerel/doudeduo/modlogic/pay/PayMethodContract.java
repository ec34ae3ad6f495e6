/*
 * Declares the pay screen's roles: a presenter asking for recharge items or a recharge order, a
 * model sending the matching requests, and a view.
 */
package com.ralnerel.doudeduo.modlogic.pay;

import com.ralnerel.doudeduo.modlogic.IBaseView;

public interface PayMethodContract {

    interface PayMethodPresenter {

        void getPayItemList();


        void rechargeMoney(int payType, String rechargeId);

    }


    interface PayMethodModel {


        void sendPayItemList();

        void sendRechargOrderRequest(int payType, int lan, String rechargeId);

    }

    interface PayMethodView extends IBaseView {


    }

}
