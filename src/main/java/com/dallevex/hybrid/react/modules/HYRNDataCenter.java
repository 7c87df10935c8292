/*
 * Native module "HYDataCenter" through which JavaScript sends request maps to a business-specific
 * request handler and gets binary responses back. sendRequest converts the ReadableMap into a
 * read-only Java map and picks the handler from HYReactIsolation using a key derived from the
 * bridge. The handler's callback then settles the promise: responses resolve with the bytes as a
 * Base64 string, and failures reject with the code as a string.
 */
package com.dallevex.hybrid.react.modules;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.dallevex.hybrid.react.core.JceError;
import com.dallevex.hybrid.react.core.ReactBridgeBaseJavaModule;
import com.dallevex.hybrid.react.utils.BusiKeyHelper;
import com.dallevex.hybrid.react.utils.ReactConvertUtil;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.mtp.utils.Base64;

import java.util.Collections;
import java.util.Map;

public final class HYRNDataCenter extends ReactBridgeBaseJavaModule {

    public static final String TAG = "HYRNDataCenter";

    public HYRNDataCenter(ReactApplicationContext reactApplicationContext, ReactInstanceManager reactInstanceManager) {
        super(reactApplicationContext, reactInstanceManager);
    }

    @Override
    public String getName() {
        return "HYDataCenter";
    }

    // 通过 HYRNBridge 找到请求处理器发送 jce 请求，结果以 Base64 返回给 RN
    @ReactMethod
    public void sendRequest(ReadableMap userInfo, Integer encodeVersion, Promise promise) {
        // Without a bridge there is no key for choosing an isolated implementation, so the promise
        // is rejected at once with code -1.
        HYRNBridge bridge = getBridgeCompat();
        if (bridge == null) {
            ReactPromiseUtils.reject(promise, -1, "can not find bridge");
            return;
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> jceMapO = ReactConvertUtil.toMap(userInfo);
        // Wrapped read-only so the handler cannot alter the converted map. A conversion that
        // yields null passes null on to jceRequest.
        final Map<String, Object> jceMap = jceMapO != null ? Collections.unmodifiableMap(jceMapO) : null;
        // requestId defaults to an empty string and is used only to tie together the log lines of
        // each step.
        final String requestId = ReactHelper.safelyParseString(userInfo, "requestId", "");
        ReactLog.info(TAG, "Step2: native sendRequest, requestId: " + requestId);
        HYReactIsolation
                .getImpl(BusiKeyHelper.getKey(bridge))
                .getRequestHandler()
                .jceRequest(jceMap, encodeVersion, new IReactRequestHandler.JceCallback() {
                    @Override
                    public void onError(JceError error) {
                        ReactLog.error(TAG, "Step3: native sendRequest error1, requestId: " + requestId);
                        if (promise != null && error != null) {
                            // This form rejects only when an error object is supplied. Its code
                            // becomes the rejection code string, so 404 becomes "404".
                            promise.reject(Integer.toString(error.getCode()), error.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(byte[] bytes) {
                        ReactLog.info(TAG, "Step3: native sendRequest response, requestId: " + requestId);
                        if (promise != null) {
                            // The binary response cannot cross the bridge as raw bytes, so it is
                            // resolved as Base64 text that JavaScript must decode.
                            promise.resolve(Base64.encodeToString(bytes));
                        }
                    }


                    @Override
                    public void onError(int code, byte[] bytes) {
                        ReactLog.error(TAG, "Step3: native sendRequest error2, requestId: " + requestId);
                        if (promise != null) {
                            // In this error form, the numeric code becomes the rejection code and
                            // the payload bytes become the message as Base64 text.
                            promise.reject(Integer.toString(code), Base64.encodeToString(bytes));
                        }
                    }

                });
    }
}
