// Stand-in for Huawei Mobile Services (HMS Core, not served by Maven Central; see README): the request goes
// to the checkout page as extras of its Intent.
package com.huawei.hms.iap.entity;

import android.content.Intent;

import com.huawei.hms.iap.IapClient;

public class PurchaseIntentReq {
    public final Intent checkout = new Intent(IapClient.ACTION_CHECKOUT);

    public void setProductId(String productId) {
        checkout.putExtra("productId", productId);
    }

    public void setPriceType(int priceType) {
        checkout.putExtra("priceType", priceType);
    }

    public void setDeveloperPayload(String developerPayload) {
        checkout.putExtra("developerPayload", developerPayload);
    }
}
