/*
 * Static default for a delayed network check: calls checkNetworkStatus() on the controller without
 * using delay.
 */
package app.core;

import com.duowan.kiwi.live.api.controller.INetworkController;

public final class NetworkControllerDefaults {
    public static void $default$checkNetworkStatus(INetworkController _this, long delay) {
        _this.checkNetworkStatus();
    }
}
