// Stand-in for the TopOn SDK (not available here): init only records the app id it was given.
package com.topon.sdk;

import android.content.Context;

public class TopOnSdk {
    public static String appId;

    public static void init(Context context, String appId) {
        TopOnSdk.appId = appId;
    }
}
