/*
 * Connects the game SDK's channel interfaces to Huawei Mobile Services for initialization, Huawei
 * ID sign-in, in-app purchase, update checks, the floating buoy window and an exit dialog. init
 * reads the app and cp ids from manifest meta-data, then initSDK initializes the JOS apps client
 * and reports readiness through mBack. Sign-in and the cashier are started for result, so the host
 * must forward onActivityResult here, where request codes route results to handleSignInResult or
 * purchase handling. After sign-in the current player's signed data goes to implCallback and
 * checkpay re-delivers owned purchases. Purchase data reaches implCallback.noticeOrder and is then
 * consumed.
 */
package com.evvanor.channel.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AccountAuthResult;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.evvanor.common.QxSDK;
import com.evvanor.common.model.QxInitParams;
import com.evvanor.common.model.QxOrder;
import com.evvanor.common.model.QxRoleData;
import com.evvanor.common.model.QxUser;
import com.evvanor.common.service.distribute.IActivityCycle;
import com.evvanor.common.service.distribute.IApplication;
import com.evvanor.common.service.distribute.IChannel;
import com.evvanor.common.service.distribute.IPayNotifyBack;
import com.evvanor.common.service.distribute.IPlatformCallback;
import com.evvanor.common.service.distribute.IRoleDataAnaly;
import com.evvanor.utils.ConfigINIUtil;
import com.evvanor.utils.callback.Callback1;
import com.evvanor.utils.futils.FLoggerUtil;
import com.evvanor.utils.futils.LoggerUtil;
import com.evvanor.utils.httpdns.HttpsRequest;
import com.evvanor.utils.httpdns.ResultInfo;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Describe:x6sdk提供给SDK的接口
 **/

public class ChannelApi implements IChannel, IRoleDataAnaly, IActivityCycle, IApplication {
    private static final String TAG = "qxyx_huawei";
    public static final int REQUEST_CODE = 100;
    /**
     * Request code that login passes to startActivityForResult and that onActivityResult matches
     * to route the result to handleSignInResult.
     */
    private static final int SIGN_IN_INTENT = 3000;
    private static final int PAY_PROTOCOL_INTENT = 3001;
    private static final int PAY_INTENT = 3002;
    /**
     * Request code passed to startResolutionForResult when the cashier opens; onActivityResult
     * parses purchase results only under this code.
     */
    public static final int PAY_RESULT = 6666;
    /**
     * 15 * 60 * 1000 = 900000 milliseconds, that is 15 minutes.
     */
    private static final int HEARTBEAT_TIME = 15 * 60 * 1000;//心跳时间
    static IPayNotifyBack iPayNotifyBack;
    /**
     * Activity used for every Huawei client, dialog and overlay here. init, login and pay
     * overwrite it, so later async callbacks use the activity passed most recently.
     */
    private Activity mActivity;
    /**
     * Receives init success from initSDK and exit confirmation from the exit dialog.
     */
    private QxSDK.QxSDKListener mBack;
    BuoyClient buoyclient;
    /**
     * 华为appid
     **/
    private String huawei_appid;
    /**
     * Read from meta-data in init with its "cpid=" prefix removed; sent as cpId in the login
     * payload and as merchantId in getOrderId.
     */
    private String huawei_cpid;
    /**
     * Read from the config file with a default of "4" when absent, and forwarded in the login
     * payload.
     */
    private String platform_api_version;

    private boolean isInit = false;
    /**
     * Full-screen overlay added after a failed sign-in; tapping it removes it and starts login
     * again. It is created once and reused on later failures.
     */
    FrameLayout reloginLayout;
    /**
     * Non-null while an exit dialog exists. showExitView uses it to avoid showing a second dialog,
     * and only the continue button sets it back to null.
     */
    AlertDialog exitDialog;
    /**
     * Receives the login payload, purchase notifications and order-id requests; set in init, so
     * init must run before login or pay.
     */
    protected IPlatformCallback implCallback;
    private boolean isLogin;
    String notifyUrl = null;
    private String sessionId = null;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            int what = message.what;
        }
    };

    /**
     * No preparation is needed before init, so the callback gets true at once.
     */
    @Override
    public void initBeforeSDKAPI(Activity activity, Callback1 callback) {
        //预留
        callback.onCallBack(true);
    }

    @Override
    public void init(Activity activity, QxInitParams params, QxSDK.QxSDKListener qxListener, IPlatformCallback implCallback) {
        this.mActivity = activity;
        this.mBack = qxListener;
        this.implCallback = implCallback;
        // getMetaMsg turns the stored value into a string, so a missing key yields the text "null"
        // rather than null, and the startsWith checks below do not throw for it.
        this.huawei_appid = this.getMetaMsg(this.mActivity, "com.huawei.hms.client.appid");
        this.huawei_cpid = this.getMetaMsg(this.mActivity, "com.huawei.hms.client.cpid");
        platform_api_version = ConfigINIUtil.readConfigFromFile(activity, "PLATFORM_API_VERSION", "4");
        // Manifest values may carry a literal key prefix; for example "appid=12345" becomes
        // "12345" before the id is used.
        if (huawei_appid.startsWith("appid=")) {
            huawei_appid = huawei_appid.substring("appid=".length());
        }
        if (huawei_cpid.startsWith("cpid=")) {
            huawei_cpid = huawei_cpid.substring("cpid=".length());
        }
        LoggerUtil.d("huawei_appid:" + huawei_appid + " huawei_cpid:" + huawei_cpid);
        // false means init only reports readiness; the host has to call login itself once
        // onInitSuccess arrives.
        initSDK(false);
    }

    /**
     * 初始化华为SDK
     */
    void initSDK(final boolean needlogin) {
        // Initializes the game apps client. On success mBack.onInitSuccess fires, and when
        // needlogin is true sign-in starts right away.
        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        JosAppsClient appsClient = JosApps.getJosAppsClient(mActivity);
        // The anti-addiction exit callback has an empty body, so that event triggers nothing here.
        Task<Void> task = appsClient.init(new AppParams(authParams, new AntiAddictionCallback() {
            @Override
            public void onExit() {

            }
        }));
        // This fires on every successful initSDK call, including the re-init that login_new starts
        // after a failure, so the listener can receive onInitSuccess more than once.
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.i(TAG, "初始化成功 | init success");
                //初始化完成回调成功
                mBack.onInitSuccess();
                if (needlogin) {
                    login(mActivity);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    int statusCode = ((ApiException) e).getStatusCode();
                    LoggerUtil.d("华为错误：" + statusCode);
                    // For this one status code the process ends through System.exit(0); any other
                    // failure is only logged, and mBack gets no callback.
                    if (statusCode == 7401) {
                        System.exit(0);
                    }
                }
            }
        });
        // The update check starts as soon as init has been requested, without waiting for the
        // task, so it runs on every initSDK call.
        checkUpdate();
    }

    /**
     * Asks the update client for a newer version. A dialog appears only when the returned intent
     * carries an ApkUpgradeInfo. The store and market error callbacks are empty, so those errors
     * are dropped.
     */
    public void checkUpdate() {
        LoggerUtil.d("=====检查应用更新=====");
        final AppUpdateClient instance = JosApps.getAppUpdateClient(mActivity);
        instance.checkAppUpdate(mActivity, new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                if (intent != null) {
                    // These extras are only logged; whether a dialog appears depends only on the
                    // type of the update info extra.
                    int status = intent.getIntExtra("status", -1);
                    int failcause = intent.getIntExtra("failcause", -1);
                    String failReason = intent.getStringExtra("failreason");
                    boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false);
                    int buttonstatus = intent.getIntExtra("buttonstatus", -1);
                    Serializable updateInfo = intent.getSerializableExtra("updatesdk_update_info");
                    if (updateInfo instanceof ApkUpgradeInfo) {
                        ApkUpgradeInfo info = (ApkUpgradeInfo) updateInfo;
                        instance.showUpdateDialog(mActivity, info, false);
                        Log.e(TAG, "onUpdateInfo status: " + status + ",failcause: " + failcause + ",isExit: " + isExit + ",updateInfo: " + updateInfo.toString());
                    }
                }
            }

            @Override
            public void onMarketInstallInfo(Intent intent) {
            }

            @Override
            public void onMarketStoreError(int i) {
            }

            @Override
            public void onUpdateStoreError(int i) {
            }
        });
    }

    @Override
    public void login(Activity activity) {
        // Builds the default game sign-in parameters and launches the Huawei ID sign-in screen.
        // The result returns through onActivityResult under SIGN_IN_INTENT.
        this.mActivity = activity;
        HuaweiIdAuthParamsHelper authParamsHelper = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME);
        HuaweiIdAuthParams authParams = authParamsHelper.createParams();
        activity.startActivityForResult(HuaweiIdAuthManager.getService(activity, authParams).getSignInIntent(), SIGN_IN_INTENT);
        LoggerUtil.d("huawei login");
    }

    private String loginName;
    private String signResult;
    private String playerId;
    private String sdkuid;

    /**
     * Logout does nothing for this channel.
     */
    @Override
    public void logout(Activity activity) {

    }

    /**
     * 处理登录返回
     *
     * @param mActivity
     * @param data
     */
    private void handleSignInResult(Activity mActivity, Intent data) {
        // Parses the sign-in JSON from the result intent. Status code 0 continues to login_new;
        // any other code shows the tap-to-retry overlay. A null intent or an empty result returns
        // silently, with no retry and no callback.
        if (data == null) {
            Log.i("TAG", "signIn intent is null");
            return;
        }
        String jsonSignInResult = data.getStringExtra("HUAWEIID_SIGNIN_RESULT");
        if (TextUtils.isEmpty(jsonSignInResult)) {
            LoggerUtil.d("SignIn result is empty");
            return;
        }
        try {
            //从json数据中获得AuthHuaweiId对象
            final AccountAuthResult signInResult = new AccountAuthResult().fromJson(jsonSignInResult);
            if (signInResult.getStatus().getStatusCode() == 0) {
                LoggerUtil.d("Sign in success.");
                LoggerUtil.d("Sign in result: " + signInResult.getStatus().getStatusCode());
                //获取华为的登录用户的相关的信息
                login_new();
            } else {
                //当用户没有登录华为账号或者没有授权
                if (reloginLayout == null) {
                    reloginLayout = new FrameLayout(mActivity);
                }
                // addContentView would throw if the overlay already had a parent, so it is added
                // only when detached; repeated failures reuse the same view.
                if (reloginLayout != null && reloginLayout.getParent() == null) {
                    FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    mActivity.addContentView(reloginLayout, mLayoutParams);
                }
                // The listener is set again on each failure. The click detaches the overlay before
                // calling login, so a later failure can attach it again.
                reloginLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ViewGroup) reloginLayout.getParent()).removeView(reloginLayout);
                        //调用登录
                        login(ChannelApi.this.mActivity);
                    }
                });
                LoggerUtil.d("Sign in failed: " + signInResult.getStatus().getStatusCode() + " " + signInResult.getStatus().getStatusMessage());
                LoggerUtil.d(signInResult.toJson());
            }
        } catch (JSONException e) {
            // A malformed sign-in JSON is only logged; the user sees no overlay and login does not
            // continue.
            LoggerUtil.d("Failed to convert json from signInResult.");
        }
    }

    /**
     * Fetches the current player. On success it builds the verification payload on a worker thread
     * and passes it to implCallback.onLoginSuccess. On an ApiException it calls initSDK(true),
     * which initializes again and restarts sign-in; other exception types are ignored.
     */
    private void login_new() {
        PlayersClient playersClient = Games.getPlayersClient(mActivity);
        playersClient.getCurrentPlayer().addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(final Player player) {
                final JSONObject ob = new JSONObject();
                // onLoginSuccess and checkpay run on this new thread rather than on the main
                // thread, so implCallback must accept calls from a background thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ob.put("appId", huawei_appid);
                            // The signed timestamp and player signature are passed through
                            // unchanged so the receiver can check them together with appId, cpId
                            // and the method name below.
                            ob.put("ts", player.getSignTs());
                            ob.put("playerId", player.getPlayerId());
                            ob.put("gameAuthSign", player.getPlayerSign());
                            ob.put("platform_api_version", platform_api_version);//华为对接API版本
                            ob.put("playerLevel", player.getLevel());//玩家等级
                            ob.put("cpId", huawei_cpid);
                            ob.put("method", "external.hms.gs.checkPlayerSign");
                            implCallback.onLoginSuccess(sdkuid, loginName, ob, null, null);
                            //检查补单
                            checkpay();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    LoggerUtil.d("rtnCode:" + ((ApiException) e).getStatusCode());
                    initSDK(true);
                }
            }
        });
    }

    @Override
    public void pay(Activity activity, QxOrder order) {
        // Stores the activity so the asynchronous purchase callbacks and the cashier launch use
        // it, then takes the product-id based flow.
        this.mActivity = activity;
        paymethod_new(activity, order);

    }

    //---------------新版华为对接---

    /**
     * 调用支付接口
     *
     * @param activity
     * @param order
     */
    private void paymethod_new(Activity activity, QxOrder order) {
        // Builds a purchase request from the channel product id, reading developerPayload from the
        // order's ext JSON. If ext is not valid JSON, the request is sent without a payload.
        final PurchaseIntentReq req = new PurchaseIntentReq();
        try {
            JSONObject object = new JSONObject(order.getExt());
            req.setDeveloperPayload(object.optString("developerPayload"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //获取华为订单需要的参数
        req.setProductId(order.getChannelProductId());
        // Price type 0 is the same type checkpay queries, so an unconsumed purchase from this flow
        // is found there later.
        req.setPriceType(0);
        Task<PurchaseIntentResult> result = Iap.getIapClient(mActivity).createPurchaseIntent(req);
        result.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                // 获取拉起收银台的intent，发起支付请求。
                Status status = result.getStatus();
                // The cashier opens only when the status has a resolution; otherwise nothing
                // happens and the game gets no callback. The cashier's result returns to
                // onActivityResult under PAY_RESULT.
                if (status.hasResolution()) {
                    try {
                        // 拉起收银台。
                        status.startResolutionForResult(ChannelApi.this.mActivity, PAY_RESULT);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failures are only logged here; the caller of pay gets no callback.
                if (e instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) e;
                    // 获取返回处理的状态对象。
                    Status status = iapApiException.getStatus();
                    int statusCode = iapApiException.getStatusCode();
                    // 支付失败逻辑处理。
                    LoggerUtil.d("支付失败", "状态" + status + " 错误码 " + statusCode);
                }
            }
        });
    }


    //---------------老版华为对接--不包含本地算价

    /**
     * 调用支付接口,是老版本的华为对接
     *
     * @param activity
     * @param order
     */
    private void paymethod(Activity activity, QxOrder order) {
        // Builds a priced request through createPayReq and opens the cashier under PAY_RESULT.
        // Failure codes choose a follow-up: a status resolution under request code 8888, or a
        // query of owned purchases.
        final PurchaseIntentWithPriceReq req = this.createPayReq(activity, order);
        Task<PurchaseIntentResult> task = Iap.getIapClient(mActivity).createPurchaseIntentWithPrice(req);
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                // 获取接口返回的支付页面intent。
                Status status = result.getStatus();
                if (status.hasResolution()) {
                    try {
                        // 启动支付页面。
                        status.startResolutionForResult(ChannelApi.this.mActivity, PAY_RESULT);
                    } catch (IntentSender.SendIntentException exp) {
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) e;
                    int returnCode = iapApiException.getStatusCode();
                    LoggerUtil.d("华为错误：" + returnCode + " " + iapApiException.getStatusMessage());
                    // 60050 has no break, so it runs into the 60055 branch: both codes log the
                    // second message and launch the status resolution. 60051 and -1 both lead to
                    // checkpay; every other code is ignored.
                    switch (returnCode) {
                        case 60050:
                            LoggerUtil.d("未登录，无法支付");
                            // 继续执行下面的处理
                        case 60055:
                            LoggerUtil.d("未同意协议，无法支付");
                            final Status status = iapApiException.getStatus();
                            if (status.hasResolution()) {
                                try {
                                    status.startResolutionForResult(ChannelApi.this.mActivity, 8888);
                                } catch (IntentSender.SendIntentException exp) {
                                    // Handle the exception.
                                }
                            }
                            break;
                        case 60051:
                        case -1:
                            //需要查补单
                            checkpay();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Queries owned purchases of price type 0. For each entry it sends the data and signature to
     * payNotifity, then consumes the purchase when its state is 0. A query failure is dropped.
     */
    private void checkpay() {
        // 查询用户已拥有的消耗型商品信息
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        // 商品类型。
        ownedPurchasesReq.setPriceType(0);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(mActivity).obtainOwnedPurchases(ownedPurchasesReq);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                if (result != null && result.getInAppPurchaseDataList() != null) {
                    for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                        String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                        // Data and signature are paired by the same index i, so the two lists must
                        // line up; a shorter signature list would throw IndexOutOfBoundsException.
                        String inAppPurchaseDataSignature = result.getInAppSignature().get(i);
                        LoggerUtil.d("补单");
                        payNotifity(inAppPurchaseData, inAppPurchaseDataSignature);
                        try {
                            InAppPurchaseData purchaseData = new InAppPurchaseData(inAppPurchaseData);
                            // 若purchaseState为0，则说明用户支付成功。
                            final boolean purchaseStateOK = purchaseData.getPurchaseState() == 0;
                            if (purchaseStateOK) {
                                // 消耗该商品。
                                ConsumeOwnedPurchases(mActivity, inAppPurchaseData);
                            }
                        } catch (JSONException e) {

                        }
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) e;
                    Status status = iapApiException.getStatus();
                    int returnCode = iapApiException.getStatusCode();
                }
            }
        });
    }


    /**
     * 创建华为支付接口
     *
     * @param activity
     * @param order
     * @return
     */
    private PurchaseIntentWithPriceReq createPayReq(Activity activity, QxOrder order) {
        //十进制数，保留2位有效数字（购买商品金额校验，支付金额必须和商品价格匹配，否则会支付失败）。
        DecimalFormat df = new DecimalFormat("0.00");
        // Fixed currency and country. The amount is the order amount divided by 100 and formatted
        // to two decimals; an amount of 600 gives "6.00".
        String currency = "CNY";// 支付币种，CNY代表人民币
        String country = "CN";// 国家码
        PurchaseIntentWithPriceReq req = new PurchaseIntentWithPriceReq();
        req.setPriceType(0);
        //实际支付金额，单位：元，金额必须大于0.01元，且不能为负数。
        req.setAmount(df.format(order.getAmount() / 100));
        req.setProductName(order.getProductName());
        // The payload joins the game-id meta value and the order id with "||"; for example, game
        // id G and order O give "G||O".
        req.setDeveloperPayload(getMetaMsg(mActivity, "GOWAN_GAMEID") + "||" + order.getOrderId());// 该字段为透传参数，支付后会在支付信息中原样返回，该字段非必填参数。
        req.setProductId(order.getProductId());//商品ID。
        req.setCountry(country);
        req.setCurrency(currency);

        // Fixed channel and catalog values are sent with every priced request.
        String sdkChannel = "1";
        String serviceCatalog = "X6";
        req.setSdkChannel(sdkChannel);
        req.setServiceCatalog(serviceCatalog);

        return req;
    }

    /**
     * 支付后的入档
     *
     * @param inAppPurchaseData
     * @param inAppPurchaseDataSignature
     */
    private void payNotifity(String inAppPurchaseData, String inAppPurchaseDataSignature) {
        // Wraps the purchase data and its signature as data and sign and sends them through
        // implCallback.noticeOrder. The purchase is consumed only when the reported code is 0;
        // with any other code it stays owned, so the next checkpay sends it again.
        JSONObject object = new JSONObject();
        try {
            object.put("data", inAppPurchaseData);
            object.put("sign", inAppPurchaseDataSignature);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.implCallback.noticeOrder(object, new IPayNotifyBack() {
            @Override
            public void getNotifyResult(int code) {
                if (code == 0) {
                    //通知成功后消耗该商品
                    ConsumeOwnedPurchases(mActivity, inAppPurchaseData);
                }
            }
        });
    }


    /**
     * 获取支付记录中的签名数据
     *
     * @param params
     * @return
     */
    public String getSignData(Map<String, String> params) {
        // Builds a query string from the map: keys sorted in natural string order, the "sign" key
        // skipped and null values dropped, with pairs joined by "&". For example, {b=2, a=1,
        // sign=x} gives "a=1&b=2"; an empty map gives "".
        StringBuffer stringBuffer = new StringBuffer();
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            if ("sign".equals(key)) {
                continue;
            }
            String value = params.get(key);
            if (value != null) {
                String prestr = stringBuffer.length() == 0 ? key + "=" + value : "&" + key + "=" + value;
                stringBuffer.append(prestr);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Debug mode has no effect on this channel.
     */
    @Override
    public void setDebug(boolean debug) {

    }

    @Override
    public void onResume(Activity activity) {
        LoggerUtil.d("=====onResume=====");
        // Showing the buoy on resume and hiding it in onPause keeps the float window only over the
        // active game; the host must forward both lifecycle calls.
        Games.getBuoyClient(activity).showFloatWindow();
    }

    @Override
    public void onPause(Activity activity) {
        LoggerUtil.d("=====onPause=====");
        Games.getBuoyClient(activity).hideFloatWindow();
    }

    @Override
    public void onStop(Activity activity) {
    }


    @Override
    public boolean showExitView(Activity activity) {
        // Always returns true, meaning the channel handles exit itself. If a dialog already
        // exists, no new one is built.
        if (exitDialog != null) {
            LoggerUtil.d("fq", "已弹出");
            return true;
        }
        AlertDialog.Builder builder;
        // Material light alert theme from Lollipop up, holo light below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(mActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(mActivity, AlertDialog.THEME_HOLO_LIGHT);
        }
        builder.setMessage("确定退出游戏?");
        // The dialog cannot be dismissed with back or an outside tap, so only its two buttons end
        // it.
        builder.setCancelable(false);
        builder.setPositiveButton("继续游戏", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                LoggerUtil.d("fq", "点击了继续游戏");
                exitDialog = null;
            }
        });
        builder.setNeutralButton("退出游戏", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // exitDialog is not cleared on this path, so later showExitView calls return early
                // without showing a dialog.
                mBack.onExitSuccess();
            }
        });
        exitDialog = builder.create();
        exitDialog.show();

        return true;
    }

    @Override
    public String getPlatformName() {
        // Fixed channel identifier reported to the SDK core.
        return "huawei";
    }

    @Override
    public String getPlatformVersion() {
        return "6.1.0.301";
    }

    /**
     * 是否需要获取SIGN
     *
     * @return
     */
    @Override
    public boolean isNeedChargeSign() {
        // true tells the SDK core that charges for this channel need a sign.
        return true;
    }

    @Override
    public void getOrderId(QxOrder qxOrder, Activity activity, final HttpsRequest.ResultInfoCallBack resultInfoCallBack) {
        // Builds the channel order fields (product name and description, merchantId from the cp
        // id, currency, URL version, channel) and asks implCallback for an order id, passing its
        // result through unchanged. Exceptions are caught here, in which case resultInfoCallBack
        // is not called.
        try {
            JSONObject object = new JSONObject();
            object.put("productName", qxOrder.getProductName());
            object.put("productDesc", "" + qxOrder.getProductName());
            object.put("merchantId", huawei_cpid);
            object.put("currency", "CNY");
            object.put("urlVer", "2");
            object.put("sdkChannel", 1);
            implCallback.getOrderId(object, qxOrder, new HttpsRequest.ResultInfoCallBack() {
                @Override
                public void onFinish(ResultInfo resultInfo) {
                    resultInfoCallBack.onFinish(resultInfo);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 添加玩家信息
     *
     * @param activity
     */
    private void addPlayerInfo(Activity activity, QxRoleData qxRoleData) {
        // Maps role data onto a GamePlayerInfo: area from the server id, rank from the role level
        // and role from the role name.
        final Map<String, String> extras = new HashMap<>();
        final GamePlayerInfo playerInfo = new GamePlayerInfo();
        playerInfo.area = qxRoleData.getServceId();
        playerInfo.rank = qxRoleData.getRoleLevel();
        playerInfo.role = qxRoleData.getRoleName();
    }

    /**
     * 获得meta-data 信息
     *
     * @param context
     * @param metaKey
     * @return
     */
    public static String getMetaMsg(Context context, String metaKey) {
        // Reads application meta-data and converts the value with String.valueOf, so numbers come
        // back as text and a missing key comes back as "null". A fixed leading prefix is removed.
        // If the package cannot be found, it returns "".
        PackageManager pm = context.getPackageManager();
        Bundle metaData;
        try {
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = ai.metaData;

            String metaValue = String.valueOf(metaData.get(metaKey));
            if (metaValue.startsWith("gowan")) {
                metaValue = metaValue.substring("gowan".length());
            }
            return metaValue;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void submitGameData(final Activity activity, final QxRoleData data) {
        // Runs addPlayerInfo on a new thread each time it is called, so the caller is not blocked.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Looper.prepare gives this thread a message queue, so handlers created inside can
                // post to it. quitSafely lets Looper.loop return once what is queued has run.
                Looper.prepare();
                addPlayerInfo(activity, data);
                Looper.myLooper().quitSafely();
                Looper.loop();
            }
        }).start();
    }

    /**
     * 角色创建
     *
     * @param activity
     * @param data
     */
    @Override
    public void roleCreate(Activity activity, QxRoleData data) {

    }

    @Override
    public void roleLevelUpdate(Activity activity, QxRoleData data) {
        // Unlike submitGameData, this calls addPlayerInfo directly on the caller's thread.
        addPlayerInfo(activity, data);
    }

    @Override
    public String getUserId() {
        // Returns the user id held by the shared user singleton, not one obtained from Huawei.
        return QxUser.getInstance().userId;
    }

    @Override
    public boolean hasExitView() {
        // Agrees with showExitView: this channel always supplies its own exit dialog.
        return true;
    }


    /**
     * 用户注册回调集合
     *
     * @param app
     * @param baseContext
     */
    @Override
    public void attachBaseContext(Application app, Context baseContext) {

    }

    @Override
    public void applicationOnCreate(Application app) {
        LoggerUtil.d("=====注册Activity的回调监听=====");
        // Hands the Application to Huawei Mobile Services from application onCreate, before any
        // activity calls init.
        HuaweiMobileServicesUtil.setApplication(app);
    }

    /**
     * Empty lifecycle hooks; this channel needs no work on destroy or start.
     */
    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 3000, 6666 and 8888 are distinct, so at most one of the three checks below
        // matches a given result.
        LoggerUtil.d("收到华为回调");
        if (requestCode == SIGN_IN_INTENT) {
            LoggerUtil.d("SIGN_IN_INTENT");
            // For this result code, sign-in starts again without the intent being parsed; every
            // other code goes to handleSignInResult.
            if (resultCode == 7021) {
                //重新登录
                this.login(mActivity);
            } else {
                //正常登录
                handleSignInResult(this.mActivity, data);
            }
        }
        if (requestCode == ChannelApi.PAY_RESULT) {
            LoggerUtil.d("PAY_RESULT");
            // A missing intent ends handling early, with no notification and no check for owned
            // purchases.
            if (data == null) {
                Log.e("onActivityResult", "data is null");
                return;
            }
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(mActivity).parsePurchaseResultInfoFromIntent(data);
            LoggerUtil.d("huawei purchaseResultInfo, code: " + purchaseResultInfo.getReturnCode());
            // -1 and 60051 both query owned purchases. 0 sends the purchase to the server and
            // consumes it. Other codes are ignored.
            switch (purchaseResultInfo.getReturnCode()) {
                case -1:
                    //支付失败，查补单
                    checkpay();
                    LoggerUtil.d("支付失败", purchaseResultInfo.getReturnCode() + "");
                    break;
                case 60051:
                    checkpay();
                    break;
                case 0:
                    // 支付成功后，解析支付订单数据结果
                    String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                    String inAppDataSignature = purchaseResultInfo.getInAppDataSignature();
                    LoggerUtil.d("PAY_RESULT:" + "支付成功");
                    FLoggerUtil.d("华为支付后的值：inAppPurchaseData：" + inAppPurchaseData
                            + " inAppPurchaseDataSignature：" + inAppDataSignature);
                    //订单的记录
                    payNotifity(inAppPurchaseData, inAppDataSignature);
                    // Consumption is requested here directly, without waiting for noticeOrder's
                    // result.
                    ConsumeOwnedPurchases(mActivity, inAppPurchaseData);
                    break;
                default:
                    break;
            }
        }
        // 8888 is the request code paymethod uses when it launches a failure resolution; only the
        // response code is parsed here.
        if (requestCode == 8888) {
            IapClientHelper.parseRespCodeFromIntent(data);
        }
    }

    /**
     * Takes the purchase token from the purchase JSON and asks the IAP client to consume it. If
     * the JSON cannot be parsed, the token stays "" and the request is still sent. Both success
     * and failure results are dropped.
     */
    private void ConsumeOwnedPurchases(Activity activity, String inAppPurchaseData) {
        String purchaseToken = "";
        try {
            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
            purchaseToken = inAppPurchaseDataBean.getPurchaseToken();
        } catch (JSONException e) {

        }
        // 创建一个消耗型商品消耗请求ConsumeOwnedPurchaseReq。
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        req.setPurchaseToken(purchaseToken);
        // 调用消耗型商品的消耗接口consumeOwnedPurchase。
        Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(activity).consumeOwnedPurchase(req);
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
            }
        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof IapApiException) {
                            IapApiException iapException = (IapApiException) e;
                            Status status = iapException.getStatus();
                            int returnCode = iapException.getStatusCode();
                        }
                    }
                });
    }


    /**
     * Empty hooks; new intents, configuration changes and restarts need no handling on this
     * channel.
     */
    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onRestart(Activity activity) {

    }
}
