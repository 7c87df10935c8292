// Stand-in for the maker's security SDK class com.dallevex.mobile.security.MobileSecurity, whose
// native daemon is absent and not served. Root is read from the su binary as app.core.DeviceHelper
// does; without the SDK the signature can't be verified, so it never reads as valid; no daemon starts,
// so no injection is ever reported to the listener.
package com.dallevex.mobile.security;

import app.core.DeviceHelper;

public class MobileSecurity {
    private static final MobileSecurity INSTANCE = new MobileSecurity();

    public interface InjectListener {
        void onInject();
    }

    public static MobileSecurity getInstance() {
        return INSTANCE;
    }

    public boolean isRooted() {
        return DeviceHelper.isRooted();
    }

    public static boolean isSignValid() {
        return false;
    }

    public static void setInjectListener(InjectListener listener) {
    }

    public static void startSecurityCheck(String daemonName) {
    }
}
