// Stand-in for the maker's security SDK class com.dallevex.mobile.security.MobileSecurity, whose
// native daemon is absent and not served. Root is read from the su binary as app.core.DeviceHelper
// does; the signature reads as valid; no daemon starts, so the inject listener is kept but never fired.
package com.dallevex.mobile.security;

import app.core.DeviceHelper;

public class MobileSecurity {
    private static final MobileSecurity INSTANCE = new MobileSecurity();
    private static InjectListener sInjectListener;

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
        return true;
    }

    public static void setInjectListener(InjectListener listener) {
        sInjectListener = listener;
    }

    public static void startSecurityCheck(String daemonName) {
    }
}
