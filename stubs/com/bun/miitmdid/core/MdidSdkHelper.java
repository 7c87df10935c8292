// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served): no OAID provider runs here, so the
// SDK answers as on an unsupported device: InitSdk returns that code and tells the listener so.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static boolean InitCert(Context context, String cert) {
        return cert != null && cert.contains("BEGIN CERTIFICATE");
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return InitSdk(context, isLogOn, true, false, false, listener);
    }

    public static int InitSdk(Context context, boolean isLogOn, boolean isGetOAID, boolean isGetVAID, boolean isGetAAID, IIdentifierListener listener) {
        if (listener != null) {
            listener.onSupport(new IdSupplier() {
                @Override
                public boolean isSupported() {
                    return false;
                }

                @Override
                public boolean isLimited() {
                    return false;
                }

                @Override
                public String getOAID() {
                    return "";
                }
            });
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
