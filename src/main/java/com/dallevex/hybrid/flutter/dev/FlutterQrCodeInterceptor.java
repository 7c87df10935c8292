/*
 * Handles scanned URLs with the "flqr:" scheme for Flutter debugging. It rewrites the URL to http,
 * shows the server address in a toast and issues a GET. On success it reads "entryName" from the
 * JSON body and opens that Flutter page through the router on the main thread. A single instance
 * is reached through a holder class.
 */
package com.dallevex.hybrid.flutter.dev;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.HYFlutterRouter;
import com.dallevex.hybrid.react.utils.HttpRequestManager;
import com.dallevex.hybrid.flutter.utils.ThreadCenter;

import org.json.JSONObject;

public class FlutterQrCodeInterceptor {

    public static final String TAG = "FlutterQrCodeInterceptor";

    public static FlutterQrCodeInterceptor getInstance() {
        // The instance is created when Holder is first initialized, which happens on the first
        // call here.
        return Holder.INSTANCE;
    }

    public static class Holder {
        public static final FlutterQrCodeInterceptor INSTANCE = new FlutterQrCodeInterceptor();
    }


    private Context getApplicationContext() {
        return HYFlutter.getApplication();
    }

    public static void showToast(Context context, String message) {
        // Posting to the main handler lets toasts be requested from any thread.
        ThreadCenter.mainHandler().post(() -> {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        });
    }

    public boolean intercept(String url) {
        // Returns true for every "flqr:" URL, whatever the request's outcome, and false for all
        // others; url must not be null.
        if (url.startsWith("flqr:")) {
            String requestUrl = url.replaceFirst("flqr:", "http://");
            showToast(getApplicationContext(), String.format("调试服务器地址:%s", requestUrl.substring(0, requestUrl.length() - "/debug".length())));
            HttpRequestManager.requestGet(requestUrl, new HttpRequestManager.Callback() {
                @Override
                public void onFailure(int code, Throwable throwable) {
                    showToast(getApplicationContext(), String.format("请求调试服务器失败[%d]:%s", code, requestUrl.substring(0, requestUrl.length() - "/debug".length())));
                    HYFLog.error(TAG, "request qr failed %d %s", code, throwable);
                }

                @Override
                public void onSuccess(int code, byte[] response) {
                    // Decoded with the platform's default charset.
                    String s = new String(response);
                    try {

                        JSONObject object = new JSONObject(s);
                        // A missing key yields null, which String.format writes as "null" in the
                        // page name.
                        String entryName = object.optString("entryName", null);
                        Uri uri = Uri.parse(String.format("https://m.app.example?hyaction=flutter&fl_pagename=%s", entryName));
                        ThreadCenter.mainHandler().post(() -> {
                            HYFlutterRouter.openUri(getApplicationContext(), uri);
                        });
                    } catch (Exception error) {
                        // Parse failures are only logged; no toast is shown.
                        HYFLog.error(TAG, "error %s", error);
                    }
                }
            });
            return true;
        }
        return false;
    }
}
