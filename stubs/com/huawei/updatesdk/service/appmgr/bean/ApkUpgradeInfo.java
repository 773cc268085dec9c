// Stand-in for Huawei Mobile Services (HMS Core, not served by Maven Central; see README): an update the market offers.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

/**
 * Empty here; the HMS class carries the details of the offered version.
 */
public class ApkUpgradeInfo implements Serializable {
}
