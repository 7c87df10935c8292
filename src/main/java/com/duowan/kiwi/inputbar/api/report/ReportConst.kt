/*
 * Event keys reported when the gift quick-send entrance is shown or clicked.
 */
package com.duowan.kiwi.inputbar.api.report

object ReportConst {

    /**
     * 礼物直通车入口出现
     */
    const val SHOW_FAST_GIFT_ENTRANCE = "show/fast_gift_entrance"

    /**
     * 礼物直通车入口点击
     */
    const val CLICK_FAST_GIFT_ENTRANCE = "click/fast_gift_entrance"

}
