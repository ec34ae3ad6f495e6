/*
 * Single-method callback that hands a typed result to the caller.
 */
package com.personal.baseutils.listener;

public interface IMCallback<T> {
    void onSuccess(T data);
}
