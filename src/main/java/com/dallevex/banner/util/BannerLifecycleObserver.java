/*
 * Declares the start, stop and destroy callbacks a banner receives, each given the lifecycle
 * owner.
 */
package com.dallevex.banner.util;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface BannerLifecycleObserver extends LifecycleObserver {
    public void onDestroy(LifecycleOwner owner);
    public void onStart(LifecycleOwner owner);
    public void onStop(LifecycleOwner owner);
}
