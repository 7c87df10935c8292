/*
 * Landscape, immersive form of the VIP rank list that also acts as an attach-type node in the
 * channel page's node system. Showing and hiding run through INode.NodeAnimator with a short
 * horizontal slide, and setAnimatorEnable can switch this off. updateView widens the panel to the
 * short screen side and keeps a reference to it. onVisibleToUser then asks the live area to zoom
 * by the panel width, and onInVisibleToUser sends the zoom-off event. Tab clicks are reported as
 * either rank or VIP seat events.
 */
package com.duowan.kiwi.viplist.impl.fragment

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.liveutil.ZoomLiveAreaEvent
import com.duowan.kiwi.ui.channelpage.unity.INode
import com.duowan.kiwi.ui.channelpage.unity.NodeType
import com.duowan.kiwi.ui.channelpage.unity.NodeVisible
import com.duowan.kiwi.viplist.api.event.VipListEvent
import app.core.NodeVisibleHelper
import app.core.ServiceCenter2

class ImmerseLandscapeVIPRankList : ImmerseVipRankListFragment(), INode {

    /**
     * Set in updateView; read in onVisibleToUser to size the live-area zoom.
     */
    var mPanelView: View? = null
    val mAnimator: INode.NodeAnimator = INode.NodeAnimator()
    /**
     * Always landscape.
     */
    override val isLandscape: Boolean = true

    override fun getType(): NodeType {
        return NodeType.Attach
    }

    fun isNodeHidden(): Boolean {
        return isHidden
    }

    override fun isNodeVisible(): Boolean {
        return NodeVisibleHelper.isNodeVisible(this)
    }

    /**
     * With no view it falls back to super. It animates when showing, or when hiding a view that is
     * still visible, and otherwise returns null, so an already hidden view gets no animation.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        val view = view ?: return super.onCreateAnimator(transit, enter, nextAnim)
        val show = !isHidden
        return if (show || view.visibility == View.VISIBLE) {
            mAnimator.updateAnimator(view, this, show)
        } else null
    }

    override fun onInVisibleToUser() {
        super.onInVisibleToUser()
        ArkUtils.send(ZoomLiveAreaEvent(false, 0))
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        // An unmeasured panel has width 0; the short screen side, the same width updateView
        // assigns, is used in that case.
        mPanelView?.let { panelView ->
            ArkUtils.send(ZoomLiveAreaEvent(true,
                    if (panelView.width == 0) ArkValue.gShortSide else panelView.width))
        }
    }

    /**
     * Position 1 is reported as the rank tab and every other position as the VIP seat tab, with
     * the ref location label chosen the same way.
     */
    override fun reportTabClick(position: Int) {
        val refValue = RefManager.getInstance().getViewRefWithLocation(view?.findViewById (R.id.vip_rank_tabs),
                "横屏模块", if (position == 1) "排行" else "贵宾")
        when (position) {
            1 -> {
                ServiceCenter2.getService(INewReportModule::class.java).eventWithLive("click/horizontalLive/rank",
                        refValue, mutableMapOf())
            }
            else -> {
                ServiceCenter2.getService(INewReportModule::class.java).eventWithLive("click/horizontalLive/vipseat",
                        refValue, mutableMapOf())
            }
        }
    }

    override fun setAnimatorEnable(enable: Boolean) {
        mAnimator.setEnabled(enable)
    }

    override fun setNodeVisible(visible: Boolean, animation: Boolean) {
        NodeVisible.setFragmentVisible(visible, animation, this, this)
    }

    override fun updateView() {
        // Tapping the overlay posts ClickLandscapeOverlayView for other listeners to handle.
        view?.findViewById<View?>(R.id.vip_rank_overlay)?.setOnClickListener {
            ArkUtils.send(VipListEvent.ClickLandscapeOverlayView())
        }

        view?.findViewById<View?>(R.id.tips_tmp_tv)?.let {
            it.visibility = View.GONE
        }

        // Fixes the panel width to the short screen side, the same value onVisibleToUser uses as
        // its zoom fallback.
        mPanelView = view?.findViewById(R.id.fl_vip_list_panel)
        mPanelView?.run {
            val params: ViewGroup.LayoutParams? = layoutParams
            params?.let {
                it.width = ArkValue.gShortSide
                mPanelView?.layoutParams = it
            }
        }
    }

    override fun visibleAnimator(target: View?, visible: Boolean): Animator {
        // Both branches use the same short horizontal slide and differ only in the direction flag.
        return if(visible) {
            NodeVisible.createShortHorizontalSlideAnimator(target, true, null)
        }else {
            NodeVisible.createShortHorizontalSlideAnimator(target, false, null)
        }
    }

    override fun isDynamicallyRecyclable(): Boolean {
        return true
    }

    override fun isNodeFree(): Boolean {
        return false
    }

}
