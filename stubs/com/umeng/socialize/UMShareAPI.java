/*
 * Stand-in for the Umeng share SDK's com.umeng.socialize.UMShareAPI (com.umeng.umsdk:share-core is served by no
 * registry here). No share or third-party sign-in session is ever opened, so there is nothing to release.
 */
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void release() {
    }
}
