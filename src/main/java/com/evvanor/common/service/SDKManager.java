/*
 * Passes the game's calls to ChannelApi and, as IPlatformCallback, carries the channel's login,
 * order and payment data to the SDK server. The application callbacks set mApplication first. init
 * then starts MainModule and, once the channel reports ready, initialises the channel with this
 * object as its callback. Server answers arrive on the main thread through HttpsRequest. A login
 * answer goes to the listener saved by init, so init must come before login.
 */
package com.evvanor.common.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.evvanor.channel.api.ChannelApi;
import com.evvanor.common.QxSDK;
import com.evvanor.common.api.config.Constants;
import com.evvanor.common.model.QxInitParams;
import com.evvanor.common.model.QxOrder;
import com.evvanor.common.model.QxRoleData;
import com.evvanor.common.model.QxUser;
import com.evvanor.common.service.distribute.IPayNotifyBack;
import com.evvanor.common.service.distribute.IPlatformCallback;
import com.evvanor.utils.callback.Callback1;
import com.evvanor.utils.futils.LoggerUtil;
import com.evvanor.utils.httpdns.HttpsRequest;
import com.evvanor.utils.httpdns.ResultInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK as the game calls it. It drives the channel and takes the channel's data to the SDK
 * server.
 */
public class SDKManager implements IPlatformCallback {
    /**
     * The game's application, set before any other SDK class reads config.ini through it.
     */
    public static Application mApplication;
    /**
     * Created lazily under the class lock, so one instance serves the whole process.
     */
    private static SDKManager instance;

    /**
     * One channel object for the instance's lifetime; every game call goes through it.
     */
    private final ChannelApi channelApi = new ChannelApi();
    /**
     * Set by init and read when the SDK server accepts a login.
     */
    private QxSDK.QxSDKListener listener;

    public static synchronized SDKManager getInstance() {
        if (instance == null) {
            instance = new SDKManager();
        }
        return instance;
    }

    public void attachBaseContext(Application app, Context baseContext) {
        // Set here and again in applicationOnCreate, so the application is known from the earliest
        // callback on.
        mApplication = app;
        channelApi.attachBaseContext(app, baseContext);
    }

    public void applicationOnCreate(Application app) {
        mApplication = app;
        channelApi.applicationOnCreate(app);
    }

    public String getPlatformName() {
        return channelApi.getPlatformName();
    }

    /**
     * MainModule's modules start before the channel's pre-init step; the channel's own init runs
     * only when that step answers true, and a false answer stops here.
     */
    public void init(final Activity activity, final QxInitParams params, final QxSDK.QxSDKListener listener) {
        this.listener = listener;
        MainModule.getInstance().init(activity);
        channelApi.initBeforeSDKAPI(activity, new Callback1<Boolean>() {
            @Override
            public void onCallBack(Boolean ready) {
                if (ready) {
                    channelApi.init(activity, params, listener, SDKManager.this);
                }
            }
        });
    }

    public void login(Activity activity) {
        channelApi.login(activity);
    }

    public void logout(Activity activity) {
        channelApi.logout(activity);
    }

    /**
     * When the channel needs a sign, the SDK server's order id and ext go into the order first; an
     * order the server refuses is not paid.
     */
    public void pay(final Activity activity, final QxOrder order) {
        // Without a sign the order goes to the channel as the game filled it, with no SDK server
        // call.
        if (!channelApi.isNeedChargeSign()) {
            channelApi.pay(activity, order);
            return;
        }
        channelApi.getOrderId(order, activity, new HttpsRequest.ResultInfoCallBack() {
            @Override
            public void onFinish(ResultInfo resultInfo) {
                // Any nonzero code, CODE_REQUEST_FAILED for a failed request included, only logs,
                // so the channel is never asked to pay.
                if (resultInfo.code != 0) {
                    LoggerUtil.d("make order failed: " + resultInfo.code + " " + resultInfo.msg);
                    return;
                }
                try {
                    JSONObject data = new JSONObject(resultInfo.data);
                    // getString throws when order_id is absent, which lands in the catch and skips
                    // payment; ext is optional and becomes an empty string when absent.
                    order.setOrderId(data.getString("order_id"));
                    order.setExt(data.optString("ext"));
                    channelApi.pay(activity, order);
                } catch (JSONException e) {
                    LoggerUtil.d("make order answer: " + resultInfo.data);
                }
            }
        });
    }

    /**
     * @return true when the channel showed its exit dialog; false when the game shows its own
     */
    public boolean exit(Activity activity) {
        // showExitView is called only when the channel has an exit view; otherwise false goes back
        // and the game shows its own.
        return channelApi.hasExitView() && channelApi.showExitView(activity);
    }

    /**
     * The role and lifecycle calls below pass straight through to the channel, with no SDK server
     * contact.
     */
    public void submitGameData(Activity activity, QxRoleData data) {
        channelApi.submitGameData(activity, data);
    }

    public void roleCreate(Activity activity, QxRoleData data) {
        channelApi.roleCreate(activity, data);
    }

    public void roleLevelUpdate(Activity activity, QxRoleData data) {
        channelApi.roleLevelUpdate(activity, data);
    }

    public void onResume(Activity activity) {
        channelApi.onResume(activity);
    }

    public void onPause(Activity activity) {
        channelApi.onPause(activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        channelApi.onActivityResult(requestCode, resultCode, data);
    }

    public void onDestroy(Activity activity) {
        // The channel is told first, then every module is destroyed; the test expects MainModule
        // to have no ad module afterwards.
        channelApi.onDestroy(activity);
        MainModule.getInstance().destroy();
    }

    @Override
    public void onLoginSuccess(String uid, String userName, JSONObject loginData, String sessionId, String token) {
        // The channel's loginData is posted as it is; the game hears of the login only after an
        // answer with code 0 and a user_id.
        HttpsRequest.post(Constants.BASIC_URL_USER_LOGIN, loginData, new HttpsRequest.ResultInfoCallBack() {
            @Override
            public void onFinish(ResultInfo resultInfo) {
                if (resultInfo.code != 0) {
                    LoggerUtil.d("login failed: " + resultInfo.code + " " + resultInfo.msg);
                    return;
                }
                try {
                    QxUser user = QxUser.getInstance();
                    // The shared QxUser changes in place, so earlier references see the new id; a
                    // missing user_id throws into the catch and the game is not told.
                    user.userId = new JSONObject(resultInfo.data).getString("user_id");
                    listener.onLoginSuccess(user);
                } catch (JSONException e) {
                    LoggerUtil.d("login answer: " + resultInfo.data);
                }
            }
        });
    }

    @Override
    public void getOrderId(JSONObject channelData, QxOrder order, HttpsRequest.ResultInfoCallBack callBack) {
        try {
            // Copies channelData through its text, so the keys added below never touch the
            // channel's own object.
            JSONObject params = new JSONObject(channelData.toString());
            params.put("product_id", order.getProductId());
            params.put("product_name", order.getProductName());
            // The amount goes in the unit QxOrder keeps, fen.
            params.put("amount", order.getAmount());
            HttpsRequest.post(Constants.BASIC_URL_ORDER, params, callBack);
        } catch (JSONException e) {
            // A failed copy is reported through the same callback with CODE_REQUEST_FAILED, so the
            // caller handles a single result path.
            callBack.onFinish(new ResultInfo(ResultInfo.CODE_REQUEST_FAILED, e.toString(), null));
        }
    }

    @Override
    public void noticeOrder(JSONObject payData, final IPayNotifyBack back) {
        // Only the server's code reaches back; msg and data are dropped.
        HttpsRequest.post(Constants.BASIC_URL_ORDER_STATE, payData, new HttpsRequest.ResultInfoCallBack() {
            @Override
            public void onFinish(ResultInfo resultInfo) {
                back.getNotifyResult(resultInfo.code);
            }
        });
    }
}
