package com.dallevex.pitaya.home.live.list.model

import com.duowan.HUYA.ViewDataChatTabRecBannerList
import com.duowan.HUYA.ViewGroup
import com.duowan.taf.jce.JceParser

/**
 * Fast-enter section holding an optional banner above a grid of entries. Instances built by from
 * always have a non-empty grid.
 */
data class LiveFastEnterList(
    val banner: LiveBannerList?,
    val grid: List<LiveFastEnter>,
) {
    companion object {
        /**
         * Builds the fast-enter section from a server view group. It returns null when the group
         * is null or has no cards.
         */
        fun from(viewGroup: ViewGroup?): LiveFastEnterList? {
            val grid =
                viewGroup?.vCard?.map { viewCard -> LiveFastEnter(viewCard) }
            val banner =
                viewGroup?.takeIf { it.tData?.iType == 24 }?.tData?.run {
                    // parseJce fills a fresh ViewDataChatTabRecBannerList from vData. The cast is
                    // nullable, so a null parse result gives a null banner instead of throwing.
                    JceParser.parseJce(vData, ViewDataChatTabRecBannerList()) as ViewDataChatTabRecBannerList?
                }
            // An absent or empty card list drops the whole section, even when a banner was parsed.
            // A non-empty result therefore always has at least one grid entry.
            return if (grid.isNullOrEmpty()) {
                null
            } else {
                LiveFastEnterList(
                    banner = LiveBannerList.from(banner),
                    grid = grid,
                )
            }
        }

        /**
         * Fixed sample section with a mock banner and nine entries. The third entry has adType 2
         * and no name or count. The last four have no action.
         */
        fun mock(): LiveFastEnterList {
            return LiveFastEnterList(
                banner = LiveBannerList.mock(),
                grid = listOf(
                    LiveFastEnter(
                        gameName = "游戏组队",
                        onlineCount = "9873人在玩",
                        image = "https://img2.baidu.com/it/u=3437217665,1564280326&fm=26&fmt=auto",
                        action = "https://www.portal.example",
                        adType = 1,
                        actionType = 0,
                        trackId = "",
                    ),
                    LiveFastEnter(
                        gameName = "情感电台",
                        onlineCount = "9873人在玩",
                        image = "https://img0.baidu.com/it/u=2866200409,4132400541&fm=253&fmt=auto&app=120&f=JPEG?w=450&h=780",
                        action = "https://www.portal.example",
                        adType = 1,
                        actionType = 0,
                        trackId = "",
                    ),
                    LiveFastEnter(
                        image = "https://img2.baidu.com/it/u=591307858,560466535&fm=26&fmt=auto",
                        action = "https://www.portal.example",
                        adType = 2,
                        actionType = 0,
                        trackId = "",
                    ),
                    LiveFastEnter(
                        gameName = "主播带飞",
                        onlineCount = "9873人在玩",
                        image = "https://img0.baidu.com/it/u=3927459320,2138990686&fm=26&fmt=auto",
                        adType = 1,
                        actionType = 0,
                        trackId = "",
                    ),
                    LiveFastEnter(
                        gameName = "同享电影",
                        onlineCount = "9873人在玩",
                        image = "https://img2.baidu.com/it/u=2816815278,3105606414&fm=26&fmt=auto",
                        adType = 1,
                        actionType = 0,
                        trackId = "",
                    ),
                    LiveFastEnter(
                        gameName = "歌厅电场",
                        onlineCount = "9873人在玩",
                        image = "https://img1.baidu.com/it/u=2904024526,749223960&fm=26&fmt=auto",
                        adType = 1,
                        actionType = 0,
                        trackId = "",
                    ),
                    LiveFastEnter(
                        gameName = "嗨玩大厅",
                        onlineCount = "9873人在玩",
                        image = "https://img1.baidu.com/it/u=3530104053,3740457240&fm=26&fmt=auto",
                        adType = 1,
                        actionType = 0,
                        trackId = "",
                    ),
                    LiveFastEnter(
                        gameName = "游戏组队",
                        onlineCount = "9873人在玩",
                        image = "https://img2.baidu.com/it/u=591307858,560466535&fm=26&fmt=auto",
                        adType = 1,
                        actionType = 0,
                        trackId = "",
                    ),
                    LiveFastEnter(
                        gameName = "游戏组队",
                        onlineCount = "9873人在玩",
                        image = "https://img2.baidu.com/it/u=591307858,560466535&fm=26&fmt=auto",
                        adType = 1,
                        actionType = 0,
                        trackId = "",
                    )
                )
            )

        }
    }
}
