// Stand-in for Huawei Mobile Services (HMS Core, not served by Maven Central; see README): keeps the
// application it is handed.
package com.huawei.hms.api;

import android.app.Application;

public class HuaweiMobileServicesUtil {
    public static Application application;

    public static void setApplication(Application app) {
        application = app;
    }
}
