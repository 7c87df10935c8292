/*
 * Null-tolerant wrappers around a React Native Promise. Each resolve or reject does nothing when
 * the promise is null. Int codes become their decimal string (404 becomes "404") and go to the
 * String overload. The errcode overloads add a userInfo map holding a single int entry named
 * errcode.
 */
package com.dallevex.hybrid.react.utils;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

public class ReactPromiseUtils {

    public static void reject(Promise promise, int code, String message) {
        reject(promise, "" + code, message);
    }

    /**
     * Resolves with an empty map rather than null, so the JS side always receives an object.
     */
    public static void resolve(Promise promise) {
        resolve(promise, Arguments.createMap());
    }

    public static void reject(Promise promise, String code, String message) {
        if (promise != null) {
            promise.reject(code, message);
        }
    }

    public static void resolve(Promise promise, Object extras) {
        if (promise != null) {
            promise.resolve(extras);
        }
    }

    public static void reject(Promise promise, int code, String message, int errcode) {
        reject(promise, "" + code, message, errcode);
    }

    /**
     * The userInfo map is built before the null check, so it is created even when the promise is
     * null. It holds only errcode, for example {errcode: 7}.
     */
    public static void reject(Promise promise, String code, String message, int errcode) {
        WritableMap userInfo = Arguments.createMap();
        userInfo.putInt("errcode", errcode);

        if (promise != null) {
            promise.reject(code, message, userInfo);
        }
    }

    public static void reject(Promise promise, int code, @NonNull WritableMap userInfo) {
        reject(promise, "" + code, userInfo);
    }

    /**
     * Passes no message, only the code and the caller's userInfo map.
     */
    public static void reject(Promise promise, String code, @NonNull WritableMap userInfo) {
        if (promise != null) {
            promise.reject(code, userInfo);
        }
    }

    public static void reject(Promise promise, int code, String message, Throwable throwable) {
        reject(promise, "" + code, message, throwable);
    }

    public static void reject(Promise promise, String code, String message, Throwable throwable) {
        if (promise != null) {
            promise.reject(code, message, throwable);
        }
    }

    public static void reject(Promise promise, int code, String message, Throwable throwable, int errcode) {
        reject(promise, "" + code, message, throwable, errcode);
    }

    public static void reject(Promise promise, String code, String message, Throwable throwable, int errcode) {
        WritableMap userInfo = Arguments.createMap();
        userInfo.putInt("errcode", errcode);

        if (promise != null) {
            promise.reject(code, message, throwable, userInfo);
        }
    }
}
