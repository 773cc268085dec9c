/*
 * Keeps modules keyed by their exact runtime class, in registration order. initAllModules and
 * destroyAllModules walk that order. destroyAllModules empties the map, so getModule returns null
 * afterwards until modules are registered again.
 */
package com.evvanor.common.service;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps one module of each class, and starts and stops them all.
 */
public class ModuleManager {
    private final ConfigManager configManager;
    /**
     * Keyed by getClass, so an instance of a subclass is not found under its parent class.
     */
    private final Map<Class<? extends IModule>, IModule> modules = new LinkedHashMap<>();

    public ModuleManager(ConfigManager configManager) {
        this.configManager = configManager;
    }

    /**
     * A module of a class already registered takes its place.
     */
    public void registerModule(IModule module) {
        modules.put(module.getClass(), module);
    }

    public <T extends IModule> T getModule(Class<T> moduleClass) {
        // Returns null when no module of exactly that class is registered, since Class.cast lets
        // null through.
        return moduleClass.cast(modules.get(moduleClass));
    }

    public void initAllModules(Context context) {
        for (IModule module : modules.values()) {
            module.init(context);
        }
    }

    /**
     * Destroys every module and forgets them.
     */
    public void destroyAllModules() {
        for (IModule module : modules.values()) {
            module.destroy();
        }
        modules.clear();
    }
}
