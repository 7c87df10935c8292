/*
 * Fills the bottom banner of a fans rank list with the current user's own standing, on either the
 * ordinary fans board or the super fans board. bindFans and bindSuperFans each check the panel
 * response, derive one of four states from rank, badge level and fan flag, report a one-time show
 * event, and apply one of two cloned constraint layouts. They then build texts, an avatar, a
 * BadgeInfo and a click listener, and hand them to bind, which writes the views. The layout must
 * be applied before bind, because bind reads the second description's visibility.
 */
package com.duowan.kiwi.ranklist.helper

import android.graphics.Typeface
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.duowan.HUYA.BadgeInfo
import com.duowan.HUYA.FansScoreRankPanelRsp
import com.duowan.HUYA.SuperFansInfo
import com.duowan.HUYA.SuperFansRankPanelRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.badge.view.FansLabelView
import com.duowan.kiwi.badge.view.utils.SuperFansUtil
import com.duowan.kiwi.common.event.BadgeEvent.OpenFansBadgeFragment
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.ranklist.RankListTitle
import com.facebook.drawee.view.SimpleDraweeView
import app.core.OrientationUtil
import app.core.RankViewBinder
import app.core.ServiceCenter2
import java.util.Calendar

/**
 * Outer class that only hosts the view holder below; it keeps no state of its own.
 */
class RankListBottomUIHelper {

    /**
     * Holds the banner views of one inflated bottom layout; the view must contain every id looked
     * up below, or findViewById yields null into a non-null property and construction fails.
     */
    class RankListBottomViewHolder(view: View) {

        /**
         * DESC_2, DESC_3 and DESC2_3 are format patterns, filled by String.format in the bind
         * methods below.
         */
        companion object {
            // 文案
            const val DESC_1 = "哇！你太棒啦~继续保持哟！"
            const val DESC_2 = "当前%d，距离超越前一位还差%d"
            const val DESC_3 = "当前%d，距离上榜还差%d"

            const val BTN_1 = "去提升"
            const val BTN_2 = "成为粉丝"
            const val BTN_3 = "成为超粉"

            const val DESC2_1 = "完成每日任务,快速提升亲密度"
            const val DESC2_2 = "获得粉丝徽章，加入粉丝团，每日互动提升亲密度"
            const val DESC2_3 = "当前超粉有效期截止至%s"
            const val DESC2_4 = "开通超粉，享超粉卡、双倍亲密度等特权"

            const val DESC_4 = "HI，成为我的粉丝，获得"
            const val DESC_5 = "HI，成为我的超级粉丝，获得"

            /**
             * State numbers run in reverse of their names, so first place is 4 and a non-fan is 1;
             * these numbers are also sent as the fans_status report field.
             */
            const val STATE_1 = 4
            const val STATE_2 = 3
            const val STATE_3 = 2
            const val STATE_4 = 1
        }

        val mRank: TextView = view.findViewById(R.id.tv_bottom_tip_rank)
        val logo: SimpleDraweeView = view.findViewById(R.id.bottom_tip_logo)
        val labelView: FansLabelView = view.findViewById(R.id.bottom_tip_fans_label_view)
        val expireTime: TextView = view.findViewById(R.id.bottom_tip_fans_expire_time)
        val bottomContainer: View = view.findViewById(R.id.bottom_info_layout)
        val bottomContainerRoot: ConstraintLayout = view.findViewById(R.id.bottom_info_layout_root)
        /**
         * Both sets are cloned once, at construction, from two layout resources; applying one to
         * bottomContainerRoot switches the whole banner between the two arrangements, including
         * which children are visible.
         */
        val constraintSetA = ConstraintSet().apply { clone(view.context, R.layout.a_bottom_tip) }
        val constraintSetB = ConstraintSet().apply { clone(view.context, R.layout.b_bottom_tip) }

        // 文案
        val mDesc: TextView = view.findViewById(R.id.bottom_tip_desc)
        // 文案2
        val mDesc2: TextView = view.findViewById(R.id.bottom_tip_desc_2)
        // 按钮
        val btn: TextView = view.findViewById(R.id.bottom_tip_btn)

        /**
         * Set after the first show report, so later binds on the same holder send no further show
         * event, whatever state they compute.
         */
        var isBottomShowReported: Boolean = false
        /**
         * 横屏状态
         */
        val mIsLandscape: Boolean = OrientationUtil.isLandscape()

        /**
         * Shared by both bind paths; the callers must already have applied the constraint set,
         * since the font choice at the end depends on mDesc2's visibility at call time.
         */
        fun bind(rank: Int, avatar: String?,
                 desc1: String, desc2: String,
                 badgeInfo: BadgeInfo,
                 btnDesc: String, btnClickListener: View.OnClickListener) {
            // 名次
            RankViewBinder.bindRank(mRank, rank)
            // logo
            logo.displayFilterSameUrl(avatar)
            // 文案
            mDesc.text = desc1
            // 副文案
            expireTime.text = desc2
            // 粉丝标签
            if (badgeInfo.lBadgeId > 0) {
                labelView.setViews(badgeInfo, FansLabelView.FansLabelType.NORMAL)
            }
            // 按钮文案
            btn.text = btnDesc
            btn.setOnClickListener(btnClickListener)
            // 根据文案2是否可见,决定主文案字号
            val visibility = mDesc2.visibility == View.VISIBLE
            if (visibility) {
                mDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                mDesc.typeface = Typeface.DEFAULT
            } else {
                mDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                mDesc.typeface = Typeface.DEFAULT_BOLD
            }
        }

        /**
         * 粉丝勋章
         */
        fun bindFans(fansScoreRankPanelRsp: FansScoreRankPanelRsp?) {
            bottomContainer.apply {
                // 非空校验
                if (fansScoreRankPanelRsp?.tUserInfo.isNotNull()) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                    return
                }
            }

            val userInfo = fansScoreRankPanelRsp?.tUserInfo

            // Repeats the null checks so that both values can be used as non-null below.
            if (userInfo != null && fansScoreRankPanelRsp != null) {
                // Without a badge id nothing can be bound, so the container is hidden again.
                if (fansScoreRankPanelRsp.lBadgeId <= 0) {
                    bottomContainer.visibility = View.GONE
                    return
                }
                // A: 进阶类型; B: 成为粉丝
                val state: Int = when {
                    userInfo.iRank == 1 -> {
                        // 第一名
                        STATE_1
                    }
                    userInfo.iRank > 1 -> {
                        // 上榜了
                        STATE_2
                    }
                    else -> {
                        when {
                            // 已获得勋章且已成为粉丝
                            userInfo.iBadgeLevel > 0 && userInfo.iFansFlag == 1-> {
                                STATE_3
                            }
                            // 未获得勋章或未成为粉丝
                            else -> {
                                STATE_4
                            }
                        }
                    }
                }
                // The prefix is picked from mIsLandscape, which was read once when the holder was
                // built, so a later rotation does not change it for this holder.
                val mCurrentRef = RefManager.getInstance().getUnBindViewRef(if (mIsLandscape) "横屏模块" else "", "关系", RankListTitle.getFansRankListTitle(false))
                val fieldMap = mapOf("fans_status" to "${state}")

                if (!isBottomShowReported) {
                    ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("show/fans_interact_banner", mCurrentRef, fieldMap)
                    isBottomShowReported = true
                }

                // Only the non-fan state uses layout B; the three ranked or fan states share
                // layout A.
                val mCurrentState = if (state == STATE_4) {
                    constraintSetB
                } else {
                    constraintSetA
                }
                mCurrentState.applyTo(bottomContainerRoot)
                val rank = userInfo.iRank
                // A user who is not yet a fan sees the presenter's avatar, while every other state
                // shows the user's own avatar.
                val avatar = if (state == STATE_4) {
                    ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterAvatar
                } else {
                    userInfo.sAvatarUrl
                }
                // 根据状态显示不同的文案
                val desc1 = when (state) {
                    STATE_1 -> {
                        DESC_1
                    }
                    STATE_2 -> {
                        // Example: score 500 and iPrevRankingScore 650 fill the pattern with 500
                        // and 150, the gap to the next place up.
                        String.format(DESC_2, userInfo.iScore, userInfo.iPrevRankingScore - userInfo.iScore)
                    }
                    STATE_3 -> {
                        // Off-board fans get the same arithmetic with the other pattern, here the
                        // gap to the score needed to enter the board.
                        String.format(DESC_3, userInfo.iScore, userInfo.iPrevRankingScore - userInfo.iScore)
                    }
                    STATE_4 -> {
                        DESC_4
                    }
                    else -> {
                        ""
                    }
                }
                val desc2 =
                    if (state == STATE_4) {
                        DESC2_2
                    } else {
                        DESC2_1
                    }
                // 根据状态，创建出badgeInfo
                val badgeInfo = BadgeInfo().apply {
                    lBadgeId = fansScoreRankPanelRsp.lBadgeId
                    iBadgeType = fansScoreRankPanelRsp.iBadgeType
                    sBadgeName = fansScoreRankPanelRsp.sBadgeName
                    iBadgeLevel = if (state == STATE_4) 1 else userInfo.iBadgeLevel
                    iCustomBadgeFlag = if (state == STATE_4) 1 else userInfo.iCustomBadgeFlag
                }
                val btnDesc =
                    if (state == STATE_4) {
                        BTN_2
                    } else {
                        BTN_1
                    }
                // The listener captures mCurrentRef and fieldMap from this bind, so a click
                // reports the state that was current when the banner was last bound.
                val btnClickListener = View.OnClickListener {
                    ArkUtils.send(OpenFansBadgeFragment(OpenFansBadgeFragment.PageSelected.ANCHOR_FANS))

                    ServiceCenter2.getService(INewReportModule::class.java).let {
                        it.eventWithRef("click/fans_interact_banner", mCurrentRef, fieldMap)
                    }
                }

                bind(rank, avatar, desc1, desc2, badgeInfo, btnDesc, btnClickListener)
            }

        }

        /**
         * 超级粉丝勋章
         */
        fun bindSuperFans(superFansRankPanelRsp: SuperFansRankPanelRsp?) {
            // Same visibility check as bindFans, but on the super fans response.
            bottomContainer.apply {
                // 非空校验
                if (superFansRankPanelRsp?.tUserInfo.isNotNull()) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                    return
                }
            }

            val userInfo = superFansRankPanelRsp?.tUserInfo

            if (userInfo != null && superFansRankPanelRsp != null) {
                if (superFansRankPanelRsp.lBadgeId <= 0) {
                    bottomContainer.visibility = View.GONE
                    return
                }
                // A: 进阶类型; B: 成为超粉
                val state: Int = when {
                    userInfo.iRank == 1 -> {
                        // 第一名
                        STATE_1
                    }
                    userInfo.iRank > 1 -> {
                        // 上榜了
                        STATE_2
                    }
                    else -> {
                        when {
                            // 已获得勋章且已成为超粉
                            userInfo.iBadgeLevel > 0 && SuperFansUtil.isSuperFansFlag(userInfo.iSFFlag) -> {
                                STATE_3
                            }
                            // 未获得勋章或未成为超粉
                            else -> {
                                STATE_4
                            }
                        }
                    }
                }
                val mCurrentRef = RefManager.getInstance().getUnBindViewRef(if (mIsLandscape) "横屏模块" else "", "关系", RankListTitle.getFansRankListTitle(true))
                val fieldMap = mapOf("fans_status" to "${state}")

                if (!isBottomShowReported) {
                    ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("show/fans_interact_banner", mCurrentRef, fieldMap)
                    isBottomShowReported = true
                }

                val mCurrentState = if (state == STATE_4) {
                    constraintSetB
                } else {
                    constraintSetA
                }
                mCurrentState.applyTo(bottomContainerRoot)
                val rank = userInfo.iRank
                val avatar = if (state == STATE_4) {
                    ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterAvatar
                } else {
                    userInfo.sAvatarUrl
                }
                // 根据状态显示不同的文案
                val desc1 = when (state) {
                    STATE_1 -> {
                        DESC_1
                    }
                    STATE_2 -> {
                        // lScore is a Long here, so the difference with iPrevRankingScore is also
                        // a Long, which the %d pattern accepts.
                        String.format(DESC_2, userInfo.lScore, userInfo.iPrevRankingScore - userInfo.lScore)
                    }
                    STATE_3 -> {
                        String.format(DESC_3, userInfo.lScore, userInfo.iPrevRankingScore - userInfo.lScore)
                    }
                    STATE_4 -> {
                        DESC_5
                    }
                    else -> {
                        ""
                    }
                }
                val desc2 =
                    if (state == STATE_4) {
                        DESC2_4
                    } else {
                        // lSuperFansExpireTime is passed in seconds and formatted by time() below;
                        // if formatting fails the date part is empty.
                        String.format(DESC2_3, userInfo.lSuperFansExpireTime.time())
                    }
                // 根据状态，创建出badgeInfo
                val badgeInfo = BadgeInfo().apply {
                    lBadgeId = superFansRankPanelRsp.lBadgeId
                    // The badge type is fixed at 0 for this board instead of coming from the
                    // response.
                    iBadgeType = 0
                    sBadgeName = superFansRankPanelRsp.sBadgeName
                    iBadgeLevel = if (state == STATE_4) 1 else userInfo.iBadgeLevel
                    iCustomBadgeFlag = if (state == STATE_4) 1 else userInfo.iCustomBadgeFlag
                    // A non-fan previews the super fans look with iSFFlag 1; otherwise the user's
                    // own flag is copied.
                    tSuperFansInfo = SuperFansInfo().apply {
                        iSFFlag = if (state == STATE_4) 1 else userInfo.iSFFlag
                    }
                }
                val btnDesc =
                    if (state == STATE_4) {
                        BTN_3
                    } else {
                        BTN_1
                    }
                val btnClickListener = View.OnClickListener {
                    // Existing super fans are sent to the anchor fans page, while non-fans are
                    // sent to the super fans page.
                    if (state != STATE_4) {
                        ArkUtils.send(OpenFansBadgeFragment(OpenFansBadgeFragment.PageSelected.ANCHOR_FANS))
                    } else {
                        ArkUtils.send(OpenFansBadgeFragment(OpenFansBadgeFragment.PageSelected.SUPER_FANS))
                    }

                    ServiceCenter2.getService(INewReportModule::class.java).let {
                        it.eventWithRef("click/fans_interact_banner", mCurrentRef, fieldMap)
                    }
                }

                bind(rank, avatar, desc1, desc2, badgeInfo, btnDesc, btnClickListener)
            }

        }

    }
}

/**
 * Loads url into this view through ImageLoader, with an empty second argument and a true final
 * flag.
 */
fun SimpleDraweeView.displayFilterSameUrl(url: String?) {
    ImageLoader.getInstance().displayImage(
        url, "", this
        , null, null, true
    )
}


/**
 * Treats the receiver as seconds since the epoch: it multiplies by 1000 to get milliseconds and
 * formats the result as year.month.day in the device's default time zone.
 */
fun Long.time(): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this * 1000
    var d = ""
    // Any exception while formatting is swallowed, and the method then returns the empty string.
    try {
        d = DateFormat.format("yyyy.MM.dd", calendar).toString()
    } catch (e: Exception) {
    }
    return d
}

/**
 * Used with a safe-call chain, so it is false when any link in the chain is null.
 */
fun Any?.isNotNull(): Boolean = this != null
