/*
 * Stand-in for the in-house React Native fork's com.facebook.react.interceptor.ReactSecurityInterceptor, which the served react-native 0.69.12 AAR
 * lacks and no registry serves. Only the members the app calls.
 */
package com.facebook.react.interceptor;

import com.facebook.react.ReactInstanceManager;

public interface ReactSecurityInterceptor {
    /** True when the instance must not run. */
    boolean isIntercept(ReactInstanceManager reactInstanceManager);
}
