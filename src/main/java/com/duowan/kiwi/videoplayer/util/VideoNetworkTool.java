/*
 * Watches the app-wide network-type property and, once changes settle, tells one listener whether
 * the device is on Wi-Fi, on another available network, or offline. Each property change cancels
 * and re-posts a delayed task on the main handler, so a burst of changes within 300 ms yields one
 * notification. register must be called before any callbacks arrive, and unregister both
 * unsubscribes and drops a pending task. The constructor's Context argument is not used.
 */
package com.duowan.kiwi.videoplayer.util;

import android.content.Context;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.def.Properties;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.NetworkUtils;

public final class VideoNetworkTool {
    public NetworkToolListener listener;
    public Runnable checkNetworkTask = new Runnable() {
        @Override
        public void run() {
            notifyNetworkChange();
        }
    };
    public DependencyProperty.Observer<String> networkObserver = new DependencyProperty.Observer<String>() {
        @Override
        public void onPropChange(String s) {
            KLog.info("VideoNetworkTool", "netChanged: " + s);
            // 合并短时间内的多次网络变化，延迟后再统一处理
            BaseApp.gMainHandler.removeCallbacks(checkNetworkTask);
            // Example: changes at 0 ms and 200 ms lead to a single check at 500 ms.
            BaseApp.gMainHandler.postDelayed(checkNetworkTask, 300);
        }
    };

    public void register() {
        Properties.networkType.getEntity().subscribe(networkObserver);
    }

    public void setListener(NetworkToolListener listener) {
        this.listener = listener;
    }

    public void unregister() {
        Properties.networkType.getEntity().unsubscribe(networkObserver);
        BaseApp.gMainHandler.removeCallbacks(checkNetworkTask);
    }

    /**
     * 是否wifi已连接
     *
     * @return true为已连接
     */
    public final boolean isWifiConnected() {
        return NetworkUtils.isWifiActive();
    }

    public VideoNetworkTool(Context context) {
    }

    public final void notifyNetworkChange() {
        // Without a listener the check does nothing, so a change arriving before setListener is
        // lost.
        if (listener == null) {
            return;
        }
        if (isWifiConnected()) {
            KLog.info("VideoNetworkTool", "[onNetworkChange] wifi");
            listener.onChangeToWifi();
        } else {
            // Any connected network that is not Wi-Fi is reported through onChangeTo2G3G, whatever
            // its actual generation.
            if (ArkUtils.networkAvailable()) {
                KLog.info("VideoNetworkTool", "[onNetworkChange] 2G3G");
                listener.onChangeTo2G3G();
            } else {
                KLog.info("VideoNetworkTool", "[onNetworkChange] no net");
                listener.onChangeToNoNetwork();
            }
        }
    }


    public interface NetworkToolListener {
        /**
         * 连接至wifi
         */
        void onChangeToWifi();

        /**
         * 连接至2G/3G
         */
        void onChangeTo2G3G();

        /**
         * 没有网络
         */
        void onChangeToNoNetwork();
    }

}
