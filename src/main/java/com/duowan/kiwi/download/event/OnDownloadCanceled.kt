package com.duowan.kiwi.download.event

import com.duowan.kiwi.AppDownloadInfo

/**
 * 下载任务被取消
 */
data class OnDownloadCanceled(val appDownloadInfo: AppDownloadInfo)
