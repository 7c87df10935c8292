/*
 * Hands notice items to a scheduler that shows them inside a frame layout. The scheduler is made
 * either by bindView or lazily by the first insertItem, using the layout from the bound view
 * finder. Until one exists, pause, resume, release and cancel do nothing. Items are built from a
 * builder and then passed to the scheduler.
 */
package com.duowan.kiwi.channel.effect.impl

import android.widget.FrameLayout
import com.duowan.kiwi.channel.effect.api.INoticeUI
import com.duowan.kiwi.channel.effect.api.IViewFinder
import com.duowan.kiwi.channel.effect.api.notice.INoticeItem
import com.duowan.kiwi.channel.effect.api.notice.NoticeItemBuilder
import com.duowan.kiwi.channel.effect.impl.notice.NoticeItem
import com.duowan.kiwi.channel.effect.impl.notice.NoticeScheduler

class NoticeUI : INoticeUI {
    @JvmField
    var viewFinder: IViewFinder<FrameLayout>? = null
    @JvmField
    var scheduler: NoticeScheduler? = null

    override fun bindViewFinder(finder: IViewFinder<FrameLayout>) {
        viewFinder = finder
    }

    override fun bindView(viewGroup: FrameLayout?) {
        if (viewGroup == null) {
            return
        }
        scheduler = NoticeScheduler(viewGroup)
    }

    override fun onPause() {
        scheduler?.pause()
    }

    override fun onResume() {
        scheduler?.resume()
    }

    override fun release() {
        scheduler?.stop()
    }

    override fun cancel() {
        scheduler?.cancel()
    }

    override fun createItem(builder: NoticeItemBuilder): INoticeItem {
        return NoticeItem.fromBuilder(builder)
    }

    override fun insertDefaultItem(builder: NoticeItemBuilder) {
        val item = NoticeItem.fromBuilder(builder) ?: return
        insertItem(item)
    }

    override fun insertItem(item: INoticeItem) {
        if (scheduler == null) {
            // With no scheduler and no view to host one, the item is dropped silently.
            val viewGroup = viewFinder?.view ?: return
            scheduler = NoticeScheduler(viewGroup)
        }
        scheduler?.insert(item)
    }
}
