/*
 * Turns a go-on-TV tip event into a rich-notice chat message for the current presenter. The
 * builder shows the event's avatar, award icon, coloured title parts and tips, together with a
 * button. Its callbacks report a show on a row's first bind, jump to the go-on-TV interaction and
 * report a click when the button is pressed, and ask the go-on-TV module whether the item should
 * keep floating. The finished builder is handed to the rich-notice service, which creates the
 * message.
 */
package com.duowan.kiwi.fm.chatlist.message

import android.graphics.Color
import android.graphics.Rect
import android.view.View

import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.util.ref.RefManager
import com.duowan.kiwi.common.event.GoTVTipBarrageEvent
import com.duowan.kiwi.gotv.api.IGoTVShowModule
import com.duowan.kiwi.interaction.api.data.InteractionComponentType
import com.duowan.kiwi.interaction.api.events.InteractionEvents
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.richnotice.api.IRichNoticeModule
import com.duowan.kiwi.richnotice.api.message.RichNoticeItemBuilder
import com.duowan.pubscreen.api.output.IChatMessage
import com.duowan.pubscreen.api.view.RecyclerChatHolder

import app.core.ServiceCenter2
import app.core.TextSpanUtils

object FMGoTVTipMessage {

    fun create(item: GoTVTipBarrageEvent): IChatMessage<RecyclerChatHolder> {
        val builder = RichNoticeItemBuilder {
            // The priority value is passed to the rich-notice module, which defines what it means.
            priority = 300

            // Ties the notice to the live room's presenter at the time the builder runs.
            presenterUid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid

            icon = item.avatar
            centerIcon = item.awardIcon
            // The title is split in two: the left text in white and the award name in the blue
            // theme colour.
            leftTitle = TextSpanUtils.foregroundSpan(item.leftText, Color.WHITE)

            val color = ArkValue.gContext.resources.getColor(R.color.cl_blue)
            rightTitle = TextSpanUtils.foregroundSpan(item.awardName, color)

            subTitle = TextSpanUtils.foregroundSpan(item.tips, Color.WHITE)
            btnContent = ArkValue.gContext.getString(R.string.go_to_tv_show)

            val margin36 = ArkValue.gContext.resources.getDimensionPixelOffset(R.dimen.margin_36)
            val margin50 = ArkValue.gContext.resources.getDimensionPixelOffset(R.dimen.margin_50)
            val margin38 = ArkValue.gContext.resources.getDimensionPixelOffset(R.dimen.margin_38)
            val margin32 = ArkValue.gContext.resources.getDimensionPixelOffset(R.dimen.margin_32)
            val margin26 = ArkValue.gContext.resources.getDimensionPixelOffset(R.dimen.margin_26)
            padding = Rect(0, 0, 0, 0)
            floatingPadding = Rect(margin36, margin26, 0, 0)
            // The floating time comes from the go-on-TV module's pin duration and is read once,
            // when the builder runs.
            floatingDuration = ServiceCenter2.getService(IGoTVShowModule::class.java).msgPinDuration
            containerPadding = Rect(margin50, margin38, margin50, margin38)

            bgRes = R.drawable.g_base_fm_bg_rect_radius_8_ffffff_1a
            btnBgRes = R.drawable.g_shape_fm_orange_bg_rectangle_100
            btnPadding = Rect(margin32, margin26, margin32, margin26)

            // Reports the exposure only when the recycled flag is false, so rebinding a recycled
            // row does not count as a new show.
            onBindView { itemView: View, recycled: Boolean ->
                if (!recycled) {
                    val viewRef = RefManager.getInstance().getViewRefWithLocation(itemView, "弹幕区")
                    ServiceCenter2.getService(IGoTVShowModule::class.java).reportAction("show/danmu_up_tv", viewRef)
                }
            }
            // Sends the jump event for the go-on-TV interaction first, then reports the click
            // against the same barrage-area location tag used for the show.
            onBtnClick { itemView ->
                //上TV
                ArkUtils.send(InteractionEvents.OnInteractionJump(InteractionComponentType.GO_TV_SHOW, false))
                val viewRef = RefManager.getInstance().getViewRefWithLocation(itemView, "弹幕区")
                ServiceCenter2.getService(IGoTVShowModule::class.java).reportAction("click/danmu_up_tv", viewRef)
            }
            // Returns true, interrupting floating, when the module says this tip's go-on-TV id no
            // longer needs to float.
            onInterruptFloating {
                !ServiceCenter2.getService(IGoTVShowModule::class.java).needFloating(item.goTvId)
            }
        }
        return ServiceCenter2.getService(IRichNoticeModule::class.java).createMessage(builder)
    }
}
