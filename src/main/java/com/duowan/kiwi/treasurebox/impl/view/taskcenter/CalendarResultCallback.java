/*
 * Receives the calendar helper's insert or remove result and posts it to the main thread as a
 * RemindResultRunnable, keeping the panel item and the requested reminder direction alongside it.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import com.duowan.kiwi.basesubscribe.api.calendar.ICalendarHelper;
import com.duowan.ark.util.thread.ThreadUtils;

public class CalendarResultCallback implements ICalendarHelper.ICalendarCallback {
    public final UserSignPanelItemInTreasureBox box;
    public final boolean openRemind;

    public CalendarResultCallback(UserSignPanelItemInTreasureBox box, boolean openRemind) {
        this.box = box;
        this.openRemind = openRemind;
    }

    @Override
    public void onResult(boolean isSuccess) {
        ThreadUtils.runOnMainThread(new RemindResultRunnable(this, isSuccess));
    }
}
