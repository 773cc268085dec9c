// Stand-in for Huawei Mobile Services (HMS Core, not served by Maven Central; see README): in-app
// purchases of one account. Nothing is paid here: the checkout Intent is answered by the host, and
// the account owns no purchase until a test's own call puts one into ownedPurchases.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IapClient {
    public static final String ACTION_CHECKOUT = "com.huawei.hms.iap.action.CHECKOUT";
    /**
     * Extras of the checkout's result Intent.
     */
    public static final String EXTRA_RETURN_CODE = "returnCode";
    public static final String EXTRA_PURCHASE_DATA = "inAppPurchaseData";
    public static final String EXTRA_SIGNATURE = "inAppDataSignature";
    /**
     * The return code of a checkout that was not paid, or of a purchase that is not owned.
     */
    public static final int UNPAID = 1;

    /**
     * Purchase data JSON to its signature.
     */
    public static final Map<String, String> ownedPurchases = Collections.synchronizedMap(new LinkedHashMap<String, String>());

    /**
     * The checkout starts from the request's Intent, which carries the request.
     */
    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        // Always succeeds here, with status 0 and the request's Intent as resolution; HMS can fail
        // this task, for example when no Huawei ID is signed in.
        return new Task<>(new PurchaseIntentResult(new Status(0, "success", req.checkout)), null);
    }

    public Task<PurchaseIntentResult> createPurchaseIntentWithPrice(PurchaseIntentWithPriceReq req) {
        return createPurchaseIntent(req);
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(data.getIntExtra(EXTRA_RETURN_CODE, UNPAID),
                data.getStringExtra(EXTRA_PURCHASE_DATA), data.getStringExtra(EXTRA_SIGNATURE));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        synchronized (ownedPurchases) {
            // Ignores the request's price type and hands back every stored entry; HMS returns only
            // purchases of the type asked for.
            return new Task<>(new OwnedPurchasesResult(new ArrayList<>(ownedPurchases.keySet()),
                    new ArrayList<>(ownedPurchases.values())), null);
        }
    }

    /**
     * Removes the owned purchase with the request's token.
     */
    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        synchronized (ownedPurchases) {
            for (Iterator<String> it = ownedPurchases.keySet().iterator(); it.hasNext(); ) {
                try {
                    if (new InAppPurchaseData(it.next()).getPurchaseToken().equals(req.getPurchaseToken())) {
                        it.remove();
                        return new Task<>(new ConsumeOwnedPurchaseResult(), null);
                    }
                } catch (JSONException e) {
                    // not a purchase of this store
                }
            }
        }
        return new Task<>(null, new IapApiException(new Status(UNPAID, "not owned: " + req.getPurchaseToken(), null)));
    }
}
