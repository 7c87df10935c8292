/*
 * Contract for tracking the app's foreground state and current activity, with callbacks told true
 * on going to background and false on returning.
 */
package com.dallevex.live.common.api.lifecycle;

import android.app.Activity;
import android.app.Application;

public interface IActivityLifecycleApi {

    interface OnAppBackgroundCallback {
        void onAppBackgroundCallback(boolean isBackground);
    }

    void addBackgroundStateCallback(OnAppBackgroundCallback listener);

    void removeBackgroundStateCallback(OnAppBackgroundCallback listener);

    void init(Application application);

    boolean isAppForeground();

    Activity getCurrentActiveActivity();
}
