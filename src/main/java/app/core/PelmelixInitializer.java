/*
 * Starts the DualSdkManager singleton with the application context from TMDUALSDKContext and the
 * caller's session listener.
 */
package app.core;

import android.content.Context;

import pelmelix.common.TMDUALSDKContext;

public class PelmelixInitializer {


    /**
     * 使用 TMDUALSDKContext 的应用上下文进行初始化
     */
    public static void init(SessionListener listener) {
        Context context = TMDUALSDKContext.getApplicaionContext();
        DualSdkManager.getInstance().init(context, listener);
    }

}
