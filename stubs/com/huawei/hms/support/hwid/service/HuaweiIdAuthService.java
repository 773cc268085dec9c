// Stand-in for Huawei Mobile Services (HMS Core, not served by Maven Central; see README): the sign-in screen
// is an Intent the host answers, with the result JSON in the extra HUAWEIID_SIGNIN_RESULT.
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

public class HuaweiIdAuthService {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.action.SIGN_IN";

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
