/*
 * Tracks whether the app is in the foreground through one eagerly created shared instance. Its
 * constructor subscribes to the lifecycle API's background callback and seeds the flag from the
 * API. Each switch updates appForeground and, while notifyPending is true, posts a
 * DisableOperationEvent through ArkUtils: true on entering the background, false on returning.
 */
package app.core;

import android.app.Activity;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;

import java.lang.ref.WeakReference;

public class AppForegroundMonitor {

    /**
     * Created when the class is first initialized, so the lifecycle callback is registered as soon
     * as the class is first used.
     */
    public static AppForegroundMonitor instance = new AppForegroundMonitor();

    public static AppForegroundMonitor getInstance() {
        return instance;
    }

    public WeakReference<Activity> foregroundActivity = null;
    public boolean notifyPending = false;
    public boolean appForeground = false;

    public boolean hasForegroundActivity() {
        // True only when a reference has been set and its activity has not been garbage collected.
        return foregroundActivity != null && foregroundActivity.get() != null;
    }

    public boolean isAppForeground() {
        return appForeground;
    }

    public AppForegroundMonitor() {
        L.info("====", " DisableOperationMonitor-> init");
        //注册APP前后台切换观察者
        IActivityLifecycleApi activityLifecycleApi = BaseApi.getApi(IActivityLifecycleApi.class);
        // Without the lifecycle API, no callback is registered and appForeground stays false.
        if (activityLifecycleApi != null) {
            activityLifecycleApi.addBackgroundStateCallback(new IActivityLifecycleApi.OnAppBackgroundCallback() {
                @Override
                public void onAppBackgroundCallback(boolean isBackground) {
                    if (isBackground) {
                        onAppBackground();
                    } else {
                        onAppForeground();
                    }
                }
            });

            appForeground = activityLifecycleApi.isAppForeground();
        }
    }

    //进入后台
    public final void onAppBackground() {

        appForeground = false;
        if (notifyPending)
            sendDisableEvent();
    }

    //进入前台
    public final synchronized void onAppForeground() {

        appForeground = true;
        if (notifyPending)
            sendEnableEvent();
    }

    public final void sendEnableEvent() {
        ArkUtils.send(new DisableOperationEvent(false));
    }

    public final void sendDisableEvent() {
        ArkUtils.send(new DisableOperationEvent(true));
    }

}
