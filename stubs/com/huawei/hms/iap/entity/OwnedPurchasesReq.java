// Stand-in for Huawei Mobile Services (HMS Core, not served by Maven Central; see README): every owned
// purchase here is a consumable, the price type that is asked for.
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {
    private int priceType;

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
