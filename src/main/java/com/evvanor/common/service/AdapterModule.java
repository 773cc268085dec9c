/*
 * Fans a module's init and destroy out to its registered adapters. The LinkedHashMap keeps
 * registration order, so adapters start and stop in the order they were added.
 */
package com.evvanor.common.service;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A module that keeps its adapters by name and starts and stops them in the order they came.
 */
public abstract class AdapterModule implements IModule {
    private final Map<String, IModule> adapters = new LinkedHashMap<>();

    public void registerAdapter(String name, IModule adapter) {
        // Registering a name again replaces its adapter but keeps that name's first place in the
        // order.
        adapters.put(name, adapter);
    }

    @Override
    public void init(Context context) {
        for (IModule adapter : adapters.values()) {
            adapter.init(context);
        }
    }

    @Override
    public void destroy() {
        for (IModule adapter : adapters.values()) {
            adapter.destroy();
        }
    }
}
