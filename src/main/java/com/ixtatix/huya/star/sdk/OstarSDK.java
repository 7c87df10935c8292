/*
 * Static entry point that returns whatever IOstarSDK instance OstarSdkFactory supplies for the
 * given app key.
 */
package com.ixtatix.huya.star.sdk;

import com.ixtatix.huya.star.internal.OstarSdkFactory;

public class OstarSDK {
    public static final String TAG = "OstarSDK";

    public static IOstarSDK getInstance(String appKey) {
        return OstarSdkFactory.getInstance(appKey);
    }

}
