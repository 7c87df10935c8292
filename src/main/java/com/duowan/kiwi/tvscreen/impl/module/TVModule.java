/*
 * Tracks network changes and refreshes the cast device list when the Wi-Fi network changes.
 * onStart records the current SSID, passes it to TVScreenHelper, runs a device check and
 * subscribes mNetworkHandler to network type changes. onStop unsubscribes it.
 */
package com.duowan.kiwi.tvscreen.impl.module;

import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.def.Properties;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

@Service
public class TVModule extends AbsXService implements ITVModule {
    public static final String TAG = "TVModule";

    public String mLastNetWorkType = "";
    public String mLastWifiSSID = "";

    /**
     * Acts only when the network is up on Wi-Fi and a type was recorded earlier. Then a new SSID
     * clears devices, sets the cache SSID and rechecks, in that order so the check uses the new
     * network's cache. The type is recorded on every call, so the first callback after onStart
     * only records it.
     */
    public DependencyProperty.Observer<String> mNetworkHandler = new DependencyProperty.Observer<String>() {
        @Override
        public void onPropChange(String changeType) {
            KLog.info(TAG, "onPropChange currentType=%s, changeType=%s,mLastWifiSSID =%s,mCurrentSSID =%s",
                    mLastNetWorkType, changeType, mLastWifiSSID, getSSID());
            if (NetworkUtils.isNetworkAvailable()) {
                if (NetworkUtils.isWifiActive()) {
                    if (!FP.empty(mLastNetWorkType)) {
                        String currentWifiSSID = getSSID();
                        if (!isIdenticalWifi(currentWifiSSID, mLastWifiSSID)) {
                            KLog.info(TAG, "resetAllState and initDownloadTVDeviceList, ssid is:%s", currentWifiSSID);
                            TVScreenHelper.getInstance().clearDevices();
                            TVScreenHelper.getInstance().setCacheSsid(currentWifiSSID);
                            TVScreenHelper.getInstance().checkDevices();
                            mLastWifiSSID = currentWifiSSID;
                        } else {
                            KLog.info(TAG, "isIdenticalWifi");
                        }
                    }
                }
            }
            mLastNetWorkType = changeType;

        }
    };

    /**
     * An empty last SSID counts as different, so the comparison then always reports a change.
     */
    private boolean isIdenticalWifi(String current, String last) {
        if (FP.empty(last)) {
            return false;
        }
        if (!FP.eq(current, last)) {
            return false;
        }
        return true;
    }

    @Override
    public void onStart() {
        // Emptied so the first network callback after start only records the type.
        mLastNetWorkType = "";
        Properties.networkType.getEntity().subscribe(mNetworkHandler);

        mLastWifiSSID = getSSID();
        KLog.info(TAG, "=ssid:%s==", mLastWifiSSID);
        TVScreenHelper.getInstance().setCacheSsid(mLastWifiSSID);
        TVScreenHelper.getInstance().checkDevices();
    }

    @Override
    public void onStop() {
        Properties.networkType.getEntity().unsubscribe(mNetworkHandler);
    }

    // 当前不读取 SSID,始终返回空串
    public String getSSID(){
        return "";
    }

}
