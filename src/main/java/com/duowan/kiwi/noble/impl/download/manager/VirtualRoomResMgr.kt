/*
 * Gives the local path of the virtual room start MP4 from its unzipped download, in the same way
 * as the other managers but without extending AnimationLoader.
 */
package com.duowan.kiwi.noble.impl.download.manager

import app.core.ServiceCenter2
import com.duowan.kiwi.base.resinfo.api.IResinfoModule
import com.duowan.kiwi.common.cache.KiwiDiskCacheUtil
import com.duowan.kiwi.noble.impl.download.item.VirtualRoomStartResDownloadItem

object VirtualRoomResMgr {

    const val MP4_NAME = "virtual_video_start.mp4"

    /**
     * Null until the static asset URL is non-empty; every successful read also refreshes the
     * item's disk cache time.
     */
    val startMp4Path: String?
        get() {
            val assetUrl = VirtualRoomStartResDownloadItem.sAssetUrl
            if (assetUrl == null || assetUrl.isEmpty()) {
                return null
            }
            val item = VirtualRoomStartResDownloadItem()
            KiwiDiskCacheUtil.updateCacheTime(item)
            return ServiceCenter2
                .getService(IResinfoModule::class.java)
                .getResItemUnzipFileChild(item, MP4_NAME).absolutePath
        }
}
