/*
 * Builds and owns the SDK's pluggable modules: a lazily created singleton holds a ModuleManager
 * wired to a ConfigManager, and init fills it from config.ini values. init must run before the
 * getters, which look modules up by class in that manager, and destroy hands teardown to the same
 * manager.
 */
package com.evvanor.common.service;

import android.content.Context;
import android.text.TextUtils;

import com.evvanor.admonetize.ToponAutoApi;
import com.evvanor.base.tools.futils.Logger;
import com.evvanor.base.tools.parmas.ConfigINIUtil;
import com.evvanor.base.tools.parmas.ConfigKey;
import com.evvanor.module.datareport.DataReportTouTiao;
import com.evvanor.module.datareport.GravityEngineManager;
import com.evvanor.modules.adrevenue.AdModule;
import com.evvanor.modules.adrevenue.EmptyModule;
import com.evvanor.modules.datareport.DataReportModule;

/**
 * SDK模块化拆分
 * {@link MainModule} 持有ConfigManager ModuleManager 但实现和操作在
 * ModuleManager中
 */
public class MainModule {
    private static volatile MainModule instance;

    private final ConfigManager configManager;
    private final ModuleManager moduleManager;

    public boolean enableAd = false;
    public boolean enableDataReport = false;

    private MainModule() {
        configManager = new ConfigManager();
        moduleManager = new ModuleManager(configManager);
    }

    public void init(Context context) {
        enableAd = ConfigINIUtil.getBooleanConfig(context, ConfigKey.ENABLE_ADREVENUE, false);
        AdModule adModule = new AdModule();
        if (enableAd) {//enable by config.ini
            // Throwable rather than Exception is caught so that Errors raised while building the
            // ad adapter, such as a linkage error, also fall back to the empty implementation.
            try {
                adModule.registerAdapter("topon", new ToponAutoApi());
            } catch (Throwable t) {// 初始化失败使用空实现替代
                Logger.d("ToponAutoApi 初始化失败，使用空实现替代" + t.toString());
                adModule.registerAdapter("empty", new EmptyModule());
            }
        } else {
            adModule.registerAdapter("empty", new EmptyModule());
        }
        // Both modules are registered before initAllModules runs at the end of init, so each is
        // initialized with its adapters already in place.
        moduleManager.registerModule(adModule);
        enableDataReport = ConfigINIUtil.getBooleanConfig(context, ConfigKey.ADVERT_REPORT_SWITCH, false);
        DataReportModule reportModule = new DataReportModule();
        // Adapters are added independently: yinli needs a non-empty YINLI_APPID, toutiao needs
        // ADVERT_NAME to equal toutiao exactly, and empty is always added last, so with neither
        // configured the module holds only the empty adapter.
        if(!TextUtils.isEmpty( ConfigINIUtil.getConfigValue(context, ConfigKey.YINLI_APPID, ""))) {
            reportModule.registerAdapter("yinli",new GravityEngineManager(context));
        }

        String advert_name = ConfigINIUtil.getConfigValue(context, ConfigKey.ADVERT_NAME, "");
        if(!TextUtils.isEmpty(advert_name)){
            if(advert_name.equals("toutiao")) { reportModule.registerAdapter("toutiao",new DataReportTouTiao());}
        }
        reportModule.registerAdapter("empty", new com.evvanor.modules.datareport.EmptyModule());
        moduleManager.registerModule(reportModule);
        moduleManager.initAllModules(context);
    }

    /**
     * Synchronizing on the class means creation happens once even when several threads call first;
     * every call takes the lock.
     */
    public static synchronized MainModule getInstance() {
        if (instance == null) {
            instance = new MainModule();
        }
        return instance;
    }

    //获取模块实例的方法
    public AdModule getAdModule() {
        return moduleManager.getModule(AdModule.class);
    }
    public DataReportModule getDataReportModule() {
        return moduleManager.getModule(DataReportModule.class);
    }

    //销毁所有模块
    public void destroy() {
        moduleManager.destroyAllModules();
    }
}
