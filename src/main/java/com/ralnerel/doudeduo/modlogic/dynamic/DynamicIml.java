/*
 * Fetches the followed-users feed with a GET that has no parameters and reports the outcome
 * straight to the injected view. Success and failure are both tagged with request code 6000, so a
 * view handling several requests can tell which one answered.
 */
package com.ralnerel.doudeduo.modlogic.dynamic;

import cn.finalteam.okhttpfinal.RequestParams;

import com.personal.baseutils.Api;
import com.personal.baseutils.bean.dynamic.FollowDynamicListBean;
import com.personal.baseutils.listener.NewHttpRequestCallback;
import com.ralnerel.doudeduo.http.HttpRequestUtil;
import com.ralnerel.doudeduo.modlogic.IBaseView;

/**
 * 我的关注
 */
public class DynamicIml implements DynamicContract.DynamicModel {


    /**
     * Held for the object's lifetime and called from both callbacks, so it must be non-null before
     * a request completes.
     */
    private IBaseView view;
    public DynamicIml(IBaseView view) {
        this.view=view;
    }


    /**
     * 关注动态接口
     */
    @Override
    public void sendFollowDynamicRequest() {
        RequestParams params=new RequestParams();
        HttpRequestUtil.getRequest(false, Api.DYNAMIC_FOLLOW, params, FollowDynamicListBean.class, new NewHttpRequestCallback<FollowDynamicListBean>() {
            @Override
            public void onSuccess(FollowDynamicListBean followDynamicListBean) {
                view.success(6000,followDynamicListBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.failed(6000,code,msg);
            }
        });
    }
}
