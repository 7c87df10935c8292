/*
 * Schedules marquee items onto a view group through the flexible scheduler, giving it a new
 * schedule executor that asks this scheduler, as its left-count listener, how many items are still
 * queued.
 */
package com.duowan.kiwi.channel.effect.impl.marquee;

import android.view.ViewGroup;

import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem;
import com.duowan.kiwi.common.schedule.scheduler.FlexibleScheduler;

import app.core.ScheduleExecutor;

public class GameMarqueeScheduler extends FlexibleScheduler<ViewGroup, IMarqueeItem> implements ScheduleExecutor.LeftCountListener {

    public GameMarqueeScheduler(ViewGroup view) {
        super(view);
        ScheduleExecutor executor = new ScheduleExecutor();
        executor.setLeftCountListener(this);
        setExecutor(executor);
    }

    @Override
    public int getLeftCount() {
        return getQueueCount();
    }
}
