package com.duowan.kiwi.barragecount.api

import android.content.Context
import android.view.View
import com.duowan.kiwi.barragecount.api.data.BarrageCountData
import com.duowan.kiwi.channel.effect.api.notice.INoticeItem
import com.duowan.kiwi.richnotice.api.message.INoticeMessageItem
import com.duowan.pubscreen.api.output.IChatMessage
import com.duowan.pubscreen.api.view.RecyclerChatHolder

/**
 * 展示相关接口
 */
interface IBarrageCountUI {
    /**
     * 点击+显示提示
     * @param context       上下文
     * @param anchor        提示view，表示+view的位置
     * @param needAnimation 是否需要动画
     */
    fun showPlusView(context: Context, anchor: View?, needAnimation: Boolean)

    /**
     * 弹幕计数消息气泡
     */
    fun createBarrageCountItem(data: BarrageCountData, isFullScreen: Boolean): INoticeMessageItem

    /**
     * 弹幕计数消息列表item
     */
    fun createBarrageCountMessage(data: BarrageCountData, isFullScreen: Boolean): IChatMessage<RecyclerChatHolder>

    /**
     * 弹幕计数通知
     */
    fun createBarrageCountNotice(data: BarrageCountData): INoticeItem
}
