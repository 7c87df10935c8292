/*
 * Tracks whether the screen is in portrait or landscape and notifies registered listeners whenever
 * the orientation is set. toggleOrientation flips between the two known values through
 * setOrientation. resetOrientation and reset restore portrait without notifying anyone, and reset
 * also drops every listener.
 */
package com.duowan.kiwi.videoview.video.helper;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.core.CollectionUtils;

/**
 * 当前屏幕的 方向的变化 (横屏, 竖屏), 可以在涉及到 横竖屏变化的 Ui 改动的时候关注到
 */
public class PigmentsOrientationHelper {

    /** 竖屏 */
    private static final int ORIENTATION_PORTRAIT = 1;

    /** 横屏 */
    private static final int ORIENTATION_LANDSCAPE = 2;

    /**
     * The field is public, so assigning it directly skips listener notification, unlike
     * setOrientation.
     */
    public int orientation = ORIENTATION_PORTRAIT;

    public Set<PigmentsOrientationChange> listeners = new HashSet<>();

    public boolean isLandscape() {
        return orientation == ORIENTATION_LANDSCAPE;
    }

    public void reset() {
        resetOrientation();

        // Listeners are cleared after the orientation reset, and nobody is told about the return
        // to portrait.
        CollectionUtils.clear(listeners);
    }

    public void addListener(PigmentsOrientationChange portorChange) {
        CollectionUtils.add(listeners, portorChange);
    }

    public void resetOrientation() {
        orientation = ORIENTATION_PORTRAIT;
    }

    public void setOrientation(int orientation) {
        // Any int is accepted. A value other than the two constants makes isLandscape false and
        // makes toggleOrientation do nothing.
        this.orientation = orientation;

        Iterator<PigmentsOrientationChange> iterator = listeners.iterator();
        // Every listener is called, even when the orientation did not change. Because the
        // listeners live in a HashSet, the call order is unspecified.
        while (iterator.hasNext()) {
            PigmentsOrientationChange portorChange = iterator.next();
            portorChange.notifyWindowStateChange();
        }
    }

    /**
     * 动态的屏幕切换, 会调用 {@link #setOrientation(int)}
     */
    public void toggleOrientation() {
        if (orientation == ORIENTATION_PORTRAIT) {
            setOrientation(ORIENTATION_LANDSCAPE);
        } else if (orientation == ORIENTATION_LANDSCAPE) {
            setOrientation(ORIENTATION_PORTRAIT);
        }
    }

    public void removeListener(PigmentsOrientationChange portorChange) {
        CollectionUtils.remove(listeners, portorChange);
    }

    public interface PigmentsOrientationChange {

        void notifyWindowStateChange();
    }
}
