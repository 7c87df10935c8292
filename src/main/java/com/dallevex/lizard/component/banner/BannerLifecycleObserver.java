/*
 * Lifecycle callbacks for banner start, stop and destroy events.
 */
package com.dallevex.lizard.component.banner;

public interface BannerLifecycleObserver {
    // 生命周期回调

    void onStart();

    void onStop();

    void onDestroy();
}
