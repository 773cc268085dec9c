/*
 * Starts TouTiaoAppLog as a data report adapter. init reads TOUTIAO_APPID from config.ini when it
 * is called, logs it and passes it on, and a missing key or file passes an empty id. destroy does
 * nothing.
 */
package com.evvanor.module.datareport;

import android.content.Context;

import com.evvanor.base.tools.futils.Logger;
import com.evvanor.base.tools.parmas.ConfigINIUtil;
import com.evvanor.base.tools.parmas.ConfigKey;
import com.evvanor.common.service.IModule;
import com.toutiao.applog.TouTiaoAppLog;

/**
 * Data report adapter: starts the TouTiao app log SDK with TOUTIAO_APPID of config.ini.
 */
public class DataReportTouTiao implements IModule {
    @Override
    public void init(Context context) {
        String appId = ConfigINIUtil.getConfigValue(context, ConfigKey.TOUTIAO_APPID, "");
        Logger.d("TouTiao init " + appId);
        TouTiaoAppLog.init(context, appId);
    }

    @Override
    public void destroy() {
    }
}
