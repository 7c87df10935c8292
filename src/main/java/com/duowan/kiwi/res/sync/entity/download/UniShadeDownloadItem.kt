/*
 * Wraps a shade resource as a download item stored in its own shade directory, with a fixed
 * priority of 258.
 */
package com.duowan.kiwi.res.sync.entity.download

import com.duowan.kiwi.base.resinfo.ResType
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem

/**
 * toInt keeps only the low 32 bits of the Long id, and a null URL is passed on as an empty string.
 */
class UniShadeDownloadItem(id: Long, url: String?) : ResDownloadItem(id.toInt(), url ?: "", ResDownloadItem.PropType.BASIC,
        getDirName()) {

    companion object {
        const val DEBUG_DIR_NAME = "/shade"
        const val RELEASE_DIR_NAME = "/.shade"
        fun getDirName() = if (enableDebugDir()) DEBUG_DIR_NAME else RELEASE_DIR_NAME
    }

    override fun resType() = ResType.Default

    override fun getPriority(): Int {
        return 258
    }
}
