/*
 * Declares the calls a React Native list can make on a video view: start, visibility changes,
 * mute, release, restart and opening details.
 */
package com.duowan.kiwi.hyvideoview.simple;

import com.facebook.react.bridge.ReadableArray;

public interface IRNVideoView {

    boolean isStart();

    void rnPlayVisible();

    void rnPlayInvisible();

    void release();

    void setMute(boolean mute);

    void notifyRestart();

    /**
     * 拿到videoInfo信息跳转详情页
     */
    void goDetailPage(int position, boolean isNeedNotify, ReadableArray args);

    void start();
}
