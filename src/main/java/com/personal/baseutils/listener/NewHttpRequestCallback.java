/*
 * Reports an outcome: a typed value on success, or an integer code and message on failure.
 */
package com.personal.baseutils.listener;

public interface NewHttpRequestCallback <T>{
    void onSuccess(T msg);
    void onFailure(int code, String msg);
}
