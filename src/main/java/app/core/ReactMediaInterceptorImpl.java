/*
 * Decides whether a React Native media request is blocked. URLs whose host passes the whitelist
 * check against the instance's mediaHostWl value go through; all others are logged with the
 * rnmodule name and intercepted.
 */
package app.core;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.interceptor.ReactMediaInterceptor;
import com.dallevex.hybrid.react.ReactLog;

public class ReactMediaInterceptorImpl implements ReactMediaInterceptor {
    @Override
    public boolean isIntercept(ReactInstanceManager reactInstanceManager, String url) {
        String mediaHostWl = null;
        // A null manager or a missing value passes a null whitelist to the check.
        if (reactInstanceManager != null && reactInstanceManager.getDynamic("mediaHostWl") != null) {
            mediaHostWl = (String) reactInstanceManager.getDynamic("mediaHostWl");
        }
        if (ReactExtHelper.isHostInWhitelist(url, mediaHostWl)) {  // 不需拦截
            return false;
        }
        String rnModule = reactInstanceManager != null ? (String) reactInstanceManager.getDynamic("rnmodule") : null;
        ReactLog.error("ReactMediaInterceptorHandler",
                "HYEXT_" + rnModule + "_sys " + "XINGHE_MEDIA_INTERCEPTOR 拒绝使用当前接口");

        return true; // 需要拦截
    }
}
