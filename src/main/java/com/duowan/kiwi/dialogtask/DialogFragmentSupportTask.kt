package com.duowan.kiwi.dialogtask

import android.content.DialogInterface

import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.biz.ui.KiwiBaseActivity

/**
 * Dialog fragment that takes part in the activity's dialog queue; subclasses name their tag and
 * priority.
 */
abstract class DialogFragmentSupportTask : BaseDialogFragment(), ISupportDialogTask {
    private var mLifecycleCallback: ISupportDialogTask.OnDialogLifecycleCallback? = null

    abstract fun tag(): String

    override fun execute(activity: KiwiBaseActivity) {
        if (!shouldExecuteFragmentActions(activity)) {
            return
        }
        try {
            show(activity.supportFragmentManager, tag())
        } catch (e: Exception) {
            // A failed show is reported as a dismiss, so the queue can move on.
            KLog.info(TAG, e)
            mLifecycleCallback?.onDialogDismiss(this)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mLifecycleCallback?.onDialogDismiss(this)
    }

    override fun getPriority(): Int {
        return getUseWeight(getDialogPriority())
    }

    override fun setOnDialogLifecycleCallback(lifecycleCallback: ISupportDialogTask.OnDialogLifecycleCallback?) {
        mLifecycleCallback = lifecycleCallback
    }

    override fun compareTo(other: ISupportDialogTask): Int {
        return compareOther(this, other)
    }

    companion object {
        const val TAG = "DialogFragmentSupportTask"
    }
}
