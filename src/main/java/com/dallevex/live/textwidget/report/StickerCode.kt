/*
 * Defines sticker report codes under the "STICKER" category. Each success code is positive and its
 * failure is the same number negated, with one thousand per stage: download 1000, unzip 2000,
 * apply 3000.
 */
package com.dallevex.live.textwidget.report

import app.core.BaseCode

class StickerCode(code: Int, msg: String) : BaseCode(
    code,
    msg
) {
    /**
     * Category string passed up to BaseCode for every code here.
     */
    override fun func(): String {
        return "STICKER"
    }

    object Code {
        /**
         * 素材下载
         */
        @JvmField
        var DOWNLOAD_SUCCESS: StickerCode = StickerCode(1000, "下载成功")
        @JvmField
        var DOWNLOAD_FAILED: StickerCode = StickerCode(-1000, "下载失败")
        @JvmField
        var UNZIP_SUCCESS: StickerCode = StickerCode(2000, "解压成功")
        @JvmField
        var UNZIP_FAILED: StickerCode = StickerCode(-2000, "解压失败")
        @JvmField
        var USE_SUCCESS: StickerCode = StickerCode(3000, "应用成功")
        @JvmField
        var USE_FAILED: StickerCode = StickerCode(-3000, "应用失败")
    }
}
