/*
 * Implements the timing UI by logging each call. No view or dialog is created, and no listener or
 * callback passed in is stored or invoked.
 */
package com.duowan.kiwi.scheduledtiming.api.mock

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.duowan.ark.util.KLog
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingUI
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingUIListener

class ScheduleTimingMockUI : IScheduleTimingUI {

    /**
     * showOrHideBeforeCallBaCK is never called, so a caller that waits on it to update its own
     * layout gets no signal.
     */
    override fun addScheduleTimingView(showOrHideBeforeCallBaCK: ((Boolean) -> Unit)?, parent: ViewGroup?, params: ViewGroup.LayoutParams?, type: IScheduleTimingUI.TimedOutType?) {
        KLog.info("addScheduleTimingView mock , parent:$parent , params:$params , type:$type")
    }

    override fun setScheduleListener(listener: IScheduleTimingUIListener?) {
        KLog.info("setScheduleListener mock , listener:$listener")
    }

    /**
     * No dialog appears, and the callback is not called with either true or false.
     */
    override fun showTimingSettingDialog(showOrHideBeforeCallBaCK: ((Boolean) -> Unit)?, activity: FragmentActivity?, isFullScreen: Boolean) {
        KLog.info("showTimingSettingDialog mock , activity:$activity , isFullScreen:$isFullScreen")
    }

    /**
     * Only logs darkStyle; no prompt dialog is shown.
     */
    override fun showTimingPromptDialog(darkStyle: Boolean) {
        KLog.info("showTimingPromptDialog mock , darkStyle:$darkStyle")
    }
}
