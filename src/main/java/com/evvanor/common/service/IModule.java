/*
 * Declares the start and stop calls that ModuleManager and AdapterModule make on every module and
 * adapter.
 */
package com.evvanor.common.service;

import android.content.Context;

/**
 * A part of the SDK that starts with it and stops with it: a module, or an adapter of a module.
 */
public interface IModule {
    void init(Context context);

    void destroy();
}
