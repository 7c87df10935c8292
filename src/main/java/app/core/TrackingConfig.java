package app.core;

import android.content.Context;
import android.view.View;

import cn.com.mma.mobile.tracking.viewability.origin.CallBack;

/**
 * Stand-in for the MMA (China ad tracking standard) SDK class of this name (no registry serves
 * it): the tracking service is not rebuilt, so
 * click and expose tracking answer onFailed through the caller's CallBack.
 */
public class TrackingConfig {

    private static final TrackingConfig INSTANCE = new TrackingConfig();

    public static TrackingConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String configUrl) {
    }

    public void setEnableLog(boolean enableLog) {
    }

    public void setLoggerDelegate(Logger2 loggerDelegate) {
    }

    public void setAppInfoDelegate(AppInfoDelegate appInfoDelegate) {
    }

    public void click(String adUrl, CallBack callBack) {
        if (callBack != null) {
            callBack.onFailed("mma tracking not available");
        }
    }

    public void expose(String adUrl, View view, int type, CallBack callBack) {
        if (callBack != null) {
            callBack.onFailed("mma tracking not available");
        }
    }
}
