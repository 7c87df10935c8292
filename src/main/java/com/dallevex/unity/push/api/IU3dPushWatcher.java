/*
 * Receives a pushed cast payload as raw bytes, together with its protocol id.
 */
package com.dallevex.unity.push.api;

public interface IU3dPushWatcher {

    void onCastPush(int castProtoId, byte[] data);

}
