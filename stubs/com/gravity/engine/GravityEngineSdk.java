// Stand-in for the Gravity engine SDK (not available here): init only records the app id it was given.
package com.gravity.engine;

import android.content.Context;

public class GravityEngineSdk {
    public static String appId;

    public static void init(Context context, String appId) {
        GravityEngineSdk.appId = appId;
    }
}
