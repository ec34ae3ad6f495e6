/*
 * Wraps okhttpfinal GET and POST calls so each request made here gets the common signed headers,
 * has its full URL tracked for bulk cancellation, and has its response envelope unpacked by status
 * code. On code 100 the data string is parsed with Gson into one object, or into a list when
 * listFlag is set, and passed to the caller's callback. Codes 402 and 403 are broadcast on RxBus
 * instead, while other codes and transport failures go to onFailure. The static url list is shared
 * state: unfiedSetHttpPublicParamter adds to it, onFinish removes from it, and cancelAllTask walks
 * it.
 */
package com.ralnerel.doudeduo.http;

import android.text.TextUtils;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.personal.baseutils.Api;
import com.personal.baseutils.listener.NewHttpRequestCallback;
import com.personal.baseutils.model.ResHttpResponse;
import com.personal.baseutils.utils.AppUils;
import com.personal.baseutils.utils.secrecy.MD5Util;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.RtLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统网络请求过渡类
 */
public class HttpRequestUtil {
    /** 进行中的请求地址，用于统一取消*/
    static List<String> urlList = new ArrayList<String>();
    /** 最近一次请求的时间*/
    static long requestM = 0;
    /**
     * Returns null in every case; the parsed result reaches the caller only through callback. For
     * a list call, clazz names the element type, not the list type.
     */
    public static  <T> T getRequest(final boolean listFlag,final String api, RequestParams params, final Class<T> clazz, final NewHttpRequestCallback callback) {

        // Must run before HttpRequest.get, since it adds the signed headers to params and
        // registers url for cancellation.
        final String url = unfiedSetHttpPublicParamter(api, params);// 对接口进行初始化 或者参数处理

        RtLog.e("HttpRequest",api+ "==>" + params);
        HttpRequest.get(url,params, new BaseHttpRequestCallback<ResHttpResponse>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void onSuccess(ResHttpResponse data) {
                // On 402 or 403 the callback gets neither onSuccess nor onFailure. A screen
                // waiting on it only learns the outcome from the MAIN_HTTP_ERROR_CODE event, which
                // carries the code as a string, e.g. "402".
                if(data.code== HttpConstant.CODE_OK) {
                    RtLog.e("HttpRequest",api + "=onSuccess=>" + data.code + "==>" + data.data);
                    if (listFlag) {//列表
                        Gson gson = new Gson();
                        // With listFlag set, the data string must be a JSON array. Each element is
                        // parsed to clazz, so an array of three elements gives an ArrayList of
                        // three beans, in order.
                        JsonArray array = new JsonParser().parse(data.data).getAsJsonArray();
                        ArrayList<T> beans = new ArrayList<>();
                        for (final JsonElement elem : array) {
                            beans.add(gson.fromJson(elem, clazz));
                        }
                        callback.onSuccess(beans);
                    } else {//非列表
                        Gson gson = new Gson();
                        T bean = gson.fromJson(data.data, clazz);
                        callback.onSuccess(bean);
                    }
                } else {
                    if(data.code== HttpConstant.CODE_402){
                        RxBus.get().post("MAIN_HTTP_ERROR_CODE", HttpConstant.CODE_402 + "");
                    } else if(data.code== HttpConstant.CODE_403){
                        RxBus.get().post("MAIN_HTTP_ERROR_CODE", HttpConstant.CODE_403 + "");
                    }else {
                        RtLog.e("HttpRequest", api + "==>" + data.code + "==>" + data.msg);
                        callback.onFailure(data.code, data.msg);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                RtLog.e("HttpRequest", api + "=onFailure=>" + errorCode + "==>" + msg);
                callback.onFailure(errorCode, msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and after failure, so a finished request drops out of the
                // cancel list. remove takes out one matching entry, so a URL requested twice stays
                // listed until both requests finish.
                urlList.remove(url);
            }
        });
        return null;
    }

    /**
     * Same flow as getRequest but over POST, with the same null return and status-code handling.
     */
    public static  <T> T postRequest(final boolean listFlag, final String api, RequestParams params, final Class<T> clazz, final NewHttpRequestCallback callback) {
        final String url = unfiedSetHttpPublicParamter(api, params);// 对接口进行初始化 或者参数处理

        RtLog.e("HttpRequest", api + "==>" + params);
        HttpRequest.post(url, params, new BaseHttpRequestCallback<ResHttpResponse>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void onSuccess(ResHttpResponse data) {
                super.onSuccess(data);
                if (data.code == HttpConstant.CODE_OK) {
                    RtLog.e("HttpRequest",api + "==>" + data.code + "==>" + data.data);
                    if (listFlag) {//列表
                        Gson gson = new Gson();
                        JsonArray array = new JsonParser().parse(data.data).getAsJsonArray();
                        ArrayList<T> beans = new ArrayList<>();
                        for (final JsonElement elem : array) {
                            beans.add(gson.fromJson(elem, clazz));
                        }
                        callback.onSuccess(beans);
                    } else {
                        Gson gson = new Gson();
                        T bean = gson.fromJson(data.data, clazz);
                        callback.onSuccess(bean);
                    }
                } else {
                    if(data.code== HttpConstant.CODE_402){
                        RxBus.get().post("MAIN_HTTP_ERROR_CODE", HttpConstant.CODE_402 + "");
                    } else if(data.code== HttpConstant.CODE_403){
                        RxBus.get().post("MAIN_HTTP_ERROR_CODE", HttpConstant.CODE_403 + "");
                    }else {
                        RtLog.e("HttpRequest", api + "==>" + data.code + "==>" + data.msg);
                        callback.onFailure(data.code, data.msg);
                    }
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                RtLog.e("HttpRequest", api + "=onFailure=>" + errorCode + "==>" + msg);
                callback.onFailure(errorCode, msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                urlList.remove(url);
            }
        });
        return null;
    }

    /**
     * 统一设置请求参数
     *
     * @param api
     * @param params
     * @return
     */
    public static String unfiedSetHttpPublicParamter(String api, RequestParams params) {
        // Records the wall-clock time of the latest request setup.
        requestM = System.currentTimeMillis();
        String url = Api.baseUrl + api;
        // The full URL, base plus api, is the key later passed to HttpRequest.cancel.
        urlList.add(url);
        addRequestAllHeader(api, params);
        return url;
    }

    /**
     * 添加设置公共的请求头
     *
     * @param api    请求api
     * @param params
     */
    private static void addRequestAllHeader(String api, RequestParams params) {
        // NONCE comes from getRandomNum between 100000 and 999999, and CURTIME is the current
        // second as yyyyMMddHHmmss. OPENKEY hashes their concatenation with the shared socket key,
        // so all three must come from this one call for the values to agree.
        String nonce = AppUils.getRandomNum(100000, 999999) + "";//随机数
        String curTime = AppUils.convertDate((System.currentTimeMillis() / 1000) + "", "yyyyMMddHHmmss");//当前时间
        String openKey = nonce + curTime + Api.socketKey;
        openKey = MD5Util.encrypt(openKey);

        // Global.jwt is read each time a request is built, so a changed token applies from the
        // next request on.
        params.addHeader("jwt", Global.jwt);
        params.addHeader("CLIENT", "ANDROID");
        params.addHeader("NONCE", nonce);
        params.addHeader("CURTIME", curTime);
        params.addHeader("OPENKEY", openKey);
    }

    /**
     * 取接口路径的模块段，未设置任何请求头
     *
     * @param api
     * @param params
     */
    private static void addModelVersionNoHeader(String api, RequestParams params) {
        if (!TextUtils.isEmpty(api)) {
            String apis[] = api.split("\\/");
            if (apis.length > 0) {
                String path = apis[0];
            }
        }

    }

    /**
     * 取消所有网络请求
     */
    public static void cancelAllTask() {
        // Each cancel is wrapped on its own, so one failing URL does not stop the rest. Entries
        // are not removed here; each request's onFinish removes its own.
        if (urlList != null && urlList.size() > 0) {
            for (String url : urlList) {
                try {
                    HttpRequest.cancel(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
