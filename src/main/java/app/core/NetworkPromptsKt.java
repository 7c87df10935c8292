/*
 * Static helpers that forward each network prompt to the given listener. The long argument is
 * ignored, a null listener throws NullPointerException, and isEnabled returns true for any input.
 */
package app.core;

import com.duowan.kiwi.live.listener.INetworkChangedListener;

public final class NetworkPromptsKt {
    public static void promptFreeFlow(INetworkChangedListener instance, long mIp) {
        instance.showFreeFlowPrompt();
    }

    public static void promptWifi(INetworkChangedListener instance, long mIp) {
        instance.showWifiPrompt();
    }

    public static void prompt2G3G(INetworkChangedListener instance, long mIp) {
        instance.show2G3GPrompt();
    }

    public static void promptFlowPlay(INetworkChangedListener instance, long mIp) {
        instance.showFlowPlayPrompt();
    }

    /**
     * Does not consult the listener; the result is always true.
     */
    public static boolean isEnabled(INetworkChangedListener instance) {
        return true;
    }
}
