package com.duowan.kiwi.dialogtask

import com.duowan.biz.ui.KiwiBaseActivity

/**
 * A dialog, dialog fragment or popup that an activity's SupportDialogTaskManager shows one at a
 * time; the task reports its dismiss so the next one can be shown.
 */
interface ISupportDialogTask : Comparable<ISupportDialogTask> {

    fun execute(activity: KiwiBaseActivity)

    fun getDialogPriority(): DialogPriority

    fun getPriority(): Int

    fun setOnDialogLifecycleCallback(lifecycleCallback: OnDialogLifecycleCallback?)

    fun getUseWeight(priority: DialogPriority): Int {
        return priority.weight
    }

    /**
     * Higher priority first, the same order as the manager's queue.
     */
    fun compareOther(self: ISupportDialogTask, other: ISupportDialogTask): Int {
        return other.getPriority() - self.getPriority()
    }

    interface OnDialogLifecycleCallback {
        fun onDialogDismiss(task: ISupportDialogTask)
    }
}
