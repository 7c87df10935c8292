/*
 * Queues dialog tasks for one KiwiBaseActivity and shows them one at a time, highest priority
 * first. enqueueDialog adds a task, trimming the lowest-priority entries when the queue is full.
 * It starts showing only when nothing is on screen. Each shown task gets a lifecycle callback
 * whose dismiss polls and shows the next task. When the queue is empty, that sets the current task
 * back to null, so the next enqueue starts the chain again. onDestroy empties the queue.
 */
package com.duowan.kiwi.dialogtask

import android.os.Bundle

import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.ui.KiwiBaseActivity

import java.util.PriorityQueue

import app.core.SafeQueueOps

class SupportDialogTaskManager(private val mActivity: KiwiBaseActivity) : KiwiLifeCycleCallbackAdapter() {
    private val mDialogQueue: PriorityQueue<ISupportDialogTask>
    private val mConfig = SupportDialogTaskConfig()
    private var mDialogShowNow: ISupportDialogTask? = null

    init {
        // Higher priority dialogs come out of the queue first
        mDialogQueue = PriorityQueue(
            mConfig.bufferSize,
            Comparator<ISupportDialogTask> { left, right -> right.getPriority() -left.getPriority() })
    }

    private fun clearDialogs() {
        SafeQueueOps.clear(mDialogQueue)
    }

    private fun getNextDialog(): ISupportDialogTask? {
        return SafeQueueOps.poll(mDialogQueue) as ISupportDialogTask?
    }

    private fun showDialogNow(dialog: ISupportDialogTask?) {
        KLog.info(TAG, "showDialogNow $dialog")
        // This is set even for null, so an empty poll marks the manager idle.
        mDialogShowNow = dialog
        dialog?.apply {
            setOnDialogLifecycleCallback(object : ISupportDialogTask.OnDialogLifecycleCallback {
                override fun onDialogDismiss(task: ISupportDialogTask) {
                    showDialogNow(getNextDialog())
                }
            })
            execute(mActivity)
        }
    }

    private fun trimQueueSize() {
        // The loop runs until there is room for one more. With bufferSize 5 and five queued, it
        // removes one lowest entry and leaves four, and the add brings the count back to five.
        while (mDialogQueue.size >= mConfig.bufferSize) {
            // The entry with the lowest priority is removed first.
            val element = mDialogQueue.minByOrNull { it.getPriority() }
            SafeQueueOps.remove(mDialogQueue, element)
            KLog.info(TAG, "trim element: $element")
        }
    }

    private fun tryEnqueueDialog(dialog: ISupportDialogTask): Boolean {
        // A task that is already queued is rejected instead of being added twice. A task that is
        // showing has already been polled out, so this check does not catch it.
        if (SafeQueueOps.contains(mDialogQueue, dialog)) {
            KLog.info(TAG, "already exist , $dialog")
            return false
        }
        if (mDialogQueue.size >= mConfig.bufferSize) {
            trimQueueSize()
        }
        val result = SafeQueueOps.add(mDialogQueue, dialog)
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "enqueue dialog result=$result $mDialogQueue")
        }
        return result
    }

    fun enqueueDialog(dialog: ISupportDialogTask) {
        if (tryEnqueueDialog(dialog)) {
            // While a task is showing, the new one waits until that task's dismiss callback polls
            // the queue.
            if (mDialogShowNow == null) {
                showDialogNow(getNextDialog())
            }
            KLog.info(TAG, "enqueue dialog success , target=$dialog")
        } else {
            KLog.warn(TAG, "enqueue dialog failed , target=$dialog")
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        KLog.info(TAG, "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        clearDialogs()
        KLog.info(TAG, "onDestroy")
    }

    companion object {
        const val TAG = "SupportDialogTaskManager"
    }
}
