/*
 * Holds one SDK server answer, built from the answer's JSON text or directly when the request
 * failed.
 */
package com.evvanor.utils.httpdns;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK server's answer {"code":0,"msg":"...","data":{...}}; code 0 means success.
 */
public class ResultInfo {
    /**
     * The code of a request that got no readable answer.
     */
    public static final int CODE_REQUEST_FAILED = -1;

    public int code;
    public String msg;
    /**
     * The answer's data as JSON text.
     */
    public String data;

    public ResultInfo(int code, String msg, String data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    /**
     * A missing code becomes CODE_REQUEST_FAILED, and a missing msg or data becomes an empty
     * string. A nested data object is kept as its JSON text. Text that is not a JSON object gives
     * CODE_REQUEST_FAILED with null data.
     */
    public static ResultInfo fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            return new ResultInfo(object.optInt("code", CODE_REQUEST_FAILED), object.optString("msg"), object.optString("data"));
        } catch (JSONException e) {
            return new ResultInfo(CODE_REQUEST_FAILED, "bad answer: " + json, null);
        }
    }
}
