/*
 * Gives the path of a named guard resource, or null when the name is null or no guard URL has been
 * set.
 */
package com.duowan.kiwi.noble.impl.download.manager

import app.core.ServiceCenter2
import com.duowan.kiwi.base.resinfo.api.IResinfoModule
import com.duowan.kiwi.common.cache.KiwiDiskCacheUtil
import com.duowan.kiwi.noble.impl.download.item.GuardResDownloadItem

object GuardResMgr {
    fun getResourcePath(resName: String?): String? {
        resName ?: return null
        if (GuardResDownloadItem.sAssetUrl.isNullOrEmpty()) {
            return null
        }
        val downloadItem = GuardResDownloadItem()
        // The cache time is refreshed before returning. The child path is returned even if the
        // file does not exist.
        KiwiDiskCacheUtil.updateCacheTime(downloadItem)
        return ServiceCenter2.getService(IResinfoModule::class.java)
            .getResItemUnzipFileChild(downloadItem, resName).absolutePath
    }
}
