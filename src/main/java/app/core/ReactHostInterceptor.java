/*
 * Decides per request whether a React Native network call is blocked. A URL whose host passes the
 * whitelist read from the instance's dynamic values is allowed (false); any other URL is logged
 * with the module id and intercepted (true).
 */
package app.core;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.interceptor.ReactNetworkInterceptor;
import com.dallevex.hybrid.react.ReactLog;

public class ReactHostInterceptor implements ReactNetworkInterceptor {

    @Override
    public boolean isIntercept(ReactInstanceManager instanceManager, String url) {
        String wl = null;
        if (instanceManager != null) {
            wl = instanceManager.getDynamic("networkHostWl") != null
                    ? (String) instanceManager.getDynamic("networkHostWl") : null;
        }
        boolean containsWhitelistDomain = ReactExtHelper.isHostInWhitelist(url, wl);
        if (containsWhitelistDomain) {
            return false;
        }
        // With no instance manager, the module id in the log is an empty string.
        String bizId = instanceManager != null ? (String) instanceManager.getDynamic("rnmodule") : "";
        ReactLog.error("ReactNetworkInterceptorHandler",
                "HYEXT_" + bizId + "_sys HUYA_NETWORK_INTERCEPTOR 拒绝使用当前接口");
        return true;
    }
}
