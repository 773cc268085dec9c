/*
 * Starts GravityEngineSdk as a data report adapter with YINLI_APPID from config.ini. Unlike the
 * other adapters, it reads the id once when the object is built, not at init.
 */
package com.evvanor.module.datareport;

import android.content.Context;

import com.evvanor.base.tools.futils.Logger;
import com.evvanor.base.tools.parmas.ConfigINIUtil;
import com.evvanor.base.tools.parmas.ConfigKey;
import com.evvanor.common.service.IModule;
import com.gravity.engine.GravityEngineSdk;

/**
 * Data report adapter: starts the Gravity engine SDK with YINLI_APPID of config.ini.
 */
public class GravityEngineManager implements IModule {
    /**
     * Fixed at construction, so a later config.ini change reaches only a new instance; a missing
     * key or file gives an empty id.
     */
    private final String appId;

    public GravityEngineManager(Context context) {
        appId = ConfigINIUtil.getConfigValue(context, ConfigKey.YINLI_APPID, "");
    }

    @Override
    public void init(Context context) {
        Logger.d("Gravity init " + appId);
        GravityEngineSdk.init(context, appId);
    }

    @Override
    public void destroy() {
    }
}
