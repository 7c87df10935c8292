/*
 * Holds one process-wide, replaceable instance for each of five React Native interceptor types,
 * with a no-op default for each. The public constants are the defaults. The s-prefixed fields
 * start out pointing at them, the getters return those fields, and each setter replaces one field.
 * The fields are plain public statics, so assigning one directly has the same effect as calling
 * its setter, and nothing here synchronizes access.
 */
package com.dallevex.hybrid.react;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.interceptor.ReactFileCacheInterceptor;
import com.facebook.react.interceptor.ReactImageSourceInterceptor;
import com.facebook.react.interceptor.ReactMediaInterceptor;
import com.facebook.react.interceptor.ReactNetworkInterceptor;
import com.facebook.react.interceptor.ReactSecurityInterceptor;

public final class HYExtension {

    /**
     * The default image-source interceptor returns false for every URL, so it claims no image
     * source.
     */
    public static final ReactImageSourceInterceptor IMAGE_SOURCE_INTERCEPTOR = new ReactImageSourceInterceptor() {
        @Override
        public boolean isIntercept(ReactInstanceManager reactInstanceManager, String url) {
            return false;
        }
    };
    /**
     * Returns false for every instance manager, whatever its state.
     */
    public static final ReactSecurityInterceptor SECURITY_INTERCEPTOR = new ReactSecurityInterceptor() {
        @Override
        public boolean isIntercept(ReactInstanceManager reactInstanceManager) {
            return false;
        }
    };

    /**
     * The default network interceptor returns false for every URL.
     */
    public static final ReactNetworkInterceptor NETWORK_INTERCEPTOR = new ReactNetworkInterceptor() {
        @Override
        public boolean isIntercept(ReactInstanceManager reactInstanceManager, String url) {
            return false;
        }
    };
    /**
     * Like the network default, this declines every media URL.
     */
    public static final ReactMediaInterceptor MEDIA_INTERCEPTOR = new ReactMediaInterceptor() {
        @Override
        public boolean isIntercept(ReactInstanceManager reactInstanceManager, String url) {
            return false;
        }
    };
    /**
     * Returns null for every cache id, so no cached file URI is offered.
     */
    public static final ReactFileCacheInterceptor FILE_CACHE_INTERCEPTOR = new ReactFileCacheInterceptor() {

        @Nullable
        @Override
        public String tryGetFileUri(ReactInstanceManager reactInstanceManager, String fileCacheId) {
            return null;
        }
    };


    /**
     * These fields hold the interceptors in use. Because the constants are kept separately, a
     * caller can restore a default by passing the constant back to the matching setter.
     */
    public static ReactImageSourceInterceptor sReactImageSourceInterceptor = IMAGE_SOURCE_INTERCEPTOR;
    public static ReactSecurityInterceptor sReactSecurityInterceptor = SECURITY_INTERCEPTOR;
    public static ReactNetworkInterceptor sReactNetworkInterceptor = NETWORK_INTERCEPTOR;
    public static ReactMediaInterceptor sReactMediaInterceptor = MEDIA_INTERCEPTOR;
    public static ReactFileCacheInterceptor sReactFileCacheInterceptor = FILE_CACHE_INTERCEPTOR;

    /**
     * Returns the value last stored by a setter or by direct assignment, or the default if neither
     * has happened.
     */
    public static ReactImageSourceInterceptor getReactImageSourceInterceptor() {
        return sReactImageSourceInterceptor;
    }

    public static ReactSecurityInterceptor getReactSecurityInterceptor() {
        return sReactSecurityInterceptor;
    }

    public static ReactNetworkInterceptor getReactNetworkInterceptor() {
        return sReactNetworkInterceptor;
    }

    public static ReactMediaInterceptor getReactMediaInterceptor() {
        return sReactMediaInterceptor;
    }

    public static ReactFileCacheInterceptor getReactFileCacheInterceptor() {
        return sReactFileCacheInterceptor;
    }

    public static void setReactImageSourceInterceptor(@NonNull ReactImageSourceInterceptor imageSourceInterceptor) {
        HYExtension.sReactImageSourceInterceptor = imageSourceInterceptor;
    }

    public static void setReactSecurityInterceptor(@NonNull ReactSecurityInterceptor securityInterceptor) {
        HYExtension.sReactSecurityInterceptor = securityInterceptor;
    }

    public static void setReactNetworkInterceptor(@NonNull ReactNetworkInterceptor networkInterceptor) {
        HYExtension.sReactNetworkInterceptor = networkInterceptor;
    }

    public static void setReactMediaInterceptor(@NonNull ReactMediaInterceptor mediaInterceptor) {
        HYExtension.sReactMediaInterceptor = mediaInterceptor;
    }

    public static void setReactFileCacheInterceptor(@NonNull ReactFileCacheInterceptor fileCacheInterceptor) {
        HYExtension.sReactFileCacheInterceptor = fileCacheInterceptor;
    }
}
