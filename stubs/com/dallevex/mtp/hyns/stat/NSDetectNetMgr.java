// Stand-in for the maker's network detector com.dallevex.mtp.hyns.stat.NSDetectNetMgr (package
// absent, not served), with the member names its callers use: n() the instance, m() a status
// description, p() whether the active network reaches the internet, o() whether ICMP is reachable
// (not probed here: it follows p()).
package com.dallevex.mtp.hyns.stat;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.dallevex.mtp.api.MTPApi;

public class NSDetectNetMgr {
    private static final NSDetectNetMgr INSTANCE = new NSDetectNetMgr();

    public static NSDetectNetMgr n() {
        return INSTANCE;
    }

    public String m() {
        NetworkCapabilities caps = capabilities();
        if (caps == null) {
            return "no network";
        }
        String type = caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? "wifi"
                : caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "cellular" : "other";
        return type + (p() ? " internet" : " no internet");
    }

    public Boolean p() {
        NetworkCapabilities caps = capabilities();
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public Boolean o() {
        return p();
    }

    private static NetworkCapabilities capabilities() {
        if (MTPApi.CONTEXT == null || MTPApi.CONTEXT.getApplicationContext() == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) MTPApi.CONTEXT.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null || cm.getActiveNetwork() == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
    }
}
