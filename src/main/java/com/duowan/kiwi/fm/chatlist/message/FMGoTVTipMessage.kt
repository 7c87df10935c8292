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
import core.foregroundSpan

object FMGoTVTipMessage {

    fun create(item: GoTVTipBarrageEvent): IChatMessage<RecyclerChatHolder> {
        val builder = RichNoticeItemBuilder {
            // Priority 300 is passed to the rich-notice module, which orders notices by it.
            setPriority(300)

            setPresenterUid(ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid)

            setIcon(item.avatar)
            setCenterIcon(item.awardIcon)
            setLeftTitle(item.leftText foregroundSpan Color.WHITE)

            val color = ArkValue.gContext.resources.getColor(R.color.cl_blue)
            setRightTitle(item.awardName foregroundSpan color)

            setSubTitle(item.tips foregroundSpan Color.WHITE)
            setBtnContent(ArkValue.gContext.getString(R.string.go_to_tv_show))

            val margin36 = ArkValue.gContext.resources.getDimensionPixelOffset(R.dimen.margin_36)
            val margin50 = ArkValue.gContext.resources.getDimensionPixelOffset(R.dimen.margin_50)
            val margin38 = ArkValue.gContext.resources.getDimensionPixelOffset(R.dimen.margin_38)
            val margin32 = ArkValue.gContext.resources.getDimensionPixelOffset(R.dimen.margin_32)
            val margin26 = ArkValue.gContext.resources.getDimensionPixelOffset(R.dimen.margin_26)
            setPadding(Rect(0, 0, 0, 0))
            setFloatingPadding(Rect(margin36, margin26, 0, 0))
            // The pin duration comes from the go-TV module, so that module controls how long the
            // tip floats.
            setFloatingDuration(ServiceCenter2.getService(IGoTVShowModule::class.java).msgPinDuration)
            setContainerPadding(Rect(margin50, margin38, margin50, margin38))

            setBgRes(R.drawable.g_base_fm_bg_rect_radius_8_ffffff_1a)
            setBtnBgRes(R.drawable.g_shape_fm_orange_bg_rectangle_100)
            setBtnPadding(Rect(margin32, margin26, margin32, margin26))

            // Reports the show event only for a freshly bound view, not a recycled one, so
            // scrolling back does not count it twice.
            onBindView { itemView: View, recycled: Boolean ->
                if (!recycled) {
                    val viewRef = RefManager.getInstance().getViewRefWithLocation(itemView, "弹幕区")
                    ServiceCenter2.getService(IGoTVShowModule::class.java).reportAction("show/danmu_up_tv", viewRef)
                }
            }
            // Sends the jump event first and then reports the click with the view's location.
            onBtnClick { itemView ->
                //上TV
                ArkUtils.send(InteractionEvents.OnInteractionJump(InteractionComponentType.GO_TV_SHOW, false))
                val viewRef = RefManager.getInstance().getViewRefWithLocation(itemView, "弹幕区")
                ServiceCenter2.getService(IGoTVShowModule::class.java).reportAction("click/danmu_up_tv", viewRef)
            }
            // Floating stops once the go-TV module no longer wants this go-TV id pinned.
            onInterruptFloating {
                !ServiceCenter2.getService(IGoTVShowModule::class.java).needFloating(item.goTvId)
            }
        }
        return ServiceCenter2.getService(IRichNoticeModule::class.java).createMessage(builder)
    }
}
