/*
 * Stand-in for the in-house React Native fork's com.facebook.react.interceptor.ReactNetworkInterceptor, which the served react-native 0.69.12 AAR
 * lacks and no registry serves. Only the members the app calls.
 */
package com.facebook.react.interceptor;

import com.facebook.react.ReactInstanceManager;

public interface ReactNetworkInterceptor {
    /** True when the url must not be loaded by this instance. */
    boolean isIntercept(ReactInstanceManager reactInstanceManager, String url);
}
