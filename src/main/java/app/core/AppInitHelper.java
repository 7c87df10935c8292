package app.core;

import android.app.Application;

import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;

/**
 * Base app setup of the live SDK: starts the activity lifecycle api the host handed in, so the
 * SDK's foreground state and current activity follow the app's activities.
 */
public class AppInitHelper {

    public static void init(Application application) {
        IActivityLifecycleApi lifecycleApi = BaseApi.getApi(IActivityLifecycleApi.class);
        if (lifecycleApi != null) {
            lifecycleApi.init(application);
        }
    }
}
