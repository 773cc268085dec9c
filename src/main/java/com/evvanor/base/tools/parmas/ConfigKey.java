/*
 * Names the config.ini keys the modules read; each value is matched exactly, case-sensitive,
 * against the trimmed left side of a key=value line.
 */
package com.evvanor.base.tools.parmas;

/**
 * Keys of config.ini that the modules read.
 */
public class ConfigKey {
    public static final String ENABLE_ADREVENUE = "ENABLE_ADREVENUE";
    public static final String TOPON_APPID = "TOPON_APPID";
    public static final String ADVERT_REPORT_SWITCH = "ADVERT_REPORT_SWITCH";
    public static final String YINLI_APPID = "YINLI_APPID";
    public static final String ADVERT_NAME = "ADVERT_NAME";
    public static final String TOUTIAO_APPID = "TOUTIAO_APPID";
}
