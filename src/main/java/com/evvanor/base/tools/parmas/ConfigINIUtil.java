/*
 * Gives the modules config.ini values by delegating to com.evvanor.utils.ConfigINIUtil, which
 * reads the file again on every lookup.
 */
package com.evvanor.base.tools.parmas;

import android.content.Context;

/**
 * The modules' view of config.ini; com.evvanor.utils.ConfigINIUtil reads it.
 */
public class ConfigINIUtil {

    public static String getConfigValue(Context context, String key, String defaultValue) {
        return com.evvanor.utils.ConfigINIUtil.readConfigFromFile(context, key, defaultValue);
    }

    public static boolean getBooleanConfig(Context context, String key, boolean defaultValue) {
        // Only the text true, in any case, gives true; a missing key yields defaultValue through
        // its text form, so getBooleanConfig(ctx, k, true) with no line for k returns true.
        return Boolean.parseBoolean(getConfigValue(context, key, String.valueOf(defaultValue)));
    }
}
