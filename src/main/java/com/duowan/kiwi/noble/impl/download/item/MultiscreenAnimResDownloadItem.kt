/*
 * Download item for full-screen noble animations in the MULRISCREEN_ANIM directory; its URL is
 * read from sAssetUrl at construction, so set it beforehand.
 */
package com.duowan.kiwi.noble.impl.download.item

import com.duowan.kiwi.noble.impl.download.NobleDownloadManager.NobleResDownloadType

/**
 *  贵族全屏动效
 */
internal class MultiscreenAnimResDownloadItem : BaseNobleResDownloadItem(sAssetUrl) {
    override fun getItemDirName(): String {
        return NobleResDownloadType.MULRISCREEN_ANIM.getDir()
    }

    companion object {
        private var sAssetUrl = ""

        fun setUrl(url: String) {
            sAssetUrl = url
        }
    }
}
