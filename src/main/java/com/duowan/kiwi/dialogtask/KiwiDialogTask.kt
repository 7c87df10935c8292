/*
 * Wraps a KiwiDialog as a task that can wait in a dialog queue. Builder-style setters fix its
 * priority, show tag, dismiss listener and post-show action before it is shown. The base dismiss
 * listener set in init runs the caller's listener first and then the lifecycle callback, which
 * tells a queue holding this task that it has closed. showEnqueue hands the task to a
 * KiwiBaseActivity's showDialog, or shows it at once on any other activity; the actual show always
 * goes through realShow.
 */
package com.duowan.kiwi.dialogtask

import android.app.Activity
import android.content.DialogInterface

import androidx.fragment.app.FragmentActivity

import com.duowan.ark.util.KLog
import com.duowan.biz.ui.KiwiBaseActivity
import com.dallevex.kiwiui.dialog.KiwiDialog

class KiwiDialogTask : KiwiDialog(), ISupportDialogTask {
    private var priority: DialogPriority = DialogPriority.LOW
    private var tag: String = "KiwiDialogTask"
    private var callback: ISupportDialogTask.OnDialogLifecycleCallback? = null
    private var wrapOnDismiss: DialogInterface.OnDismissListener? = null
    private var realShowAction: (() -> Unit)? = null

    init {
        // The base dismiss listener is reserved for the task queue; callers' listeners are wrapped
        super.onDismiss {
            wrapOnDismiss?.onDismiss(it)
            callback?.onDialogDismiss(this)
        }
    }

    private fun realShow(act: Activity) {
        // A finishing or destroyed activity makes this return without showing anything and without
        // calling the lifecycle callback.
        if (act.isFinishing || act.isDestroyed) return
        try {
            show(act, tag)
            // The post-show action runs only after show returned without throwing.
            realShowAction?.invoke()
        } catch (e: Exception) {
            // A failed show is logged and reported as a dismiss, so a queue waiting on
            // this task can move on.
            KLog.info(TAG, e)
            callback?.onDialogDismiss(this)
        }
    }

    override fun execute(activity: KiwiBaseActivity) {
        realShow(activity)
    }


    override fun getDialogPriority(): DialogPriority {
        return priority
    }

    override fun getPriority(): Int {
        return getUseWeight(getDialogPriority())
    }

    override fun compareTo(other: ISupportDialogTask): Int {
        return compareOther(this, other)
    }

    override fun setOnDialogLifecycleCallback(lifecycleCallback: ISupportDialogTask.OnDialogLifecycleCallback?) {
        this.callback = lifecycleCallback
    }

    /**
     * On an activity that is not a KiwiBaseActivity the dialog shows immediately rather than
     * waiting its turn.
     */
    fun showEnqueue(activity: FragmentActivity) {
        if (activity is KiwiBaseActivity) {
            activity.showDialog(this)
        } else {
            realShow(activity)
        }
    }

    /**
     * Only one caller listener is kept, so a later call replaces the earlier one. It is not
     * installed on the base dialog; the init wrapper calls it.
     */
    override fun onDismiss(listener: DialogInterface.OnDismissListener?): KiwiDialogTask {
        this.wrapOnDismiss = listener
        return this
    }

    fun onRealShow(action: () -> Unit): KiwiDialogTask {
        realShowAction = action
        return this
    }

    fun withPriority(priority: DialogPriority): KiwiDialogTask {
        this.priority = priority
        return this
    }

    fun withTag(tag: String): KiwiDialogTask {
        this.tag = tag
        return this
    }

    companion object {
        const val TAG = "KiwiDialogTask"
    }
}
