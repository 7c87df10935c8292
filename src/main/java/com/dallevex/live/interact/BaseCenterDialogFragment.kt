/*
 * Dialog that lists interaction components in a four-column grid, with the title and report hooks
 * left to subclasses. setData stores the list and reports a page view per component. initViews
 * then calls setAdapter, which filters the list by orientation and binds a new CenterAdapter, so
 * data set after initViews does not reach the grid until views are rebuilt. The window is sized by
 * orientation once the activity exists. A click consumes the item's red dot, posts an event,
 * reports and hides; dismissal releases the adapter.
 */
package com.dallevex.live.interact

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.ArkUtils
import com.duowan.live.channelsetting.ChannelInfoConfig
import com.duowan.live.common.adapter.BaseRecyclerAdapter
import com.duowan.live.live.living.component.LiveComponentEvent
import com.dallevex.ciku.reddot.RedDotManager
import com.dallevex.ciku.reddot.dao.RedDotData
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo
import com.dallevex.live.interact.game.api.bean.ComponentInfo
import com.dallevex.mtp.utils.DensityUtil
import app.core.ChannelTypeUtils
import app.core.CrashSafeListUtil
import app.core.WindowUtil

abstract class BaseCenterDialogFragment: BaseInteractionDialogFragment(),
        BaseRecyclerAdapter.OnItemClick<BaseComponentInfo> {
    var mComponentInfos: ArrayList<BaseComponentInfo>? = null
    var mAdapter:CenterAdapter? = null
    var mRyView:RecyclerView? = null
    var mTvTitle: TextView? = null

    private fun setAdapter() {
        val componentInfos = mComponentInfos
        // A null list leaves the grid with no adapter at all, while an empty list gets an empty
        // adapter.
        if (componentInfos != null) {
            val finalComponentInfos = ArrayList<BaseComponentInfo>()
            //默认频道设置时使用频道配置的横竖屏，否则使用当前横竖屏
            val isLand = if (ChannelTypeUtils.isDefaultChannelSetting()) ChannelInfoConfig.isLastGameLandscape() else mIsLand
            if (!CrashSafeListUtil.empty(componentInfos)) {
                for (info in mComponentInfos!!) {
                    if (info is ComponentInfo) {
                        // For example, a ComponentInfo with disablePortrait == 1 is skipped when
                        // isLand is false. Entries that are not ComponentInfo are always kept.
                        if( (info.disablePortrait == 1 && !isLand) || (info.disableLandscape == 1 && isLand)){
                            continue
                        }
                    }
                    finalComponentInfos.add(info)
                }
            }

            mAdapter = CenterAdapter()
            mAdapter!!.setDatas(finalComponentInfos)
            mAdapter?.setOnItemClick(this)
            mRyView?.adapter = mAdapter
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_base_center_dialog_layout
    }

    override fun initViews() {
        mTvTitle = findViewById(R.id.tv_title)
        mRyView = findViewById(R.id.recycler_view)
        mTvTitle?.text = getTitle()
        val layoutManager = GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false)
        mRyView?.layoutManager = layoutManager
        setAdapter()
    }

    override fun onActivityCreated(arg0: Bundle?) {
        super.onActivityCreated(arg0)
        val window: Window? = dialog?.window
        window?.let {
            // Landscape gets a 375dp-wide panel at the right edge with a side animation; portrait
            // gets a full-width panel 430dp tall at the bottom.
            if (mIsLand) {
                val width = DensityUtil.dip2px(activity, 375f)
                window.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
                window.setGravity(Gravity.RIGHT)
                window.attributes.windowAnimations = R.style.AnimLeftAndRight
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                WindowUtil.updateWindow(window, false)
            } else {
                val height = DensityUtil.dip2px(activity, 430f)
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
                window.setGravity(Gravity.BOTTOM)
                window.attributes.windowAnimations = R.style.AnimBottom;
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing mShown here marks the dialog as no longer showing whenever it is dismissed,
        // whatever the cause.
        mShown = false
        ArkUtils.send(LiveComponentEvent.EmptyEvent())
        mAdapter?.let {
            it.release()
        }
        // The adapter is dropped with the dialog; setAdapter builds a fresh one the next time
        // views are created.
        mAdapter = null
    }

    open fun setData(list: ArrayList<BaseComponentInfo>) {
        mComponentInfos = list
        // Page views are counted when data is set, not when the dialog appears. Items later
        // filtered out by orientation are still counted.
        if (!CrashSafeListUtil.empty(mComponentInfos)) {
            for (info in mComponentInfos!!) {
                if (info is ComponentInfo) {
                    reportPv(info.sTitle)
                }
            }
        }
    }

    override fun onItemClick(data: BaseComponentInfo?, type: Int) {
        // Clicks on entries that are not ComponentInfo are ignored and leave the dialog open.
        if (data is ComponentInfo) {
            RedDotManager.getInstance().consumeRedDot(data.iRedId, RedDotData.VANISH_COND_CLICK)
            ArkUtils.send(LiveComponentEvent.ComponentInfoEvent(data, "PlayCenter"))
            reportClick(data.sTitle, data.sExtUuid)
            hide()
        }
    }

    abstract fun reportPv(name: String)

    abstract fun reportClick(name: String, extUid: String)

    abstract fun getTitle(): String
}
