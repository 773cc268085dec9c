/*
 * Passes both application callbacks on to SDKManager after the framework's own step, so the
 * channel gets the base context and the creation of the application.
 */
package com.evvanor.common;

import android.app.Application;
import android.content.Context;

import com.evvanor.common.service.SDKManager;

/**
 * The SDK's application class, named in the game's manifest. It hands the application to the SDK
 * before any activity starts.
 */
public class QxApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        // super runs first so the application already has its base context when the channel
        // receives it.
        super.attachBaseContext(base);
        SDKManager.getInstance().attachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SDKManager.getInstance().applicationOnCreate(this);
    }
}
