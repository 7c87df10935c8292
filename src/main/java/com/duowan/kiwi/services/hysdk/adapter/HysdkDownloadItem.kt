/*
 * Immutable record of id, url, path, SDK config and listener for one download.
 */
package com.duowan.kiwi.services.hysdk.adapter

import com.dallevex.sdk.newapi.HYFileDownloadConfig

data class HysdkDownloadItem(
    val id: String,
    val url: String,
    val path: String,
    val config: HYFileDownloadConfig,
    val listener: HYFileDownloadListenerAdapter
)
