/*
 * Places a prop send can come from, each tied to the string tag held in source.
 */
package com.duowan.kiwi.props.api.bean

enum class PropsSendFrom (val source: String) {
    DEFAULT(""),
    GIFT_PANEL_BAR("giftbar"),
    GIFT_PANEL_PACKAGE("package"),
    ON_TV_GIFT("ontv_gift"),
    ON_TV_DANMU("ontv_danmu"),
    ON_TV_LOVE_FANS("ontv_lovefans"),
    FANS_BOX("fansbox"),
    VIRTUAL_ROOM("virtuallive"),
    QUICK_SEND("quick_send")
}
