/*
 * Runs one main-thread countdown step. It writes the current day, hour, minute and second from the
 * shared list into the holder's text views, then decrements the time by one second and writes the
 * new values back for the next tick.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter;

import app.core.ListUtils;

public class CountDownTick implements Runnable {
    public final CountDownTask task;

    public CountDownTick(CountDownTask countDownTask) {
        this.task = countDownTask;
    }

    @Override
    public void run() {
        // The list is built by NewUserBoxAdapter.initCountDownTask in day, hour, minute, second
        // order.
        int day = (Integer) ListUtils.get(task.list, 0, null);
        int hour = (Integer) ListUtils.get(task.list, 1, null);
        int minute = (Integer) ListUtils.get(task.list, 2, null);
        int second = (Integer) ListUtils.get(task.list, 3, null);


        task.holder.dayText.setText(task.adapter.addZeroToString(day));
        task.holder.hourText.setText(task.adapter.addZeroToString(hour));
        task.holder.minuteText.setText(task.adapter.addZeroToString(minute));
        task.holder.secondText.setText(task.adapter.addZeroToString(second));


        // Borrowing cascades upward. For example, 1,0,0,0 displays 01:00:00:00 and then stores
        // 0,23,59,59. At 0,0,0,0 the task is cancelled, and the unchanged zeros are written back.
        if (second - 1 < 0) {
            if (minute == 0) {
                if (hour == 0) {
                    if (day == 0) {
                        task.cancel();
                    } else {
                        hour = 23;
                        minute = 59;
                        second = 59;
                        day -= 1;
                    }
                } else {
                    hour -= 1;
                    minute = 59;
                    second = 59;
                }
            } else {
                minute -= 1;
                second = 59;
            }
        } else {
            second -= 1;
        }

        ListUtils.set(task.list, 0, day);
        ListUtils.set(task.list, 1, hour);
        ListUtils.set(task.list, 2, minute);
        ListUtils.set(task.list, 3, second);
    }
}
