/*
 * Download item for anchor certify label assets in the ANCHOR_CERTIFY_LABEL directory; call setUrl
 * before constructing, because the constructor reads sAssetUrl.
 */
package com.duowan.kiwi.noble.impl.download.item

import com.duowan.kiwi.noble.impl.download.NobleDownloadManager.NobleResDownloadType

class AnchorCertifyLabelItem : BaseNobleResDownloadItem(sAssetUrl) {
    override fun getItemDirName(): String {
        return NobleResDownloadType.ANCHOR_CERTIFY_LABEL.getDir()
    }

    companion object {
        private var sAssetUrl = ""
        fun setUrl(url : String) {
            sAssetUrl = url
        }
    }
}
