/*
 * Defines download report codes. Each one pairs a number and a message and reports under the
 * function name "DOWNLOAD". Code holds the fixed instances, with positive numbers for success and
 * negative numbers for failure.
 */
package com.dallevex.live.report

import app.core.BaseCode

class DownloadCode(
    code: Int,
    msg: String?
) : BaseCode(code, msg) {
    /**
     * Every DownloadCode instance returns this same function name, whatever its number.
     */
    override fun func(): String? {
        return "DOWNLOAD"
    }

    object Code {
        /**
         * 下载码
         */
        @JvmField
        var DOWNLOAD_SUCCESS = DownloadCode(1000, "下载成功")
        @JvmField
        val DOWNLOAD_FAIL = DownloadCode(-1000, "下载失败")

        /**
         * 解压码
         */
        @JvmField
        var UP_ZIP_SUCCESS = DownloadCode(2000, "解压成功")
        @JvmField
        var UP_ZIP_FAIL = DownloadCode(-2000, "解压失败")
    }
}
