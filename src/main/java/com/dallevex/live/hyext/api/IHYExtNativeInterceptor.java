/*
 * Native interception contract that records intercept flags, runs a common operation finishing
 * through OnCallback, and ends intercept or live operations by flag.
 */
package com.dallevex.live.hyext.api;

import androidx.fragment.app.FragmentManager;

public interface IHYExtNativeInterceptor {
    interface OnCallback {
        void onCallback();
    }

    void onCatchInterceptFlag(int operation, String appName, String extra);

    void commonInterceptOperation(FragmentManager manager, OnCallback callback, String results);

    /**
     * Events are later removed by uid plus extension name.
     */
    void addEvent(String extName, String eventName, int maxProcess, INMCallback callback);

    void endInterceptOperation(String extName, String appName, int flag);

    void removeEvent(String uid, String extName);

    void endLiveOperation(String extName, int flag);
}
