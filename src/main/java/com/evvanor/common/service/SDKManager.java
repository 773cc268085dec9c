package com.evvanor.common.service;

import android.app.Application;
import android.content.Context;

import com.evvanor.channel.api.ChannelApi;

/**
 * The SDK as the game calls it. It drives the channel and takes the channel's data to the SDK
 * server.
 */
public class SDKManager {
    /**
     * The game's application, set before any other SDK class reads config.ini through it.
     */
    public static Application mApplication;
    private static SDKManager instance;

    private final ChannelApi channelApi = new ChannelApi();

    public static synchronized SDKManager getInstance() {
        if (instance == null) {
            instance = new SDKManager();
        }
        return instance;
    }

    public void attachBaseContext(Application app, Context baseContext) {
        mApplication = app;
        channelApi.attachBaseContext(app, baseContext);
    }

    public void applicationOnCreate(Application app) {
        mApplication = app;
        channelApi.applicationOnCreate(app);
    }

    public String getPlatformName() {
        return channelApi.getPlatformName();
    }
}
