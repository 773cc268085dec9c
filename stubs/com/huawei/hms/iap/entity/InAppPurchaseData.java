// Stand-in for Huawei Mobile Services (HMS Core, not served by Maven Central; see README): the purchase
// data JSON, e.g. {"purchaseToken":"t1","purchaseState":0}.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    private final JSONObject data;

    public InAppPurchaseData(String json) throws JSONException {
        data = new JSONObject(json);
    }

    public String getPurchaseToken() {
        return data.optString("purchaseToken");
    }

    /**
     * @return 0 when paid; -1 when the data says nothing
     */
    public int getPurchaseState() {
        return data.optInt("purchaseState", -1);
    }
}
