/*
 * Holds the SDK app id that login2 passes to login, picking one of two values by the debug flag.
 */
package com.dallevex.mint.common.huyasdk;

import app.core.AppContext;

public interface HYSDKConstant {
    int appId = AppContext.getInstance().isDebugEnabled() ? 67 : 66;

    interface AppSysName {
    }

    interface LiveType {
    }

    interface FunctionName {
    }
}
