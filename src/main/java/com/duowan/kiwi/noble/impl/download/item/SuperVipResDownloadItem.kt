/*
 * Download item for Super VIP assets in the SUPER_VIP directory; construction reads sAssetUrl, so
 * setUrl must run before any instance is created.
 */
package com.duowan.kiwi.noble.impl.download.item

import com.duowan.kiwi.noble.impl.download.NobleDownloadManager.NobleResDownloadType

/**
 * Super VIP 片源下载
 */
class SuperVipResDownloadItem : BaseNobleResDownloadItem(sAssetUrl) {

    override fun getItemDirName(): String {
        return NobleResDownloadType.SUPER_VIP.getDir()
    }

    companion object {
        var sAssetUrl: String? = ""

        @JvmStatic
        fun setUrl(url: String?) {
            sAssetUrl = url
        }
    }
}
