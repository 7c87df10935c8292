/*
 * Base for Android services that are also lifecycle owners and run in the foreground with a
 * notification. A LifecycleRegistry is moved to ON_CREATE in onCreate and to ON_DESTROY in
 * onDestroy, so observers added through getLifecycle follow the service's life; this class
 * dispatches no other events. Subclasses supply the notification title, channel and id, which
 * startForegroundNotification passes to the helper.
 */
package com.dallevex.live.livefloating.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.duowan.auk.util.L;

import app.core.ForegroundNotificationHelper;

public abstract class AbsLiveService extends Service implements LifecycleOwner {

    private static final String TAG = "AbsLiveService";

    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);


    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Binding puts the service into the foreground but returns no binder, so bound clients get
        // no interface to call.
        L.info(TAG, "onBind, intent=%s", intent != null ? intent.toString() : "null");
        startForegroundNotification();
        return null;
    }

    public final void startForegroundNotification() {
        ForegroundNotificationHelper.startForegroundWithRandomId(this, ForegroundNotificationHelper.createNotification(getApplicationContext(), getNotificationTitle(), getChannelId(), getNotificationId()).build());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        L.info(TAG, "onConfigurationChanged, newConfig=%s", newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        L.info(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        // Observers receive ON_DESTROY before the framework teardown in super.onDestroy;
        // stopForeground(true) also removes the notification, and any exception it throws is
        // logged rather than propagated.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);

        super.onDestroy();
        L.info(TAG, "onDestroy");
        try {
            stopForeground(true);
        } catch (Exception e) {
            L.error(TAG, e);
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public abstract String getNotificationTitle();

    public abstract String getChannelId();

    public abstract int getNotificationId();

}
