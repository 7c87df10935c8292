// Stand-in for the native push client's Wi-Fi handler (pushcore, the in-house push client library, not
// served): a Wi-Fi connection is only logged, no push connection is reopened.
package pushcore;

import android.util.Log;

public class WifiConnectHandler {
    private static final WifiConnectHandler INSTANCE = new WifiConnectHandler();

    public static WifiConnectHandler getInstance() {
        return INSTANCE;
    }

    public void onWifiConnected() {
        Log.i("pushcore", "WifiConnectHandler.onWifiConnected");
    }
}
