/*
 * Shows at most one of two non-cancelable alerts: a logged-in-elsewhere alert when the uid becomes
 * invalid, and a live-reclaim tip. The current alert is kept only through a weak reference. The
 * isShowingReclaimTips flag stops onUidInvalid from showing anything while a reclaim tip is
 * pending. A reclaim tip replaces any other showing alert, but not another reclaim tip. Each
 * alert's button goes to login and finishes the activity, and clearLiveAlert dismisses the current
 * alert and resets the flag.
 */
package com.dallevex.live.widget

import android.app.Activity
import android.util.Log
import app.core.ServiceCenter
import com.duowan.auk.util.L
import com.duowan.live.common.widget.LiveAlert
import com.dallevex.component.login.api.ILoginNavigationService
import com.dallevex.component.login.api.LoginApi
import java.lang.ref.WeakReference

object LoginOutAlertManager {

    const val TAG = "LoginOutAlertManager"

    var isLivingReclaim = false
    var isShowingReclaimTips = false
    /**
     * Weak, so this singleton does not keep the alert alive; it is cleared when a button is
     * pressed or clearLiveAlert runs.
     */
    private var mLiveAlert: WeakReference<LiveAlert>? = null

    fun clearLiveAlert() {
        // The alert is read before the reference is cleared so it can still be dismissed.
        val temp: LiveAlert? = mLiveAlert?.get()
        mLiveAlert?.clear()
        isShowingReclaimTips = false
        temp?.run {
            if (isShowing)
                // Any exception from dismissing is logged and swallowed.
                try {
                    dismiss()
                } catch (e: Exception) {
                    L.error(TAG, e)
                }
        }
    }

    fun onUidInvalid(activity: Activity?) {
        // A fresh Throwable records in the log the call stack that reported the invalid uid.
        L.info(TAG, "onUidInvalid->${Log.getStackTraceString(Throwable())}")
        val temp: LiveAlert? = mLiveAlert?.get()
        // A set reclaim-tip flag blocks this alert even after that tip is gone, until its button
        // or clearLiveAlert resets the flag.
        if ((temp?.isShowing == true) || activity == null || isShowingReclaimTips || activity.isFinishing || activity.isDestroyed) {
            L.info(
                TAG,
                "onUidInvalid->isShowing ${(temp?.isShowing == true)},activity is null${(activity == null)},isShowingReclaimTips ${isShowingReclaimTips},"
            )
            return
        }
        activity.apply {
            if (!isFinishing && !isDestroyed) {
                L.info(TAG, "onUidInvalid->show")

                var builder = LiveAlert.d(this).let {
                    it.n(R.string.user_is_intrusion)
                    it.d(R.string.user_is_logged_in_elsewhere)
                    it.a(false)
                    it.j(R.string.login_again)
                    // The button drops the alert reference, then goes to login and finishes the
                    // activity only if the activity is still alive; a missing login service still
                    // finishes it.
                    it.i { _, _ ->
                        mLiveAlert?.clear()
                        try {
                            if (!isFinishing && !isDestroyed) {
                                val service =
                                    ServiceCenter.getInstance()
                                        .getService(ILoginNavigationService::class.java)

                                L.info(TAG, "onUidInvalid->login")

                                service?.login(this, false)
                                finish()
                            } else {
                                L.info(TAG, "onUidInvalid->isFinish!")
                            }
                        } catch (e: Exception) {
                            L.error(TAG, e)
                        }
                    }
                    it
                }
                // Whatever m() returns is kept as the current alert.
                mLiveAlert = WeakReference(builder.m())
            } else {
                L.info(
                    TAG,
                    "onUidInvalid->activity.isFinishing ${isFinishing}, activity.isDestroyed ${isDestroyed}"
                )
            }
        }
    }

    fun showGameLivingReclaimTips(isGame: Boolean, activity: Activity) {
        val temp: LiveAlert? = mLiveAlert?.get()
        if (temp?.isShowing == true) {
            // A second reclaim tip is never stacked; any other showing alert, such as the uid
            // alert, is dismissed and replaced.
            if (isShowingReclaimTips) {
                L.info(TAG, "showGameLivingReclaimTips->isShowingReclaimTips")
                return
            }
            temp.dismiss()
        }
        if (activity.isFinishing || activity.isDestroyed) {
            L.info(TAG, "showGameLivingReclaimTips->activity is finishing or destroyed")
            return
        }
        // Set before building, so onUidInvalid is suppressed from this point on.
        isShowingReclaimTips = true
        activity.apply {
            L.info(TAG, "showGameLivingReclaimTips->show")
            var builder = LiveAlert.d(this).let {
                // For example, isGame true picks the game reclaim message and false picks the
                // showing-live one.
                it.d(
                    if (isGame) {
                        R.string.game_living_reclaim_game_tips
                    } else {
                        R.string.showing_live_reclaim_tips
                    }
                )
                it.j(R.string.login_ok)
                it.a(false)
                it.i { _, _ ->
                    isShowingReclaimTips = false
                    mLiveAlert?.clear()
                    try {
                        // If the user is already logged in, nothing happens beyond logging and the
                        // activity stays open.
                        if (!LoginApi.isLogined() && !isFinishing && !isDestroyed) {
                            val service =
                                ServiceCenter.getInstance()
                                    .getService(ILoginNavigationService::class.java)

                            L.info(TAG, "showGameLivingReclaimTips->login")

                            service?.login(activity)

                            if (!isFinishing && !isDestroyed) {
                                finish()
                            }
                        } else {
                            L.info(TAG, "showGameLivingReclaimTips->isFinish!")
                        }
                    } catch (e: Exception) {
                        L.error(TAG, e)
                    }
                }
                it
            }
            mLiveAlert = WeakReference(builder.m())
        }
    }
}
