/*
 * Download item for guard assets in the GUARD directory; the base class gets whatever sAssetUrl
 * holds at construction, so setUrl must come first.
 */
package com.duowan.kiwi.noble.impl.download.item

import com.duowan.kiwi.noble.impl.download.NobleDownloadManager.NobleResDownloadType

class GuardResDownloadItem : BaseNobleResDownloadItem(sAssetUrl) {
    override fun getItemDirName(): String {
        return NobleResDownloadType.GUARD.getDir()
    }

    companion object {
        var sAssetUrl: String? = ""

        @JvmStatic
        fun setUrl(url: String?) {
            sAssetUrl = url
        }
    }
}
