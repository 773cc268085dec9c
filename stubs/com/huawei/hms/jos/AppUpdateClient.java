// Stand-in for Huawei Mobile Services (HMS Core, not served by Maven Central; see README): the market offers
// no update unless the host sets availableUpdate; the update it is asked to show is kept in shownUpdate.
package com.huawei.hms.jos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    public static ApkUpgradeInfo availableUpdate;
    public static ApkUpgradeInfo shownUpdate;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Intent info = new Intent();
        if (availableUpdate != null) {
            info.putExtra("updatesdk_update_info", availableUpdate);
        }
        // Answers before checkAppUpdate returns; HMS answers later, after asking the market.
        callBack.onUpdateInfo(info);
    }

    public void showUpdateDialog(Activity activity, ApkUpgradeInfo info, boolean forceUpdate) {
        shownUpdate = info;
    }
}
