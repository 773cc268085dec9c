// Stand-in for Huawei Mobile Services (HMS Core, not served by Maven Central; see README): init succeeds
// whatever the parameters say.
package com.huawei.hms.jos;

import com.huawei.hms.support.account.request.AccountAuthParams;

public class AppParams {
    /**
     * Both arguments are dropped, so onExit is never called here; HMS calls it when anti-addiction
     * rules require the game to exit.
     */
    public AppParams(AccountAuthParams authParams, AntiAddictionCallback callback) {
    }
}
