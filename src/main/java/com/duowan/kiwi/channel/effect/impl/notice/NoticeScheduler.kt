/*
 * Queues notice items in a FlexibleScheduler whose executor is a NoticeExecutor on one
 * FrameLayout. A pause flag stops scheduling and holds new inserts in the queue until resume
 * restarts it.
 */
package com.duowan.kiwi.channel.effect.impl.notice

import android.widget.FrameLayout
import com.duowan.kiwi.channel.effect.api.notice.INoticeItem
import com.duowan.kiwi.common.schedule.scheduler.FlexibleScheduler
import java.util.Comparator

class NoticeScheduler(context: FrameLayout) : FlexibleScheduler<FrameLayout, INoticeItem>(
    context, 1024, BizItemComparator()
) {

    private var paused = false

    init {
        setExecutor(NoticeExecutor())
    }

    fun pause() {
        if (!paused) {
            paused = true
            stopSchedule()
        }
    }

    fun resume() {
        if (paused) {
            paused = false
            startSchedule()
        }
    }

    /**
     * Inserts always enqueue, but scheduling starts only while not paused.
     */
    override fun insert(item: INoticeItem) {
        mQueue.add(item)
        if (!paused) {
            startSchedule()
        }
    }

    class BizItemComparator : Comparator<INoticeItem> {
        override fun compare(o1: INoticeItem?, o2: INoticeItem?): Int {
            // Orders by ascending priority, and a null item counts as priority 0.
            return (o1?.priority ?: 0) - (o2?.priority ?: 0)
        }
    }
}
