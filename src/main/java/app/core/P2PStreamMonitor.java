package app.core;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.live.p2p.P2PMonitor;

/**
 * P2P state of one live stream: once the flv params of a P2P pull are set, the stream falls back
 * to flv unless rendering starts within SWITCH_FLV_DELAY.
 */
public class P2PStreamMonitor {
    public static final long SWITCH_FLV_DELAY = 5000;

    public P2PMonitor.IP2PMonitorCallback callback;
    public boolean renderStart;
    public boolean p2pToFlv;
    public boolean tempEnableP2PMode;
    public int p2pToFlvInfo;

    public final Runnable switchFlvRunnable = () -> {
        if (!renderStart) {
            p2pToFlv = true;
        }
    };

    public void setCallback(P2PMonitor.IP2PMonitorCallback callback) {
        this.callback = callback;
    }

    public void removeSwitchFlvCallbacks() {
        BaseApp.removeRunOnMainThread(switchFlvRunnable);
    }

    /**
     * Goes back from the flv fallback to P2P when there is a P2P url again.
     */
    public boolean changeFlvModeToP2P(int p2pUrlLength) {
        if (p2pToFlv && p2pUrlLength > 0) {
            p2pToFlv = false;
            return true;
        }
        return false;
    }

    public boolean isP2PRenderStart() {
        return renderStart;
    }

    public boolean isP2pToFlv() {
        return p2pToFlv;
    }

    public boolean isTempEnableP2PMode() {
        return tempEnableP2PMode;
    }

    public void onLeaveMedia() {
        removeSwitchFlvCallbacks();
        renderStart = false;
    }

    public void onRenderStart() {
        renderStart = true;
        removeSwitchFlvCallbacks();
    }

    public void onSetFlvParamsNotify() {
        renderStart = false;
        removeSwitchFlvCallbacks();
        BaseApp.runOnMainThreadDelayed(switchFlvRunnable, SWITCH_FLV_DELAY);
    }

    public void reset() {
        removeSwitchFlvCallbacks();
        renderStart = false;
        p2pToFlv = false;
        tempEnableP2PMode = false;
        p2pToFlvInfo = 0;
    }

    public void setP2pToFlv(boolean p2pToFlv) {
        this.p2pToFlv = p2pToFlv;
    }

    public void setP2pToFlvInfo(int p2pToFlvInfo) {
        this.p2pToFlvInfo = p2pToFlvInfo;
    }

    public void setTempEnableP2PMode(boolean tempEnableP2PMode) {
        this.tempEnableP2PMode = tempEnableP2PMode;
    }
}
