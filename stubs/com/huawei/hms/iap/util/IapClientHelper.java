// Stand-in for Huawei Mobile Services (HMS Core, not served by Maven Central; see README).
package com.huawei.hms.iap.util;

import android.content.Intent;

import com.huawei.hms.iap.IapClient;

public class IapClientHelper {
    public static int parseRespCodeFromIntent(Intent data) {
        return data == null ? IapClient.UNPAID : data.getIntExtra(IapClient.EXTRA_RETURN_CODE, IapClient.UNPAID);
    }
}
