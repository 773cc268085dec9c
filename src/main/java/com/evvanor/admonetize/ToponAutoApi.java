/*
 * Starts TopOnSdk as an ad revenue adapter. init reads TOPON_APPID from config.ini each time it is
 * called, logs it and passes it on, and a missing key or file passes an empty id. destroy does
 * nothing.
 */
package com.evvanor.admonetize;

import android.content.Context;

import com.evvanor.base.tools.futils.Logger;
import com.evvanor.base.tools.parmas.ConfigINIUtil;
import com.evvanor.base.tools.parmas.ConfigKey;
import com.evvanor.common.service.IModule;
import com.topon.sdk.TopOnSdk;

/**
 * Ad revenue adapter: starts the TopOn SDK with TOPON_APPID of config.ini.
 */
public class ToponAutoApi implements IModule {
    @Override
    public void init(Context context) {
        String appId = ConfigINIUtil.getConfigValue(context, ConfigKey.TOPON_APPID, "");
        Logger.d("TopOn init " + appId);
        TopOnSdk.init(context, appId);
    }

    @Override
    public void destroy() {
    }
}
