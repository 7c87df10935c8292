/*
 * Shows the virtual room screenshot share dialog on a FragmentActivity through a singleton that is
 * created lazily. showScreenShot reads the orientation and gets the dialog fragment from its
 * companion. It adds the fragment under an orientation-specific tag when it is not already added,
 * then commits allowing state loss and runs the pending transaction. It then posts a
 * ScreenShotShow event.
 */
package com.duowan.kiwi.base.share.biz.screenshot

import android.content.res.Configuration
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.core.AppUtils3
import com.duowan.ark.ArkUtils
import com.duowan.kiwi.base.share.biz.api.event.IScreenShotEvents

class VirtualRoomScreenShotManager private constructor() {

    /**
     * Synchronized on the manager instance, so concurrent calls run one after another.
     */
    @Synchronized
    fun showScreenShot(activity: FragmentActivity?, path: String?) {
        if (activity == null) {
            return
        }
        // A null activity or an empty path returns before any transaction starts and before any
        // event is sent.
        if (path == null || path.isEmpty()) {
            return
        }
        val fragmentManager: FragmentManager = activity.getSupportFragmentManager()
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        val isLandscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
        val fragment: VirtualRoomScreenShotWithShareDialog = VirtualRoomScreenShotWithShareDialog.Companion.getInstance(isLandscape, path)
        val TAG = if (isLandscape) "VirtualRoomScreenShotWithQRDialogLandscape" else "VirtualRoomScreenShotWithQRDialogPortrait"
        // Adding a fragment that is already added throws IllegalStateException, so the add is
        // skipped in that case.
        if (!fragment.isAdded) {
            transaction.add(fragment, TAG)
        }
        if (fragment.dialog != null && fragment.dialog!!.isShowing) {
            transaction.show(fragment)
        }
        // Allows the commit after onSaveInstanceState instead of throwing, though the change may
        // be lost if the activity is later restored.
        transaction.commitAllowingStateLoss()
        AppUtils3.executePendingSafelyWithTransaction(TAG, fragmentManager, transaction)
        // Sent on every call that gets past the early returns, even when the dialog was already
        // showing.
        ArkUtils.send(IScreenShotEvents.ScreenShotShow())
    }

    companion object {
        private var mManager: VirtualRoomScreenShotManager? = null
        val instance: VirtualRoomScreenShotManager
            get() {
                // Created on first access and reused on later accesses.
                mManager = (if (mManager == null) VirtualRoomScreenShotManager() else mManager!!)
                return mManager!!
            }
    }
}
