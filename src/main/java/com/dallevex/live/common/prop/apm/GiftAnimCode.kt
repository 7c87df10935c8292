/*
 * Gift-animation monitoring codes reported under "GIFT_ANIMATION". Failures use negative codes;
 * receiving a push is 0 and successes are positive.
 */
package com.dallevex.live.common.prop.apm

import app.core.BaseCode

/**
 * level defaults to 3; only RECEIVE_PUSH and PLAY_SUCCESS pass 4.
 */
class GiftAnimCode @JvmOverloads constructor(code: Int, msg: String?, level: Int = 3) : BaseCode(code, msg, level) {

    object Code {
        @JvmField
        var DOWNLOAD_SUCCESS = GiftAnimCode(1000, "下载成功")
        @JvmField
        var DOWNLOAD_FAILED = GiftAnimCode(-1001, "下载失败")

        @JvmField
        var UNZIP_SUCCESS = GiftAnimCode(2000, "解压成功")

        @JvmField
        var UNZIP_FAILED = GiftAnimCode(-2001, "解压失败")

        @JvmField
        var RECEIVE_PUSH = GiftAnimCode(0, "收到推送", 4)

        @JvmField
        var PLAY_SUCCESS = GiftAnimCode(5000, "播放成功", 4)

        @JvmField
        var PLAY_FAILED = GiftAnimCode(-5001, "播放失败")
    }

    override fun func(): String {
        return "GIFT_ANIMATION"
    }
}
