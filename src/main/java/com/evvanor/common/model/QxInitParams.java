package com.evvanor.common.model;

/**
 * Init parameters the game hands to SDKManager.init; the Huawei channel reads none of them.
 */
public class QxInitParams {
}
