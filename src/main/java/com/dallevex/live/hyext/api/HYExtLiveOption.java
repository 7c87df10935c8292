/*
 * Options for a live-room ViewGroup container and a surface view index that defaults to zero; only
 * the container setter returns this for chaining.
 */
package com.dallevex.live.hyext.api;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class HYExtLiveOption {
    /**
     * Held weakly, so get() may return null once the container is collected.
     */
    public WeakReference<ViewGroup> liveRoomContainer = new WeakReference<>(null);
    public int surfaceViewIndex = 0;

    public HYExtLiveOption setLiveRoomContainer(ViewGroup liveRoomContainer) {
        this.liveRoomContainer = new WeakReference<>(liveRoomContainer);
        return this;
    }

    public void setSurfaceViewIndex(int surfaceViewIndex) {
        this.surfaceViewIndex = surfaceViewIndex;
    }
}
