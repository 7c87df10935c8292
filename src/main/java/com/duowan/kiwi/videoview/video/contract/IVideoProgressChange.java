/*
 * Lets fullscreen gesture handling drive the fast-seek overlay. Callers can show or hide it, query
 * whether it is visible and whether it is in its back state, and set its icon and its position and
 * duration text.
 */
package com.duowan.kiwi.videoview.video.contract;

import androidx.annotation.DrawableRes;

/**
 * 这个开放接口主要是给 fullscreen 关联 fastControlView 的
 */
public interface IVideoProgressChange {

    void showFastControlView();

    void hideFastControlView();

    boolean isFastControlViewVisible();

    boolean isFastControlBack();

    void setFastControlViewDrawable(@DrawableRes int resId);

    void setFastControlViewText(long newPosition, long duration);
}
