/*
 * Reports the current Wi-Fi link's frequency, signal strength and, on API 30 and later, its Wi-Fi
 * standard, as named events tagged with a scene string. A lazily created singleton subscribes to
 * network-type changes and debounces them on the main handler before reporting the net_change
 * scene. The public report methods trigger the other scenes. Every report runs on a background
 * thread, is skipped while the app is in the background or when the dynamic-config switch is off,
 * and sends one eventWithProps call per value.
 */
package com.duowan.biz.report.hiido;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.def.Properties;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.utils.SystemInfoUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;
import app.core.ServiceCenter2;

public class NetReport {
    public static String appOpen = "app_open";
    public static String joinChannel = "join_channel";
    public static String playVideo = "play_video";
    public static String netChange = "net_change";

    public DependencyProperty.Observer<String> netChangeObserver = new DependencyProperty.Observer<String>() {
        @Override
        public void onPropChange(String s) {
            KLog.info("NetReport", "netChanged: " + s);
            // Removing the pending runnable before reposting debounces bursts: changes at 0 ms and
            // 100 ms yield one report at about 400 ms.
            BaseApp.gMainHandler.removeCallbacks(netChangeRunnable);
            BaseApp.gMainHandler.postDelayed(netChangeRunnable, 300);
        }
    };

    public Runnable netChangeRunnable = new Runnable() {
        @Override
        public void run() {
            reportWifiStandAndFrequency(netChange);
        }
    };

    private NetReport() {
        // Runs when the single instance is created, so the observer is registered once.
        Properties.networkType.getEntity().subscribe(netChangeObserver);
    }

    public static final class InstanceHolder {
        /**
         * Created when getInstance first touches the holder class; JVM class initialization makes
         * this happen once.
         */
        public static NetReport instance = new NetReport();
    }

    public static NetReport getInstance() {
        return InstanceHolder.instance;
    }

    public void reportJoinChannel(String channelId) {
        reportWifiStandAndFrequency(joinChannel);
    }

    public void reportPlayVideo() {
        reportWifiStandAndFrequency(playVideo);
    }

    public final void reportEventWithProps(String event, String scene, int value) {
        Map<String, String> params = new HashMap<>();
        MapUtils.put(params, "scene", scene);
        // The value is sent as its decimal string, so an RSSI of -55 becomes "-55".
        MapUtils.put(params, "value", String.valueOf(value));
        ServiceCenter2.getService(IReportModule.class).eventWithProps(event, params);
    }

    public void reportAppOpen() {
        reportWifiStandAndFrequency(appOpen);
    }

    public final void reportWifiStandAndFrequency(final String scene) {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                // The foreground check runs on the worker thread when the task executes, not when
                // the report was requested.
                if (!BaseApp.isForeGround()) {
                    KLog.info("NetReport", "reportStandAndFrequency ignore in bg");
                    return;
                }

                try {
                    // Reporting stays on when no config is loaded or the key is absent.
                    boolean enable = true;
                    IDynamicConfigModule dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
                    if (dynamicConfigModule.getConfig() != null) {
                        enable = dynamicConfigModule.getConfig().getBooleanValue("key_netreport_wifi_switch", true);
                    }
                    if (!enable) {
                        KLog.info("NetReport", "reportStandAndFrequency ignore cannot report");
                        return;
                    }
                    WifiManager wifiManager = (WifiManager) BaseApp.gContext.getSystemService(Context.WIFI_SERVICE);
                    if (wifiManager == null)
                        return;
                    WifiInfo connectionInfo = SystemInfoUtils.getConnectionInfo(wifiManager);
                    int frequency = connectionInfo.getFrequency();
                    // -1 is kept when the reflective call fails. Below API 30 the value is neither
                    // read nor reported.
                    int wifiStandard = -1;
                    int rssi = connectionInfo.getRssi();
                    if (Build.VERSION.SDK_INT >= 30) {
                        try {
                            Class<?> clazz = connectionInfo.getClass();
                            // getWifiStandard is looked up reflectively. Any failure is logged and
                            // does not stop the rssi and frequency reports.
                            Method method = clazz.getDeclaredMethod("getWifiStandard");
                            method.setAccessible(true);
                            wifiStandard = (Integer) method.invoke(connectionInfo);
                        } catch (Exception e) {
                            KLog.error("NetReport", e);
                        }
                    }
                    KLog.info("NetReport", "reportStandFrequencyRssi,scene=%s,frequency=%s,wifiStandard=%s,rssi=%s", scene, frequency, wifiStandard, rssi);
                    if (Build.VERSION.SDK_INT >= 30) {
                        // wifi 协议
                        reportEventWithProps("sys/receive/wifistandard", scene, wifiStandard);
                    }
                    //wifi 信号强度
                    reportEventWithProps("sys/receive/rssi", scene, rssi);
                    // wifi 频率
                    reportEventWithProps("sys/receive/frequency", scene, frequency);
                } catch (Exception e) {
                    // Any other exception ends the run after logging, so events not yet sent in
                    // that run are skipped.
                    KLog.error("NetReport", e);
                }
            }
        });
    }
}
