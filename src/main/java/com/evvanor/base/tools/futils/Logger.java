/*
 * Sends the modules' debug lines through LoggerUtil under the tag QxSDK_module.
 */
package com.evvanor.base.tools.futils;

import com.evvanor.utils.futils.LoggerUtil;

/**
 * The modules' logger.
 */
public class Logger {
    private static final String TAG = "QxSDK_module";

    public static void d(String msg) {
        LoggerUtil.d(TAG, msg);
    }
}
