package com.evvanor.modules.adrevenue;

import com.evvanor.common.service.AdapterModule;

/**
 * Ad revenue: the ad SDK adapter that config.ini enables.
 */
public class AdModule extends AdapterModule {
}
