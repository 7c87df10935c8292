/*
 * On each network availability event, reports the current connection type to the web page under
 * the key "status". Delivery is limited to the window between onStart and onStop, which register
 * and unregister with ArkUtils. The value is one of "wifi", "2G", "3G", "4G", "unknown" or
 * "notreachable".
 */
package com.duowan.kiwi.hybrid.common.biz.webview;

import com.dallevex.mtp.utils.NetworkUtils;
import com.duowan.hybrid.webview.jssdk.base.BaseJsListener;

import java.util.HashMap;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import app.core.MapUtils;
import de.greenrobot.event.Subscribe;

public class NetworkChange extends BaseJsListener
{

    private static final String KEY_KEY ="status";
    private static final String KEY_4G = "4G";
    private static final String KEY_2G = "2G";
    private static final String KEY_3G = "3G";
    private static final String KEY_WIFI = "wifi";
    private static final String KEY_NO = "notreachable";
    private static final String KEY_UNKNOWN = "unknown";

    @Override
    public void onStart()
    {
         ArkUtils.register(this);
    }

    @Override
    public void onStop()
    {
        ArkUtils.unregister(this);
    }

    @Subscribe
    public void onNetworkAvailable(ArkProperties.NetworkAvailableSet<Boolean> callback) {
        HashMap<String, Object> map = new HashMap<String, Object>();
       // The reported state comes from querying ArkUtils and NetworkUtils when the event arrives.
       if (ArkUtils.networkAvailable()) {
            // Wi-Fi is checked first, so an active Wi-Fi link is reported as "wifi" whatever the
            // mobile subtype is.
            if (NetworkUtils.isWifiActive()) {
                MapUtils.put(map, KEY_KEY, KEY_WIFI);
            } else {
                // The subtype string is compared against literals. Any value other than "2G", "3G"
                // or "4G" ends up as "unknown", so "5G" is sent as "unknown".
                String netWorkSubType = NetworkUtils.getNetWorkSubType();
               if (netWorkSubType.equals("2G")) {
                    MapUtils.put(map, KEY_KEY, KEY_2G);
                } else if (netWorkSubType.equals("unknown")) {
                    MapUtils.put(map, KEY_KEY, KEY_UNKNOWN);
                } else if (netWorkSubType.equals("3G")) {
                    MapUtils.put(map, KEY_KEY, KEY_3G);
                } else if (netWorkSubType.equals("4G")) {
                    MapUtils.put(map, KEY_KEY, KEY_4G);
                } else {
                    MapUtils.put(map, KEY_KEY, KEY_UNKNOWN);
                }
            }
        } else {
           // With no network at all, the type checks are skipped and "notreachable" is sent.
           MapUtils.put(map, KEY_KEY, KEY_NO);
       }
       onChange(map);
    }
}
