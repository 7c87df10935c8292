/*
 * Turns a server view group into a grid of quick-entry cards with an optional banner on top, or
 * into null when the group has no cards. from() maps each ViewCard of the group to a
 * LiveFastEnter. It separately decodes the group's tData bytes as a ViewDataChatTabRecBannerList,
 * but only when the data type is 24, and hands that result to LiveBannerList.from. The grid
 * decides whether a section exists at all, while the banner is optional. mock() builds a fixed
 * instance that reads no input.
 */
package com.dallevex.pitaya.home.live.list.model

import com.duowan.HUYA.ViewDataChatTabRecBannerList
import com.duowan.HUYA.ViewGroup
import com.duowan.taf.jce.JceParser

/**
 * The banner may be null, but an instance built by from() always has a non-empty grid.
 */
data class LiveFastEnterList(
    val banner: LiveBannerList?,
    val grid: List<LiveFastEnter>,
) {
    companion object {
        /**
         * Returns null when the group is null, when its vCard is null or when vCard is empty. A
         * group whose tData has iType 24 but holds zero cards still yields null, so a banner never
         * appears on its own.
         */
        fun from(viewGroup: ViewGroup?): LiveFastEnterList? {
            val grid =
                viewGroup?.vCard?.map { viewCard -> LiveFastEnter(viewCard) }
            // The banner is null when tData is missing or its iType is not 24. A null parse result
            // is passed on unchanged to LiveBannerList.from.
            val banner =
                viewGroup?.takeIf { it.tData?.iType == 24 }?.tData?.run {
                    JceParser.parseJce(vData, ViewDataChatTabRecBannerList()) as ViewDataChatTabRecBannerList?
                }
            // isNullOrEmpty covers both a missing group or card list and an empty card list with
            // one test.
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
         * Fixed sample section with a mock banner and nine entries. The third entry has card style 2
         * and no title or description. The last four have no action.
         */
        fun mock(): LiveFastEnterList {
            // Parameters left out here take LiveFastEnter's default values, and every entry has a
            // blank viewCardTrace.
            return LiveFastEnterList(
                banner = LiveBannerList.mock(),
                grid = listOf(
                    LiveFastEnter(
                        title = "游戏组队",
                        description = "9873人在玩",
                        background = "https://img2.baidu.com/it/u=3437217665,1564280326&fm=26&fmt=auto",
                        action = "https://www.portal.example",
                        viewCardStyle = 1,
                        viewCardTrace = "",
                    ),
                    LiveFastEnter(
                        title = "情感电台",
                        description = "9873人在玩",
                        background = "https://img0.baidu.com/it/u=2866200409,4132400541&fm=253&fmt=auto&app=120&f=JPEG?w=450&h=780",
                        action = "https://www.portal.example",
                        viewCardStyle = 1,
                        viewCardTrace = "",
                    ),
                    LiveFastEnter(
                        background = "https://img2.baidu.com/it/u=591307858,560466535&fm=26&fmt=auto",
                        action = "https://www.portal.example",
                        viewCardStyle = 2,
                        viewCardTrace = "",
                    ),
                    LiveFastEnter(
                        title = "主播带飞",
                        description = "9873人在玩",
                        background = "https://img0.baidu.com/it/u=3927459320,2138990686&fm=26&fmt=auto",
                        viewCardStyle = 1,
                        viewCardTrace = "",
                    ),
                    LiveFastEnter(
                        title = "同享电影",
                        description = "9873人在玩",
                        background = "https://img2.baidu.com/it/u=2816815278,3105606414&fm=26&fmt=auto",
                        viewCardStyle = 1,
                        viewCardTrace = "",
                    ),
                    LiveFastEnter(
                        title = "歌厅电场",
                        description = "9873人在玩",
                        background = "https://img1.baidu.com/it/u=2904024526,749223960&fm=26&fmt=auto",
                        viewCardStyle = 1,
                        viewCardTrace = "",
                    ),
                    LiveFastEnter(
                        title = "嗨玩大厅",
                        description = "9873人在玩",
                        background = "https://img1.baidu.com/it/u=3530104053,3740457240&fm=26&fmt=auto",
                        viewCardStyle = 1,
                        viewCardTrace = "",
                    ),
                    LiveFastEnter(
                        title = "游戏组队",
                        description = "9873人在玩",
                        background = "https://img2.baidu.com/it/u=591307858,560466535&fm=26&fmt=auto",
                        viewCardStyle = 1,
                        viewCardTrace = "",
                    ),
                    LiveFastEnter(
                        title = "游戏组队",
                        description = "9873人在玩",
                        background = "https://img2.baidu.com/it/u=591307858,560466535&fm=26&fmt=auto",
                        viewCardStyle = 1,
                        viewCardTrace = "",
                    )
                )
            )

        }
    }
}
