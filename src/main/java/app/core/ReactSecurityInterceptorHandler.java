/*
 * Reports interception for every instance manager unless its hostLevel dynamic value equals 3; a
 * null manager or absent value counts as level 0, so the call is blocked and logged with the
 * rnmodule name.
 */
package app.core;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.interceptor.ReactSecurityInterceptor;
import com.dallevex.hybrid.react.ReactLog;

public class ReactSecurityInterceptorHandler implements ReactSecurityInterceptor {
    @Override
    public boolean isIntercept(ReactInstanceManager reactInstanceManager) {
        int level = 0;
        if (reactInstanceManager != null) {
            if (reactInstanceManager.getDynamic("hostLevel") != null) {
                // The stored value is unboxed by the cast, so it has to be an Integer.
                level = (int) reactInstanceManager.getDynamic("hostLevel");
            }
        }
        if (level == 3) {
            return false;
        }

        ReactLog.error("ReactSecurityInterceptorHandler", "HYEXT_" + (reactInstanceManager != null ? (String) reactInstanceManager.getDynamic("rnmodule") : null) + "_sys HUYA_SECURITY_INTERCEPTOR 拒绝使用当前接口");
        return true;
    }
}
