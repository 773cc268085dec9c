// Stand-in for Huawei Mobile Services (HMS Core, not served by Maven Central; see README).
package com.huawei.hms.iap.entity;

/**
 * Carries nothing here; the HMS result also holds the consumed purchase's data and signature.
 */
public class ConsumeOwnedPurchaseResult {
}
