/*
 * Carries a JavaScript sendRequest call with a byte buffer to the request handler of the current
 * business isolation, then settles the JavaScript promise with the result. sendRequest puts the
 * options and the buffer into one request map and finds the handler through the key taken from the
 * bridge. It then registers a three-way callback. Each outcome is moved onto the JS queue thread,
 * and the promise is touched only after isDestroyed shows that the React instance and the bridge
 * are still alive.
 */
package com.dallevex.hybrid.react.modules.turbo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.Promise2ArrayBuffer;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.module.annotations.ReactModule;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.dallevex.hybrid.react.core.JceError;
import com.dallevex.hybrid.react.modules.turbo.specs.NativeHYDataCenterV2Spec;
import com.dallevex.hybrid.react.utils.BusiKeyHelper;
import com.dallevex.hybrid.react.utils.ReactConvertUtil;
import com.dallevex.hybrid.react.utils.ReactHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

@ReactModule(name = HYDataCenterV2.NAME)
public class HYDataCenterV2 extends NativeHYDataCenterV2Spec {
    public static final String TAG = HYDataCenterV2.class.getCanonicalName();
    public static final String NAME = "HYDataCenterV2";

    public HYDataCenterV2(ReactApplicationContext context, ReactInstanceManager reactInstanceManager) {
        super(context, reactInstanceManager);
    }

    /**
     * Returns true unless both the catalyst instance and the bridge are known to be alive. Any
     * exception while checking, for example from a null bridge, leaves alive false, so the module
     * counts as destroyed and the promise callbacks skip their work.
     */
    private boolean isDestroyed() {
        boolean alive = false;
        try {
            alive = !getReactApplicationContext().getCatalystInstance().isDestroyed() && !getBridgeCompat().mHasDestroyed;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return !alive;
    }

    @Nullable
    @Override
    public final Map<String, Object> getConstants() {
        // No constants are exported, only an empty map.
        return MapBuilder.of();
    }

    @DoNotStrip
    @Override
    public void sendRequest(byte[] buffer, ReadableMap options, double timeout, Promise promise) {
        // The converted options are made read-only and then copied into the request. A null
        // conversion result leaves the request without option entries.
        Map<String, Object> map = ReactConvertUtil.toMap(options);
        if (map != null) {
            map = Collections.unmodifiableMap(map);
        }
        Map<String, Object> request = new HashMap<>();
        if (map != null) {
            MapUtils.putAll(request, map);
        }
        // This put comes after the options are copied, so a "buffer" key in options is overwritten
        // by the raw bytes.
        MapUtils.put(request, "buffer", buffer);

        HYRNBridge bridge = getBridgeCompat();
        // Stays null when there is no bridge, and that null key is then passed to
        // HYReactIsolation.getImpl.
        String bizKey = null;
        if (bridge != null) {
            bizKey = BusiKeyHelper.getKey(bridge);
        }
        // Used only for logging and defaults to an empty string when options has no requestId.
        String requestId = ReactHelper.safelyParseString(options, "requestId", "");
        ReactLog.info(TAG, "Step2: native sendRequest, requestId: " + requestId);
        // The double timeout from JavaScript is truncated to int, so 2500.9 becomes 2500. Every
        // callback posts its work to the JS queue thread before it settles the promise.
        HYReactIsolation.getImpl(bizKey).getRequestHandler().jceRequest(request, (int) timeout, new IReactRequestHandler.JceCallback() {
            @Override
            public void onError(final JceError error) {

                ReactLog.error(TAG, "Step3: native sendRequest error1, requestId: " + requestId);
                runOnJSQueueThread(new Runnable() {
                    @Override
                    public void run() {

                        ReactLog.debug(TAG, "do sendRequest onError1");

                        // Only a Promise2ArrayBuffer is settled. With any other Promise, a null
                        // error or a destroyed module, nothing is done. On rejection the error
                        // code is turned into a string and passed with the message and a fixed
                        // four-byte array as the extra payload.
                        if (promise instanceof Promise2ArrayBuffer) {
                            if (null != error && !isDestroyed()) {
                                ((Promise2ArrayBuffer) promise).reject(Integer.toString(error.getCode()), error.getMessage(), null, null, new Object[]{new byte[]{1, 4, 0, 4}});
                            }
                        }
                    }
                });
            }

            @Override
            public void onResponse(final byte[] rsp) {

                ReactLog.info(TAG, "Step3: native sendRequest response, requestId: " + requestId);
                runOnJSQueueThread(new Runnable() {
                    @Override
                    public void run() {

                        ReactLog.debug(TAG, "do sendRequest onResponse");

                        // Resolves with the response bytes wrapped as the single element of the
                        // argument array.
                        if (promise instanceof Promise2ArrayBuffer) {
                            if (!isDestroyed()) {
                                ((Promise2ArrayBuffer) promise).resolve(new Object[]{rsp});
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(final int code, final byte[] rsp) {

                ReactLog.error(TAG, "Step3: native sendRequest error2, requestId: " + requestId);
                runOnJSQueueThread(new Runnable() {
                    @Override
                    public void run() {

                        ReactLog.debug(TAG, "do sendRequest onError2");

                        // Rejects with the numeric code as a string, no message, and the raw
                        // response bytes as the payload.
                        if (promise instanceof Promise2ArrayBuffer) {
                            if (!isDestroyed()) {
                                ((Promise2ArrayBuffer) promise).reject(Integer.toString(code), null, null, null, new Object[]{rsp});
                            }
                        }
                    }
                });
            }
        });
    }

    @NonNull
    @Override
    public String getName() {
        // Matches the name given in @ReactModule, which registers the module under this name.
        return NAME;
    }

}
