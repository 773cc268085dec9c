// Stand-in for Huawei Mobile Services (HMS Core, not served by Maven Central; see README).
package com.huawei.hms.iap.entity;

public class PurchaseIntentWithPriceReq extends PurchaseIntentReq {
    public void setAmount(String amount) {
        checkout.putExtra("amount", amount);
    }

    public void setProductName(String productName) {
        checkout.putExtra("productName", productName);
    }

    public void setCountry(String country) {
        checkout.putExtra("country", country);
    }

    public void setCurrency(String currency) {
        checkout.putExtra("currency", currency);
    }

    public void setSdkChannel(String sdkChannel) {
        checkout.putExtra("sdkChannel", sdkChannel);
    }

    public void setServiceCatalog(String serviceCatalog) {
        checkout.putExtra("serviceCatalog", serviceCatalog);
    }
}
