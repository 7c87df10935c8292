/*
 * Turns a NewDownloadInfo into a HysdkDownloadItem. The id comes from getNonNullId, the path joins
 * the download directory and file name, the SDK config copies the info's fields, and each call
 * creates a new listener adapter bound to this info and component.
 */
package com.duowan.kiwi.services.hysdk.adapter

import com.dallevex.downloadmanager.NewDownloadInfo
import com.dallevex.sdk.newapi.HYFileDownloadConfig
import java.io.File

object HysdkDownloadInfoAdapter {

    /**
     * Shared setting read each time a config is built; changing it affects only configs built
     * afterwards.
     */
    var retryTimes = 3

    private fun getConfigByInfo(info: NewDownloadInfo): HYFileDownloadConfig {
        return HYFileDownloadConfig().apply {
            this.priority = info.priority
            this.retryTimes = HysdkDownloadInfoAdapter.retryTimes
            // Downloads that are not multi-threaded are marked as not supporting byte ranges.
            this.notSupportByteRange = !info.isMultiThread
            this.md5 = info.fileMd5
            this.resourceType = info.source
        }
    }

    private fun getIdByInfo(info: NewDownloadInfo): String {
        return info.getNonNullId()
    }

    private fun getListenerByInfo(info: NewDownloadInfo, downloadComponent: HYFileDownloadListenerAdapter.DownloadComponent): HYFileDownloadListenerAdapter {
        return HYFileDownloadListenerAdapter(info, downloadComponent)
    }

    fun getItemByInfo(info: NewDownloadInfo, downloadComponent: HYFileDownloadListenerAdapter.DownloadComponent): HysdkDownloadItem {
        return HysdkDownloadItem(
            getIdByInfo(info), info.url, File(info.downloadDirPath, info.downloadFileName).absolutePath, getConfigByInfo(info), getListenerByInfo(info, downloadComponent)
        )
    }

}
