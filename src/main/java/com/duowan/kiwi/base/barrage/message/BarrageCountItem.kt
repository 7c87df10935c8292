/*
 * Renders one counted-barrage notice in the chat list from a BarrageCountShowEvent: the content
 * with emoticons, a repeat count, an optional easter-egg progress bar and a send button. A click
 * posts a BarrageCountSendEvent, records the click in BarrageCountConfig and reports it, so that
 * content's button stays hidden for the rest of the live. For a row that is not floating, bindView
 * adds a one-shot scroll listener that posts a RichNoticeFloatingEvent once the row scrolls above
 * the list. The floating time comes from dynamic config, and onRemoved clears the live's stored
 * count.
 */
package com.duowan.kiwi.base.barrage.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.duowan.ark.ArkUtils
import com.duowan.ark.ui.widget.AnimationTextView
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.richnotice.api.BarrageCountConfig
import com.duowan.kiwi.richnotice.api.event.BarrageCountSendEvent
import com.duowan.kiwi.richnotice.api.event.BarrageCountShowEvent
import com.duowan.kiwi.richnotice.api.event.RichNoticeFloatingEvent
import com.duowan.kiwi.richnotice.api.message.INoticeMessageItem
import com.duowan.kiwi.ui.widget.ScaleTextView
import com.duowan.kiwi.ui.widget.TextProgressBar
import com.duowan.pubscreen.api.output.IChatListView
import com.duowan.pubscreen.api.output.IChatMessage

import app.core.MapUtils
import ryxq.ResourceUtils
import app.core.ServiceCenter2

import java.util.HashMap

import kotlin.math.min

class BarrageCountItem(val barrageCountEvent: BarrageCountShowEvent) : INoticeMessageItem {
    override fun canFloating(): Boolean {
        return super<INoticeMessageItem>.canFloating()
    }
    companion object {
        /**
         * The shown count wraps modulo 999, and exact multiples and zero show as 999: 1000 shows
         * x1 and 1998 shows x999.
         */
        const val MAX_NUM = 999
        /**
         * Shared by every instance and overwritten on each bind, so the scroll listener posts the
         * item bound most recently, which need not be the one that added it.
         */
        private lateinit var currentItem : INoticeMessageItem
    }

    override var priority: Int = 0

    /**
     * The listener this instance added last; it is removed before a new one is added, so rebinding
     * does not stack listeners on the list.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun createView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.audience_chatlist_item_barrage_count, parent, false)
    }

    override fun bindView(view: View, position: Int, isFloating: Boolean, context: IChatListView<out IChatMessage<*>?>?) {
        val barrageCountInfo = barrageCountEvent.barrageCountInfo
        // A null content sets empty text instead of keeping whatever text the view had before.
        if (barrageCountInfo.sContent != null) {
            getTvBarrageCountContent(view)?.let {
                it.text = ServiceCenter2.getService(IEmoticonComponent::class.java).module.getMessageWithSmileString(
                        barrageCountInfo.sContent)
            }
        } else {
            getTvBarrageCountContent(view)?.text = ""
        }


        val num = if (barrageCountInfo.iCount % MAX_NUM == 0) MAX_NUM else barrageCountInfo.iCount % MAX_NUM
        getTvBarrageCount(view)?.text = "x$num"
        // Only update events animate the count; a first display stays still.
        if (barrageCountEvent.isUpdate) {
            getTvBarrageCount(view)?.startAnimation()
        }

        // Zero or negative iPShow hides the easter-egg block; otherwise the progress is capped at
        // 100, so an iRate of 150 shows 100 percent.
        if (barrageCountInfo.iPShow <= 0) {
            getLlEasterEgg(view)?.visibility = View.GONE
            getIvStartTl(view)?.visibility = View.GONE
            getIvStartBr(view)?.visibility = View.GONE
        } else {
            getLlEasterEgg(view)?.visibility = View.VISIBLE
            getIvStartTl(view)?.visibility = View.VISIBLE
            getIvStartBr(view)?.visibility = View.VISIBLE
            getPbEasterEgg(view)?.apply {
                setTextColor(ResourceUtils.getColor(R.color.white))
                setmCenter(true)
                setProgressWithPercent(min(barrageCountInfo.iRate,100))
            }
        }

        currentItem = this
        // The click key is the live id followed by the content: live 123 and content "hi" give
        // "123hi". The button is hidden only for that content in that live.
        val liveId = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().getLiveId()
        val hasBeenClick = BarrageCountConfig.hasBeenClick(liveId.toString() + barrageCountInfo.sContent)
        if (hasBeenClick) {
            getLlSend(view)?.visibility = View.GONE
        } else {
            getLlSend(view)?.visibility = View.VISIBLE
        }
        getLlSend(view)?.setOnClickListener {
            if (ArkUtils.networkAvailable()) {
                ArkUtils.send(BarrageCountSendEvent(barrageCountInfo, barrageCountEvent.pid))
                getLlSend(view)?.visibility = View.GONE

                // Recorded after sending, so later binds of any row with this content in this live
                // hide the button.
                BarrageCountConfig.setHadClick(liveId.toString() + barrageCountInfo.sContent, true)

                val map = HashMap<String,Any?>()
                MapUtils.put(map, "content", barrageCountInfo.sContent)
                // is_egg is 0 only when iPShow is exactly 0; any other value, including a negative
                // one, reports 1.
                if (barrageCountInfo.iPShow == 0) {
                    MapUtils.put(map, "is_egg", 0)
                } else {
                    MapUtils.put(map, "is_egg", 1)
                }
                val title = "高频词计数引导条"
                val viewRefWithLocation = RefManager.getInstance().getViewRefWithLocation(getLlSend(view), title)
                ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("click/highword_add", viewRefWithLocation,map)
            } else {
                // When offline, nothing is sent or recorded, so the button stays visible for
                // another try.
                ToastUtil.f(R.string.ckg_network_not_available)
            }
        }


        // Once the item has scrolled above the visible list, ask for it to be shown floating.
        if (!isFloating && needFloating() && context != null) {
            // Only a RecyclerView with a LinearLayoutManager gets the listener; other
            // IChatListView types never start floating from here.
            val rv = if (context is RecyclerView) context else null
            rv?.run {
                (rv.layoutManager as? LinearLayoutManager)?.run {
                    scrollListener?.let { rv.removeOnScrollListener(it) }
                    addOnScrollListener(object : RecyclerView.OnScrollListener() {

                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            // Fires once the first fully visible position is past this row and dy
                            // is not negative. For row 5, first visible 6 and dy 10, the event is
                            // posted and the listener removes itself.
                            if (findFirstCompletelyVisibleItemPosition() > position) {
                                if (dy >= 0) {
                                    ArkUtils.send(RichNoticeFloatingEvent(currentItem))
                                    recyclerView.removeOnScrollListener(this)
                                }
                            }
                        }
                    }.also { scrollListener = it })
                }

            }
        }
    }

    /**
     * Each helper runs the lookup again on every call; a missing id gives null, and callers skip
     * it through null-checked calls.
     */
    private fun getIvStartTl(view: View) = view.findViewById<ImageView>(R.id.iv_start_tl)

    private fun getIvStartBr(view: View) = view.findViewById<ImageView>(R.id.iv_start_br)

    private fun getTvBarrageCountContent(view: View) = view.findViewById<AnimationTextView>(R.id.tv_barrage_count_content)

    private fun getTvBarrageCount(view: View) = view.findViewById<ScaleTextView>(R.id.tv_barrage_count)

    private fun getPbEasterEgg(view: View) = view.findViewById<TextProgressBar>(R.id.pb_easter_egg)

    private fun getLlEasterEgg(view: View) = view.findViewById<LinearLayout>(R.id.ll_easter_egg)

    private fun getLlSend(view: View) = view.findViewById<LinearLayout>(R.id.ll_send)

    override fun isCurrentPresenter(pUid: Long) = pUid == barrageCountEvent.pid

    /**
     * The config value is in seconds with a default of 180 and is returned in milliseconds: 180
     * becomes 180000.
     */
    override fun getFloatingDuration() = ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("key_barrage_count_dismiss_time", 180).toLong() * 1000

    /**
     * Always true, so the floating setup in bindView depends only on isFloating and the list type.
     */
    override fun needFloating() = true

    override fun onRemoved() {
        super<INoticeMessageItem>.onRemoved()
        // Clears the stored count for the current live by writing an empty string.
        BarrageCountConfig.setLiveBarrageCount(ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.liveId.toString(),"")
    }

}
