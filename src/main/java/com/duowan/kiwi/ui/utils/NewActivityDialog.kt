/*
 * Shows a dialog from any context by opening a DialogActivity to host it. show registers this
 * object for lifecycle callbacks and starts the activity tagged with this object's hash code.
 * onActivityCreated then picks out that activity and shows the creator's dialog in it. Closing the
 * dialog, destroying the activity, or a failure while building the dialog all lead to clear, which
 * unregisters the callbacks and finishes the activity.
 */
package com.duowan.kiwi.ui.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.kiwi.ui.widget.DialogActivity
import com.dallevex.kiwiui.dialog.KiwiDialog

import java.lang.ref.WeakReference

class NewActivityDialog(val creator: DialogCreator) : Application.ActivityLifecycleCallbacks {

    /**
     * Weak references keep this callback, which the application holds while it is registered, from
     * keeping the activity or the dialog alive.
     */
    private var mActivity: WeakReference<Activity>? = null
    private var mDialog: WeakReference<KiwiDialog>? = null
    private val INDEX_MARK = "NEW_ACTIVITY_DIALOG_INDEX_MARK"

    private fun clear() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "clear: ")
        }
        // This runs before the references are dropped, since both unregistering and finishing need
        // the activity.
        mActivity?.get()?.application?.unregisterActivityLifecycleCallbacks(this)
        mActivity?.get()?.finish()
        mDialog?.clear()
        mDialog = null
        mActivity?.clear()
        mActivity = null
    }

    fun dismiss() {
        clear()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Every created activity passes through here, so only a DialogActivity whose extra matches
        // this hash code is taken; activities opened for other instances are left alone.
        if (activity !is DialogActivity || activity.intent.getIntExtra(INDEX_MARK, -1) != this.hashCode()) {
            return
        }
        try {
            mActivity = WeakReference(activity)
            val dialog = creator.create(activity)
            mDialog = WeakReference(dialog)
            dialog.onDismiss {
                clear()
            }.show(activity, "NewActivityDialog#dialog")
        } catch (e: Throwable) {
            clear()
        }

    }


    override fun onActivityDestroyed(activity: Activity) {
        if (activity == mActivity?.get()) {
            clear()
        }
    }


    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }


    override fun onActivityStopped(activity: Activity) {

    }

    fun show(context: Context) {
        val application = context.applicationContext as Application

        application.registerActivityLifecycleCallbacks(this)

        val intent = Intent(application, DialogActivity::class.java)
        intent.putExtra(INDEX_MARK, this.hashCode())
        // This flag is needed because the start uses the application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        application.startActivity(intent)
    }

    companion object {
        fun create(creator: DialogCreator): NewActivityDialog {
            return NewActivityDialog(creator)
        }
    }
}
