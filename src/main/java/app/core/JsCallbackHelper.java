/*
 * Null-tolerant wrappers for answering a JsCallback, plus a builder for a three-field JSON result
 * object.
 */
package app.core;

import com.dallevex.hybrid.webview.jssdk.JsCallback;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class JsCallbackHelper {
    public static void callSuccess(JsCallback callback, Object params) {
        if (callback != null) {
            callback.onSuccess(params);
        }
    }

    public static void callFailure(JsCallback callback, Object info) {
        if (callback != null) {
            // Every failure is reported with code -1, and the info object is passed through as
            // given.
            callback.onFailure(-1, info);
        }
    }

    @NotNull
    public static JSONObject outputJsonObject(int code, String status, int error_code) {
        // With fixed non-null keys and int values, only status can be missing: org.json drops a
        // key whose value is put as null.
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("status", status);
            json.put("error_code", error_code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

}
