/*
 * Drives a portrait panel of three stacked lists (groups, lines and bitrates) from
 * MultiStreamInfo3 packs. updateLineInfo fills the group list, then showLineAndRate builds the
 * line list and, from the selected line, the bitrate list. In hidden-line mode the lines come from
 * hideLines and only the pack's own quality is offered. On each click the panel asks
 * mActionListener first, and only moves that adapter's selection if the listener returns true. The
 * layout fields and adapters are dereferenced with !!, so initViews must have run before any
 * update or click method.
 */
package com.duowan.kiwi.live.panel.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.duowan.ark.util.KLog
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent
import com.duowan.kiwi.live.api.ILiveComponent
import com.duowan.kiwi.live.model.ABSLine
import com.duowan.kiwi.live.model.MultiBitrateInfo
import com.duowan.kiwi.live.panel.IBaseMultiStreamPanel
import com.duowan.kiwi.live.panel.recyclerview.adapter.MultiGroupRecyclerViewAdapter
import com.duowan.kiwi.live.panel.recyclerview.adapter.MultiLineRecyclerViewAdapter
import com.duowan.kiwi.live.panel.recyclerview.adapter.MultiRateRecyclerViewAdapter
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveRoomType
import com.duowan.kiwi.videoplayer.util.MediaPlayerConfig
import com.dallevex.mtp.utils.FP
import java.util.LinkedList
import app.core.BitrateUtil
import app.core.MultiLineInfo
import app.core.MultiStreamInfo3
import app.core.ListUtils
import app.core.ServiceCenter2

abstract class BasePortraitMultiStreamPanel @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BasePortraitMultiPanel<MultiStreamInfo3, MultiGroupRecyclerViewAdapter.ViewHolder, MultiLineInfo, MultiLineRecyclerViewAdapter.ViewHolder, MultiBitrateInfo, MultiRateRecyclerViewAdapter.ViewHolder>(context!!, attrs, defStyle),
    IBaseMultiStreamPanel {

    /**
     * In hidden mode this keeps only the first bitrate equal to the pack's quality, so the result
     * holds at most one item. For example, quality 2000 with bitrates [500, 2000, 4000] gives
     * [2000]. If none matches, the result is empty and updateRateList hides the rate layout.
     * Otherwise every bitrate of the line is copied in order.
     */
    private fun dealBitrateInfo(line: MultiLineInfo, multiStreamInfoUIPack: MultiStreamInfo3): List<MultiBitrateInfo> {
        val rates = mutableListOf<MultiBitrateInfo>()
        if (multiStreamInfoUIPack.hideLineInfo) {
            for (bitrateInfo in line.bitrateList) {
                if (bitrateInfo.bitrate == multiStreamInfoUIPack.quality) {
                    ListUtils.add(rates, bitrateInfo)
                    break
                }
            }
        } else {
            ListUtils.addAll(rates, line.bitrateList, false)
        }
        return rates
    }

    /**
     * Maps each ABSLine to its lineData.lineInfo, keeping list order.
     */
    private fun dealLine(multiStreamInfoUIPack: MultiStreamInfo3): List<MultiLineInfo> {
        // 隐藏模式下使用隐藏线路列表
        val lines: List<ABSLine> = if (multiStreamInfoUIPack.hideLineInfo) {
            multiStreamInfoUIPack.hideLines
        } else {
            multiStreamInfoUIPack.lines
        }

        val lineInfoList = mutableListOf<MultiLineInfo>()
        for (line in lines) {
            ListUtils.add(lineInfoList, line.lineData.lineInfo)
        }
        return lineInfoList
    }

    /**
     * Gives the title of the group adapter's selected item, or null when there is no adapter or no
     * selection. It is passed to the listener as the current group.
     */
    private fun getCurrentGroup(): String? {
        return mGroupAdapter?.getSelectedItem()?.title
    }

    companion object {
        const val TAG = "BaseMultiStreamPanel"
    }

    private fun reportLine(old: Long, newLineId: Long) {}

    private fun reportRate(old: Long, newRate: Long) {}

    /**
     * A null or empty list hides the whole rate row. Otherwise the row is shown and a mutable copy
     * is handed to doRateUpdate with targetRate as the selection.
     */
    private fun updateRateList(targetRates: List<MultiBitrateInfo>?, targetRate: Int) {
        if (FP.empty(targetRates)) {
            KLog.info(TAG, "FP.empty(targetRates)")
            // With no rates, the rate adapter's selection is cleared to -1; the line adapter's is
            // left as it is.
            mRateAdapter!!.selectedId = -1
            mRateLayout!!.visibility = View.GONE
        } else {
            mRateLayout!!.visibility = View.VISIBLE
            doRateUpdate(targetRates?.toMutableList(), targetRate)
        }
    }

    override fun doRateUpdate(ratesList: List<@JvmSuppressWildcards MultiBitrateInfo>?, chooseRate: Int) {
        // The selected id is set before the items are replaced. The bitrate value itself serves as
        // the rate id.
        mRateAdapter!!.selectedId = chooseRate.toLong()
        mRateAdapter!!.updateItems(ratesList)
    }

    @JvmField
    var mRateLayout: View? = null

    @JvmField
    var mLineLayout: View? = null

    @JvmField
    var mGroupLayout: View? = null

    override fun initViews(context: Context?, attrs: AttributeSet?) {
        // The three row containers are looked up only after the base views exist. Later visibility
        // changes use them with !!.
        super.initViews(context, attrs)
        mGroupLayout = findViewById(R.id.frame_gruop)
        mLineLayout = findViewById(R.id.frame_line)
        mRateLayout = findViewById(R.id.frame_rate)
    }

    /**
     * 切换频道
     */
    override fun onClickGroupItem(multiStreamInfoUIPack: MultiStreamInfo3) {
        // Without a listener the click is ignored.
        val actionListener = mActionListener ?: return
        val groupId = multiStreamInfoUIPack.id
        // The selection change, the rebuilt line and rate lists, and the player switch all happen
        // only when the listener accepts the group id.
        if (actionListener.onGroupSelected(groupId)) {
            mGroupAdapter!!.selectedId = groupId
            mGroupAdapter!!.notifyDataSetChanged()
            showLineAndRate(multiStreamInfoUIPack)
            ServiceCenter2.getService(ILiveComponent::class.java).liveController.resumeMediaStatus()
            // SJ_ROOM rooms switch to the window display style, and every other room type uses the
            // screen display style.
            val mode = if (LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo()) == LiveRoomType.SJ_ROOM) {
                MediaPlayerConfig.getWindowDisplayStyle()
            } else {
                MediaPlayerConfig.getScreenDisplayStyle()
            }
            ServiceCenter2.getService(IHYPlayerComponent::class.java).switchToLive(mode)
            ServiceCenter2.getService(ILiveComponent::class.java).multiLineModule.switchMultiLiveInfo(groupId)
        }
    }

    /**
     *  线路切换
     */
    override fun onClickLineItem(lineItem: MultiLineInfo) {
        // lineIndex is the line's id, so clicking the line that is already selected does nothing.
        val lineId = lineItem.lineIndex.toLong()
        if (mLineAdapter!!.selectedId == lineId) {
            return
        }
        // The current rate is captured before the listener runs, so the listener sees the state
        // before the switch.
        val oldRate = mRateAdapter!!.selectedId.toInt()
        val oldRateItem = mRateAdapter!!.getSelectedItem()

        val listener = mActionListener ?: return
        if (listener.onLineItemSelected(
                getCurrentGroup(),
                lineItem,
                oldRate,
                oldRateItem
            )
        ) {
            reportLine(mLineAdapter!!.selectedId, lineId)
            // Only the line selection moves here; the rate list is not rebuilt by this click.
            mLineAdapter!!.selectedId = lineId
            mLineAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 分辨率切换
     *
     * @param rateItem Rate
     */
    override fun onClickRateItem(rateItem: MultiBitrateInfo) {
        val newRate = rateItem.bitrate
        // Re-clicking the selected bitrate and clicking a disabled one both return before the
        // listener is consulted.
        if (mRateAdapter!!.selectedId == newRate.toLong()) {
            return
        }

        if (isDisabled(rateItem)) {
            return
        }

        val listener = mActionListener ?: return
        // The listener gets the current line id narrowed to Int and the rate item that is still
        // selected.
        if (listener.onRateItemSelected(
                getCurrentGroup(),
                mLineAdapter!!.selectedId.toInt(),
                rateItem,
                mRateAdapter!!.getSelectedItem()
            )
        ) {
            reportRate(mRateAdapter!!.selectedId, newRate.toLong())
            mRateAdapter!!.selectedId = newRate.toLong()
            mRateAdapter!!.notifyDataSetChanged()

            checkEnableMethod(rateItem)
        }
    }

    /**
     * 切换线路，分辨率列表
     */
    open fun showLineAndRate(multiStreamInfoUIPack: MultiStreamInfo3) {
        // The pack's lineIndex picks the selected line. Its bitrates, filtered by dealBitrateInfo,
        // then fill the rate list with the pack's quality preselected.
        val list = dealLine(multiStreamInfoUIPack)
        val line = updateLineList(list, multiStreamInfoUIPack.lineIndex)
        if (line != null) {
            // 更新码率列表
            updateRateList(
                dealBitrateInfo(line, multiStreamInfoUIPack),
                multiStreamInfoUIPack.quality
            )
        } else {
            // When no line matches, the rate row is hidden and the rate selection becomes -1.
            updateRateList(null, -1)
        }
    }

    /**
     * 切换流时更新线路和码率列表
     */
    override fun switchStream(list: List<@JvmSuppressWildcards MultiStreamInfo3>?, multiStreamInfoUIPack: MultiStreamInfo3?) {
        if (multiStreamInfoUIPack == null) return
        // In hidden mode the line adapter is left untouched, but the rate list is still rebuilt
        // from hideLines.
        if (!multiStreamInfoUIPack.hideLineInfo) {
            mLineAdapter!!.switchLine(multiStreamInfoUIPack.lineIndex)
        }
        // Unlike showLineAndRate, the line adapter's items are not replaced here; only the rate
        // list is refreshed.
        val line = BitrateUtil.getLineById(dealLine(multiStreamInfoUIPack), multiStreamInfoUIPack.lineIndex)
        if (line != null) {
            updateRateList(dealBitrateInfo(line, multiStreamInfoUIPack), multiStreamInfoUIPack.quality)
        } else {
            updateRateList(null, -1)
        }
    }

    /**
     *  更新频道列表
     */
    open fun updateGroupList(multiStreamInfoUIPacks: List<MultiStreamInfo3>, groupId: Long) {
        val groupInfo = LinkedList<MultiStreamInfo3>()
        // A hidden pack is kept only when its id equals groupId, so the current group stays listed
        // even if hidden. For example, packs 1, 2 (hidden) and 3 (hidden) with groupId 2 give [1,
        // 2].
        for (packUI in multiStreamInfoUIPacks) {
            if (packUI.isHidden()) {
                val packGroupId = packUI.id
                if (packGroupId == null || packGroupId != groupId) {
                    continue
                }
            }
            ListUtils.add(groupInfo, packUI)
        }
        // The group row is hidden when zero or one group remains.
        mGroupLayout!!.visibility = if (groupInfo.size <= 1) View.GONE else View.VISIBLE
        mGroupAdapter!!.selectedId = groupId
        mGroupAdapter!!.updateItems(groupInfo)
    }

    /**
     * 更新频道线路信息
     */
    override fun updateLineInfo(list: List<@JvmSuppressWildcards MultiStreamInfo3>?, multiStreamInfoUIPack: MultiStreamInfo3?) {
        // A null or empty list shows the empty state and touches no adapter. A null pack with a
        // non-empty list changes nothing.
        if (list.isNullOrEmpty()) {
            showEmptyLine()
            return
        }
        if (multiStreamInfoUIPack == null) {
            return
        }

        // 更新频道列表
        updateGroupList(list, multiStreamInfoUIPack.id.toLong())
        // 初始化线路，选择默认分辨率
        showLineAndRate(multiStreamInfoUIPack)
    }

    /**
     * 更新线路
     */
    open fun updateLineList(list: List<MultiLineInfo>, selectedId: Int): MultiLineInfo? {
        // If selectedId is not in the list, the selection becomes -1 and null is returned, which
        // callers turn into a hidden rate row. The items are replaced in either case.
        val line = BitrateUtil.getLineById(list, selectedId)
        val usedId = line?.lineIndex ?: -1
        mLineAdapter!!.selectedId = usedId.toLong()
        mLineAdapter!!.updateItems(list)
        return line
    }

    /**
     * 空实现
     */
    override fun reset() {}

    /**
     * 设置container宽度
     */
    override fun setContainerWidth(width: Int) {}

    /**
     * 设置默认码率
     */
    override fun setDefaultRate(rateText: String) {}

    /**
     * 切换flac开关
     */
    override fun switchFlac(isSelected: Boolean) {}

    /**
     * 显示多流线路为空的界面
     */
    abstract fun showEmptyLine()
}
