/*
 * Feature switches that tune how the system UI controller behaves.
 */
package com.dallevex.unity.systemui;

public interface IHyUnityOption {
    boolean isPortraitImmerse();

    boolean isPortraitImmerseCompletely();

    boolean isSupportCutout();

    boolean hasNoStatusBar();
}
