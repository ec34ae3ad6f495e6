/*
 * Requests the gift list for one source value and hands the parsed GiftInforListModel, or the
 * failure code and message, to the view under request code 7000.
 */
package com.ralnerel.doudeduo.modlogic.gift;

import cn.finalteam.okhttpfinal.RequestParams;

import com.personal.baseutils.Api;
import com.personal.baseutils.listener.NewHttpRequestCallback;
import com.personal.baseutils.model.GiftInforListModel;
import com.ralnerel.doudeduo.http.HttpRequestUtil;
import com.ralnerel.doudeduo.modlogic.IBaseView;

/**
 * 礼物接口
 */
public class GiftIml implements GiftContract.GiftModel {

    IBaseView view;

    public GiftIml(IBaseView view) {
        this.view = view;
    }

    @Override
    public void sendGiftListRequest(int source) {
        RequestParams params = new RequestParams();
        // Source goes to the server as a form field; GiftPresenter passes 1 or 2, and any other
        // int would be sent unchanged.
        params.addFormDataPart("source", source);
        HttpRequestUtil.getRequest(false, Api.GIFT_LIST, params, GiftInforListModel.class, new NewHttpRequestCallback<GiftInforListModel>() {
            @Override
            public void onSuccess(GiftInforListModel giftInforListModel) {
                view.success(7000, giftInforListModel);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.failed(7000, code, msg);
            }
        });
    }
}
