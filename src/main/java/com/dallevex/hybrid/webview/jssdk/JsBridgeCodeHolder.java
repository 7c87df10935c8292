/*
 * Loads the bridge script from a raw resource once, keeps its bytes in a static cache, and serves
 * a fresh stream over them to each caller.
 */
package com.dallevex.hybrid.webview.jssdk;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.webview.utils.WebLog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * JS注入代码缓存
 */

public class JsBridgeCodeHolder {
    public static byte[] sJsBridgeData;

    /**
     * 加载js文件，得到JsBridge执行代码
     */
    public static InputStream getJsCode(@NonNull Context context) {
        // Checked twice so only the first caller under the class lock reads the resource; if the
        // read fails, the empty result is still cached as a non-null empty array and never
        // retried.
        if (sJsBridgeData == null) {
            synchronized (JsBridgeCodeHolder.class) {
                if (sJsBridgeData == null) {
                    sJsBridgeData = readJsBridgeSdk(context).getBytes();
                }
            }
        }
        // A new stream per call lets each caller read from the start without sharing a read
        // position.
        return new ByteArrayInputStream(sJsBridgeData);
    }

    /**
     * 读取js文件代码
     */
    public static String readJsBridgeSdk(@NonNull Context context) {
        String result = "";
        try (InputStream is = context.getResources().openRawResource(2131755021)) {
            final int size = is.available();
            byte[] buffer = new byte[size];
            final int len = is.read(buffer);
            // A short read is only logged; the whole buffer is still decoded.
            if (len != size) {
                WebLog.error("JsCodeHolder", "count != lenght");
            }

            result = new String(buffer, "UTF-8");
        } catch (Exception e) {
            WebLog.error("JsCodeHolder", "e: %s", e);
        }
        return result;
    }
}
