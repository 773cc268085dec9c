// Stand-in for Huawei Mobile Services (HMS Core, not served by Maven Central; see README): the sign-in
// result JSON {"status":{"statusCode":0,"statusMessage":"..."}}.
package com.huawei.hms.support.account.result;

import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountAuthResult {
    private Status status;

    public AccountAuthResult fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json).getJSONObject("status");
        status = new Status(object.getInt("statusCode"), object.optString("statusMessage"), null);
        return this;
    }

    public String toJson() throws JSONException {
        return new JSONObject().put("status", new JSONObject().put("statusCode", status.getStatusCode())
                .put("statusMessage", status.getStatusMessage())).toString();
    }

    public Status getStatus() {
        return status;
    }
}
