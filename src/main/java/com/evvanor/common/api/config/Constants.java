/*
 * Holds the SDK's server endpoint addresses as static strings, all fixed once when the class is
 * first loaded. A static block reads the common API base and the pay base from the app's
 * configuration through SDKManager.mApplication, so that application must be set before any field
 * here is touched. The environment flag is then derived from the API base, and the log and collect
 * addresses pick their test or production host from it. Most action URLs append a ct/ac query to
 * the API base, and only getSdkPrivacyUrl builds its address on each call.
 */
package com.evvanor.common.api.config;

import com.evvanor.common.service.SDKManager;
import com.evvanor.utils.ConfigINIUtil;

public class Constants {
    /***总请求url***/
    public static String BASIC_URL_TITLE;
    public static String BASIC_MDSURL_TITLE;

    static {
        BASIC_URL_TITLE = getCommonApiUrl() + "/";
        // Reads the SDK_URL_PAY entry with the production pay host passed as the third argument,
        // and appends a slash; only BASIC_URL_H5ORDER and BASIC_URL_GOWAN_TX_PAY build on this
        // base.
        BASIC_MDSURL_TITLE = ConfigINIUtil.readConfigFromFile(SDKManager.mApplication, "SDK_URL_PAY"
                , "https://pay.vendorprod.example") + "/";
    }

    public static final String BASIC_URL_OAID_CEM = "https://sdk-api.vendorprod.example/certs/oaid/";

    /***环境变量 true:测试服务器  false：默认**/
    public static Boolean BASIC_URL_ENVIR_TEST = getCurrentEnvironment();

    private static Boolean getCurrentEnvironment() {
        if (getCommonApiUrl().contains("vendorstage")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Called twice during class loading, once by the static block and once for the environment
     * flag.
     */
    private static String getCommonApiUrl() {
        return ConfigINIUtil.getApiUrl(SDKManager.mApplication);
    }

    /**
     * Built afresh on each call by plain concatenation without URL encoding, so a null value
     * appears as the text null in the query.
     */
    public static String getSdkPrivacyUrl() {
        String platformName = SDKManager.getInstance().getPlatformName();
        String sdk_type = ConfigINIUtil.getSDKType(SDKManager.mApplication);
        String qxGameId = ConfigINIUtil.getQxGameId(SDKManager.mApplication);
        String company = ConfigINIUtil.getCompanySubjectName(SDKManager.mApplication);

        String sdkPrivacyUrl = "https://h5api.vendorprod.example/clause/short?channel=" + platformName + "&gosdk_type=" + sdk_type
                + "&theme=light&game_id=" + qxGameId + "&company=" + company;

        return sdkPrivacyUrl;
    }


    /**
     * The ternary unboxes the Boolean flag; it is already set because its field is declared above
     * and initialized first.
     */
    public static final String BASIC_URL_ADVERT = BASIC_URL_ENVIR_TEST ? "http://log.vendorstage.example/?ct=log&ac=putin_log" : "http://log.vendorprod.example/?ct=log&ac=putin_log";/*与服务器交互时记录的日志*/


    //广告转化上报的地址
    public static final String BASIC_URL_ADVERT_CONVERT_INQUERY = BASIC_URL_ENVIR_TEST ? "https://collect.vendorstage.example/api/v1/attributions/report/inquery" : "https://collect.vendorprod.example/api/v1/attributions/report/inquery";
    public static final String BASIC_URL_ADVERT_CONVERT_REPORT = BASIC_URL_ENVIR_TEST ? "https://collect.vendorstage.example/api/v1/events/media/attribution/report" : "https://collect.vendorprod.example/api/v1/events/media/attribution/report";
    /**
     * Like the other collect endpoints, the host is picked once at class load, and assigning
     * BASIC_URL_ENVIR_TEST later does not change it.
     */
    public static final String BASIC_URL_TRACK_lOG_REPORT = BASIC_URL_ENVIR_TEST ? "https://collect.vendorstage.example/api/v2/collect/track" : "https://collect.vendorprod.example/api/v2/collect/track";
    public static final String BASIC_URL_ADVERT_MONETIZE = BASIC_URL_ENVIR_TEST ? "https://collect.vendorstage.example/api/v1/events/media/ad" : "https://collect.vendorprod.example/api/v1/events/media/ad";

    //防沉迷接口
    public static String BASIC_URL_ADDICTION_LOGIN_OUT = BASIC_URL_TITLE + "?ct=addiction&ac=heartbeat";
    /*更新**/
    public static String BASIC_URL_UPDATE = BASIC_URL_ENVIR_TEST ? "https://api.vendorstage.example/?ct=init&ac=update" : "https://api.vendorprod.example/?ct=init&ac=update";
    /*激活**/
    public static String BASIC_URL_ACTIVE = BASIC_URL_TITLE + "?ct=loadlog&ac=active";/*激活基础数据*/
    /*订单**/
    public static String BASIC_URL_ORDER = BASIC_URL_TITLE + "?ct=union&ac=make_order";/*订单*/
    public static String BASIC_URL_ORDER_STATE = BASIC_URL_TITLE + "?ct=order&ac=pay_status";/*订单反馈*/
    public static String BASIC_URL_QUERY_ORDER_STATE = BASIC_URL_TITLE + "?ct=order&ac=get_status";/*订单反馈*/
    public static String BASIC_URL_H5ORDER = BASIC_MDSURL_TITLE + "?ct=wap";/*H5创建订单*/
    public static String BASIC_URL_ORDER_INCOME_WAY = BASIC_URL_TITLE + "?ct=pay&ac=income_way";/*支付方式*/
    /*登录*/
    public static String BASIC_URL_USER_LOGIN = BASIC_URL_TITLE + "?ct=union&ac=login";/*登录*/
    public static String BASIC_URL_USER_LOGIN_DOT_LOG = BASIC_URL_TITLE + "?ct=loadlog&ac=online";/*登陆-log*/
    /*角色**/
    public static String BASIC_URL_ROLD_ADD = BASIC_URL_TITLE + "?ct=role&ac=add";/*角色创建*/
    public static String BASIC_URL_EXTEND_ROLD_ADD = BASIC_URL_TITLE + "?ct=api_extend&ac=create_role";/*扩展角色创建*/
    public static String BASIC_URL_EXTEND_EXIT_GAME = BASIC_URL_TITLE + "?ct=api_extend&ac=exit_game";   /* 退出游戏*/
    public static String BASIC_URL_ROLD_LOGIN = BASIC_URL_TITLE + "?ct=role&ac=login";/*角色登录*/
    public static String BASIC_URL_EXTEND_ROLE_LOGIN = BASIC_URL_TITLE + "?ct=api_extend&ac=enter_game";/*扩展角色登录*/
    public static String BASIC_URL_ROLD_LEVEL = BASIC_URL_TITLE + "?ct=role&ac=level";/*角色等级*/
    public static String BASIC_URL_EXTEND_ROLD_LEVEL = BASIC_URL_TITLE + "?ct=api_extend&ac=upgrade_role";/*扩展角色等级*/

    public static String BASIC_URL_INIT_SDK = BASIC_URL_TITLE + "?ct=init";/*sdk初始化*/
    public static String BASIC_URL_INIT_SDK_CHECK_UPDATE = BASIC_URL_TITLE + "?ct=init&ac=check_update";/*sdk检查更新*/

    /**
     * This and the two payment notify URLs with literal hosts ignore both the configured base and
     * the environment flag.
     */
    public static String BASIC_URL_DOWNTIME = "https://file.vendorprod.example/sdk/notice.json"; //是否是服务器维护时间

    public static String BASIC_URL_TX_PAY = "https://sdk-api.vendorprod.example/index.php/notify/index/channel/yaowanqq?";/*腾讯支付*/
    public static String BASIC_URL_GOWAN_TX_PAY = BASIC_MDSURL_TITLE + "midas_notify.php";/*腾讯支付*/

    public static String BASIC_URL_GOWAN_HW_PAY = "https://sdk-api.vendorprod.example/index.php/notify/index/channel/huawei/platform_version/2?";/*华为支付*/
    public static String BASIC_URL_TX_YAOWANQQ_H5_PAY = BASIC_URL_TITLE
            + "?ct=notify&channel=gowan"; /* 小程序支付接口*/
    //	实名认证
    public static String BASIC_REALNAME_APPLY = BASIC_URL_TITLE + "?ct=user&ac=real_name";
    public static String SDK_Version = "10.0.0";


    /**
     *评价有礼**/
    public static String BASIC_GOOD_COMMENT = BASIC_URL_TITLE + "?ct=evaluate&ac=get_info";
    /**
     *评价有礼，领取礼包**/
    public static String BASIC_GOOD_COMMENT_GIFT = BASIC_URL_TITLE + "?ct=evaluate&ac=receive_gift";

    /**
     *评价有礼，评价日志记录**/
    public static String BASIC_GOOD_COMMENT_NUMBER = BASIC_URL_TITLE + "?ct=evaluate&ac=log_record";

}
