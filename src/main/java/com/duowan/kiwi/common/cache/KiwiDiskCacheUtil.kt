/*
 * Two resource-info helpers: one looks up an item's file and, only when the lookup returns one,
 * hands it to the disk cache service for a modified-time update; the other appends a slash to the
 * file directory path.
 */
package com.duowan.kiwi.common.cache

import app.core.ServiceCenter2
import com.duowan.kiwi.base.resinfo.api.IResinfoModule
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem

object KiwiDiskCacheUtil{
    @JvmStatic
    fun updateCacheTime(item: ResDownloadItem) {
        ServiceCenter2.getService(IResinfoModule::class.java).isResItemExistAndUseFollow(item, true)?.let { file ->
            ServiceCenter2.getService(IKiwiDiskCacheService::class.java).updateCacheItemModified(file)
        }
    }

    fun fixPath(): String {
        return "${ServiceCenter2.getService(IResinfoModule::class.java).getFileDirPath()}/"
    }
}
