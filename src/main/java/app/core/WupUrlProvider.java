/*
 * Chooses the base URL for WUP requests in a fixed order. A server set through the WupProtocol
 * system property comes first, then the first IP the HAL service resolves for the CDN host, and
 * DEFAULT_URL when that lookup returns nothing.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.hal.IHal;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.utils.FP;

/**
 * 提供域名
 */
public final class WupUrlProvider {
    public static final String DEFAULT_URL;
    static {
        // DNS head url
        DEFAULT_URL = ArkValue.isTestEnv() ? "http://testwebsocket.example:8084" : "https://wup.example";
    }

    public static WupUrlProvider getInstance() {
        return InstanceHolder.getInstance();
    }
    public WupUrlProvider() {
    }

    public String resolveUrl() {
        // The same setting as the NS WUP requests: hyns.server points this address at this machine too.
        String server = System.getProperty(WupProtocol.SERVER_PROPERTY);
        // Checking the property first means a configured server bypasses the IP lookup entirely.
        if (!FP.empty(server)) {
            return server;
        }
        String[] ips = ServiceCenter2.getService(IHal.class).getIpsSync("cdn.wup.example", 0);
        if (FP.empty(ips)) {
            if (ArkValue.debuggable()) {
                KLog.debug("WupUrl", "ipQueue is empty");
            }
            return DEFAULT_URL;
        }
        String ip = ArrayUtils2.getString(ips, 0, "");
        String port = ArkValue.isTestEnv() ? ":8084" : ":80";
        return "http://" + ip + port;
    }

    @Deprecated
    public void markUrlStatus(boolean success, String url) {
        // It is a stub
    }

    public static class InstanceHolder {
        public static WupUrlProvider INSTANCE = new WupUrlProvider();

        public static WupUrlProvider getInstance() {
            return INSTANCE;
        }
    }
}
