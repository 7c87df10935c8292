/*
 * Shows a bar above the gift panel that ranks a viewer's fan badge state: a join prompt, a
 * promotional welfare entry, or the score the chosen prop would add to the current badge. Badge
 * data arrives through view binders registered while attached. Hint data arrives from a network
 * query run whenever the prop tab, id or count changes. Every data setter posts updateView to the
 * main thread, so the bar is always redrawn from whichever of the four cached values are present
 * at that moment.
 */
package com.duowan.kiwi.props.impl.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.duowan.HUYA.BadgeInfo
import com.duowan.HUYA.BadgeItemRsp
import com.duowan.HUYA.FansBadgeItemCalcInfo
import com.duowan.HUYA.FansPromoteBadgeWelfare
import com.duowan.HUYA.GetItemHintInfoReq
import com.duowan.HUYA.GetItemHintInfoRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.badge.IBadgeComponent
import com.duowan.kiwi.badge.view.FansLabelView
import com.duowan.kiwi.common.event.BadgeEvent.OpenFansBadgeFragment
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.props.api.bean.PropTab
import com.duowan.kiwi.props.api.events.PropsEvents
import com.duowan.kiwi.props.impl.R
import com.duowan.kiwi.props.impl.databinding.GiftTopItemBarLayoutBinding
import com.duowan.kiwi.props.impl.kotlinext.quotaLeft
import com.duowan.kiwi.props.impl.kotlinext.quotaLeftInt
import com.duowan.kiwi.props.impl.kotlinext.scoreLeft
import com.duowan.kiwi.props.impl.kotlinext.toFansBadgeItemCalcInfo
import com.duowan.kiwi.props.impl.kotlinext.toFansPromoteBadgeWelfare
import com.duowan.kiwi.props.impl.kotlinext.userHasBadge
import com.duowan.kiwi.props.impl.kotlinext.userHasExtraScore
import com.duowan.kiwi.props.impl.kotlinext.valid
import com.duowan.kiwi.props.impl.kotlinext.loginAlertOnClickListener
import com.duowan.kiwi.props.impl.wupfunction.WupFunction
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.dallevex.mtp.utils.FP
import app.core.KRouterCore
import app.core.ServiceCenter2

class GiftTopItemBar2 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleRes: Int = 0
) : FrameLayout(context, attributeSet, defStyleRes) {

    private val binding =
        GiftTopItemBarLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read once at construction, so a change to the live room afterwards does not change whether
     * the bar can show.
     */
    private val isMatchLivingRoom: Boolean =
        ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isMatchLiveRoom

    private var badgeInfo: BadgeInfo? = null
        set(value: BadgeInfo?) {
            field = value
            KLog.debug(
                TAG,
                "[set] badgeInfo lUid:${field?.lUid}, lBadgeId:${field?.lBadgeId}, iScore:${field?.iScore}, iNextScore:${field?.iNextScore}, iQuota:${field?.iQuota}, iQuotaUsed:${field?.iQuotaUsed}"
            )
            // Both the badge views and updateView touch views, so they are posted to the main
            // thread because binder callbacks may arrive elsewhere. A null value skips setViews
            // but still refreshes the bar.
            ThreadUtils.runOnMainThread {
                value?.also {
                    binding.intimateBadgeLayout.setViews(
                        it,
                        FansLabelView.FansLabelType.NORMAL
                    )
                }
                updateView()
            }
        }

    private var badgeItemRsp: BadgeItemRsp? = null
        set(value) {
            field = value
            KLog.debug(
                TAG,
                "[set] badgeItemRsp lPid:${field?.lPid}, lBadgeId:${field?.lBadgeId}, iItemType:${field?.iItemType}, iItemCount:${field?.iItemCount}, isMatchLivingRoom:$isMatchLivingRoom"
            )
            ThreadUtils.runOnMainThread { updateView() }
        }

    private var fansBadgeItemCalcInfo: FansBadgeItemCalcInfo? = null
        set(value) {
            field = value
            if (ArkValue.debuggable()) {
                KLog.debug(
                    TAG,
                    "[set] fansBadgeItemCalcInfo iScore:${value?.iScore}, iExtraScore:${value?.iExtraScore}"
                )
            }
            ThreadUtils.runOnMainThread { updateView() }
        }

    private var fansPromoteBadgeWelfare: FansPromoteBadgeWelfare? = null
        set(value) {
            field = value
            if (ArkValue.debuggable()) {
                KLog.debug(
                    TAG,
                    "[set] fansPromoteBadgeWelfare sLabelUrl:${value?.sLabelUrl}, sContent:${value?.sContent}, sJumpUrl:${value?.sJumpUrl}"
                )
            }
            ThreadUtils.runOnMainThread { updateView() }
        }

    /**
     * The three public properties below each start a new query on every assignment, so setting all
     * three in a row fires three requests; stale responses are discarded in query.
     */
    var propTab: PropTab? = PropTab.getDefault()
        set(value) {
            field = value
            query()
        }

    var propId = -1
        set(value) {
            field = value
            query()
        }

    var propNum = 1
        set(value) {
            field = value
            query()
        }

    init {
        // Opens the fan badge page for the anchor after reporting the click and closing the
        // property page first.
        binding.rankText.loginAlertOnClickListener {
            KLog.info(TAG, "[onClick] click EmptyTextView")
            ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
                "click/fans",
                RefManager.getInstance().getUnBindViewRef("礼物模块入口"),
                mapOf("type" to "7")
            )
            ArkUtils.send(PropsEvents.ClosePropertyPage(false))
            ArkUtils.send(OpenFansBadgeFragment(OpenFansBadgeFragment.PageSelected.ANCHOR_FANS))
        }
        binding.giftTopItem.loginAlertOnClickListener {
            KLog.info(TAG, "[onClick] click PromoteWelfare, sJumpUrl:${fansPromoteBadgeWelfare?.sJumpUrl}")
            // With an empty jump URL the click does nothing, and the page stays open.
            if (!FP.empty(fansPromoteBadgeWelfare?.sJumpUrl)) {
                ArkUtils.send(PropsEvents.ClosePropertyPage(false))
                KRouterCore.builderFromString(fansPromoteBadgeWelfare?.sJumpUrl).navigate(it.context)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each binder callback only stores the delivered value; the property setter then schedules
        // the redraw. The binders are registered per attach and removed in onDetachedFromWindow,
        // so the bar stops receiving badge updates while off screen.
        ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule.bindBadgeInfo(
            this, object : ViewBinder<GiftTopItemBar2, BadgeInfo>() {
                override fun bindView(
                    p0: GiftTopItemBar2?, p1: BadgeInfo?
                ): Boolean {
                    badgeInfo = p1
                    return false
                }
            })
        ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule.bindBadgeItem(
            this, object : ViewBinder<GiftTopItemBar2, BadgeItemRsp>() {
                override fun bindView(
                    p0: GiftTopItemBar2?, p1: BadgeItemRsp?
                ): Boolean {
                    badgeItemRsp = p1
                    return false
                }
            })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule.unbindBadgeInfo(this)
        ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule.unbindBadgeItem(this)
    }

    fun query() {
        val req = GetItemHintInfoReq().apply {
            tUserId = WupHelper.getUserId()
            lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
            iItemType = propId
            iItemCount = propNum
            // The server tab index is the PropTab id minus one, floored at zero: id 3 sends 2, and
            // ids 1 and 0 both send 0. A null propTab falls back to the default tab.
            iSourceTab = ((propTab ?: PropTab.getDefault()).id - 1).coerceAtLeast(0)
        }
        KLog.debug(
            TAG,
            "[query] GetItemHintInfoReq lUid:${req.tUserId?.lUid}, lPid:${req.lPid}, iItemType:${req.iItemType}, iItemCount:${req.iItemCount}, iSourceTab:${req.iSourceTab}"
        )
        object : WupFunction.WupUIFunction.GetItemHintInfo(req) {
            override fun onResponse(response: GetItemHintInfoRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // Recomputed with the same formula as in the request, so the comparison below
                // matches like with like. If the user switched to prop 5 after a request for prop
                // 4 went out, the old reply fails the check and neither cached value is touched.
                val iSourceTab = ((propTab ?: PropTab.getDefault()).id - 1).coerceAtLeast(0)
                // only apply the response if it still matches the current prop selection
                (request as GetItemHintInfoReq).takeIf {
                    it.iItemType == propId && it.iItemCount == propNum && it.iSourceTab == iSourceTab
                }?.also {
                    fansBadgeItemCalcInfo = response?.toFansBadgeItemCalcInfo()
                    fansPromoteBadgeWelfare = response?.toFansPromoteBadgeWelfare()
                }
            }
        }.execute()
    }

    /**
     * Decides in three stages. It hides the whole bar unless the badge item is valid and the room
     * is not a match room. It then chooses the join prompt or the welfare entry, and it returns
     * early for each. Only users who already hold a badge reach the score section at the end.
     */
    private fun updateView() {
        val rsp = fansPromoteBadgeWelfare
        val item = badgeItemRsp
        visibility = ((item?.valid() ?: false) && !isMatchLivingRoom).so {
            View.VISIBLE
        } ?: View.GONE
        if (visibility == View.GONE) {
            KLog.info(TAG, "[updateView] no fan club or match living room")
            return
        }
        // Any one of label, content or jump URL being non-empty counts as a promotion.
        val promote =
            !FP.empty(rsp?.sLabelUrl) || !FP.empty(rsp?.sContent) || !FP.empty(rsp?.sJumpUrl)
        val exists = badgeInfo?.userHasBadge() ?: false
        // This gives three outcomes. A user with a badge hides both the prompt and the welfare
        // entry. A user without a badge but with a promotion sees only the welfare entry. A user
        // with neither sees only the join prompt.
        binding.rankText.visibility = (exists || promote).so {
            View.GONE
        } ?: View.VISIBLE
        binding.giftTopItem.visibility = (exists || !promote).so {
            View.GONE
        } ?: View.VISIBLE
        if (binding.rankText.visibility == View.VISIBLE) {
            KLog.info(TAG, "[updateView] no join fan club")
            return
        }
        if (binding.giftTopItem.visibility == View.VISIBLE) {
            KLog.info(TAG, "[updateView] enjoy welfare")
            ImageLoader.getInstance().loaderImage(
                binding.icon,
                rsp?.sLabelUrl,
                IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
                    // The label is decoded as RGB_565 and delivered as a bitmap through the
                    // listener rather than set directly by the loader.
                    setDecodeOptions(
                        ImageDecodeOptions(
                            ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>().setBitmapConfig(Bitmap.Config.RGB_565)
                        )
                    )
                    setLoadAsBitmap(true)
                }.build(), object : IImageLoaderStrategy.BitmapLoadListener {
                    override fun onLoadingComplete(bitmap: Bitmap) {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "[onLoadingComplete]")
                        }
                        binding.icon.setImageBitmap(bitmap)
                    }

                    // On failure the default small fans label drawable is shown instead of leaving
                    // the previous image.
                    override fun onLoadingFail(reason: String?) {
                        KLog.error(TAG, "[onLoadingFail] reason:$reason")
                        binding.icon.setImageDrawable(
                            resources.getDrawable(
                                R.drawable.kiwi_default_fans_label_small
                            )
                        )
                    }
                })
            binding.titleText.text = rsp?.sContent ?: ""
            // The arrow only appears when there is somewhere to jump to.
            binding.rightIcon.visibility = FP.empty(rsp?.sJumpUrl).so {
                View.GONE
            } ?: View.VISIBLE
            return
        }
        KLog.info(TAG, "[updateView] already join fan club")
        // The added-score text needs both some quota left on the badge and calculated hint data.
        binding.nameText.visibility =
            (badgeInfo?.quotaLeft() == true && fansBadgeItemCalcInfo != null).so {
                View.VISIBLE
            } ?: View.GONE
        binding.countText.visibility = (fansBadgeItemCalcInfo?.userHasExtraScore() ?: false).so {
            View.VISIBLE
        } ?: View.GONE
        // The score shown is capped by the remaining quota. A hint of 50 with 30 quota left shows
        // +30. A missing badge caps it at 0, and missing hint data also gives 0.
        val iScore = fansBadgeItemCalcInfo?.iScore?.coerceAtMost(
            badgeInfo?.quotaLeftInt() ?: 0
        ) ?: 0
        val iExtraScore = fansBadgeItemCalcInfo?.iExtraScore ?: 0
        KLog.info(TAG, "[updateView] score:$iScore, extraScore:$iExtraScore")
        badgeInfo?.also {
            binding.rightDescText.text = "还差${it.scoreLeft()}升级"
            binding.rightDescProgress.max = it.iNextScore
            binding.rightDescProgress.progress = it.iScore
            // The secondary progress previews the level after sending. With iScore 120 of
            // iNextScore 200 and a capped gain of 30, the bar fills to 120 with a preview to 150.
            binding.rightDescProgress.secondaryProgress = binding.rightDescProgress.progress + iScore
        }
        binding.nameText.text = "+$iScore"
        binding.countText.text = "额外 +$iExtraScore"
    }

    companion object {
        const val TAG = "GiftTopItemBar2"
    }
}
