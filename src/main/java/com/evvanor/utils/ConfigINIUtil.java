/*
 * Reads assets/config.ini afresh on every lookup, scanning key=value lines from the top. The
 * getters wrap readConfigFromFile with fixed keys and defaults, so each call opens the asset
 * again.
 */
package com.evvanor.utils;

import android.content.Context;

import com.evvanor.utils.futils.LoggerUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the SDK settings: key=value lines of assets/config.ini.
 */
public class ConfigINIUtil {
    private static final String CONFIG_FILE = "config.ini";

    /**
     * @return the value of the first line "key=value", trimmed, or defaultValue when the key or the file is missing
     */
    public static String readConfigFromFile(Context context, String key, String defaultValue) {
        // Decoded as UTF-8; try-with-resources closes the asset stream on every path, the early
        // return included.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(CONFIG_FILE), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int index = line.indexOf('=');
                // index > 0 skips lines without '=' and lines that start with '='; the line "A = 1
                // " matches key A and gives "1", and the comparison is case-sensitive.
                if (index > 0 && line.substring(0, index).trim().equals(key)) {
                    return line.substring(index + 1).trim();
                }
            }
        } catch (IOException e) {
            // A missing or unreadable file is logged and then treated like a missing key.
            LoggerUtil.d("read " + CONFIG_FILE + " failed: " + e);
        }
        return defaultValue;
    }

    public static String getApiUrl(Context context) {
        // The only getter here with a nonempty default, so a config.ini without SDK_URL_API still
        // yields a server address.
        return readConfigFromFile(context, "SDK_URL_API", "https://api.vendorprod.example");
    }

    public static String getSDKType(Context context) {
        return readConfigFromFile(context, "SDK_TYPE", "");
    }

    public static String getQxGameId(Context context) {
        return readConfigFromFile(context, "GAME_ID", "");
    }

    public static String getCompanySubjectName(Context context) {
        return readConfigFromFile(context, "COMPANY_SUBJECT_NAME", "");
    }
}
