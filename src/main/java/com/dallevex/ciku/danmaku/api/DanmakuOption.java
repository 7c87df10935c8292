/*
 * Carries the danmaku view to DanmakuLivingManager; the view is held weakly, and the setter
 * returns this so calls can be chained.
 */
package com.dallevex.ciku.danmaku.api;

import com.dallevex.ciku.danmaku.view.DanmakuSurfaceView;

import java.lang.ref.WeakReference;

public class DanmakuOption {

    public WeakReference<DanmakuSurfaceView>    mDanmakuView;

    /**
     * 设置弹幕视图
     *
     * @param danmakuView {@link DanmakuSurfaceView}
     * @return {@link DanmakuOption}
     */
    public DanmakuOption setDanmakuView(DanmakuSurfaceView danmakuView) {
        this.mDanmakuView = new WeakReference<>(danmakuView);
        return this;
    }
}
