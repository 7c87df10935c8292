/*
 * Result codes for gift counting, tagged with the function name GIFT_COUNT, with one predefined
 * code, 1000, for starting to listen.
 */
package com.dallevex.live.giftcount.report

import app.core.BaseCode

class GameGiftCountCode : BaseCode {

    constructor(code: Int, msg: String) : super(code, msg)

    override fun func(): String {
        return "GIFT_COUNT"
    }

    object Code {

        /**
         * 开始监听
         */
        @JvmField
        var START_COUNT = GameGiftCountCode(1000, "开始监听")

    }

}
