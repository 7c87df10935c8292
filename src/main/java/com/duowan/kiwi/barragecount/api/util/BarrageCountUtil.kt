/*
 * Forwards calls to the IBarrageCountModule service found through ServiceCenter2. Other components
 * can build barrage count UI items, query the data source and trigger a send without depending on
 * the implementation. Each call looks the service up again instead of caching it.
 */
package com.duowan.kiwi.barragecount.api.util

import android.content.Context
import android.view.View
import com.duowan.ark.ArkUtils
import com.duowan.kiwi.barragecount.api.IBarrageCountModule
import com.duowan.kiwi.barragecount.api.data.BarrageCountData
import com.duowan.kiwi.barragecount.api.event.OnBarrageCountSend
import com.duowan.kiwi.channel.effect.api.notice.INoticeItem
import com.duowan.kiwi.richnotice.api.message.INoticeMessageItem
import com.duowan.pubscreen.api.output.IChatMessage
import com.duowan.pubscreen.api.view.RecyclerChatHolder
import app.core.ServiceCenter2

/**
 * 将调用原则透传到对应的Api
 * 组件间尽量避免互相依赖
 * */
object BarrageCountUtil {

    /**
     * The immerse variants pass isFullScreen = true, while createItem and createMessage call the
     * same builders with false.
     */
    @JvmStatic
    fun createImmerseItem(data: BarrageCountData): INoticeMessageItem = ServiceCenter2.getService(IBarrageCountModule::class.java).ui.createBarrageCountItem(data, isFullScreen = true)

    @JvmStatic
    fun createImmerseMessage(data: BarrageCountData): IChatMessage<RecyclerChatHolder> = ServiceCenter2.getService(IBarrageCountModule::class.java).ui.createBarrageCountMessage(data, isFullScreen = true)

    @JvmStatic
    fun createItem(data: BarrageCountData): INoticeMessageItem = ServiceCenter2.getService(IBarrageCountModule::class.java).ui.createBarrageCountItem(data, isFullScreen = false)

    @JvmStatic
    fun createMessage(data: BarrageCountData): IChatMessage<RecyclerChatHolder> = ServiceCenter2.getService(IBarrageCountModule::class.java).ui.createBarrageCountMessage(data, isFullScreen = false)

    /**
     * Notices have no full-screen variant, so no flag is passed.
     */
    @JvmStatic
    fun createNotice(data: BarrageCountData): INoticeItem = ServiceCenter2.getService(IBarrageCountModule::class.java).ui.createBarrageCountNotice(data)

    /** 是否存在弹幕计数*/
    @JvmStatic
    fun isBarrageCountExisted(): Boolean = !ServiceCenter2.getService(IBarrageCountModule::class.java).dataSource.isEmpty

    /** 弹幕计数是否展示到输入框上*/
    @JvmStatic
    fun isInputBarBarrageCountShown(): Boolean = ServiceCenter2.getService(IBarrageCountModule::class.java).dataSource.data.needShowOnInputBar

    /** 外部调用此方法, 来发送碎片组件中的缓存的数据 **/
    @JvmStatic
    fun sendBarrageCountMsg() {
        // Takes whatever data the source currently holds, even if it is empty, and posts it as an
        // OnBarrageCountSend event through ArkUtils for subscribers to act on.
        val data = ServiceCenter2.getService(IBarrageCountModule::class.java).dataSource.data
        ArkUtils.send(OnBarrageCountSend(data))
    }

    /**
     * Passes the caller's context, an optional view and the animation flag straight to the module
     * UI.
     */
    @JvmStatic
    fun showPlusView(context: Context, view: View?, showAnim: Boolean) = ServiceCenter2.getService(IBarrageCountModule::class.java).ui.showPlusView(context, view, showAnim)
}
