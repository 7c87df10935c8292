/*
 * Uploads queued tracking records from one named TrackingStore on a background thread. Each record
 * is deleted on success, and a failure is recorded in other stores. The pass runs under a
 * class-wide lock, so at most one instance uploads at a time. It ends early when stopped, when
 * offline, on a key already pending, or after the first failed send. pendingKeys marks keys in
 * flight, and removeRecord or handleFailure clears each one. Results also go to callbacks kept in
 * ViewabilityRegistry, and those entries are removed after both success and failure.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.mma.mobile.tracking.api.ViewAbilityHandler;
import cn.com.mma.mobile.tracking.util.CommonUtil;
import cn.com.mma.mobile.tracking.viewability.origin.CallBack;

import java.util.HashSet;
import java.util.Iterator;

public class TrackingUploadThread extends Thread {
    /**
     * Set by interrupt and checked before each key, so a record already being sent finishes first.
     */
    public boolean stopped = false;
    public String cacheName;
    public Context context;
    public TrackingCache cache = null;
    public HashSet<String> pendingKeys = null;
    /**
     * Decides how handleFailure and removeRecord treat the counter and failed stores.
     */
    public boolean realtime;

    public TrackingUploadThread(String cacheName, Context ctx, boolean realtime) {
        this.cacheName = cacheName;
        this.context = ctx;
        this.realtime = realtime;
        this.pendingKeys = new HashSet<>();
        this.cache = TrackingCache.getInstance();
    }

    /**
     * Sets stopped before the interrupt because the upload loop checks only stopped, not the
     * thread's interrupt flag.
     */
    public void interrupt() {
        this.stopped = true;
        super.interrupt();
    }

    public void run() {
        this.uploadRecords();
    }

    /**
     * Holds the instance monitor and the class lock, so separate instances take turns on the class
     * lock.
     */
    public final synchronized void uploadRecords() {
        synchronized (TrackingUploadThread.class) {
            Iterator<String> iterator = TrackingStore.open(this.context, this.cacheName).getAll().keySet().iterator();

            while (iterator.hasNext()) {
                // Stopping or losing the connection ends the whole pass, and the remaining records
                // stay in the store.
                if (this.stopped || !NetworkUtil3.isConnected(this.context)) {
                    return;
                }

                try {
                    String key = iterator.next();
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }

                    // The stored long acts as an expiry time in milliseconds. Example: 1000 read
                    // at clock 2000 is expired, and a value equal to the current time also counts
                    // as expired.
                    long expires = TrackingStore.getLong(this.context, this.cacheName, key);
                    // expired records are dropped without being sent
                    if (expires <= System.currentTimeMillis()) {
                        TrackingStore.remove(this.context, this.cacheName, key);
                        continue;
                    }

                    // A key already in flight ends this pass instead of being skipped.
                    if (this.pendingKeys.contains(key)) {
                        return;
                    }

                    this.pendingKeys.add(key);
                    // A non-null response counts as success, and null as a failed send.
                    byte[] trackingUrlRequest = this.cache.sendRequest(key);
                    CallBack callBack = ViewabilityRegistry.callbacks.get(key);
                    ViewAbilityHandler.MonitorType monitorType = (ViewAbilityHandler.MonitorType) ViewabilityRegistry.monitorTypes.get(key);
                    if (trackingUrlRequest != null) {
                        if (callBack != null) {
                            // A key with a registered callback needs a monitor type too, because
                            // toString is called on it here.
                            callBack.onSuccess(monitorType.toString());
                        }

                        ViewabilityRegistry.callbacks.remove(key);
                        ViewabilityRegistry.monitorTypes.remove(key);
                        LogUtil4.debug("record [" + CommonUtil.f(key) + "] upload succeed.");
                        // Success deletes the record from cacheName and, on non-realtime threads,
                        // its failure count.
                        this.removeRecord(this.cacheName, key);
                        // When TrackingConfig.broadcastEnabled is set, each successful upload
                        // sends a broadcast with TrackingConfig.broadcastAction.
                        if (TrackingConfig.broadcastEnabled) {
                            Intent intent = new Intent(TrackingConfig.broadcastAction);
                            this.context.sendBroadcast(intent);
                        }
                        continue;
                    }

                    // The pass ends after the first failure, so later keys wait for another run.
                    this.handleFailure(key, expires);
                    if (callBack != null) {
                        callBack.onFailed(monitorType.toString() + ":MMA_URL Failed To Send");
                    }

                    ViewabilityRegistry.callbacks.remove(key);
                    ViewabilityRegistry.monitorTypes.remove(key);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Realtime: moves the key from the ".normal" store to the ".falied" store with the same expiry
     * and sets its count in ".other" to 1. Otherwise the count in ".other" goes up by one, and
     * once it passes 3 the key is removed from ".falied" and ".other". Example: a stored 3 becomes
     * 4 and is removed, while 2 becomes 3 and is kept. In every case the key leaves pendingKeys.
     */
    public final void handleFailure(String key, long expires) {
        long othcount;
        if (this.realtime) {
            TrackingStore.remove(this.context, "cn.com.mma.mobile.tracking.normal", key);
            TrackingStore.put(this.context, "cn.com.mma.mobile.tracking.falied", key, expires);
            othcount = 1L;
            TrackingStore.put(this.context, "cn.com.mma.mobile.tracking.other", key, othcount);
        } else {
            othcount = TrackingStore.getLong(this.context, "cn.com.mma.mobile.tracking.other", key) + 1L;
            if (othcount > 3L) {
                TrackingStore.remove(this.context, "cn.com.mma.mobile.tracking.falied", key);
                TrackingStore.remove(this.context, "cn.com.mma.mobile.tracking.other", key);
            } else {
                TrackingStore.put(this.context, "cn.com.mma.mobile.tracking.other", key, othcount);
            }
        }

        this.pendingKeys.remove(key);
    }

    /**
     * Deletes the key from the given store. On non-realtime threads it also drops the key's count
     * in the ".other" store, and it always releases the key from pendingKeys.
     */
    public final void removeRecord(String store, String key) {
        TrackingStore.remove(this.context, store, key);
        if (!this.realtime) {
            TrackingStore.remove(this.context, "cn.com.mma.mobile.tracking.other", key);
        }

        this.pendingKeys.remove(key);
    }
}
