package com.duowan.biz.util.systemui;

/**
 * Flags that SystemUiController reads to choose portrait immersion, whether the status-bar
 * placeholder shows, and cutout handling.
 */
public interface IOption {

    boolean isPortraitImmerse();

    boolean isPortraitImmerseCompletely();

    boolean hasNoStatusBar();

    boolean isSupportCutout();
}
