/*
 * Declares a callback-based lookup of a downloaded on-wall prop resource by id.
 */
package com.duowan.kiwi.res.sync

import com.duowan.kiwi.res.sync.entity.download.PropOnWallDownloadItem

interface IPropResourceManager {
    fun findOnWallItems(resId: String, callback: (PropOnWallDownloadItem?) -> Unit)
}
