/*
 * Holds mutable, defaulted parameters collected before jumping into the immersive player, plus one
 * check that combines the scene string with the display flag to decide on the enhanced video card.
 */
package com.duowan.kiwi.matchcommunity.utils

import android.text.TextUtils
import android.view.View
import com.duowan.HUYA.MomentInfo

/**
 * 沉浸式播放器，预设参数，做一些预设参数跳转
 */
data class ImmersiveJumpPreParams(
    var communityKey: String? = "",
    var scene: String? = "",//场景，词典使用
    var lMomentId: Long = 0L,//0：默认
    var topicId: Int = 0,
    var pageTopicId: Int = 0,//赛区聚合页（小游戏页）的topicId
    var sortMode: Int = 0,
    var index: Int = 0,
    var momentInfo: MomentInfo? = null,
    var tabIndex: Int = -1,
    var listId: Int = -1,
    var aggregatePageId: Int = -1,
    var iDisplayEnchance: Int = 0,
    var isFansLooking: String? = "",
    var newHotPresenter: String? = "",
    var juHeId: String? = "",
    var juHeSubId: String? = "",
    var matchId: String? = "",
    var teamId: String? = "",
    var startTimestamp: String? = "",
    var endTimestamp: String? = "",
    var scheduleId: String? = "",
    var isRecommendVideo: Boolean? = false,
    var actorUid: Long = 0L, //视频所属uId
    var anchorUid: String = "", //视频所属anchorUid
    var transitionAnimateView: View? = null,
    var openPayUrl:String? = null, //打开充值链接
    var subscribeTabId: String? = null, //订阅中订阅、推荐频道id
    var searchKeyword: String? = null, //是否是搜索页入口、关键词
    var searchTopicId: String? = null, //房间号
    var gameId: String? = null, //游戏分区id
) {
    /**
     * True only when scene matches one of three literals and iDisplayEnchance is 1; for example
     * scene "7" with iDisplayEnchance 1 gives true, but with the default 0 gives false.
     */
    fun isEnhanceVideoCard(): Boolean {
        // TextUtils.equals compares a null scene against each literal as unequal, so a null scene
        // yields false.
        return (TextUtils.equals(scene, "6")
                || TextUtils.equals(scene, "7")
                || TextUtils.equals(scene, "liveroomRecommend"))
                && iDisplayEnchance == 1
    }
}
