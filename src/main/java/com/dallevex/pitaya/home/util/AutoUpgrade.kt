/*
 * Shows the upgrade dialog at most once per process by tying an event-bus subscriber to an
 * activity's lifecycle. install adds an observer that registers itself with ArkUtils on create and
 * unregisters on destroy. While it is registered, a ShowUpgradeDialogEvent opens the dialog, and
 * each resume also asks the upgrade module whether the dialog is wanted and calls the same
 * handler. Both paths pass through one shared flag.
 */
package com.dallevex.pitaya.home.util

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.duowan.ark.ArkUtils
import com.duowan.biz.upgrade.api.INewUpgradeModule
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import app.core.ShowUpgradeDialogEvent
import app.core.ServiceCenter2

class AutoUpgrade {
    fun <LifecycleActivity> install(activity: LifecycleActivity) where LifecycleActivity : FragmentActivity, LifecycleActivity : LifecycleOwner {
        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onCreate() {
                // Here this is the anonymous observer, so its @Subscribe handler is the one that
                // receives events.
                ArkUtils.register(this)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // The observer holds the activity, so unregistering keeps the bus from reaching a
                // destroyed activity.
                ArkUtils.unregister(this)
            }

            @Subscribe(threadMode = ThreadMode.MainThread)
            fun onRequestShowUpgradeDialog(event: ShowUpgradeDialogEvent?) {
                if (!hasShownUpgrade) {
                    ServiceCenter2.getService(INewUpgradeModule::class.java)
                            .showNewUpgradeDialog(activity)
                    hasShownUpgrade = true
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                if (ServiceCenter2.getService(INewUpgradeModule::class.java)
                                .getShowUpgradeDialog()) {
                    // The event argument is never read, so null is enough to reuse the once-only
                    // guard.
                    onRequestShowUpgradeDialog(null)
                }
            }
        })
    }

    companion object {
        // Shared by all instances so the dialog shows only once per process
        private var hasShownUpgrade = false
    }
}
