/*
 * Declares bitrate-forcing, a line check by index, and onStart/onStop lifecycle hooks.
 */
package com.duowan.kiwi.live.api.controller;

public interface ILiveInfoController {
    void forceAutoBitrate();

    boolean isHYLine(int lineIndex);

    boolean isNeedForceAutoBitrate();

    void onStart();

    void onStop();
}
