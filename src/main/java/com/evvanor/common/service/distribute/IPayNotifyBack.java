/*
 * Receives the SDK server's answer code to SDKManager.noticeOrder, on the main thread.
 */
package com.evvanor.common.service.distribute;

public interface IPayNotifyBack {
    /**
     * @param code the SDK server's answer code to a payment notice; 0 means accepted
     */
    void getNotifyResult(int code);
}
