/*
 * Callbacks an Android activity-style host forwards through its lifecycle.
 */
package com.dallevex.hybrid.flutter.lifecycle;

public interface ActivityLifecycle {
    void onCreate();

    void onStart();

    void onResume();

    void onStop();

    void onPause();

    void Destroy();
}
