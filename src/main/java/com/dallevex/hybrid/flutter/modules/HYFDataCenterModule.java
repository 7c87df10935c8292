/*
 * Bridges a Dart request to the app's global request handler and returns the binary reply to Dart
 * as Base64 text. sendRequest converts the Dart payload to a read-only map and passes it with the
 * command id to the handler. Each callback moves to the main thread before it completes the
 * FlutterResult. Success returns the encoded reply bytes. Errors return either the JceError's code
 * and message, or the numeric code plus the Base64 of the error payload.
 */
package com.dallevex.hybrid.flutter.modules;

import android.os.Looper;

import androidx.annotation.UiThread;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.hybrid.flutter.core.IFlutterRequestHandler;
import com.dallevex.hybrid.flutter.core.JceError;
import com.dallevex.hybrid.flutter.utils.FlutterHelper;
import com.dallevex.mtp.utils.Base64;
import com.duowan.ark.util.thread.ThreadUtils;

import java.util.Collections;
import java.util.Map;

public class HYFDataCenterModule extends BaseFlutterNativeModule {

    public static final String TAG = "HYFDataCenterModule";

    @Override
    public String getName() {
        return "DataCenter";
    }

    @FlutterMethod
    public void sendRequest(Object data, Integer cmd, final FlutterResult result) {
        HYFLog.debug(TAG, "sendRequest");
        // Wrapping the map read-only stops the request handler from changing the parameters.
        // Collections.unmodifiableMap throws NullPointerException if the conversion returns null.
        Map<String, Object> params = Collections.unmodifiableMap(FlutterHelper.safelyConvertToMap(data));
        // The handler takes an int command id, so the Integer cmd is unboxed here and a null cmd
        // fails with NullPointerException.
        HYFlutter.getFlutterRequestHandler().jceRequest(params, cmd, new IFlutterRequestHandler.JceCallback() {
            @Override
            @UiThread
            public void onResponse(final byte[] rsp) {
                // Callbacks may arrive on any thread, but results are always delivered on the main
                // looper: directly when already there, otherwise by posting a Runnable.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (result != null) {
                                // The raw reply bytes become a Base64 string, and Dart decodes
                                // that string back to bytes.
                                String e = Base64.encodeToString(rsp);
                                result.success(e);
                            }
                        }
                    });
                } else if (result != null) {
                    String e = Base64.encodeToString(rsp);
                    result.success(e);
                }
            }

            @Override
            public void onError(final JceError jceError) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the JceError is null, nothing completes the result, so the Dart
                            // call gets no answer.
                            if (result != null && jceError != null) {
                                result.error(jceError.getCode(), jceError.getMessage());
                            }
                        }
                    });
                } else if (result != null && jceError != null) {
                    result.error(jceError.getCode(), jceError.getMessage());
                }
            }

            @Override
            public void onError(final int code, final byte[] rsp) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (result != null) {
                                String e = Base64.encodeToString(rsp);
                                result.error(code, e);
                            }
                        }
                    });
                } else if (result != null) {
                    String e = Base64.encodeToString(rsp);
                    result.error(code, e);
                }
            }
        });
    }
}
