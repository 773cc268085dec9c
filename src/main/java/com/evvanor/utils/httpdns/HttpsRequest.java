/*
 * Sends form-encoded POSTs to the SDK server. The public post starts a new thread for each call.
 * The private post encodes the JSON params and does the blocking exchange, and ResultInfo.fromJson
 * reads the answer. The result is then posted to the main looper, so the callback runs on the main
 * thread exactly once per call, whether the request succeeded or failed.
 */
package com.evvanor.utils.httpdns;

import android.os.Handler;
import android.os.Looper;

import com.evvanor.utils.futils.LoggerUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * Requests to the SDK server.
 */
public class HttpsRequest {
    /**
     * In milliseconds, used for both the connect timeout and the read timeout.
     */
    private static final int TIMEOUT = 15 * 1000;

    public interface ResultInfoCallBack {
        void onFinish(ResultInfo resultInfo);
    }

    /**
     * POSTs the params as a form in the background and hands the answer to callBack on the main
     * thread. A request that fails gets ResultInfo.CODE_REQUEST_FAILED.
     */
    public static void post(final String url, final JSONObject params, final ResultInfoCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResultInfo resultInfo;
                try {
                    // fromJson never throws. The catch covers network errors, error HTTP statuses
                    // (getInputStream throws for them) and encoding errors.
                    resultInfo = ResultInfo.fromJson(post(url, params));
                } catch (Exception e) {
                    LoggerUtil.d("request failed: " + url + " " + e);
                    resultInfo = new ResultInfo(ResultInfo.CODE_REQUEST_FAILED, e.toString(), null);
                }
                final ResultInfo answer = resultInfo;
                // A Handler on the main looper moves the callback off the worker thread, so
                // onFinish may touch views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFinish(answer);
                    }
                });
            }
        }).start();
    }

    private static String post(String url, JSONObject params) throws Exception {
        StringBuilder form = new StringBuilder();
        // Keys follow the JSONObject's iteration order, and each key and value is URL-encoded, so
        // {"a":"x y","b":1} becomes a=x+y&b=1.
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // optString turns every value into text, so numbers and nested objects go as their
            // JSON text.
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(key, "UTF-8"))
                    .append('=').append(URLEncoder.encode(params.optString(key), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Closing the stream ends the request body before the response is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Ends at end of stream, when read returns -1.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
                return answer.toString("UTF-8");
            }
        } finally {
            // disconnect runs whether reading succeeded or threw.
            connection.disconnect();
        }
    }
}
