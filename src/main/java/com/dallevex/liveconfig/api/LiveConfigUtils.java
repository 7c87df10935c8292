package com.dallevex.liveconfig.api;

import android.graphics.Point;

import app.core.LiveConfigManager;

/**
 * Reads of the current live configuration for the mini-app bridge.
 */
public class LiveConfigUtils {

    /**
     * The stream's encode size: x the width, y the height, as the live settings hold them.
     */
    public static Point encodeSize() {
        LiveConfigManager manager = LiveConfigManager.getInstance();
        return new Point(manager.getEncodeWidth3(), manager.getEncodeHeight3());
    }
}
