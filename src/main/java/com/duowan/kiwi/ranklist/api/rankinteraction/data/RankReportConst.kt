/*
 * Report event keys for when the in-room rank entrance is shown (sys) or clicked (usr), with
 * separate keys for vertical and horizontal live rooms.
 */
package com.duowan.kiwi.ranklist.api.rankinteraction.data

object RankReportConst {
    /** 频道内排行榜展现点位 - 竖屏直播  */
    const val SYS_PAGESHOW_RANK_ENTRY_VERTICALLIVE = "sys/pageshow/rank_entry/verticallive"

    /**** 竖屏直播间排行榜 ***/
    /** 频道内排行榜入口点击 - 竖屏直播  */
    const val USR_CLICK_RANK_ENTRY_VERTICALLIVE = "usr/click/rank_entry/verticallive"

    /**** 横屏直播间排行榜 ***/
    /** 频道内排行榜入口点击事件 - 横屏直播  */
    const val USR_CLICK_RANK_ENTRY_HORIZONTALLIVE = "usr/click/rank_entry/horizontallive"

    /** 频道内排行榜展现点位事件 - 横屏直播  */
    const val SYS_PAGESHOW_RANK_ENTRY_HORIZONTALLIVE = "sys/pageshow/rank_entry/horizontallive"
}
