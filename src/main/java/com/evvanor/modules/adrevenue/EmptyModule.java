/*
 * Both calls return at once without touching the context, so an AdapterModule can hold it wherever
 * no ad SDK adapter is available.
 */
package com.evvanor.modules.adrevenue;

import android.content.Context;

import com.evvanor.common.service.IModule;

/**
 * The adapter used when no SDK is configured, or when the configured one cannot load: it does nothing.
 */
public class EmptyModule implements IModule {
    @Override
    public void init(Context context) {
    }

    @Override
    public void destroy() {
    }
}
