/*
 * Base class for a PopupWindow that can wait in a dialog queue on the given activity. Subclasses
 * supply realShow, and both execute and showEnqueue call it. Dismissal is reported through the
 * content view: when the view passed to setContentView detaches from its window, the lifecycle
 * callback is told this task was dismissed. This lets a queue show its next entry.
 */
package com.duowan.kiwi.dialogtask

import android.app.Activity
import android.view.View
import android.widget.PopupWindow

import com.duowan.ark.util.KLog
import com.duowan.biz.ui.KiwiBaseActivity

abstract class PopupWindowSupportTask(protected val activity: Activity) : PopupWindow(activity), ISupportDialogTask {
    private var mLifecycleCallback: ISupportDialogTask.OnDialogLifecycleCallback? = null

    override fun execute(activity: KiwiBaseActivity) {
        realShow()
    }

    abstract fun realShow()

    override fun getPriority(): Int {
        return getUseWeight(getDialogPriority())
    }

    override fun setContentView(contentView: View?) {
        super.setContentView(contentView)
        // Detaching the content view is treated as the popup being dismissed
        contentView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {
                KLog.info(TAG, "onViewAttachedToWindow ${this@PopupWindowSupportTask}")
            }

            override fun onViewDetachedFromWindow(v: View?) {
                KLog.info(TAG, "onViewDetachedFromWindow ${this@PopupWindowSupportTask}")
                mLifecycleCallback?.onDialogDismiss(this@PopupWindowSupportTask)
                // The listener removes itself after the first detach, so one content view reports
                // at most one dismiss.
                v?.removeOnAttachStateChangeListener(this)
            }
        })
    }

    override fun setOnDialogLifecycleCallback(lifecycleCallback: ISupportDialogTask.OnDialogLifecycleCallback?) {
        mLifecycleCallback = lifecycleCallback
    }

    fun showEnqueue() {
        // On any other kind of activity the popup shows at once instead of waiting in a queue.
        if (activity is KiwiBaseActivity) {
            activity.showDialog(this)
        } else {
            realShow()
        }
    }

    override fun compareTo(other: ISupportDialogTask): Int {
        return compareOther(this, other)
    }

    companion object {
        const val TAG = "PopupWindowSupportTask"
    }
}
