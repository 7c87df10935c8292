/*
 * Event payload wrapping one AppDownloadInfo, compared by value as a data class.
 */
package com.duowan.kiwi.download.event

import com.duowan.kiwi.AppDownloadInfo

data class OnUpdateProgressBtn(val appDownloadInfo: AppDownloadInfo)
