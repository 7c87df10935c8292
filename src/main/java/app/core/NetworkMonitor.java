/*
 * Watches connectivity broadcasts on the application context and tells a listener only when the
 * connected state actually flips. start and stop register and unregister the receiver, and the
 * registered flag makes repeated calls harmless. register seeds connected, so the first broadcast
 * is compared against the real state at registration.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkMonitor implements ActionCallback2 {
    public final Context appContext;
    public final ActionCallback2.NetworkChangeListener listener;
    public boolean connected;
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Comparing before and after means a broadcast that repeats the current state, such as
            // connected to connected, does not notify the listener.
            boolean prev = connected;
            connected = isNetworkConnected(context);
            if (prev != connected) {
                listener.onConnectivityChanged(connected);
            }
        }
    };
    public boolean registered;

    public NetworkMonitor(Context appContext, ActionCallback2.NetworkChangeListener listener) {
        // The application context is kept so the receiver is not tied to one activity, and
        // register and unregister use the same context.
        this.appContext = appContext.getApplicationContext();
        this.listener = listener;
    }

    public final void register() {
        if (registered) {
            return;
        }
        // Seeding the state before registering keeps the first broadcast from looking like a
        // change when nothing differs.
        connected = isNetworkConnected(appContext);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        appContext.registerReceiver(connectivityReceiver, filter);
        registered = true;
    }

    /**
     * 检查当前网络是否已连接
     */
    public final boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Nothing is released here; only stop removes the receiver.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public void start() {
        register();
    }

    @Override
    public void stop() {
        unregister();
    }

    public final void unregister() {
        // This guard matters because unregisterReceiver throws IllegalArgumentException for a
        // receiver that is not registered.
        if (!registered) {
            return;
        }
        appContext.unregisterReceiver(connectivityReceiver);
        registered = false;
    }
}
