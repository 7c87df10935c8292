/*
 * Process-wide connectivity broadcast receiver that passes each connectivity change on to
 * registered callbacks. Listeners are held as weak references in a concurrent queue, so they can
 * be added or removed while onReceive iterates, and a callback whose owner has been collected is
 * skipped. For each change, onReceive maps the active network's state to one of the three
 * callbacks and passes the network type, or INVALID_TYPE when there is no active network.
 */
package com.dallevex.sdk.live.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;

public class NetworkMonitor extends BroadcastReceiver {
    /**
     * Passed to onDisconnected when the system reports no active network at all, so listeners can
     * tell that case apart from a known network type going down.
     */
    public static final int INVALID_TYPE = -1;
    public static volatile NetworkMonitor mInstance;

    /**
     * Double-checked lazy init; mInstance is volatile, so no thread sees the reference before
     * construction is visible.
     */
    public static NetworkMonitor instance(){
        if(mInstance == null){
            synchronized (NetworkMonitor.class){
                if(mInstance == null){
                    mInstance = new NetworkMonitor();
                }
            }
        }

        return mInstance;
    }

    public interface OnNetworkChange{
        void onConnected(int networkType);
        void onDisconnected(int networkType);
        void onConnecting(int networkType);
    }

    /**
     * Only weak references are stored, so registering does not keep a listener alive; the caller
     * must keep its own strong reference or callbacks stop arriving.
     */
    public ConcurrentLinkedQueue<WeakReference<OnNetworkChange>> mListener =
            new ConcurrentLinkedQueue<WeakReference<OnNetworkChange>>();

    public void addListener(OnNetworkChange listener){
        mListener.add(new WeakReference<OnNetworkChange>(listener));
    }

    /**
     * Matches the referent by identity and removes only the first match, so a listener added twice
     * needs two calls; the concurrent queue's iterator tolerates removal during the loop.
     */
    public void removeListener(OnNetworkChange toDelete){
        for(WeakReference<OnNetworkChange> ref : mListener) {
            if(ref != null && ref.get() == toDelete){
                mListener.remove(ref);
                break;
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener.isEmpty()) return;
        if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            if(activeNetwork == null){
                if(!mListener.isEmpty()) {
                    for(WeakReference<OnNetworkChange> ref : mListener){
                        OnNetworkChange  listener = ref.get();
                        if(listener != null) {
                            listener.onDisconnected(INVALID_TYPE);
                        }
                    }
                }
                return;
            }
            // Checks run from strongest to weakest: a connected network also satisfies
            // isConnectedOrConnecting, so the else-if only catches the connecting state, and every
            // other state goes to onDisconnected with the real type.
            if(activeNetwork.isConnected()){
                YCLog.warn(this, "NetworkMonitor.onReceive, onConnect");
                if(!mListener.isEmpty()) {
                    for(WeakReference<OnNetworkChange> ref : mListener){
                        OnNetworkChange  listener = ref.get();
                        if(listener != null) {
                            listener.onConnected(activeNetwork.getType());
                        }
                    }
                }
            }else if(activeNetwork.isConnectedOrConnecting()){
                if(!mListener.isEmpty()) {
                    for(WeakReference<OnNetworkChange> ref : mListener){
                        OnNetworkChange  listener = ref.get();
                        if(listener != null) {
                            listener.onConnecting(activeNetwork.getType());
                        }
                    }
                }
            }else {
                if(!mListener.isEmpty()) {
                    for(WeakReference<OnNetworkChange> ref : mListener){
                        OnNetworkChange  listener = ref.get();
                        if(listener != null) {
                            listener.onDisconnected(activeNetwork.getType());
                        }
                    }
                }
            }
        }
    }
}
