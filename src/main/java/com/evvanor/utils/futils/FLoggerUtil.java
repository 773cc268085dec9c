/*
 * Sends payment log lines through LoggerUtil under the tag QxSDK_pay.
 */
package com.evvanor.utils.futils;

/**
 * Logs payment data under its own tag.
 */
public class FLoggerUtil {
    private static final String TAG = "QxSDK_pay";

    public static void d(String msg) {
        LoggerUtil.d(TAG, msg);
    }
}
