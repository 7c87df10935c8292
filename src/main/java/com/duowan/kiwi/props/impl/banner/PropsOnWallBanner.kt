/*
 * Shows a scrolling banner for a gift-on-the-wall broadcast and sends a show report. displayBanner
 * builds a BroadcastGiftToWall view from the broadcast and measures it. It then runs one animation
 * chosen by live-room type and orientation through ScrollUtils, attaches a click-to-jump listener
 * and sends the show report. The init block turns the notice's two show times into milliseconds;
 * both the animations and getDuration use them. The show and click reports use the same helpers to
 * pick a location label and a status flag from the current room.
 */
package com.duowan.kiwi.props.impl.banner

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.duowan.HUYA.GameLiveInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.channel.effect.api.banner.AbsBannerItem
import com.duowan.kiwi.channel.effect.api.banner.utils.BroadcastBannerAnimationFactory
import com.duowan.kiwi.channel.effect.api.banner.utils.ScrollUtils
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveRoomType
import com.duowan.kiwi.props.api.events.PropsEvents
import com.duowan.kiwi.springboard.api.ISPringBoardHelper
import app.core.DensityUtil2
import app.core.OrientationUtil
import app.core.ServiceCenter2

class PropsOnWallBanner(val data: PropsEvents.SendItemOnWallBroadcast): AbsBannerItem() {
    companion object {
        const val TAG = "PropsOnWallBanner"

        const val EVENT_CLICK_BANNER = "click/gift_onwall_notice"
        const val EVENT_SHOW_BANNER = "show/gift_onwall_notice"
        const val LOCATION_NORMAL = "礼物上墙浮窗"
        const val LOCATION_GAME_PORT = "聊天/礼物上墙浮窗"
        const val LOCATION_GAME_LAND = "横屏模块/礼物上墙浮窗"
    }

    /**
     * Total time is the stay time plus the fixed animation lengths used in displayBanner. For
     * example, with iShowTime 5 in landscape, the result is 5000 + 6000 + 3000 = 14000 ms.
     * Orientation is read when this is called, not when the banner was displayed.
     */
    override fun getDuration(): Long =
        if (OrientationUtil.isLandscape()) {
            landScapeShowTime + 6000L + 3000L
        } else {
            verticalShowTime + 165L + 135L
        }

    private val landScapeShowTime: Long
    private val verticalShowTime: Long

    init {
        val notice = data.notice
        // Both show times are multiplied by 1000 so they can be used directly alongside the
        // millisecond animation arguments below.
        landScapeShowTime = notice.iShowTime * 1000L
        verticalShowTime = notice.iPubScreenShowTime * 1000L
    }

    /**
     * 上墙主播为当前直播间主播时返回 "1"，否则返回 "0"
     */
    private fun getReportBannerStatus(): String {
        val presenterUid = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().getPresenterUid()
        val pUid = data.notice?.tInfo?.tPresenterInfo?.lPid
        return if (pUid != null && presenterUid == pUid) "1" else "0"
    }

    /**
     * Only the game room tells landscape and portrait apart. Every other room type uses
     * LOCATION_NORMAL.
     */
    private fun getReportUrlLocation(): String {
        val liveInfoModule = ServiceCenter2.getService(ILiveInfoModule::class.java)
        val roomLocation = LiveRoomType.getType(liveInfoModule.getLiveInfo())
        val urlLocation = when (roomLocation) {
            LiveRoomType.GAME_ROOM -> if (OrientationUtil.isLandscape()) LOCATION_GAME_LAND else LOCATION_GAME_PORT
            else -> LOCATION_NORMAL
        }
        return urlLocation
    }

    override fun displayBanner(context: Context, parent: ViewGroup, screenWidth: Int) {
        val liveInfoModule = ServiceCenter2.getService(ILiveInfoModule::class.java)
        val roomType = LiveRoomType.getType(liveInfoModule.getLiveInfo())
        val broadCast = BroadcastGiftToWall(context, data)
        // Measures the view before it is handed to the animation factories below.
        broadCast.measureNormalScrollBroadcast()
        when (roomType) {
            LiveRoomType.GAME_ROOM -> {
                // The 6000 and 3000 here are the same figures that getDuration adds for landscape.
                if (OrientationUtil.isLandscape()) {
                    //滚动时长 6000ms
                    ScrollUtils.executeAnimation(parent, broadCast,
                        BroadcastBannerAnimationFactory.createScrollAnimator(
                            broadCast, screenWidth, 6000L, 0L, 3000L, landScapeShowTime))
                } else {
                    //竖屏滚动时长
                    val scrollAnim = BroadcastBannerAnimationFactory.createScrollAnim(broadCast, screenWidth,
                        165L, 0L, 100L, verticalShowTime)
                    // On start, this tells listeners the banner height, scaled from a design width
                    // of 375 and truncated by integer division: a 1080 px screen gives 1080 * 40 /
                    // 375 = 115. On end it sends 0, then removes itself so it fires only once.
                    scrollAnim.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            ArkUtils.send(PropsEvents.PropsOnWallBannerShow(0))
                            animation?.removeListener(this)
                        }

                        override fun onAnimationStart(animation: Animator?) {
                            super.onAnimationStart(animation)
                            // 按 375 的设计宽度换算 40 的高度
                            ArkUtils.send(PropsEvents.PropsOnWallBannerShow(DensityUtil2.getScreenWidth() * 40 / 375))
                        }
                    })
                    ScrollUtils.executeAnimation(parent, broadCast, scrollAnim)
                }
            }
            // SJ and FM rooms use the same beauty animation in either orientation. The last
            // argument is the stay time minus 100, so iPubScreenShowTime 3 gives 2900.
            LiveRoomType.SJ_ROOM -> {
                //横竖屏都为竖屏动画
                ScrollUtils.executeAnimation(parent, broadCast,
                    BroadcastBannerAnimationFactory.createBeautyAnimation(broadCast,
                    165L, 0L, 100L,
                    0L, 135L, verticalShowTime - 100L))
            }
            LiveRoomType.FM_ROOM -> {
                //横竖屏都为竖屏动画
                ScrollUtils.executeAnimation(parent, broadCast,
                    BroadcastBannerAnimationFactory.createBeautyAnimation(broadCast,
                    165L, 0L, 100L,
                    0L, 135L, verticalShowTime - 100L))
            }
            else -> {
            }
        }
        // These two calls run for every room type, including types where no animation was started.
        setOnGiftClickListener(broadCast, data)
        reportShowBanner()
    }


    private fun setOnGiftClickListener(itemView: View, data: PropsEvents.SendItemOnWallBroadcast) {
        val itemType = data.notice?.iTemplateType
        val pid = data.notice?.tInfo?.tPresenterInfo?.lPid
        val roomId = data.notice.tInfo?.tPresenterInfo?.lRoomId
        val presenterUid = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().getPresenterUid()
        val isAlive = data.notice?.tInfo?.iJumpType == 1
        // A click target is set only for jump type 1, and only when the on-wall presenter differs
        // from the current one or has no id. Otherwise the view gets no listener from this method.
        if (isAlive && (pid == null || pid != presenterUid)) {
            val sourceType: Int
            val screenType: Int
            // Template types 6, 7 and 8 map to source types 6, 10 and 11 with screen type 0. Any
            // other or null type gives source 0 and screen type 1.
            when (itemType) {
                6 -> {
                    sourceType = 6
                    screenType = 0
                }
                7 -> {
                    sourceType = 10
                    screenType = 0
                }
                8 -> {
                    sourceType = 11
                    screenType = 0
                }
                else -> {
                    sourceType = 0
                    screenType = 1
                }
            }
            itemView.isClickable = true
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The listener is cleared on the first tap, so repeated taps cannot start
                    // several channel changes. It stays cleared even when a missing pid or roomId
                    // skips the jump.
                    v?.setOnClickListener(null)
                    val context = v?.getContext() ?: return
                    if (pid != null && roomId != null) {
                        // roomId is a Long narrowed to Int here.
                        jumpByLiveInfo(context, pid, roomId.toInt(), sourceType, screenType)
                    }
                }
            })
        }
    }

    private fun reportClickBanner(){
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(EVENT_CLICK_BANNER,
            RefManager.getInstance().getUnBindViewRef(getReportUrlLocation()),
            mapOf("status" to getReportBannerStatus()))
    }

    private fun reportShowBanner() {
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(EVENT_SHOW_BANNER,
            RefManager.getInstance().getUnBindViewRef(getReportUrlLocation()),
            mapOf("status" to getReportBannerStatus()))
    }

    /**
     * Jumps only from an Activity that is not finishing. The click is reported before
     * changeChannel, so its status and location describe the room being left.
     */
    private fun jumpByLiveInfo(context: Context, pid: Long, roomId: Int, sourceType: Int, screenType: Int) {
        if ( context is Activity ) {
            if (!context.isFinishing) {
                val gameLiveInfo = GameLiveInfo()
                gameLiveInfo.lUid = pid
                gameLiveInfo.iRoomId = roomId
                gameLiveInfo.iSourceType = sourceType
                gameLiveInfo.iScreenType = screenType
                reportClickBanner()
                ServiceCenter2.getService(ISPringBoardHelper::class.java).changeChannel(context, gameLiveInfo)
            }
        }
    }
}
