/*
 * Keeps one bind per target service class in this process and counts how many callers asked for
 * it. connect builds an explicit intent for the class and uses the component class name as the
 * key. It then either starts a new bind or increments the counter already held for that key. The
 * bind callbacks copy the counter into connectedServices on connect and drop both entries on
 * disconnect, so the next connect binds again. connect is synchronized for its check-then-bind,
 * while the maps are concurrent because the callbacks touch them outside that lock.
 */
package com.dallevex.sm.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dallevex.sm.util.Singleton;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.ProcessUtils5;
import app.core.RefCounter;

public class HConnectionManager {
    public static final Singleton<HConnectionManager> instanceHolder = new Singleton<HConnectionManager>() {
        @Override
        public HConnectionManager create() {
            return new HConnectionManager();
        }
    };

    /**
     * Entries here are only ever copied from bindingServices, so a key present in both maps refers
     * to the same RefCounter object.
     */
    public Map<String, RefCounter> connectedServices = new ConcurrentHashMap<>();
    public Map<String, RefCounter> bindingServices = new ConcurrentHashMap<>();

    public static HConnectionManager getInstance() {
        return instanceHolder.get();
    }

    private HConnectionManager() {

    }

    public synchronized String connect(Context context, String cls) {
        Intent intent = ProcessUtils5.componentIntent(context, cls);
        if (intent == null) {
            return null;
        }

        String key;
        if (intent.getComponent() != null) {
            key = intent.getComponent().getClassName();
        } else {
            key = null;
        }
        if (key == null) {
            return null;
        }

        RefCounter serviceConnection = connectedServices.get(key);
        RefCounter bindingServiceConnection = bindingServices.get(key);
        if (serviceConnection == null && bindingServiceConnection == null) {
            ServiceConnection con = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    RefCounter bindingConnection = bindingServices.get(key);
                    if (bindingConnection != null) {
                        connectedServices.put(key, bindingConnection);
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    connectedServices.remove(key);
                    bindingServices.remove(key);
                    // After unbinding, this connection gets no further callbacks; the next connect
                    // for the key finds both maps empty and binds afresh.
                    context.unbindService(this);
                }
            };

            RefCounter serviceConnection2 = new RefCounter(con);
            // Recorded before binding so a later connect for the same key, even one made before
            // onServiceConnected runs, only increments instead of binding twice.
            bindingServices.put(key, serviceConnection2);
            int flags = Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT;
            context.bindService(intent, con, flags);
        } else if (bindingServiceConnection != null) {
            bindingServiceConnection.increment();
        } else {
            serviceConnection.increment();
        }
        // The key is null when componentIntent gives no intent or the intent has no component;
        // callers get null in both cases.
        return key;
    }
}
