/*
 * Checks, under Robolectric, what the SDK's start leaves in place: the application instance held
 * by SDKManager and handed to the HMS stub, the adapters MainModule starts with their app ids and
 * drops on destroy, and the server and privacy URLs in Constants. The module test clears the
 * stubs' static app ids before its own init, so the values it reads cannot be ones an earlier
 * start stored.
 */
package com.evvanor.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import com.evvanor.common.QxApplication;
import com.evvanor.common.api.config.Constants;
import com.gravity.engine.GravityEngineSdk;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.topon.sdk.TopOnSdk;
import com.toutiao.applog.TouTiaoAppLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK's start with the shipped manifest and config.ini: application start, modules and server
 * URLs.
 */
@RunWith(RobolectricTestRunner.class)
public class SDKStartTest {

    @Test
    public void applicationStartHandsTheApplicationToSdkAndHms() {
        // RobolectricTestRunner builds this application from the manifest and runs its start
        // before the test body, so the checks below look at the state that start left; the
        // instanceof check ties them to QxApplication.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof QxApplication);
        assertSame(app, SDKManager.mApplication);
        assertSame(app, HuaweiMobileServicesUtil.application);
    }

    @Test
    public void modulesStartTheConfiguredAdaptersAndStopTogether() {
        // A chained assignment nulls all three ids, so the equals checks after init pass only if
        // this init call set them.
        TopOnSdk.appId = GravityEngineSdk.appId = TouTiaoAppLog.appId = null;
        MainModule mainModule = MainModule.getInstance();
        mainModule.init(RuntimeEnvironment.getApplication());
        assertEquals("topon12", TopOnSdk.appId);
        assertEquals("yinli12", GravityEngineSdk.appId);
        assertEquals("tt12", TouTiaoAppLog.appId);
        assertTrue(mainModule.enableAd && mainModule.enableDataReport);

        // The test takes both getters returning null after destroy as proof that the two modules
        // stop together.
        mainModule.destroy();
        assertNull(mainModule.getAdModule());
        assertNull(mainModule.getDataReportModule());
    }

    @Test
    public void serverUrlsComeFromConfig() {
        // Both URLs expect the same local host and port and differ only in their ct and ac query
        // values.
        assertEquals("http://localhost:18080/?ct=union&ac=login", Constants.BASIC_URL_USER_LOGIN);
        assertEquals("http://localhost:18080/?ct=order&ac=pay_status", Constants.BASIC_URL_ORDER_STATE);
        assertFalse(Constants.BASIC_URL_ENVIR_TEST);
        assertEquals("https://h5api.vendorprod.example/clause/short?channel=huawei&gosdk_type=1&theme=light&game_id=12&company=evvanor",
                Constants.getSdkPrivacyUrl());
    }
}
