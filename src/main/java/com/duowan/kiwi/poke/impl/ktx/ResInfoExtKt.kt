/*
 * Wraps the resource-info service so a download item can check its local copy and start its own
 * download.
 */
package com.duowan.kiwi.poke.impl.ktx

import app.core.ServiceCenter2
import com.duowan.kiwi.base.resinfo.api.IResinfoModule
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem
import com.dallevex.mtp.utils.FP

/**
 * 触发该资源项的下载
 */
internal fun ResDownloadItem.download() {
    ServiceCenter2.getService(IResinfoModule::class.java).downloadResItem(this, null)
}

/**
 * 该资源项是否存在于本地
 */
internal fun ResDownloadItem.isResItemExist(): Boolean =
    ServiceCenter2.getService(IResinfoModule::class.java).isResItemExist(this)

/**
 * 如果资源项不存在本地，则触发其下载
 * 如果已经存在，不会重新触发下载
 */
internal fun ResDownloadItem.tryDownload(): Unit? =
    takeIf {
        // Returns null when skipped, either because the URL is empty or the item is already local,
        // and Unit when a download was triggered.
        !FP.empty(it.url) && !it.isResItemExist()
    }?.download()
