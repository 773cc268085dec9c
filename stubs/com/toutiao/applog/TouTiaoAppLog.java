// Stand-in for the TouTiao app-log SDK (not available here): init only records the app id it was given.
package com.toutiao.applog;

import android.content.Context;

public class TouTiaoAppLog {
    public static String appId;

    public static void init(Context context, String appId) {
        TouTiaoAppLog.appId = appId;
    }
}
