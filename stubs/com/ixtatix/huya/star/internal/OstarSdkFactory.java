// Stand-in for the Ostar (qimei) SDK's engine (com.ixtatix.huya.star.internal, not served): keeps
// one instance per app key with its switches; the token lists the app key and the enabled
// sources, and a cached pair is valid when both ids have their lengths (16 and 36).
package com.ixtatix.huya.star.internal;

import android.content.Context;

import com.ixtatix.huya.star.log.IObservableLog;
import com.ixtatix.huya.star.sdk.IOstarSDK;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class OstarSdkFactory {
    private static final Map<String, IOstarSDK> INSTANCES = new ConcurrentHashMap<>();

    public static IOstarSDK getInstance(String appKey) {
        IOstarSDK sdk = INSTANCES.get(appKey);
        if (sdk == null) {
            INSTANCES.putIfAbsent(appKey, new Sdk(appKey));
            sdk = INSTANCES.get(appKey);
        }
        return sdk;
    }

    static class Sdk implements IOstarSDK, IOstarSDK.Strategy {
        final String appKey;
        final Map<String, Boolean> sources = new TreeMap<>();
        boolean logAble;
        IObservableLog observer;
        boolean inited;

        Sdk(String appKey) {
            this.appKey = appKey;
        }

        private Strategy set(String source, boolean enable) {
            synchronized (sources) {
                sources.put(source, enable);
            }
            return this;
        }

        @Override public Strategy enableAndroidId(boolean enable) { return set("androidId", enable); }
        @Override public Strategy enableCid(boolean enable) { return set("cid", enable); }
        @Override public Strategy enableIMEI(boolean enable) { return set("imei", enable); }
        @Override public Strategy enableIMSI(boolean enable) { return set("imsi", enable); }
        @Override public Strategy enableMAC(boolean enable) { return set("mac", enable); }
        @Override public Strategy enableOAID(boolean enable) { return set("oaid", enable); }
        @Override public Strategy enableProcessInfo(boolean enable) { return set("processInfo", enable); }

        @Override
        public Strategy getStrategy() {
            return this;
        }

        @Override
        public IOstarSDK setLogAble(boolean logAble) {
            this.logAble = logAble;
            return this;
        }

        @Override
        public IOstarSDK setLogObserver(IObservableLog observer) {
            this.observer = observer;
            return this;
        }

        @Override
        public boolean init(Context context) {
            inited = context != null;
            if (logAble && observer != null) {
                observer.onLog("ostar init " + appKey + ": " + inited);
            }
            return inited;
        }

        @Override
        public String getToken() {
            StringBuilder token = new StringBuilder("appKey=").append(appKey);
            synchronized (sources) {
                for (Map.Entry<String, Boolean> e : sources.entrySet()) {
                    if (e.getValue()) {
                        token.append('&').append(e.getKey()).append("=1");
                    }
                }
            }
            return token.toString();
        }

        @Override
        public boolean isOstarValid(String ostar16, String ostar36) {
            return ostar16 != null && ostar16.length() == 16 && ostar36 != null && ostar36.length() == 36;
        }
    }
}
