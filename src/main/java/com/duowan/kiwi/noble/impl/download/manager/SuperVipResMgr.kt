/*
 * Gives the local path of the super VIP entrance MP4 from its downloaded, unzipped resource.
 */
package com.duowan.kiwi.noble.impl.download.manager

import app.core.AnimationLoader
import app.core.ServiceCenter2
import com.duowan.kiwi.base.resinfo.api.IResinfoModule
import com.duowan.kiwi.common.cache.KiwiDiskCacheUtil
import com.duowan.kiwi.noble.impl.download.item.SuperVipResDownloadItem

object SuperVipResMgr : AnimationLoader() {

    const val MP4_NAME = "flowpet_80001.mp4"
    const val FLOW_BG = "flowbg_80001_%d.png"
    const val SUPER_VIP_MAX_FRAMES = 15

    /**
     * Null while the item's static asset URL is null or empty; otherwise each read refreshes the
     * item's cache time and returns the absolute path of MP4_NAME under the unzip directory.
     */
    val enterAnimPath: String?
        get() {
            val assetUrl = SuperVipResDownloadItem.sAssetUrl
            if (assetUrl == null || assetUrl.isEmpty()) {
                return null
            }
            val item = SuperVipResDownloadItem()
            KiwiDiskCacheUtil.updateCacheTime(item)
            return ServiceCenter2
                .getService(IResinfoModule::class.java)
                .getResItemUnzipFileChild(item, MP4_NAME).absolutePath
        }
}
