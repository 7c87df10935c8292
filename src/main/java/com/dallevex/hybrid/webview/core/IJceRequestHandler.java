/*
 * Contract for sending a request built from a parameter map with a timeout; JceCallback answers
 * with response bytes or an error.
 */
package com.dallevex.hybrid.webview.core;

import java.util.Map;

public interface IJceRequestHandler {
    void jceRequest(Map<String,Object> params, int timeout, JceCallback callback);

    interface JceCallback {
        /**
         * 请求成功收到的数据
         *
         * @param data 请求返回数据
         */
        void onResponse(byte[] data);

        /**
         * 请求发生错误
         */
        void onError(JceError error);

        void onError(int timeoutType, byte[] data);
    }
}
