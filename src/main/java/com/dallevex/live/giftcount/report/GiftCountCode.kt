/*
 * Result codes tagged STICKER_GIFT_COUNT, with one predefined code, -3001, for a file that failed
 * to parse.
 */
package com.dallevex.live.giftcount.report

import app.core.BaseCode

class GiftCountCode : BaseCode {

    constructor(code: Int, msg: String) : super(code, msg)

    override fun func(): String {
        return "STICKER_GIFT_COUNT"
    }

    object Code {

        /**
         * 文件解析失败
         */
        @JvmField
        var FILE_ERROR = GiftCountCode(-3001, "文件解析失败")

    }

}
