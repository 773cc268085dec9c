// Stand-in for Huawei Mobile Services (HMS Core, not served by Maven Central; see README): the floating buoy
// is a flag.
package com.huawei.hms.jos.games.buoy;

public class BuoyClient {
    public static boolean floatWindowShown;

    public void showFloatWindow() {
        floatWindowShown = true;
    }

    public void hideFloatWindow() {
        floatWindowShown = false;
    }
}
