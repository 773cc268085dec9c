package com.evvanor.common.service.distribute;

import android.app.Activity;

import com.evvanor.common.QxSDK;
import com.evvanor.common.model.QxInitParams;
import com.evvanor.common.model.QxOrder;
import com.evvanor.utils.callback.Callback1;
import com.evvanor.utils.httpdns.HttpsRequest;

/**
 * A channel (app store) that the SDK drives: init, login, pay and exit.
 */
public interface IChannel {
    /**
     * Callback1 is raw here; SDKManager passes a Callback1 of Boolean and calls init only when it
     * hears true.
     */
    void initBeforeSDKAPI(Activity activity, Callback1 callback);

    /**
     * implCallback is the SDKManager itself, through which the channel reaches the SDK server.
     */
    void init(Activity activity, QxInitParams params, QxSDK.QxSDKListener qxListener, IPlatformCallback implCallback);

    void login(Activity activity);

    void logout(Activity activity);

    void pay(Activity activity, QxOrder order);

    void setDebug(boolean debug);

    boolean showExitView(Activity activity);

    boolean hasExitView();

    String getPlatformName();

    String getPlatformVersion();

    /**
     * When true, SDKManager.pay first gets an order id and ext from the SDK server through
     * getOrderId; when false, pay is called at once.
     */
    boolean isNeedChargeSign();

    void getOrderId(QxOrder qxOrder, Activity activity, HttpsRequest.ResultInfoCallBack resultInfoCallBack);

    String getUserId();
}
