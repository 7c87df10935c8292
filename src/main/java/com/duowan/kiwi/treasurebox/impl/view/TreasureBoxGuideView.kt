/*
 * Shows a gift button with a red-dot count, a guide bubble that appears on certain conditions, and
 * an award icon that flies to the button. Counts come from the props module at construction and in
 * onVisibleToUser, and later from QueryCountCallback events on the event bus; award origins arrive
 * as AwardPrizeAnimCallback events. Neither those events nor trial-fans badge data reach the view
 * until register is called, and unregister undoes both and tears down the animation helper. The
 * badge binder writes mStatus, which the two-argument updateTipView reads later when a count event
 * arrives.
 */
package com.duowan.kiwi.treasurebox.impl.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.duowan.HUYA.BadgeInfo
import com.duowan.HUYA.TrialFansBadgeInfoRsp
import com.duowan.HUYA.TrialFansBadgeProgress
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.badge.IBadgeComponent
import com.duowan.kiwi.props.api.bean.PropOpenParams
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.duowan.kiwi.props.api.events.PropsEvents
import com.duowan.kiwi.treasurebox.api.event.GameLiveTreasureCallback
import com.duowan.kiwi.treasurebox.impl.R
import com.duowan.kiwi.treasurebox.impl.util.TreasureAwardAnimHelper
import com.duowan.kiwi.ui.widget.KiwiAnimationView
import com.duowan.kiwi.userinfo.base.api.userinfo.api.EventUserInfo
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.kiwiui.widget.KiwiBubble

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import app.core.ArrayUtils2
import app.core.CloseInteractionPanelEvent
import app.core.ServiceCenter2

class TreasureBoxGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "TreasureBoxGuideView"

        // 白豆数量达到该值时展示引导提示
        const val WHITE_BEAN_TIP_NUMBER = 1000
    }

    /**
     * Lookups run without locking on first access, which must come after the layout is inflated in
     * init.
     */
    private val mGuideGroup: Group by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.guide_group) }
    private val mGuideTip: KiwiBubble by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.guide_tip) }
    private val mBoxGiftView: SimpleDraweeView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.gift_view) }
    private val mGiftIv: KiwiAnimationView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.gift_iv) }
    private val mGiftCountTv: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.gift_count_tv) }

    private var mBadgeInfo: BadgeInfo? = null
    private var mProgress: TrialFansBadgeProgress? = null
    /**
     * Status from the last trial-fans badge response, 0 until one arrives; a value of 1 stops
     * count events from showing the gift tip.
     */
    private var mStatus = 0
    private var mTaskId = -1  // 宝箱taskId
    private var mPrizeType = -1  // 宝箱奖励类型

    init {
        // Inflation must come first because updateRedDotCount below touches mGiftCountTv, whose
        // lazy lookup would otherwise find nothing.
        LayoutInflater.from(context).inflate(R.layout.treasure_box_guide_layout, this)
        updateRedDotCount(ServiceCenter2.getService(IPropsComponent::class.java).propsModule.getFreeCountById(4))
        mGiftIv.setOnClickListener {
            // The CloseInteractionPanelEvent event is sent before the page opens, so listeners see the click
            // first.
            ArkUtils.send(CloseInteractionPanelEvent("TreasureBoxGuideView"))
            openPropertyPage()
        }
    }

    /**
     * Animates only for prize type 4. The start point is the button's x/y in its parent, shifted
     * by the gap between its window position and the callback point, so the icon starts at the
     * callback's window position and ends on the button. Example: parent x=300, window x=320,
     * callback x=100 gives start x = 300 - (320 - 100) = 80.
     */
    private fun anim(animCallback: GameLiveTreasureCallback.AwardPrizeAnimCallback) {
        if (mPrizeType > 0 && mPrizeType == 4) {
            val uri = ServiceCenter2.getService(IPropsComponent::class.java).propsModule.getPropIconUri(mPrizeType)
            mBoxGiftView.setImageURI(uri)
            // Posted so the window location is read after the pending layout pass.
            mGiftIv.post {
                val locationGiftIv = intArrayOf(0, 0)
                mGiftIv.getLocationInWindow(locationGiftIv)
                val startOffSet = PointF(
                    mGiftIv.x - (ArrayUtils2.get(locationGiftIv, 0, 0) - animCallback.x),
                    mGiftIv.y - (ArrayUtils2.get(locationGiftIv, 1, 0) - animCallback.y)
                )
                val endOffSet = PointF(mGiftIv.x, mGiftIv.y)
                TreasureAwardAnimHelper.startAwardAnimator(mBoxGiftView, startOffSet, endOffSet, mGiftIv)
            }
        }
    }

    // 跳转到到免费礼物包
    private fun openPropertyPage() {
        // The click is reported with this view's ref location before the page-open event is sent.
        val refInfo = RefManager.getInstance().getViewRefWithLocation(this, "礼物模块入口")
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("Click/VerticalLive/Gift", refInfo)
        // Requests the property page for prop id 4, the same id whose free count drives the red
        // dot.
        ArkUtils.send(
            PropsEvents.OpenPropertyPage(
                false, PropOpenParams.Builder().propId(4).matchStyle(3).build()
            )
        )
    }

    /**
     * Delivered on the main thread, and only while registered. One entry can update both the tip,
     * when it matches mPrizeType, and the red dot, when it is type 4.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    @SuppressLint("NewApi")
    fun onQueryCountCallback(queryCountCallback: EventUserInfo.QueryCountCallback?) {
        queryCountCallback ?: return
        queryCountCallback.countList ?: return
        val cardItemCountInfos = queryCountCallback.countList
        cardItemCountInfos.onEach { info ->
            if (info.iItemType == mPrizeType) {
                KLog.info(TAG, "onQueryCountCallback iItemType=%d, iItemCount=%d", info.iItemType, info.iItemCount)
                updateTipView(info.iItemType, info.iItemCount.toLong())
            }
            if (info.iItemType == 4) {
                updateRedDotCount(info.iItemCount.toLong())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onAwardPrizeAnimCallback(animCallback: GameLiveTreasureCallback.AwardPrizeAnimCallback?) {
        animCallback ?: return
        // A negative coordinate counts as no usable origin, so no animation runs.
        if (animCallback.x < 0.0f || animCallback.y < 0.0f) {
            return
        }
        anim(animCallback)
    }

    fun getGiftView(): View = mGiftIv

    // 更新礼物小红点数量
    private fun updateRedDotCount(count: Long) {
        // A count of zero or less hides the badge; the text is still set, so it is current when
        // the badge shows again.
        mGiftCountTv.visibility = if (count > 0) View.VISIBLE else View.GONE
        mGiftCountTv.text = count.toString()
    }

    // 更新tip
    private fun updateTipView(prizeType: Int, prizeCount: Long) {
        // Type 4 shows the gift tip unless mStatus is 1. Type 8 shows its tip only at or above
        // WHITE_BEAN_TIP_NUMBER. For example, (8, 999) shows nothing and (8, 1000) shows it. Any
        // other type is only logged.
        when (prizeType) {
            4 -> {
                if (mStatus != 1) {
                    showTipGift()
                }
            }
            8 -> {
                showTipWhiteBeanIfNeed(prizeCount)
            }
            else -> {
                KLog.info(TAG, "not support itemType=%d", prizeType)
            }
        }
    }

    // 顶粉引导
    private fun showTipGift() {
        // Both tips share one bubble, so the tip that ran last sets its title.
        mGuideGroup.visibility = View.VISIBLE
        mGuideTip.apply {
            setShadow(true)
            setTitle(BaseApp.gContext.resources.getString(R.string.treasure_backpack_top_badge_gift_guide_tip))
            textColorTitle = BaseApp.gContext.resources.getColor(R.color.white_alpha_30_percent)
        }
    }

    private fun showTipWhiteBeanIfNeed(prizeCount: Long) {
        if (prizeCount >= WHITE_BEAN_TIP_NUMBER) {
            mGuideGroup.visibility = View.VISIBLE
            mGuideTip.apply {
                setShadow(true)
                setTitle(BaseApp.gContext.resources.getString(R.string.treasure_backpack_top_badge_participation, WHITE_BEAN_TIP_NUMBER))
                textColorTitle = BaseApp.gContext.resources.getColor(R.color.white_alpha_30_percent)
            }
        }
    }

    // 更新顶粉badgeInfo
    private fun updateFansBadgeView(trialFansBadgeInfoRsp: TrialFansBadgeInfoRsp) {
        // If either nested part is missing, the method returns early and mBadgeInfo keeps its
        // previous value; type and level are always set to 0.
        val info = trialFansBadgeInfoRsp.tInfo ?: return
        val compactInfo = info.tCompactInfo ?: return
        val newBadgeInfo = BadgeInfo()
        newBadgeInfo.lBadgeId = compactInfo.lBadgeId
        newBadgeInfo.sBadgeName = info.sBadgeName
        newBadgeInfo.iBadgeType = 0
        newBadgeInfo.iBadgeLevel = 0
        mBadgeInfo = newBadgeInfo
    }

    // 更新引导
    private fun updateTipView() {
        // Called after badge data arrives; unlike the two-argument overload, it shows the gift tip
        // without checking mStatus.
        if (mPrizeType == 4) {
            showTipGift()
        }
    }

    /**
     * Hides the guide, so a tip shows again only after a later count event or badge response.
     */
    fun onVisibleToUser() {
        updateRedDotCount(ServiceCenter2.getService(IPropsComponent::class.java).propsModule.getFreeCountById(4))
        mGuideGroup.visibility = View.GONE
    }

    fun register() {
        ArkUtils.register(this)
        // 拉取顶粉数据
        ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule.bindTrialFansBadgeInfo(this,
            object : ViewBinder<TreasureBoxGuideView, TrialFansBadgeInfoRsp>() {
                override fun bindView(view: TreasureBoxGuideView?, info: TrialFansBadgeInfoRsp?): Boolean {
                    // A null response changes no state; otherwise the status is kept for later
                    // count events before the badge info and tip are refreshed.
                    if (info == null) {
                        KLog.info(TAG, "bindTrialFansBadgeInfo trialFansBadgeInfoRsp = null")
                        return false
                    }
                    mStatus = info.iStatus
                    mProgress = info.tProgress
                    updateFansBadgeView(info)
                    updateTipView()
                    return false
                }
            })
    }

    fun startGiftAnim() {
        mGiftIv.playAnimation()
    }

    fun unregister() {
        // Reverses both bindings made in register, then destroys the animation helper that anim
        // starts.
        ArkUtils.unregister(this)
        // 取消拉取顶粉数据
        ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule.unbindTrialFansBadgeInfo(this)
        TreasureAwardAnimHelper.destroy()
    }
}
