/*
 * Contract for a notice display held in a FrameLayout: items are made from NoticeItemBuilder and
 * inserted, while onResume, onPause and release follow the host lifecycle.
 */
package com.duowan.kiwi.channel.effect.api

import android.widget.FrameLayout
import com.duowan.kiwi.channel.effect.api.notice.INoticeItem
import com.duowan.kiwi.channel.effect.api.notice.NoticeItemBuilder

interface INoticeUI {
    fun cancel()
    fun insertItem(item: INoticeItem)
    fun insertDefaultItem(builder: NoticeItemBuilder)
    fun createItem(builder: NoticeItemBuilder): INoticeItem

    /**
     * The container can come from an IViewFinder or be passed directly, possibly as null.
     */
    fun bindViewFinder(finder: IViewFinder<FrameLayout>)
    fun bindView(viewGroup: FrameLayout?)
    fun onResume()
    fun onPause()
    fun release()
}
