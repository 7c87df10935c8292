/*
 * Carries one live push card's fields as a mutable data class, with every field defaulted so it
 * can be built empty. Its toString prints all eleven fields, quoting the strings and adding an s
 * suffix to duration.
 */
package com.duowan.kiwi.liveroom.data

data class LivePushCardData(
        var pushId: Int = 0,
        var pushType: Int = 1,
        var screenType: Int = 0,
        var pid: Long = 0,
        var gameId: Int = 0,
        var actId: Int = 0,
        var title: String = "",
        var jumpUrl: String = "",
        var imgUrl: String = "",
        var duration: Int = 10,  // 展示时长，默认10s
        var isShowInMessageBoard: Boolean = false
) {
    /**
     * This replaces the generated toString, so any new field must be added here by hand.
     */
    override fun toString(): String {
        return "LivePushCardData: {" +
                "pushId=" + pushId +
                ", pushType=" + pushType +
                ", screenType=" + screenType +
                ", pid=" + pid +
                ", gameId=" + gameId +
                ", actId=" + actId +
                ", title='" + title + '\''.toString() +
                ", jumpUrl='" + jumpUrl + '\''.toString() +
                ", imgUrl='" + imgUrl + '\''.toString() +
                ", duration=" + duration + "s" +
                ", isShowInMessageBoard=" + isShowInMessageBoard +
                '}'.toString()
    }
}
