/*
 * Closes a weakly held activity when a broadcast with action quit_liveweb arrives, so the receiver
 * never keeps that activity alive.
 */
package com.duowan.live.webview.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

public class QuitWebReceiver extends BroadcastReceiver {

    public WeakReference<FragmentActivity> activityRef;

    public QuitWebReceiver(FragmentActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Once the activity has been collected, any broadcast makes the receiver unregister
        // itself. The action check below still runs, but with no activity there is nothing to
        // finish.
        if ((activityRef == null || activityRef.get() == null)) {
            if (context != null) {
                context.unregisterReceiver(this);
            }
        }

        if ("quit_liveweb".equals(intent.getAction())) {
            FragmentActivity activity = activityRef == null ? null : activityRef.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
