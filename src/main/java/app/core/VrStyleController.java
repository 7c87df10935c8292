/*
 * Tracks the live VR video style and notifies registered listeners when it changes, and forwards
 * scale, rotate and display-mode commands to the live player module. The constructor registers
 * stateListener with LivePlayerStateHub, whose bitrate-change callback updates vrStyle. That
 * callback and registration both run under the propertyListeners lock, so a new listener gets the
 * current style and then every later change.
 */
package app.core;

import com.duowan.kiwi.hyplayer.api.live.ILivePropertyListener;
import com.duowan.kiwi.hyplayer.api.strategy.ILiveVRStrategy;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.player.ILivePlayerStateChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 跟踪直播 VR 画面样式并通知监听者，同时把旋转、缩放等操作转发给播放器
 */
public class VrStyleController
        implements ILiveVRStrategy {
    public final List<ILivePropertyListener> propertyListeners = new ArrayList<>();
    public int vrStyle;

    /**
     * The videoMode from each bitrate change is taken as the style, and listeners are called only
     * when it differs, so a repeated mode of 2 calls none.
     */
    public final ILivePlayerStateChangedListener stateListener = new LivePlayerStateAdapter() {
        @Override
        public void onBitrateChanged(long vid, int videoMode) {
            synchronized (propertyListeners) {
                if (vrStyle != videoMode) {
                    vrStyle = videoMode;
                    for (ILivePropertyListener item : propertyListeners) {
                        item.onVideoStyleChanged(videoMode);
                    }
                }
            }
        }
    };

    public VrStyleController() {
        // With -1 as the start value, the first callback with any mode other than -1 notifies the
        // listeners.
        vrStyle = -1;
        LivePlayerStateHub.getInstance().addListener(stateListener);
    }

    public void release() {
        // After a reset to 0, a later mode of 0 does not notify the listeners.
        vrStyle = 0;
    }

    @Override
    public int getVrStyle() {
        return vrStyle;
    }

    @Override
    public void registerPropertyListener(ILivePropertyListener l) {
        synchronized (propertyListeners) {
            ListUtils.add(propertyListeners, l);
            // Called inside the lock, so the new listener's first value cannot interleave with a
            // concurrent change.
            l.onVideoStyleChanged(vrStyle);
        }
    }

    @Override
    public void unregisterPropertyListener(ILivePropertyListener l) {
        synchronized (propertyListeners) {
            ListUtils.remove(propertyListeners, l);
        }
    }

    @Override
    public void scale(float scaleValue) {
        // Player index 0 is passed here and in the other forwarding methods.
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().scale(0, scaleValue);
    }

    @Override
    public void rotate(float x, float y, float z) {
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().rotate(0, x, y, z);
    }

    @Override
    public void setUseDoubleScreen(boolean doubleScreen) {
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().setUseDoubleScreen(0, doubleScreen);
    }

    @Override
    public void setUseAsteroid(boolean useAsteroid) {
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().setUseAsteroid(0, useAsteroid);
    }
}
