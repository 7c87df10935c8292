/*
 * Watches Android connectivity broadcasts and reduces the active network's info to one of four
 * NetState values. Each broadcast runs checkNetworkState, which passes its result to setState, and
 * the single listener hears only real changes. register runs one check before it stores the
 * listener and then subscribes to connectivity-change broadcasts. A boolean flag guards register
 * and unregister, so repeated calls neither subscribe twice nor unsubscribe a receiver that is not
 * registered.
 */
package com.duowan.kiwi.gangup.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.duowan.ark.util.KLog;

public class NetworkMonitor extends BroadcastReceiver {

    public static final String TAG = "NetworkMonitor";
    private NetworkListener listener;
    /**
     * Starts as null, so the first check always counts as a change.
     */
    private NetState state;
    private final String connectivityAction = "android.net.conn.CONNECTIVITY_CHANGE";
    private final String connectivityActionAlt = "android.net.conn.CONNECTIVITY_CHANGE";
    private boolean registered;

    public void onReceive(Context context, Intent intent) {
        checkNetworkState(context);
    }

    /**
     * The states run from no network to fully connected; value carries a numeric code that nothing
     * here reads.
     */
    public enum NetState {
        NOT_AVAILABLE(0),
        DISCONNECTED(1),
        CONNECTING(2),
        CONNECTED(3);

        final int value;

        NetState(int value) {
            this.value = value;
        }
    }

    public interface NetworkListener {

        public void onStateChanged(NetState state);
    }

    /**
     * Logs every call, but only a value different from the stored one updates the state and
     * reaches the listener, so repeated broadcasts with the same result are dropped.
     */
    private void setState(NetState state) {
        KLog.info(TAG,"setState = %s", state);
        if (state != this.state) {
            this.state = state;
            if (listener != null) {
                listener.onStateChanged(state);
            }
        }
    }

    /**
     * A null active network or an unavailable one gives NOT_AVAILABLE; an available network gives
     * CONNECTED, CONNECTING or DISCONNECTED. Any exception is only logged and leaves the previous
     * state in place.
     */
    private void checkNetworkState(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni == null) {
                setState(NetState.NOT_AVAILABLE);
            } else if (ni.isAvailable()) {
                if (ni.isConnectedOrConnecting()) {
                    if (ni.isConnected()) {
                        setState(NetState.CONNECTED);
                    } else {
                        setState(NetState.CONNECTING);
                    }
                } else {
                    setState(NetState.DISCONNECTED);
                }
            } else {
                setState(NetState.NOT_AVAILABLE);
            }
        } catch (Exception e) {
            KLog.error(TAG, "error while handling");
        }
    }

    public void register(Context context, NetworkListener listener) {
        if (registered) {
            return;
        }
        registered = true;
        // The check runs before the listener is stored, so the initial state is recorded without a
        // callback and the listener hears only later changes.
        checkNetworkState(context);
        this.listener = listener;
        IntentFilter intent = new IntentFilter();
        intent.addAction(connectivityAction);
        context.registerReceiver(this, intent);
    }

    public void unregister(Context context) {
        if (registered) {
            registered = false;
            context.unregisterReceiver(this);
        }
    }
}
