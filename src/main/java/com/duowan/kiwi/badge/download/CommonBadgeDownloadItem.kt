/*
 * Describes the download of the common badge resources with Default type and priority 258. Files
 * go to a visible directory when enableDebugDir is on, or to a dot-prefixed one otherwise.
 */
package com.duowan.kiwi.badge.download

import com.duowan.kiwi.base.resinfo.ResType
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem

class CommonBadgeDownloadItem : ResDownloadItem(
    0,
    url,
    ResDownloadItem.PropType.BASIC,
    dirName
) {
    companion object {
        const val DEBUG_DIR_NAME = "/commonbadge"
        const val RELEASE_DIR_NAME = "/.commonbadge"

        /**
         * The constructor reads this when an item is created, so assign it beforehand.
         */
        var url: String = ""

        private val dirName: String
            get() = if (ResDownloadItem.enableDebugDir()) DEBUG_DIR_NAME else RELEASE_DIR_NAME
    }

    override fun resType(): ResType {
        return ResType.Default
    }

    override fun getPriority(): Int {
        return 258
    }
}
