/*
 * Holds the string keys for report events in a companion object, so callers read them as
 * IReportConstants.NAME without creating an instance. Each value is a slash-separated path whose
 * first segment is sys, usr, click, show or state.
 */
package com.duowan.kiwi.immersepage.api.constant

class IReportConstants {
    companion object {
        const val SYS_INSERT_CARD_COMMUNITY = "sys/insert/card/community"
        const val USR_SLIDE_PLAYVIDEO = "usr/slide/playvideo"
        const val CLICK_TASKBOX_ICON = "click/taskbox_icon"
        const val SHOW_TASKBOX_ICON = "show/taskbox_icon"
        const val CLICK_UNIVERSAL_POPUP = "click/universal_popup"
        const val SHOW_UNIVERSAL_POPUP = "show/universal_popup"
        const val SHOW_UPDOWN_LIVEROOM_GUIDE = "show/updown_liveroom_guide"
        const val STATE_UPDOWN_LIVEROOM_GUIDE = "state/updown_liveroom_guide"
        /**
         * Unlike most keys here, this one and STATE_PLAYER_EXIT's neighbours below it differ in
         * depth: this one has three segments.
         */
        const val CLICK_LIVELIST_PULLREFRESH = "click/livelist/pullrefresh"
        const val CLICK_TOPTAB_REFRESH = "click/toptab/refresh"
        const val STATE_PLAYER_EXIT = "state/player_exit"
    }
}
