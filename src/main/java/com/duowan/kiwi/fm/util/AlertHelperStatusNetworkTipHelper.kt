/*
 * Shows a non-cancelable network tip dialog on request and closes it once the network is back. The
 * observer added to the owner's lifecycle subscribes to the event bus from ON_CREATE to
 * ON_DESTROY. It hides the dialog when an availability event reports true, and it rechecks
 * connectivity on each ON_RESUME. Only one dialog is tracked, in mNetworkAlert.
 */
package com.duowan.kiwi.fm.util

import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.duowan.ark.ArkProperties.NetworkAvailableSet
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.dallevex.mtp.utils.NetworkUtils
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class AlertHelperStatusNetworkTipHelper(owner: LifecycleOwner) {

    private var mNetworkAlert: KiwiAlert? = null

    init {
        owner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onCreate() {
                // Inside the anonymous object, this is the observer itself, so the same object is
                // registered here and unregistered on destroy.
                ArkUtils.register(this)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                ArkUtils.unregister(this)
            }

            @Subscribe(threadMode = ThreadMode.MainThread)
            fun onNetworkAvailable(networkAvailable: NetworkAvailableSet<Boolean>) {
                if (networkAvailable.newValue) {
                    dismissNetworkDialog()
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                val networkAvailable = NetworkUtils.isNetworkAvailable()
                KLog.info("AlertHelperStatusNetworkTipHelper", "onResume network $networkAvailable")
                if (networkAvailable)
                    dismissNetworkDialog()
            }
        })
    }

    private fun dismissNetworkDialog() {
        mNetworkAlert?.dismiss()
    }

    fun showNetworkDialog(activity: Context) {
        // A new dialog is built only when none exists or the last one is no longer showing, so
        // repeated calls do not stack dialogs.
        if (mNetworkAlert == null || !mNetworkAlert!!.isShowing) {
            val builder = KiwiAlert.Builder(activity)
            builder.setTitle(2131824188)
            builder.setMessage(2131824796)
            builder.setPositiveButton(2131820828)
            builder.setOnClickListener(DialogInterface.OnClickListener { _, _ -> })
            builder.setCancelable(false)
            mNetworkAlert = builder.show()
        }
    }
}
