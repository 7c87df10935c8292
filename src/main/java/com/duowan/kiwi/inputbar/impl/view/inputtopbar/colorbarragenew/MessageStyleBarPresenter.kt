/*
 * Builds the list of message-style choices for the input bar and hands it to the view. bindValue
 * registers binders on the input-bar, badge and match-badge modules, and each change calls
 * loadData, except a barrage-color change, which only rebuilds a selected noble item. loadData
 * joins a local list with the server's dynamic styles. The local list is a noble item followed by
 * either match items or a fan-badge series, depending on isFansMessageStyleBar. It records the
 * result in MessageStyleBarSelectionUtil and turns each item into a LineItem through the parser
 * for its messageStyle. unbindValue releases each binding that bindValue makes, all keyed on this
 * presenter.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew

import android.annotation.SuppressLint
import android.os.Parcelable
import app.core.ItemClickCallback
import com.duowan.kiwi.listframe.component.LineItem
import app.core.ArrayUtils2
import app.core.ColorUtils3
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.BadgeInfo
import com.duowan.HUYA.GetFansSignRsp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.kiwi.badge.IBadgeComponent
import com.duowan.kiwi.badge.IMatchBadgeModule
import com.duowan.kiwi.inputbar.api.IInputBarModule
import com.duowan.kiwi.inputbar.api.bean.MessageStyleInfo
import com.duowan.kiwi.inputbar.api.bean.MessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean.DynamicMessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean.FansMessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean.FansSignMessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean.MatchMessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean.NobleMessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean.SuperFansMessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.parser.DynamicMessageStyleParser
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.parser.FansBarrageParser
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.parser.FansSignParser
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.parser.MatchMessageStyleParser
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.parser.NobleParser
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.parser.SuperFansParser
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.utils.ColorBarrageBarUtil
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.utils.MessageStyleBarSelectionUtil
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.vp.BaseMessageStyleBarPresenter
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.vp.BaseMessageStyleBarView
import com.dallevex.mtp.utils.FP

/**
 * Holds no state of its own: every input is read from ServiceCenter2 services at call time, and
 * the only output is messageStyleBarView.updateData.
 */
class MessageStyleBarPresenter(val messageStyleBarView: BaseMessageStyleBarView) :
    BaseMessageStyleBarPresenter {

    /**
     * Every binder returns false. Badge-info and fans-bar-flag changes reload with
     * needRefreshSelection true. The current item, dynamic list, match level and fan-sign reload
     * with false, so they never reach tryRefreshSelection.
     */
    override fun bindValue() {
        ServiceCenter2.getService(IInputBarModule::class.java).bindBarrageColor(this, object : ViewBinder<MessageStyleBarPresenter, Int>(){
            override fun bindView(view: MessageStyleBarPresenter?, color: Int): Boolean {
                KLog.info(TAG,"bindBarrageColor color = $color")
                // A change back to the default white is ignored, so the selected noble item keeps
                // its previous color in that case.
                val isDefaultColor = color == ColorBarrageBarUtil.DEFAULT_COLOR_WHITE
                if (isDefaultColor) {
                    return false
                }

                notifyNobleMessageStyleItem()
                return false
            }
        })

        ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule.bindBadgeInfo(this, object : ViewBinder<MessageStyleBarPresenter, BadgeInfo?>() {
            override fun bindView(barrageBar: MessageStyleBarPresenter?, badgeInfo: BadgeInfo?): Boolean {
                KLog.info(TAG,"bindBadgeInfo")
                // Passes true, so a badge change may also reset the selection when nothing or a
                // noble item is selected.
                loadData(true)
                return false
            }
        })

        ServiceCenter2.getService(IInputBarModule::class.java).bindCurrentMessageStyleItem(this, object :
            ViewBinder<MessageStyleBarPresenter, MessageStyleItem?>() {
            override fun bindView(view: MessageStyleBarPresenter?, vo: MessageStyleItem?): Boolean {
                if (vo != null) {
                    KLog.info(TAG,"bindCurrentMessageStyleItem current messageitem formatId = ${vo.formatId}, senceType = ${vo.senceType}")
                }
                loadData(false)
                return false
            }
        })

        ServiceCenter2.getService(IInputBarModule::class.java).bindDynamicMessageStyleList(this, object :
            ViewBinder<MessageStyleBarPresenter, List<MessageStyleInfo>?>() {
            override fun bindView(
                view: MessageStyleBarPresenter?,
                list: List<MessageStyleInfo>?
            ): Boolean {
                KLog.info(TAG,"bindDynamicMessageStyleList")
                loadData(false)
                return false
            }
        })

        ServiceCenter2.getService(IMatchBadgeModule::class.java).bindCurrentLevel(this, object : ViewBinder<MessageStyleBarPresenter, Int?>() {
            override fun bindView(view: MessageStyleBarPresenter?, mCurrentLevel: Int?): Boolean {
                KLog.info(TAG,"bindCurrentLevel")
                loadData(false)
                return false
            }
        })

        ServiceCenter2.getService(IInputBarModule::class.java).bindIsFansMessageStyleBar(this,object : ViewBinder<MessageStyleBarPresenter, Boolean?>() {
            override fun bindView(view: MessageStyleBarPresenter?, isFansMessageStyleBar: Boolean?): Boolean {
                if (isFansMessageStyleBar != null) {
                    KLog.info(TAG,"bindIsFansMessageStyleBar isFansMessageStyleBar = $isFansMessageStyleBar")
                }
                // Passes true because this flag decides which local branch
                // getLocalMessageStyleItems takes, so the item set itself changes.
                loadData(true)
                return false
            }
        })

        ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule.bindFanSign(this, object : ViewBinder<MessageStyleBarPresenter, GetFansSignRsp?>() {
            override fun bindView(view: MessageStyleBarPresenter?, vo: GetFansSignRsp?): Boolean {
                loadData(false)
                return false
            }
        })
    }

    /**
     * 风格-消息类型
     */
    private fun getLocalMessageStyleItems(): List<MessageStyleItem> {
        // Order in the returned list is fixed: the noble item first, then either the match items
        // or the fans series ending with super-fans-plus.
        val data = mutableListOf<MessageStyleItem>()
        // The noble item is added in every case, built from the module's current barrageColor with
        // the fixed second argument -90.
        ListUtils.add(data, NobleMessageStyleItem(ServiceCenter2.getService(IInputBarModule::class.java).barrageColor, -90L))

        // Outside the fans bar, each non-null config pair adds one match item: first is the
        // template id, second the back color, and the color negated as a Long is the second
        // argument. For example, pair (3, 255) gives MatchMessageStyleItem(3, -255, 255). A null
        // config adds nothing.
        if (!ServiceCenter2.getService(IInputBarModule::class.java).isFansMessageStyleBar) {
            val matchColorList = ServiceCenter2.getService(IMatchBadgeModule::class.java).getColorListConfig()?.filterNotNull()
            matchColorList?.forEach {
                val formatTemplateId = it.first.toInt()
                val backColor = it.second.toInt()
                ListUtils.add(data, MatchMessageStyleItem(formatTemplateId, -(backColor.toLong()), backColor))
            }
        } else {
            // clone() makes local copies, so the zeroing below never writes into the shared arrays
            // held by ColorBarrageBarUtil.
            var displayFormatId = ColorBarrageBarUtil.mFanBarrageFirstRechargeFormatIds.clone()
            var displayBackColors = ColorBarrageBarUtil.mFansBarrageLevel.clone()
            // Only dynamic styles whose formatId appears in the first-recharge list and whose
            // effectFlag is 1 count. A null list leaves both copies as cloned.
            val messageStyleInfoList = ServiceCenter2.getService(IInputBarModule::class.java).dynamicMessageStyleList?.filterNotNull()?.filter {
                displayFormatId.contains(it.formatId.toInt()) && it.effectFlag == 1
            }
            messageStyleInfoList?.forEach {
                // Each counted style zeroes the entry at index formatId / 2 with integer division,
                // e.g. formatId 6 or 7 clears index 3.
                ArrayUtils2.setInt(displayFormatId, it.formatId.div(2).toInt(), 0)
            }

            // Every zero in displayFormatId, whether set above or already present, zeroes
            // displayBackColors at the same index, keeping the two arrays aligned.
            displayFormatId.forEachIndexed { index, i ->
                if (i == 0) {
                    ArrayUtils2.setInt(displayBackColors, index, 0)
                }
            }

            // True only when the last back color was zeroed. An empty array gives null from
            // lastOrNull, which makes this false.
            val isSuperFans = displayBackColors.lastOrNull() == 0

            // Indices 1 through size - 2 become plain fans items: index 0 is skipped and the last
            // index is left for the super-fans item below. With size 5, items are added for 1, 2
            // and 3. Absent entries fall back to white, -1000 and -1.
            for (i in 1 until ColorBarrageBarUtil.mFansBarrageBackColors.size - 1) {
                ListUtils.add(data,FansMessageStyleItem(ArrayUtils2.getInt(ColorBarrageBarUtil.mFansBarrageBackColors, i, ColorBarrageBarUtil.DEFAULT_COLOR_WHITE), ArrayUtils2.getLong(ColorBarrageBarUtil.mFansBarrageFormatId, i, -1000L), ArrayUtils2.getInt(displayBackColors, i, -1)))
            }

            // In the fans bar, the fans-sign item always comes right after the plain fans items.
            ListUtils.add(data,FansSignMessageStyleItem(ColorBarrageBarUtil.mFansSignBarrageBackColor, ColorBarrageBarUtil.mFansSignBarrageFormatId, MessageStyleItem.MessageStyle.MESSAGE_STYLE_FANS_SIGN))

            // The last slot becomes a V-fans item when the user is a speaker V-fan, or when the
            // presenter lacks super-fans permission and the user is not a super fan. Otherwise it
            // is a super-fans item. Both use the same color and format lookups and receive
            // isSuperFans.
            if (ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule.isUserSpeakerVFans || (!ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule.presenterHasSuperFansPermission() && !ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule.isSuperFans)) {
                ListUtils.add(data,SuperFansMessageStyleItem(ArrayUtils2.getInt(ColorBarrageBarUtil.mFansBarrageBackColors, ColorBarrageBarUtil.mFansBarrageBackColors.size - 1, ColorBarrageBarUtil.DEFAULT_COLOR_WHITE), ArrayUtils2.getLong(ColorBarrageBarUtil.mFansBarrageFormatId, ColorBarrageBarUtil.mFansBarrageBackColors.size - 1, -1000L), MessageStyleItem.MessageStyle.MESSAGE_STYLE_V_FANS, isSuperFans))
            } else {
                ListUtils.add(data,SuperFansMessageStyleItem(ArrayUtils2.getInt(ColorBarrageBarUtil.mFansBarrageBackColors, ColorBarrageBarUtil.mFansBarrageBackColors.size - 1, ColorBarrageBarUtil.DEFAULT_COLOR_WHITE), ArrayUtils2.getLong(ColorBarrageBarUtil.mFansBarrageFormatId, ColorBarrageBarUtil.mFansBarrageBackColors.size - 1, -1000L), MessageStyleItem.MessageStyle.MESSAGE_STYLE_SUPER_FANS, isSuperFans))
            }
            // The super-fans-plus item always closes the fans-bar list, built from its own fixed
            // color and format id.
            ListUtils.add(data,SuperFansMessageStyleItem(ColorBarrageBarUtil.mSuperFansPlusBarrageBackColor, ColorBarrageBarUtil.mSuperFansPlusBarrageFormatId, MessageStyleItem.MessageStyle.MESSAGE_STYLE_SUPER_FANS_PLUS))
        }

        return data
    }

    /**
     * Keeps only dynamic styles with showFlag 1, in the module's order. A null list yields an
     * empty result.
     */
    private fun getDynamicMessageStyleItems(): List<MessageStyleItem> {
        val data = mutableListOf<MessageStyleItem>()
        val items = ServiceCenter2.getService(IInputBarModule::class.java).dynamicMessageStyleList?.filterNotNull()?.filter { it.showFlag == 1 }?.map { buildMessageStyleItem(it) }
        items?.forEach {
            ListUtils.add(data, it)
        }
        return data
    }

    /**
     * The color is the last entry of data.color, or -1 when that array is empty, passed through
     * ColorUtils3.withOpaqueAlpha. For example, colors [a, b] use b. formatId, senceType and the
     * source MessageStyleInfo are passed through unchanged.
     */
    private fun buildMessageStyleItem(data: MessageStyleInfo): DynamicMessageStyleItem {
        return DynamicMessageStyleItem(
            ColorUtils3.withOpaqueAlpha(
                if (FP.empty(data.color)) -1 else ArrayUtils2.getInt(
                    data.color,
                    data.color.size - 1,
                    -1
                )
            ), data.formatId, data.senceType, data, MessageStyleItem.MessageStyle.MESSAGE_STYLE_DYNAMIC
        )
    }

    /**
     * Acts only when the current selection is a noble item. It replaces that item with a new
     * NobleMessageStyleItem holding the new barrageColor and the old formatId. Any other
     * selection, or none, is left alone.
     */
    private fun notifyNobleMessageStyleItem() {
        val currentMessageStyleItem = ServiceCenter2.getService(IInputBarModule::class.java).currentMessageStyleItem
        if (currentMessageStyleItem == null || currentMessageStyleItem.messageStyle != MessageStyleItem.MessageStyle.MESSAGE_STYLE_NOBLE) {
            return
        }

        val changedMessageStyleItem = NobleMessageStyleItem(ServiceCenter2.getService(IInputBarModule::class.java).barrageColor, currentMessageStyleItem.formatId)
        ServiceCenter2.getService(IInputBarModule::class.java).currentMessageStyleItem = changedMessageStyleItem
    }

    /**
     * Rebuilds the whole list on every call; nothing from an earlier call is reused.
     */
    @SuppressLint("NewApi")
    override fun loadData(needRefreshSelection: Boolean) {
        val list = mutableListOf<LineItem<out Parcelable, out ItemClickCallback>>()
        // 本地数据
        val data = getLocalMessageStyleItems()

        // 动态数据
        val dynamicData = getDynamicMessageStyleItems()
        // Dynamic items are appended after every local item, so local styles always lead the bar.
        if (!FP.empty(dynamicData)) {
            ListUtils.addAll(data, dynamicData, false)
        }

        KLog.info(TAG, "loadData data.size = ${data.size} needRefreshSelection = $needRefreshSelection")
        // The full combined list is handed over before any selection refresh, so
        // tryRefreshSelection is only reached after the new list is set.
        MessageStyleBarSelectionUtil.setCurrentShowList(data)
        // 需要刷新选择
        if (needRefreshSelection) {
            val currentMessageStyleItem = ServiceCenter2.getService(IInputBarModule::class.java).currentMessageStyleItem
            // tryRefreshSelection is skipped whenever a fans, match, sign or dynamic style is
            // selected, even when needRefreshSelection is true.
            if (currentMessageStyleItem == null || currentMessageStyleItem.messageStyle == MessageStyleItem.MessageStyle.MESSAGE_STYLE_NOBLE) {
                MessageStyleBarSelectionUtil.tryRefreshSelection()
            }
        }

        data.forEach {
            // Each cast relies on the pairing made above, where every style is created only with
            // its matching item class. Super-fans, super-fans-plus and V-fans items share one
            // parser, and styles without a branch are dropped.
            when (it.messageStyle) {
                MessageStyleItem.MessageStyle.MESSAGE_STYLE_NOBLE -> {
                    ListUtils.add(list,NobleParser.parseNoble(it as NobleMessageStyleItem))
                }
                MessageStyleItem.MessageStyle.MESSAGE_STYLE_FANS -> {
                    ListUtils.add(list,FansBarrageParser.parseFansBarrage(it as FansMessageStyleItem))
                }
                MessageStyleItem.MessageStyle.MESSAGE_STYLE_SUPER_FANS -> {
                    ListUtils.add(list,SuperFansParser.parseSuperFansBarrage(it as SuperFansMessageStyleItem))
                }
                MessageStyleItem.MessageStyle.MESSAGE_STYLE_SUPER_FANS_PLUS -> {
                    ListUtils.add(list,SuperFansParser.parseSuperFansBarrage(it as SuperFansMessageStyleItem))
                }
                MessageStyleItem.MessageStyle.MESSAGE_STYLE_V_FANS -> {
                    ListUtils.add(list,SuperFansParser.parseSuperFansBarrage(it as SuperFansMessageStyleItem))
                }
                MessageStyleItem.MessageStyle.MESSAGE_STYLE_FANS_SIGN -> {
                    ListUtils.add(list,FansSignParser.parseFansSign(it as FansSignMessageStyleItem))
                }
                MessageStyleItem.MessageStyle.MESSAGE_STYLE_MATCH -> {
                    ListUtils.add(list,MatchMessageStyleParser.parse(it as MatchMessageStyleItem))
                }
                MessageStyleItem.MessageStyle.MESSAGE_STYLE_DYNAMIC -> {
                    ListUtils.add(list,DynamicMessageStyleParser.parseDynamicMessageStyleItem(it as DynamicMessageStyleItem))
                }
                else -> {}
            }
        }
        // The view receives the complete converted list in one updateData call.
        messageStyleBarView.updateData(list)
    }

    /**
     * Requests fan-sign data each time the bar becomes visible; the bindFanSign binder from
     * bindValue reloads the list when that property changes.
     */
    override fun onVisibleToUser() {
        ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule.queryFanSign()
    }

    /**
     * Releases each of the seven bindings made in bindValue, all keyed on this presenter.
     */
    override fun unbindValue() {
        ServiceCenter2.getService(IInputBarModule::class.java).unbindBarrageColor(this)
        ServiceCenter2.getService(IInputBarModule::class.java).unbindCurrentMessageStyleItem(this)
        ServiceCenter2.getService(IInputBarModule::class.java).unbindDynamicMessageStyleList(this)
        ServiceCenter2.getService(IInputBarModule::class.java).unbindIsFansMessageStyleBar(this)
        ServiceCenter2.getService(IMatchBadgeModule::class.java).unbindCurrentLevel(this)
        ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule.unbindBadgeInfo(this)
        ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule.unbindFanSign(this)
    }

    companion object {
        /**
         * Tag used by every KLog line written by this presenter.
         */
        const val TAG = "MessageStyleBarPresenter"
    }
}
