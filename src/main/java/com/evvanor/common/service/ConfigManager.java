package com.evvanor.common.service;

/**
 * The modules' configuration, held by MainModule and shared with ModuleManager. The modules read
 * config.ini themselves, so it holds nothing yet.
 */
public class ConfigManager {
}
