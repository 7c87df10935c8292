package app.core;

import android.content.Context;

import com.dallevex.hysignal.listener.HySignalGuidListener;
import com.dallevex.hysignal.wrapper.P2pPushDelegate;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 长连接（hysignal）与 WUP 传输的启动配置，由 Builder 按登录、设备、实验与动态配置的状态生成
 */
public class NsConfig {

    public final Context context;
    public final HySignalGuidListener guidListener;
    public final NSUserInfoApi.NSUserInfo userInfo;
    public final String ua;
    public final String appSrc;
    public final boolean testEnv;
    public final boolean testEnvForce;
    public final String deviceId;
    public final Map<String, String> experimentConfig;
    public final String guid;
    public final String httpDnsCachePath;
    public final Map<String, String> dynamicConfig;
    public final boolean enabled;
    public final boolean strictIdleEnabled;
    public final boolean p2pPushEnabled;
    public final P2pPushDelegate p2pPushDelegate;
    public final boolean proxyEnabled;
    public final String proxyIp;
    public final int proxyPort;

    public NsConfig(Builder builder) {
        this.context = builder.context;
        this.guidListener = builder.guidListener;
        this.userInfo = builder.userInfo;
        this.ua = builder.ua;
        this.appSrc = builder.appSrc;
        this.testEnv = builder.testEnv;
        this.testEnvForce = builder.testEnvForce;
        this.deviceId = builder.deviceId;
        this.experimentConfig = builder.experimentConfig;
        this.guid = builder.guid;
        this.httpDnsCachePath = builder.httpDnsCachePath;
        this.dynamicConfig = builder.dynamicConfig;
        this.enabled = builder.enabled;
        this.strictIdleEnabled = builder.strictIdleEnabled;
        this.p2pPushEnabled = builder.p2pPushEnabled;
        this.p2pPushDelegate = builder.p2pPushDelegate;
        this.proxyEnabled = builder.proxyEnabled;
        this.proxyIp = builder.proxyIp;
        this.proxyPort = builder.proxyPort;
    }

    public static class Builder {
        public final Context context;
        public HySignalGuidListener guidListener;
        public NSUserInfoApi.NSUserInfo userInfo = new NSUserInfoApi.NSUserInfo(0);
        public String ua = "";
        public String appSrc = "";
        public boolean testEnv;
        public boolean testEnvForce;
        public String deviceId = "";
        public Map<String, String> experimentConfig = new HashMap<>();
        public String guid;
        public String httpDnsCachePath = "";
        public Map<String, String> dynamicConfig = new HashMap<>();
        public boolean enabled;
        public boolean strictIdleEnabled = true;
        public boolean p2pPushEnabled;
        public P2pPushDelegate p2pPushDelegate;
        public boolean proxyEnabled;
        public String proxyIp;
        public int proxyPort;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setGuidListener(HySignalGuidListener guidListener) {
            this.guidListener = guidListener;
            return this;
        }

        public Builder setUserInfo(NSUserInfoApi.NSUserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public Builder setUa(String ua) {
            this.ua = ua;
            return this;
        }

        public Builder setAppSrc(String appSrc) {
            this.appSrc = appSrc;
            return this;
        }

        /**
         * force 为 true 时不论本地设置都用 testEnv
         */
        public Builder setTestEnv(boolean testEnv, boolean force) {
            this.testEnv = testEnv;
            this.testEnvForce = force;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setExperimentConfig(Map<String, String> experimentConfig) {
            this.experimentConfig = experimentConfig;
            return this;
        }

        public Builder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder setHttpDnsCachePath(String httpDnsCachePath) {
            this.httpDnsCachePath = httpDnsCachePath;
            return this;
        }

        public Builder setDynamicConfig(Map<String, String> dynamicConfig) {
            this.dynamicConfig = dynamicConfig;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setStrictIdleEnabled(boolean strictIdleEnabled) {
            this.strictIdleEnabled = strictIdleEnabled;
            return this;
        }

        public Builder setP2pPush(boolean enabled, P2pPushDelegate delegate) {
            this.p2pPushEnabled = enabled;
            this.p2pPushDelegate = delegate;
            return this;
        }

        public Builder setProxy(boolean enabled, String ip, int port) {
            this.proxyEnabled = enabled;
            this.proxyIp = ip;
            this.proxyPort = port;
            return this;
        }

        public NsConfig build() {
            return new NsConfig(this);
        }
    }
}
