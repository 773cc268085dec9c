/*
 * SDKManager implements these and hands itself to the channel's init as this callback; each method
 * posts to the SDK server, and any result comes back on the main thread.
 */
package com.evvanor.common.service.distribute;

import com.evvanor.common.model.QxOrder;
import com.evvanor.utils.httpdns.HttpsRequest;

import org.json.JSONObject;

/**
 * The SDK core as the channel sees it: it takes the channel's data to the SDK server.
 */
public interface IPlatformCallback {
    void onLoginSuccess(String uid, String userName, JSONObject loginData, String sessionId, String token);

    void getOrderId(JSONObject channelData, QxOrder order, HttpsRequest.ResultInfoCallBack callBack);

    void noticeOrder(JSONObject payData, IPayNotifyBack back);
}
