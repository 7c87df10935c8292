/*
 * Applies a calendar reminder result on the main thread. It shows a success or failure toast only
 * when a reminder was being turned on, and on success writes the requested direction into the
 * panel item's reminder state.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;

public class RemindResultRunnable implements Runnable {
    public final CalendarResultCallback callback;
    public final boolean isSuccess;

    public RemindResultRunnable(CalendarResultCallback callback, boolean isSuccess) {
        this.callback = callback;
        this.isSuccess = isSuccess;
    }

    @Override
    public void run() {
        KLog.info("UserSignPanelItemInTreasureBox", "go2OpenRemind isSuccess:%s openRemind:%s", isSuccess, callback.openRemind);
        if (callback.openRemind) {
            ToastUtil.showToastResId(isSuccess ? R.string.treasure_box_present_suc : R.string.treasure_box_present_fail);
        }

        // A failed result leaves the reminder state untouched; on success the two branches
        // together set the state to openRemind.
        if (isSuccess) {
            if (callback.openRemind) {
                callback.box.setStateIsReminder(true);
            } else {
                callback.box.setStateIsReminder(false);
            }
        }
    }
}
