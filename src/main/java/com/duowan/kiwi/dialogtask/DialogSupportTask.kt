package com.duowan.kiwi.dialogtask

import android.app.Dialog
import android.content.Context

import com.duowan.biz.ui.KiwiBaseActivity

/**
 * Plain dialog that takes part in the activity's dialog queue; dismissing it lets the next task
 * show.
 */
abstract class DialogSupportTask(context: Context) : Dialog(context), ISupportDialogTask {
    private var mLifecycleCallback: ISupportDialogTask.OnDialogLifecycleCallback? = null

    init {
        setOnDismissListener { mLifecycleCallback?.onDialogDismiss(this) }
    }

    override fun execute(activity: KiwiBaseActivity) {
        if (activity.isFinishing || activity.isDestroyed) return
        show()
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
}
