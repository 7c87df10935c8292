package com.dallevex.hybrid.flutter.core;

import java.util.Map;

public interface IFlutterRequestHandler {

    /**
     * Errors arrive either as a JceError or as a code with raw response bytes.
     */
    interface JceCallback {
        void onError(JceError error);

        void onError(int errorCode, byte[] data);

        void onResponse(byte[] data);
    }

    /**
     * jce 请求
     *
     * @param request  请求体
     * @param tagId    解码Id
     * @param callback 回调
     */
    void jceRequest(Map<String, Object> request, int tagId, JceCallback callback);
}
