/*
 * Watches Android connectivity broadcasts and turns the active network into a ConnectionType, plus
 * a cellular generation for mobile links, which it passes to updateConnectivity in the base class.
 * register attaches the inner receiver, marks it as registered and reports the current state at
 * once. Each later CONNECTIVITY_ACTION broadcast repeats the same lookup. unregister detaches the
 * receiver only while the flag says it is registered, so calls made before register or after an
 * earlier unregister do nothing.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.react.bridge.ReactApplicationContext;
import com.reactnativecommunity.netinfo.types.CellularGeneration;
import com.reactnativecommunity.netinfo.types.ConnectionType;

public class NetInfoModule extends NetInfoModuleBase {

    public final ConnectivityReceiver receiver = new ConnectivityReceiver();

    public NetInfoModule(ReactApplicationContext context) {
        super(context);
    }

    @SuppressLint("MissingPermission")
    private void updateAndSendConnectionType() {
        // These defaults cover the fallback paths: a missing or unconnected network becomes NONE,
        // a SecurityException becomes UNKNOWN, and in both cases the generation stays null and the
        // flag stays false.
        ConnectionType connectionType = ConnectionType.UNKNOWN;
        CellularGeneration cellularGeneration = null;
        boolean wifiConnected = false;
        try {
            final ConnectivityManager cm = getConnectivityManager();
            final NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                // This flag is set for every connected network type, so a connected cellular link
                // also passes true.
                wifiConnected = info.isConnected();
                final int type = info.getType();
                switch (type) {
                    case ConnectivityManager.TYPE_BLUETOOTH:
                        connectionType = ConnectionType.BLUETOOTH;
                        break;
                    case ConnectivityManager.TYPE_ETHERNET:
                        connectionType = ConnectionType.ETHERNET;
                        break;
                    case ConnectivityManager.TYPE_MOBILE:
                    // Both mobile types map to CELLULAR, and only this branch derives a generation
                    // from the NetworkInfo.
                    case ConnectivityManager.TYPE_MOBILE_DUN:
                        connectionType = ConnectionType.CELLULAR;
                        cellularGeneration = CellularGeneration.fromNetworkInfo(info);
                        break;
                    case ConnectivityManager.TYPE_VPN:
                        connectionType = ConnectionType.VPN;
                        break;
                    case ConnectivityManager.TYPE_WIFI:
                        connectionType = ConnectionType.WIFI;
                        break;
                    case ConnectivityManager.TYPE_WIMAX:
                        connectionType = ConnectionType.WIMAX;
                        break;
                    default:
                        connectionType = ConnectionType.UNKNOWN;
                }
            } else {
                connectionType = ConnectionType.NONE;
            }
        } catch (SecurityException ex) {
            connectionType = ConnectionType.UNKNOWN;
        }
        updateConnectivity(connectionType, cellularGeneration, wifiConnected);
    }

    /**
     * The class is inner, not static, so onReceive can call the module's
     * updateAndSendConnectionType. connected records whether the receiver is registered, not the
     * network state.
     */
    public class ConnectivityReceiver extends BroadcastReceiver {

        public boolean connected = false;

        public boolean isConnected() {
            return connected;
        }

        public void setConnected(boolean connected) {
            this.connected = connected;
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            final String action = intent.getAction();
            if (action != null && action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                updateAndSendConnectionType();
            }
        }
    }

    @Override
    public void register() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getReactContext().registerReceiver(receiver, intentFilter);
        receiver.setConnected(true);
        updateAndSendConnectionType();
    }

    @Override
    public void unregister() {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so the flag guards this call.
        if (receiver.isConnected()) {
            getReactContext().unregisterReceiver(receiver);
            receiver.setConnected(false);
        }
    }
}
