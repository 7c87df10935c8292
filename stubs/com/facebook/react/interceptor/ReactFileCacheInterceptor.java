/*
 * Stand-in for the in-house React Native fork's com.facebook.react.interceptor.ReactFileCacheInterceptor, which the served react-native 0.69.12 AAR
 * lacks and no registry serves. Only the members the app calls.
 */
package com.facebook.react.interceptor;

import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;

public interface ReactFileCacheInterceptor {
    /** The local file uri cached under fileCacheId, or null when there is none. */
    @Nullable
    String tryGetFileUri(ReactInstanceManager reactInstanceManager, String fileCacheId);
}
