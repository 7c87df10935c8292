/*
 * Callback that receives events as an integer tag plus raw bytes, as forwarded by
 * NativeHelper.dispatchEvent.
 */
package com.dallevex.mtp.pushsvc.jni;

public interface INativeEventHandler {
    void onEvent(int tag, byte[] data);
}
