/*
 * Download item for virtual room start assets in the VIRTUAL_ROOM_START directory; sAssetUrl is
 * read at construction, so calling setUrl later leaves existing items unchanged.
 */
package com.duowan.kiwi.noble.impl.download.item

import com.duowan.kiwi.noble.impl.download.NobleDownloadManager.NobleResDownloadType

/**
 * 虚拟直播间开播资源下载
 */
class VirtualRoomStartResDownloadItem : BaseNobleResDownloadItem(sAssetUrl) {

    override fun getItemDirName(): String {
        return NobleResDownloadType.VIRTUAL_ROOM_START.getDir()
    }

    companion object {
        var sAssetUrl: String? = ""

        @JvmStatic
        fun setUrl(url: String?) {
            sAssetUrl = url
        }
    }
}
