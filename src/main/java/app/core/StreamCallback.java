/*
 * Receives stream events: the response status with its headers, each data chunk with its byte
 * size, and a finish event.
 */
package app.core;

import anet.channel.bytes.ByteArray;

import anetwork.channel.aidl.DefaultFinishEvent;

import java.util.List;
import java.util.Map;

/**
 * @Description: 外部监听流状态的回调
 */
public interface StreamCallback {
    void onResponseCode(int statusCode, Map<String, List<String>> meta);

    void onData(int statusCode, int size, ByteArray byteArray);

    void onFinish(DefaultFinishEvent event);
}
