/*
 * Sends a request built from a parameter map and a type. The callback receives the response bytes,
 * or an error as a code with bytes or as a JceError.
 */
package com.dallevex.hybrid.react.core;

import java.util.Map;

public interface IReactRequestHandler {
    void jceRequest(Map<String, Object> param, int type, IReactRequestHandler.JceCallback callback);

    interface JceCallback {
        void onResponse(byte[] bytes);

        void onError(int errorCode, byte[] bytes);

        void onError(JceError jceError);
    }
}
