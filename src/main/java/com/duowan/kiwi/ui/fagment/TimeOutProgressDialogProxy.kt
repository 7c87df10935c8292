/*
 * Shows a progress dialog for a weakly held FragmentActivity and dismisses it automatically after
 * a timeout. showProgressing shows the dialog under the fixed TAG and schedules a main-thread
 * timer. dismissProgressing clears the flag, cancels the timer and posts the dismissal to the main
 * thread. If the timer fires while the dialog is still showing, it dismisses the dialog and
 * reports false to the listener; the callback passed to showProgress reports true. The
 * isDialogShowing flag turns repeated show or dismiss calls into no-ops.
 */
package com.duowan.kiwi.ui.fagment

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import java.lang.ref.WeakReference

/**
 * @description: 带超时时间的ProgressDialog
 */

class TimeOutProgressDialogProxy @JvmOverloads constructor(
    activity: FragmentActivity,
    private val progressText: String = "",
    private val timeOutMills: Long = DEFAULT_TIME_OUT_MILLS,
    private val mListener: (Boolean) -> Unit = {}
) {
    
    companion object {
        const val TAG = "TimeOutProgressDialogProxy"
        /**
         * 20 * 1000 ms, so the default timeout is 20 seconds.
         */
        const val DEFAULT_TIME_OUT_MILLS = 20 * 1000L
    }

    // Held weakly so the proxy does not keep the activity reachable, and every use rechecks it
    // because it may already be cleared.
    private val weakActivity: WeakReference<Activity> = WeakReference(activity)

    // Tracks this proxy's own calls rather than the fragment's real state; the timer checks the
    // real state instead.
    private var isDialogShowing = false

    private val mTimeOutTimer = Runnable {
        //再次需要做show的判断,因为message有可能在 delay时间执行
        if (isDialogShow()) {
            dismissProgressing()
            mListener.invoke(false)
        }
    }

    // Returns false once the activity is gone or is not a FragmentActivity.
    private fun isDialogShow(): Boolean {
        if(weakActivity.get() !is FragmentActivity){
            return false
        }
        val activity = weakActivity.get() as FragmentActivity
        return ProgressDialogFragment.isShowing(activity, TAG)
    }

    fun showProgressing() {
        if (isDialogShowing) {
            return
        }
        if(weakActivity.get() !is FragmentActivity){
            return
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "showProgressing")
        }
        isDialogShowing = true
        ProgressDialogFragment.showProgress(TAG, weakActivity.get() as FragmentActivity, progressText, true, false) {
            mListener.invoke(true)
        }

        // Removing before posting leaves only one pending timer, so each show restarts the full
        // timeout.
        BaseApp.removeRunOnMainThread(mTimeOutTimer)
        BaseApp.runOnMainThreadDelayed(mTimeOutTimer, timeOutMills)
    }

    fun dismissProgressing() {
        if (!isDialogShowing) {
            return
        }
        if(weakActivity.get() !is FragmentActivity){
            return
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "dismissProgressing")
        }

        // The flag is cleared before the posted dismissal runs, so a following show call is not
        // blocked.
        isDialogShowing = false
        BaseApp.removeRunOnMainThread(mTimeOutTimer)

        // 在主线程关闭弹窗
        BaseApp.runOnMainThread {
            (weakActivity.get() as? FragmentActivity)?.let { ProgressDialogFragment.dismiss(TAG, it) }
        }
    }

}
