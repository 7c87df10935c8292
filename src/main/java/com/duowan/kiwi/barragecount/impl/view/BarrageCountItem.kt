/*
 * Renders one barrage-count notice as a rich-notice item that first sits in the chat list and can
 * then switch to a floating overlay. bindView styles the inflated layout by data.type and
 * immersive mode, then fills in the title, count and progress, and stores the shown count in
 * BarrageCountRecord so that lower counts are skipped later. onChatListScrolled watches where the
 * item is on screen. Once the item reaches the list top or leaves full view, it posts a floating
 * event, detaches the scroll listener and marks BarrageCountSource as floating. onRemoved resets
 * BarrageCountSource.
 */
package com.duowan.kiwi.barragecount.impl.view

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.barragecount.api.data.BarrageCountData
import com.duowan.kiwi.barragecount.api.message.IBarrageCountMessage
import com.duowan.kiwi.barragecount.api.record.BarrageCountRecord
import com.duowan.kiwi.barragecount.api.util.BarrageCountUtil
import com.duowan.kiwi.barragecount.impl.BarrageCountReporter
import com.duowan.kiwi.barragecount.impl.BarrageCountSource
import com.duowan.kiwi.barragecount.impl.config.BarrageCountItemStyleConfig
import com.duowan.kiwi.base.emoticon.api.IEmoticonModule
import com.duowan.kiwi.richnotice.api.event.RichNoticeFloatingEvent
import com.duowan.kiwi.richnotice.api.message.INoticeMessageItem
import com.duowan.kiwi.ui.RoundConstraintLayout
import com.duowan.kiwi.ui.widget.KiwiAnimationView
import com.duowan.kiwi.ui.widget.ScaleTextView
import com.duowan.kiwi.ui.widget.TextProgressBar
import com.duowan.pubscreen.api.output.IChatListView
import com.duowan.pubscreen.api.output.IChatMessage
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.mtp.utils.DensityUtil
import app.core.OrientationUtil
import app.core.ServiceCenter2

class BarrageCountItem(val data: BarrageCountData, private val isImmerse: Boolean) :
    INoticeMessageItem {

    companion object {
        const val TAG = "BarrageCountItem"
    }

    /**
     * Stays 0 in the code shown here; getPriority returns it unchanged.
     */
    private var priority: Int = 0

    /**
     * Resolved on every access rather than cached.
     */
    private val progressTextColor: Int
        get() = ContextCompat.getColor(BaseApp.gContext, R.color.barrage_count_progress_text_color)

    /**
     * Sets type-specific colours, drawables and visibility. bindView runs this before binding
     * content, so later visibility assignments for the same views take precedence.
     */
    private fun View.initBarrageCountItemStyle() {
        // A start margin of 12dp in immersive mode, otherwise 6dp. This matches onFloatUICreated,
        // so the inline and floating copies line up.
        view(findViewById<FrameLayout>(R.id.fl_floating_item)) {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart =
                DensityUtil.dip2px(BaseApp.gContext, if (isImmerse) 12 else 6)
        }

        view(findViewById<RoundConstraintLayout>(R.id.ll_barrage_count_container)) {
            BarrageCountItemStyleConfig.initItemBackgroundStyle(data.type, isImmerse, this)
        }

        view(findViewById<TextProgressBar>(R.id.seekbar_progress)) {
            progressDrawable = BaseApp.gContext.getDrawable(
                if (isImmerse) BarrageCountItemStyleConfig.getImmerseProgressResId(data.type)
                else BarrageCountItemStyleConfig.getNormalProgressResId(data.type)
            )
        }

        view(findViewById<KiwiText>(R.id.tv_barrage_count_title)) {
            BarrageCountItemStyleConfig.initItemTextColorStyle(data.type, this)
        }

        view(findViewById<ScaleTextView>(R.id.tv_barrage_count_show)) {
            BarrageCountItemStyleConfig.initItemTextColorStyle(data.type, this)
            isVisible = BarrageCountItemStyleConfig.needShowCount(data.type)
        }

        view(findViewById<KiwiImageView>(R.id.iv_head_image)) {
            setBackgroundResource(BarrageCountItemStyleConfig.getHeadImageResId(data.type))
            isVisible = BarrageCountItemStyleConfig.needShowHeadImage(data.type)
        }

        view(findViewById<KiwiText>(R.id.tv_head_text)) {
            text = BarrageCountItemStyleConfig.getHeadTitle(data.type)
            isVisible = BarrageCountItemStyleConfig.needShowHeadTitle(data.type)
        }
    }

    /**
     * With no network it only shows a toast, and nothing is sent or reported.
     */
    private fun onPlusBtnClick(view: View, isFloating: Boolean) {
        KLog.info(TAG, "[onPlusBtnClick] networkAvailable: ${ArkUtils.networkAvailable()}")
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(R.string.common_no_net_work)
        } else {
            BarrageCountUtil.showPlusView(BaseApp.gContext, view, true)
            BarrageCountUtil.sendBarrageCountMsg()
            BarrageCountReporter.reportClickHighWordAdd(data, isFloating)
        }
    }

    private fun parseContent(content: String) =
        ServiceCenter2.getService(IEmoticonModule::class.java).getMessageWithSmileString(content)

    // Runs the callback on the given view and returns that view.
    private fun <V> BarrageCountItem.view(target: V, callback: V.() -> Unit = {}): V {
        callback(target)
        return target
    }

    override fun bindView(
        view: View,
        position: Int,
        isFloating: Boolean,
        context: IChatListView<out IChatMessage<*>>?
    ) {
        // Drops data whose count is below the last shown count, so a stale update never moves the
        // number backward. For example, if lastCount is 12 and data.count is 10, the method
        // returns and the view keeps its old content. An equal count passes, so rebinding the same
        // data still works.
        if (data.count < BarrageCountRecord.lastCount) {
            return
        }

        KLog.info(TAG, "[bindView] barrageCountItem data: $data.")

        view.initBarrageCountItemStyle()

        view(view.findViewById<FrameLayout>(R.id.fl_floating_item)) {
            // Hidden when canShow is false or the content is empty, even though the styling above
            // has already run.
            isVisible = data.canShow && data.content.isNotEmpty()
        }

        view(view.findViewById<KiwiText>(R.id.tv_barrage_count_title)) {
            text = parseContent(data.content)
        }

        view(view.findViewById<ScaleTextView>(R.id.tv_barrage_count_show)) {
            text = "x${data.count}"
            // Updating lastCount here is what feeds the guard at the top of bindView.
            BarrageCountRecord.lastCount = data.count
            // Animates only on server-pushed updates, not on the first show or on local rebinds.
            if (data.isUpdate && data.fromServer) {
                startAnimation()
            }
        }

        view(view.findViewById<Group>(R.id.group_barrage_count_progress)) {
            // Progress appears only if the type allows it and the data asks for it.
            isVisible = BarrageCountItemStyleConfig.canShowProgress(data.type) && data.needProgress
        }

        view(view.findViewById<TextProgressBar>(R.id.seekbar_progress)) {
            // When needProgress is false the bar keeps whatever it last showed, but the group
            // above hides it.
            if (data.needProgress) {
                setmCenter(true)
                setProgressWithPercent(data.rate)
                setTextColor(progressTextColor)
            }
        }

        view(view.findViewById<KiwiAnimationView>(R.id.tv_plus_btn)) {
            // The listener is replaced on every bind and captures this bind's isFloating, so the
            // click report reflects where the view currently lives.
            setOnClickListener {
                onPlusBtnClick(it, isFloating)
            }
        }

        // The show event is reported only for the first server push, not for updates, and never in
        // landscape.
        if (data.fromServer && (!data.isUpdate) && (!OrientationUtil.isLandscape())) {
            BarrageCountReporter.reportShowHighWordCount(data, isFloating)
        }

        super.bindView(view, position, isFloating, context)
    }

    override fun createView(context: Context, parent: ViewGroup): View {
        KLog.info(TAG, "[createView] create barrageCountItem.")
        // Inflates against the parent for correct layout params but does not attach, because the
        // list or overlay adds the view itself.
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.barrage_count_item, parent, false)
    }

    override fun getFloatingDuration(): Long {
        // Type 1 uses the AI barrage count dismiss time.
        val dismissTime = if (data.type == 1) {
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("key_ai_barrage_count_dismiss_time", 15)
        } else {
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("key_barrage_count_dismiss_time", 180)
        }
        // Converts seconds to milliseconds. Type 1 defaults to 15 seconds (15000 ms); every other
        // type defaults to 180 seconds (180000 ms).
        return 1000L * dismissTime
    }

    override fun isCurrentPresenter(pUid: Long): Boolean {
        return pUid == data.pid
    }

    override fun getPriority(): Int {
        return priority
    }

    override fun isTheSameItem(item: INoticeMessageItem): Boolean {
        if (item !is BarrageCountItem) {
            return false
        }
        // Items match on presenter id and content but not on count, so a count update for the same
        // phrase counts as the same item.
        return data.pid == item.data.pid && data.content == item.data.content
    }

    override fun onChatListScrolled(
        context: IChatListView<out IChatMessage<*>>,
        view: View,
        position: Int,
        isFloating: Boolean,
        manager: LinearLayoutManager,
        listener: RecyclerView.OnScrollListener,
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        // Extra space at the list top that still counts as reaching the top.
        val paddingTop = BarrageCountRecord.topMiniAppPadding
        val messagePosition = context.getMessageIndex { it is IBarrageCountMessage }
        // Stored so that code outside this method can read the message position.
        BarrageCountRecord.messagePos = messagePosition

        val itemRect = Rect()
        val listRect = Rect()
        view.getGlobalVisibleRect(itemRect)
        recyclerView.getGlobalVisibleRect(listRect)

        // True when the item's top lies within paddingTop of the list's top. For example, with
        // listTop 200, padding 40 and itemTop 230, 240 >= 230 gives true.
        val isItemTopOnList = (listRect.top + paddingTop >= itemRect.top)
        // Both Rects start at zero, so a top of 0 is treated as having no usable position, and the
        // top test is ignored.
        val isTopAvailable = (listRect.top > 0) && (itemRect.top > 0)
        val hasBarrageCountMsg = context.containMessage { it is IBarrageCountMessage }

        // If the layout manager is not linear, these defaults leave only the top-position test
        // deciding.
        var isItemCompleteVisible = true
        var topItemIndex = 0
        recyclerView.layoutManager?.let {
            if (it is LinearLayoutManager) {
                topItemIndex = it.findFirstCompletelyVisibleItemPosition()
                // False once the message index is above the first fully visible row, meaning it
                // has scrolled partly off the top.
                isItemCompleteVisible = (messagePosition >= topItemIndex)
            }
        }

        // The long diagnostic string is built only in debuggable builds.
        if (ArkValue.debuggable()) {
            KLog.debug(
                TAG,
                "[onChatListScrolled] isTopAvailable: $isTopAvailable, " +
                        "isItemTopOnList: $isItemTopOnList, " +
                        "hasBarrageCountMsg: $hasBarrageCountMsg, " +
                        "paddingTop: $paddingTop, " +
                        "ListTop: ${listRect.top}, " +
                        "ItemTop: ${itemRect.top}, " +
                        "topItemIndex: $topItemIndex, " +
                        "messagePosition: $messagePosition, " +
                        "isItemCompleteVisible: $isItemCompleteVisible."
            )
        }

        // Switch to the floating UI once the item reaches the list top or scrolls out of full view.
        if ((isTopAvailable && isItemTopOnList || (!isItemCompleteVisible))
            && hasBarrageCountMsg
        ) {
            KLog.info(TAG, "[barrageCountFloat] set floating UI.")
            ArkUtils.send(RichNoticeFloatingEvent(this, true))
            // Removing the listener makes the switch one-shot, so later scrolls cannot post the
            // floating event again.
            recyclerView.removeOnScrollListener(listener)
            // The shared source flag changes before the notify, so listeners see isFloating as
            // true.
            BarrageCountSource.data.isFloating = true
            BarrageCountSource.notifyDataChanged()
        }
    }

    override fun needFloating(): Boolean {
        return true
    }

    override fun onFloatUICreated(view: View) {
        super.onFloatUICreated(view)

        KLog.info(TAG, "[onFloatUICreated] barrageCountItem float UI created.")

        view.layoutParams.let {
            // The floating copy gets a fixed width of 250dp and the same start margin as the
            // inline item.
            it.width = DensityUtil.dip2px(BaseApp.gContext, 250)
            if (it is ViewGroup.MarginLayoutParams) {
                it.marginStart = DensityUtil.dip2px(BaseApp.gContext, if (isImmerse) 12 else 6)
            }
            // Reassigning the params makes the view pick up the changed width and margin.
            view.layoutParams = it
        }
    }

    override fun onRemoved() {
        super.onRemoved()
        KLog.info(TAG, "[onRemoved] barrageCountItem removed.")
        // Clears the shared source so that a later barrage count starts fresh.
        BarrageCountSource.reset()
    }
}
