/*
 * A callback with one value; SDKManager uses it for the channel's ready answer.
 */
package com.evvanor.utils.callback;

/**
 * A callback with one value.
 */
public interface Callback1<T> {
    void onCallBack(T t);
}
