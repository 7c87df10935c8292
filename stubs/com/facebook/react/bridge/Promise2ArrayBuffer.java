/*
 * Stand-in for the in-house React Native fork's com.facebook.react.bridge.Promise2ArrayBuffer, which the served react-native 0.69.12 AAR
 * lacks and no registry serves. Only the members the app calls.
 */
package com.facebook.react.bridge;

import androidx.annotation.Nullable;

/**
 * A promise whose results carry binary buffers (byte arrays) to JS as ArrayBuffers.
 */
public interface Promise2ArrayBuffer extends Promise {

    void resolve(Object[] buffers);

    void reject(String code, @Nullable String message, @Nullable Throwable throwable,
                @Nullable WritableMap userInfo, Object[] buffers);
}
