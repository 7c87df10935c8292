package com.duowan.kiwi.hardcoder;

/**
 * Stand-in for the app's wrapper of the phone maker's CPU/IO boost service (hardcoder), which is
 * not rebuilt: no boost service is reachable here, so init reports failure and startTurbo answers
 * with an error code; nothing is boosted.
 */
public class HardcoderManager {
    /** Code startTurbo answers when no boost service is connected. */
    public static final int ERROR_NOT_CONNECTED = -1;

    public interface InitListener {
        void onResult(boolean ret);
    }

    /**
     * What a boost asks for; with no service to hand it to, the stand-in keeps nothing.
     */
    public static class TurboConfig {
        public void setCpuBoost(boolean cpuBoost) {
        }

        public void setIoBoost(boolean ioBoost) {
        }
    }

    /**
     * Connects to the boost service when enabled; here there is none, so the listener hears false.
     */
    public static void init(InitListener listener, boolean enabled) {
        if (listener != null) {
            listener.onResult(false);
        }
    }

    public static int startTurbo(TurboConfig config, int durationMs) {
        return ERROR_NOT_CONNECTED;
    }

    public static void stopTurbo() {
    }
}
