/*
 * Keeps one P2PStreamMonitor per live id in a concurrent map and forwards player and stream events
 * to it, so that a P2P stream that yields no frames can fall back to the FLV line after a delay. A
 * monitor enters the map through registerP2PMonitor, which onSetFlvParamsNotify calls, and leaves
 * through reset or unRegisterP2PMonitor. Most other methods do nothing, or return false, for an id
 * with no entry. isP2PRenderStart, setCallback and setP2pToFlvInfo instead build a monitor that is
 * not put into the map. The single shared callback field is attached to monitors created after it
 * is set.
 */
package com.duowan.kiwi.live.p2p;

import android.annotation.SuppressLint;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.MapUtils;
import app.core.P2PStreamMonitor;

/**
 * p2p取流成果后，没有流帧，延时切换到flv线路
 */
public class P2PMonitor {

    /**
     * Double-checked locking; volatile makes other threads see a fully constructed instance once
     * the reference is published.
     */
    public static volatile P2PMonitor instance;

    /**
     * Keyed by live id; ConcurrentHashMap allows events for different ids to arrive on different
     * threads.
     */
    public Map<Long, P2PStreamMonitor> monitors = new ConcurrentHashMap<>();

    /**
     * Last callback given to setCallback; copied into monitors created later by
     * registerP2PMonitor, isP2PRenderStart and setP2pToFlvInfo.
     */
    public IP2PMonitorCallback callback;

    public static P2PMonitor getInstance() {
        if (instance == null) {
            synchronized (P2PMonitor.class) {
                if (instance == null) {
                    instance = new P2PMonitor();
                }
            }
        }
        return instance;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void removeSwitchFlvCallbacks(long liveId) {
        P2PStreamMonitor p2PMonitor = MapUtils.get(monitors, liveId, null);
        if (null != p2PMonitor) {
            p2PMonitor.removeSwitchFlvCallbacks();
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public boolean changeFlvModeToP2P(long liveId, int p2pUrlLength) {
        P2PStreamMonitor p2PMonitor = MapUtils.get(monitors, liveId, null);
        if (null != p2PMonitor) {
            // Without a registered monitor the FLV-to-P2P change is refused with false.
            return p2PMonitor.changeFlvModeToP2P(p2pUrlLength);
        } else {
            return false;
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public boolean isP2PRenderStart(long liveId) {
        P2PStreamMonitor p2PMonitor = MapUtils.get(monitors, liveId, null);
        if (p2PMonitor == null) {//这个实例不能为null，否则切换的时候播放器的回调会出现空指针异常
            p2PMonitor = new P2PStreamMonitor();
            p2PMonitor.setCallback(callback);
        }
        return p2PMonitor.isP2PRenderStart();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public boolean isP2pToFlv(long liveId) {
        P2PStreamMonitor p2PMonitor = MapUtils.get(monitors, liveId, null);
        // Unknown ids read as false here without any monitor being created.
        return p2PMonitor != null && p2PMonitor.isP2pToFlv();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public boolean isTempEnableP2PMode(long liveId) {
        P2PStreamMonitor p2PMonitor = MapUtils.get(monitors, liveId, null);
        return p2PMonitor != null && p2PMonitor.isTempEnableP2PMode();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void onLeaveMedia(long liveId) {
        P2PStreamMonitor p2PMonitor = MapUtils.get(monitors, liveId, null);
        if (null != p2PMonitor) {
            p2PMonitor.onLeaveMedia();
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void onRenderStart(long liveId) {
        P2PStreamMonitor p2PMonitor = MapUtils.get(monitors, liveId, null);
        if (null != p2PMonitor) {
            p2PMonitor.onRenderStart();
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void onSetFlvParamsNotify(long liveId) {
        // Registering first makes sure a monitor exists, so the lookup below finds it unless
        // another thread unregisters the id in between.
        registerP2PMonitor(liveId);
        P2PStreamMonitor p2PMonitor = MapUtils.get(monitors, liveId, null);
        if (null != p2PMonitor) {
            p2PMonitor.onSetFlvParamsNotify();
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void registerP2PMonitor(long liveId) {
        P2PStreamMonitor p2PMonitor = MapUtils.get(monitors, liveId, null);
        // Creates only when absent, so repeated calls keep the existing monitor and its state.
        if (p2PMonitor == null) {
            p2PMonitor = new P2PStreamMonitor();
            p2PMonitor.setCallback(callback);
            MapUtils.put(monitors, liveId, p2PMonitor);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void reset(long liveId) {
        P2PStreamMonitor p2PMonitor = MapUtils.get(monitors, liveId, null);
        if (null != p2PMonitor) {
            p2PMonitor.reset();
        }
        // The monitor's state is cleared before removal, and a later registration for the same id
        // gets a new instance.
        unRegisterP2PMonitor(liveId);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void setCallback(long liveId, IP2PMonitorCallback callback) {
        // Stored for the whole object rather than per id: the next monitor created for any id
        // receives this callback.
        this.callback = callback;
        P2PStreamMonitor p2PMonitor = MapUtils.get(monitors, liveId, null);
        if (p2PMonitor == null) {//这个实例不能为null，否则切换的时候播放器的回调会出现空指针异常
            p2PMonitor = new P2PStreamMonitor();
        }
        p2PMonitor.setCallback(callback);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void setP2pToFlv(long liveId, boolean flv) {
        P2PStreamMonitor p2PMonitor = MapUtils.get(monitors, liveId, null);
        if (null != p2PMonitor) {
            p2PMonitor.setP2pToFlv(flv);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void setP2pToFlvInfo(long liveId, int info) {
        P2PStreamMonitor p2PMonitor = MapUtils.get(monitors, liveId, null);
        if (p2PMonitor == null) {
            p2PMonitor = new P2PStreamMonitor();
            p2PMonitor.setCallback(callback);
        }
        p2PMonitor.setP2pToFlvInfo(info);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void setTempEnableP2PMode(long liveId, boolean temp) {
        P2PStreamMonitor p2PMonitor = MapUtils.get(monitors, liveId, null);
        if (null != p2PMonitor) {
            p2PMonitor.setTempEnableP2PMode(temp);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void unRegisterP2PMonitor(long liveId) {
        P2PStreamMonitor p2PMonitor = MapUtils.get(monitors, liveId, null);
        if (p2PMonitor != null) {
            MapUtils.remove(monitors, liveId);
        }
    }

    public interface IP2PMonitorCallback {
    }

}
