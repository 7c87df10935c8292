/*
 * Adds VR view controls to IHYPlayer: display-mode toggles, a style getter, zoom and three-axis
 * rotation, with property listeners registered and removed in pairs.
 */
package com.duowan.kiwi.hyplayer.api.strategy;

import com.duowan.kiwi.hyplayer.api.IHYPlayer;
import com.duowan.kiwi.hyplayer.api.live.ILivePropertyListener;

/**
 * 直播VR接口
 */
public interface ILiveVRStrategy extends IHYPlayer {
    void setUseDoubleScreen(boolean useDoubleScreen);
    void setUseAsteroid(boolean enableAsteroid);
    /**
     * The int style goes with the double-screen and asteroid boolean toggles set above.
     */
    int getVrStyle();
    void registerPropertyListener(ILivePropertyListener propertyListener);

    void unregisterPropertyListener(ILivePropertyListener propertyListener);
    void scale(float scaleLevel);

    void rotate(float pitch, float jaw, float roll);

}
