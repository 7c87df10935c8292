/*
 * Turns a feed card's jump parameters into the parameter object for the immersive detail page, and
 * builds a local video item from a moment plus a React Native map. The jump parser reads the
 * community key and may rewrite it once. It then fills an ImmerseParam2 builder in the first
 * branch of an if-else chain that matches, and afterwards adds page types, extras, the pay URL and
 * the subscribe tab to the built object. isLiveRoomMatchHotTab is used both by the rewrite and by
 * the first branch test. parseMomentToLocal stands alone: it converts the moment through
 * MomentConverter, then overlays only the keys the map actually holds.
 */
package com.duowan.kiwi.matchcommunity.utils

import android.text.TextUtils
import com.duowan.HUYA.MomentInfo
import com.duowan.ark.util.KLog
import com.duowan.kiwi.floatingvideo.data.Model
import com.facebook.react.bridge.ReadableMap
import com.dallevex.hybrid.react.utils.ReactHelper
import app.core.ImmerseParam2
import app.core.MapUtils
import core.MomentConverter
import app.core.ParseUtil2

object BigCardInfoParser {
    const val TAG = "BigCardInfoParser"

    /**
     * Returns null for null input or for the "community_key_game_talk_b" key; every other key
     * yields a built object, with the final else giving type 0. Because the chain is ordered, the
     * first matching test decides the page type, so a key that fits two tests only ever reaches
     * the earlier one.
     */
    @JvmStatic
    fun parseImmersiveJumpParamsToImmersivePageParams(params: ImmersiveJumpPreParams?): ImmerseParam2? {
        if (params == null) {
            return null
        }
        // var, because the live-room rewrite below may replace it; a null key becomes an empty
        // string, which matches no test and so falls through to the type 0 default.
        var communityKey = params.communityKey ?: ""
        val scene = params.scene
        val pageTopicId = params.pageTopicId
        KLog.info(TAG, """goDetailPage $communityKey scene: $scene""")

        // Both aggregation ids must be non-empty and parse to an int above 0 (unparsable text
        // counts as 0). Example: key "community_key_7" with juHeId "3" and juHeSubId "5" is
        // rewritten, so the hot-tab test below fails and the personal social cycle branch builds
        // type 28. With juHeId "0" the key stays, and type 8 is built.
        if (isLiveRoomMatchHotTab(communityKey) && !TextUtils.isEmpty(params.juHeId) &&
            !TextUtils.isEmpty(params.juHeSubId) && ParseUtil2.toIntOrDefault(params.juHeId, 0) > 0 && ParseUtil2.toIntOrDefault(params.juHeSubId, 0) > 0
        ) {
            communityKey = "community_key_personal_social_cycle_match_live_room" //如果判断是聚合信息流进来，走个性化聚合页判断逻辑
        }
        // Prefers the card's own moment id and uses the video id only when that is 0 or negative.
        // Example: lMomentId 10 with lVid 20 gives 10, and lMomentId 0 with lVid 20 gives 20. Some
        // branches below ignore this value.
        val momentId = if (params.lMomentId > 0) {
            params.lMomentId
        } else {
            params.momentInfo?.tVideoInfo?.lVid ?: 0L
        }
        var detailParams: ImmerseParam2? = null
        if (isLiveRoomMatchHotTab(communityKey)) {
            // Only scene "5" takes the page topic id; every other scene, including null, uses the
            // card's own topic id.
            val topicId = when (scene) {
                "5" -> {
                    pageTopicId
                }

                else -> params.topicId
            }
            detailParams = ImmerseParam2.Builder().setMomentId(momentId)
                .setIndex(params.index)
                .setType(8)
                .setTopicId(topicId)
                .setSortMode(params.sortMode)
                .setMomentInfo(params.momentInfo)
                .setTabIndex(params.tabIndex)
                .build()
        } else if (communityKey.startsWith("searchinfoflow_all") || communityKey.startsWith("searchinfoflow_post")) {
            // Search feeds also carry the keyword, plus the search topic id under the "subject_id"
            // key.
            detailParams = ImmerseParam2.Builder().setMomentId(momentId)
                .setIndex(params.index)
                .setType(26)
                .setTopicId(pageTopicId)
                .setSearchKeyword(params.searchKeyword)
                .setSortMode(params.sortMode)
                .setMomentInfo(params.momentInfo)
                .setTabIndex(params.tabIndex)
                .putParam("subject_id", params.searchTopicId)
                .build()
        } else if (communityKey.startsWith("\u7231\u770b")) {
            // Matches any key that starts with this fixed prefix, so longer keys sharing it are
            // routed here as well.
            detailParams = ImmerseParam2.Builder().setMomentId(momentId)
                .setIndex(params.index)
                .setType(11)
                .setTopicId(pageTopicId)
                .setSortMode(params.sortMode)
                .setMomentInfo(params.momentInfo)
                .setTabIndex(params.tabIndex)
                .build()
        } else if ("community_key_9_0" == communityKey || "community_key_9_1" == communityKey) {
            detailParams = ImmerseParam2.Builder().setMomentId(momentId)
                .setIndex(params.index)
                .setType(12)
                .setTopicId(pageTopicId)
                .setSortMode(params.sortMode)
                .setMomentInfo(params.momentInfo)
                .setTabIndex(params.tabIndex)
                .build()
        } else if ("community_key_3" == communityKey) {
            KLog.info(TAG, "goDetailPage _FROM_SUBSCRIBETAB_MOMENT")
            // The fans-looking flag "1" selects 24 instead of 17; the same flag is checked again
            // after building.
            detailParams = ImmerseParam2.Builder().setMomentId(momentId)
                .setIndex(params.index)
                .setType(if ("1" == params.isFansLooking) 24 else 17)
                .setTopicId(pageTopicId)
                .setSortMode(params.sortMode)
                .setMomentInfo(params.momentInfo)
                .setTabIndex(params.tabIndex)
                .setSubscribeTabId(params.subscribeTabId)
                .build()
        } else if ("community_key_4" == communityKey) {
            KLog.info(TAG, "goDetailPage _FROM_SUBSCRIBETAB_REC")
            detailParams = ImmerseParam2.Builder().setMomentId(momentId)
                .setIndex(params.index)
                .setType(23)
                .setMomentInfo(params.momentInfo)
                .setTabIndex(params.tabIndex)
                .setSubscribeTabId(params.subscribeTabId)
                .build()
        } else if ("community_key_0" == communityKey ||
            "community_key_huche_recommend" == communityKey ||
            "community_key_home_tag" == communityKey || communityKey.startsWith("community_key_huche_category") || "community_key_huche_category" == communityKey
        ) {
            // Square and recommend feeds pass no topic id or sort mode to the builder.
            KLog.info(TAG, "goDetailPage _FROM_SQUARE")
            detailParams = ImmerseParam2.Builder().setMomentId(momentId)
                .setIndex(params.index)
                .setType(1)
                .setMomentInfo(params.momentInfo)
                .setTabIndex(params.tabIndex)
                .build()
        } else if ("community_key_2" == communityKey || "community_key_1" == communityKey) {
            KLog.info(TAG, "goDetailPage _FROM_TOPIC")
            detailParams = ImmerseParam2.Builder().setMomentId(momentId)
                .setIndex(params.index)
                .setType(2)
                .setTopicId(pageTopicId)
                .setSortMode(params.sortMode)
                .setMomentInfo(params.momentInfo)
                .setTabIndex(params.tabIndex)
                .build()
        } else if (scene == "liveroomRecommend" || "community_key_6" == communityKey ||
            "community_key_10" == communityKey
        ) {
            // The scene test here means a card with scene "liveroomRecommend" lands in this branch
            // whatever its key, unless an earlier branch already matched.
            KLog.info(TAG, "goDetailPage _FROM_LIVE_ROOM")
            detailParams = ImmerseParam2.Builder().setMomentId(momentId)
                .setIndex(params.index)
                .setType(6)
                .setTopicId(pageTopicId)
                .setSortMode(params.sortMode)
                .setMomentInfo(params.momentInfo)
                .setTabIndex(params.tabIndex)
                .build()
        } else if ("community_key_group_page" == communityKey) {
            KLog.info(TAG, "goDetailPage _FROM_AGGREGATION_PAGE")
            detailParams = ImmerseParam2.Builder().setMomentId(momentId)
                .setIndex(params.index)
                .setType(7)
                .setTopicId(params.aggregatePageId)
                .setSortMode(params.sortMode)
                .setMomentInfo(params.momentInfo)
                .setTabIndex(params.tabIndex)
                .build()
        } else if ("community_key_5" == communityKey) {
            KLog.info(TAG, "goDetailPage _FROM_USER_MOMENT")
            // The uid comes from the moment's author field and defaults to 0 when there is no
            // moment info.
            detailParams = ImmerseParam2.Builder().setMomentId(momentId)
                .setIndex(params.index).setType(
                    if ("1" == params.isFansLooking) 25 else 18
                )
                .setTopicId(pageTopicId)
                .setSortMode(params.sortMode)
                .setMomentInfo(params.momentInfo)
                .setUid(params.momentInfo?.lUid ?: 0L)
                .setTabIndex(params.tabIndex)
                .build()
        } else if ("HotAnchorRecommend" == communityKey) {
            detailParams = ImmerseParam2.Builder().setMomentId(momentId)
                .setIndex(params.index)
                .setType(13)
                .setTopicId(pageTopicId)
                .setSortMode(params.sortMode)
                .setMomentInfo(params.momentInfo)
                .setTabIndex(params.tabIndex)
                .setNewHotPresenter(params.newHotPresenter)
                .build()
        } else if (communityKey.startsWith("community_key_personal_social_cycle") && !TextUtils.isEmpty(params.juHeId) && !TextUtils.isEmpty(params.juHeSubId)) {
            // Aggregation context goes in as string params; sortMode is converted to text for the
            // "sortMode" entry.
            KLog.info(TAG, "goDetailPage _FROM_PERSONAL_JUHE_PAGE")
            detailParams = ImmerseParam2.Builder().setMomentId(momentId)
                .setIndex(params.index)
                .setType(28)
                .setSortMode(params.sortMode)
                .setMomentInfo(params.momentInfo)
                .setTabIndex(params.tabIndex)
                .putParam("JuHeId", params.juHeId)
                .putParam("ListId", params.juHeSubId)
                .putParam("sortMode", params.sortMode.toString())
                .build()
        } else if ("personal_match" == communityKey || "community_key_match_programme" == communityKey ||
            "community_key_matchpage_playback" == communityKey ||
            "community_key_matchpage_watchpoint" == communityKey
        ) {
            // Match context travels in extraInfo instead of builder setters. The values are handed
            // to MapUtils.put as they are, including null ones.
            val map: MutableMap<String, Any?> = HashMap()
            // These values are later merged through putExtraInfo, so they end up in the built
            // object's extra info instead of in builder fields.
            MapUtils.put(map,"matchId", params.matchId)
            MapUtils.put(map,"teamId", params.teamId)
            MapUtils.put(map,"startTimestamp", params.startTimestamp)
            MapUtils.put(map,"endTimestamp", params.endTimestamp)
            MapUtils.put(map,"scheduleId", params.scheduleId)
            // The watchpoint key counts as a top list, so it always gets type 34, whatever the
            // recommend flag says.
            val isTopList = "community_key_matchpage_watchpoint" == communityKey
            val isChoiceness = params.isRecommendVideo ?: false
            // A null isRecommendVideo counts as false. Example: the playback key with
            // isRecommendVideo null gives 29, and with true gives 34.
            val detailPageType = if (isChoiceness || isTopList) 34 else 29
            // Unlike the shared momentId, this prefers the video id over lMomentId. Example:
            // lMomentId 10 and lVid 20 give 20 here but 10 above.
            val momentIdForPlayBack = if ((params.momentInfo?.tVideoInfo?.lVid ?: 0L) > 0) {
                params.momentInfo?.tVideoInfo?.lVid ?: 0L
            } else {
                params.lMomentId
            }
            detailParams = ImmerseParam2.Builder().setMomentId(momentIdForPlayBack)
                .setIndex(params.index)
                .setType(detailPageType)
                .setMomentInfo(params.momentInfo)
                .setTabIndex(params.tabIndex)
                .setFlags(268435456)
                .putExtraInfo(map)
                .build()
        } else if (communityKey.startsWith("community_key_recorded_video_social_cycle") &&
            !TextUtils.isEmpty(params.juHeId) && !TextUtils.isEmpty(params.juHeSubId)
        ) {
            // Same aggregation params as the personal social cycle branch, but also passes -1 to
            // setFlags.
            detailParams = ImmerseParam2.Builder().setMomentId(momentId)
                .setIndex(params.index)
                .setType(28)
                .setSortMode(params.sortMode)
                .setMomentInfo(params.momentInfo)
                .setTabIndex(params.tabIndex)
                .putParam("JuHeId", params.juHeId)
                .putParam("ListId", params.juHeSubId)
                .putParam("sortMode", params.sortMode.toString())
                .setFlags(-1)
                .build()
        } else if ("community_key_live_looking_0" == communityKey) {
            // The two live-looking keys differ only in sort mode: 1 for "_0" and 2 for "_1". The
            // actor uid is passed as its text form under "pid".
            detailParams = ImmerseParam2.Builder()
                .setSortMode(1)
                .setMomentId(momentId)
                .setIndex(params.index)
                .setType(30)
                .setMomentInfo(params.momentInfo)
                .setTabIndex(params.tabIndex)
                .putParam("pid", params.actorUid.toString())
                .build()
        } else if ("community_key_live_looking_1" == communityKey) {
            detailParams = ImmerseParam2.Builder()
                .setSortMode(2)
                .setMomentId(momentId)
                .setIndex(params.index)
                .setType(30)
                .setMomentInfo(params.momentInfo)
                .setTabIndex(params.tabIndex)
                .putParam("pid", params.actorUid.toString())
                .build()
        } else if ("community_key_popular_star" == communityKey) {
            // Uses the video id alone, so a card without video info opens with moment id 0.
            detailParams = ImmerseParam2.Builder()
                .setMomentId(params.momentInfo?.tVideoInfo?.lVid ?: 0L)
                .setIndex(params.index)
                .setType(36)
                .setMomentInfo(params.momentInfo)
                .setTabIndex(params.tabIndex)
                .putParam("pid", params.anchorUid)
                .build()
        } else if ("community_key_game_highlight" == communityKey) {
            // Takes the moment id first, then the video id, and stays 0 when neither is positive.
            // This branch sets no tab index, topic or sort mode.
            var gameHighCurrentId = 0L
            if ((params.momentInfo?.lMomId ?: 0L) > 0) {
                gameHighCurrentId = params.momentInfo?.lMomId ?: 0L
            } else if ((params.momentInfo?.tVideoInfo?.lVid ?: 0L) > 0) {
                gameHighCurrentId = params.momentInfo?.tVideoInfo?.lVid ?: 0L
            }
            KLog.info(
                TAG,
                """gameHighCurrentId=$gameHighCurrentId"""
            )
            detailParams = ImmerseParam2.Builder()
                .setMomentId(gameHighCurrentId)
                .setIndex(params.index)
                .setType(37)
                .putParam("Pid", params.anchorUid)
                .putParam("ListId", params.listId.toString())
                .setMomentInfo(params.momentInfo)
                .build()
        } else if ("community_key_game_talk_b" == communityKey) {
            // No detail page is built for this key, and the caller receives null.
            detailParams = null
        } else {
            // Every unlisted key, including the empty one, opens as type 0 with only the basic
            // fields.
            detailParams = ImmerseParam2.Builder().setMomentId(momentId)
                .setIndex(params.index)
                .setType(0)
                .setMomentInfo(params.momentInfo)
                .setTabIndex(params.tabIndex)
                .build()
        }
        // Runs only when a branch produced an object. The fans-looking flag "1" records the anchor
        // uid as "entry_pid" and skips all the page-type adjustments below.
        detailParams?.let {
            if ("1" == params.isFansLooking) {
                MapUtils.put(it.extraInfo,"entry_pid", params.anchorUid)
            } else {
                // Matches the possibly rewritten key against exact values. Most of these keys fall
                // into the default type 0 branch above, and the page type set here is added on top
                // of that.
                when (communityKey) {
                    "community_key_search_page" -> {
                        it.setPageType(43)
                    }

                    "community_key_juhe_video_tab" -> {
                        // Inside this case the key is never the guide tab key, so the inner test
                        // always yields 45.
                        MapUtils.put(it.extraInfo, "ListId", params.aggregatePageId.toString())
                        it.setPageType(if ("community_key_juhe_guide_tab" == communityKey) {
                            46
                        } else {
                            45
                        })
                    }

                    "community_key_juhe_guide_tab" -> {
                        // Inside this case the key is always the guide tab key, so the inner test
                        // always yields 46.
                        MapUtils.put(it.extraInfo, "ListId", params.aggregatePageId.toString())
                        it.setPageType(if ("community_key_juhe_guide_tab" == communityKey) {
                            46
                        } else {
                            45
                        })
                    }

                    "community_key_match_zone" -> {
                        // The match id is stored raw under "match_id", unlike the "matchId" extra
                        // used by the match branch.
                        it.setPageType(47)
                        MapUtils.put(it.extraInfo, "match_id", params.matchId)
                    }

                    "community_key_game_highlight" -> {
                        // Fills "game_id" from the card only when the extra info has none yet, or
                        // holds a blank or non-text value.
                        if ((MapUtils.get(it.extraInfo,"game_id",null) as? CharSequence).isNullOrBlank()) {
                            MapUtils.put(it.extraInfo,"game_id", params.gameId)
                        }
                    }

                    "community_key_game_detail_page" -> {
                        if ((MapUtils.get(it.extraInfo,"game_id",null) as? CharSequence).isNullOrBlank()) {
                            MapUtils.put(it.extraInfo,"game_id", params.gameId)
                        }
                    }
                }
            }
        }

        // Pay URL and subscribe tab are copied onto any non-null result, so every branch carries
        // them, not only the subscribe branches.
        detailParams?.let {
            it.openPayUrl = params.openPayUrl
        }
        detailParams?.let {
            it.subscribeTabId = params.subscribeTabId
        }
        return detailParams
    }

    /**
     * True only for the exact keys "community_key_7" and "community_key_8"; null gives false.
     */
    @JvmStatic
    fun isLiveRoomMatchHotTab(communityKey: String?): Boolean {
        return "community_key_7" == communityKey || communityKey == "community_key_8"
    }

    /**
     * Returns null when MomentConverter gives null. With a null map the converted item is returned
     * as it is.
     */
    @JvmStatic
    fun parseMomentToLocal(momentInfo: MomentInfo?, info: ReadableMap?): Model.VideoShowItem? {
        val item = MomentConverter.parseMomentToLocal(momentInfo)
        // Each field is assigned only when its key is present, so a missing key leaves the value
        // MomentConverter produced.
        if (item != null && info != null) {
            if (info.hasKey("cref")) {
                item.cref = info.getString("cref")
            }
            if (info.hasKey("ref")) {
                item.ref = info.getString("ref")
            }
            if (info.hasKey("scene")) {
                item.scene = info.getString("scene")
            }
            if (info.hasKey("pagetopicid")) {
                item.pageTopicId = info.getString("pagetopicid")
            }
            if (info.hasKey("sortMode")) {
                // sortMode is read as an int, unlike most keys here, which are read as strings.
                item.pageTopicSortMode = info.getInt("sortMode")
            }
            if (info.hasKey("index")) {
                item.index = info.getString("index")
            }
            if (info.hasKey("roomId")) {
                item.roomId = info.getString("roomId")
            }
            if (info.hasKey("keyword")) {
                item.keyword = info.getString("keyword")
            }
            if (info.hasKey("result_type")) {
                item.result_type = info.getString("result_type")
            }
            // reason and autoview are always assigned and fall back to an empty string, so a
            // missing key clears any converted value.
            item.reason = ReactHelper.safelyParseString(info, "reason", "")
            item.autoview = ReactHelper.safelyParseString(info, "autoview", "")
            if (info.hasKey("communityKey")) {
                item.communityKey = info.getString("communityKey")
            }
            if (info.hasKey("isfanslooking")) {
                item.isfanslooking = info.getString("isfanslooking")
            }
            if (info.hasKey("anchoruid")) {
                item.anchoruid = info.getString("anchoruid")
            }
            if (info.hasKey("showTitle")) {
                item.showTitle = info.getBoolean("showTitle")
            }
            if (info.hasKey("newhotpresenterindex")) {
                item.newHotPresenter = info.getString("newhotpresenterindex")
            }
            if (info.hasKey("hasVoteFlag")) {
                // The int flag is stored as its decimal text, for example 1 becomes "1".
                item.hasVoteFlag = info.getInt("hasVoteFlag").toString() + ""
            }
            // Relies on communityKey having been copied above. The trace id is taken only for the
            // two search feed prefixes.
            if (info.hasKey("searchFlowTraceId")
                && (item.communityKey.startsWith("searchinfoflow_all")
                        || item.communityKey.startsWith("searchinfoflow_post"))
            ) {
                item.traceId = info.getString("searchFlowTraceId")
                // Also writes the trace id back into the caller's MomentInfo video info, so the
                // input object is changed as well.
                momentInfo?.tVideoInfo?.sTraceId = item.traceId
            }
            if (info.hasKey("listId")) {
                item.listId = info.getString("listId")
            }
            if (info.hasKey("action")) {
                item.action = info.getString("action")
            }
            if (info.hasKey("game_baseid")) {
                item.game_baseid = info.getString("game_baseid")
            }
            if (info.hasKey("subscribeTabId")) {
                item.subscribeTabId = info.getString("subscribeTabId")
            }
            if (info.hasKey("searchTopicId")) {
                item.searchTopicId = info.getString("searchTopicId")
            }
            if (info.hasKey("aggregatepageid")) {
                item.aggregatepageid = info.getString("aggregatepageid")
            }
            if (info.hasKey("juHeId")) {
                item.juHeId = info.getString("juHeId")
            }
            if (info.hasKey("juHeSubTabId")) {
                item.juHeSubTabId = info.getString("juHeSubTabId")
            }
            if (info.hasKey("scheduleId")) {
                item.scheduleId = info.getString("scheduleId")
            }
            if (info.hasKey("matchId")) {
                item.matchId = info.getString("matchId")
            }
        }
        // The same item is returned whether or not any key from the map was applied.
        return item
    }
}
