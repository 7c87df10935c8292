/*
 * Bridges one SDK file download to many registered callbacks: the SDK reports progress through
 * onFileP2PReceiveStatus with a numeric status, and each event is passed on to every info and
 * handler pair in callbackPairList. mainInfo drives the retry, cleanup and unzip decisions, while
 * each pair's own info gets its own result bundle. When a download ends, the stored id mapping is
 * cleared and DownloadComponent.onDownloadEnd is called. A failure that has a backup URL goes to
 * onDownloadRetry instead of being reported. callbackConnected and lastDownloadSize are
 * per-instance state, so connect events fire once and reported progress never goes backwards.
 */
package com.duowan.kiwi.services.hysdk.adapter

import com.dallevex.downloadmanager.NewDownloadInfo
import com.dallevex.downloadmanager.callback.NewDownloadCallback
import com.dallevex.sdk.api.IHYFileDownloadListenerAdapter
import app.core.EmptyDownloadCallback
import app.core.ZipUtils2
import java.io.File

class HYFileDownloadListenerAdapter(
    val mainInfo: NewDownloadInfo,
    val downloadComponent: DownloadComponent
):IHYFileDownloadListenerAdapter{
    /**
     * Shared pairs of requester info and handler; every event loops over them, and the whole list
     * is handed to onDownloadRetry so a retry keeps the same listeners.
     */
    val callbackPairList = mutableListOf<Pair<NewDownloadInfo, NewDownloadCallbackHandlerAdapter>>()

    /**
     * Largest downloaded size seen so far; a report of 500 after 800 still shows progress as 800.
     */
    private var lastDownloadSize = 0L

    /**
     * Makes onConnecting and onConnected fire only once, on the first status 1 event that has a
     * positive totalSize.
     */
    private var callbackConnected = false

    /**
     * Owner hooks: retry the download with mainInfo and the current pairs, or learn that an id has
     * finished.
     */
    interface DownloadComponent {
        fun onDownloadRetry(info: NewDownloadInfo, callbackPairList: List<Pair<NewDownloadInfo, NewDownloadCallbackHandlerAdapter>>)

        fun onDownloadEnd(id: String)
    }

    /**
     * Removes the stored id to url and path mapping, then notifies the component; runs on statuses
     * 2, 3, 5 and 6.
     */
    private fun cleanDownloadId(id: String){
        HysdkDownloadIdAdapter.removeIdMapToUrlAndPath(id)
        downloadComponent.onDownloadEnd(id)
    }

    /**
     * Sends onUrlFailed to every pair only when pcdnFail is true; it runs before the retry or the
     * final result.
     */
    private fun tryCallbackPcdnUrlFail(pcdnFail: Boolean, pcdnUrl: String?){
        if (pcdnFail) {
            callbackPairList.forEach {
                it.second.onUrlFailed(it.first, pcdnUrl, "hysdk pcdn url fail !!!")
            }
        }
    }

    /**
     * statusCode is stored as 0 on success. currentUrl is pcdnUrl when that is non-empty and
     * pcdnFail is false, and url otherwise, so an empty pcdnUrl falls back to url. Both retry keys
     * get the same retryCount.
     */
    private fun updateResultBundle(
        info: NewDownloadInfo,
        success: Boolean,
        statusCode: Int,
        url: String?,
        pcdnUrl: String?,
        realUrl: String?,
        retryCount: Int,
        costTime: Int,
        pcdnFail: Boolean
    ) {
        info.resultBundle.putInt("statusCode", if (success) 0 else statusCode)
        info.resultBundle.putBoolean("redirect", realUrl != null && realUrl.isNotEmpty())
        info.resultBundle.putString("realUrl", realUrl)
        info.resultBundle.putString("currentUrl", if (pcdnUrl != null && pcdnUrl.isNotEmpty() && !pcdnFail) {pcdnUrl} else {url})
        info.resultBundle.putBoolean("useCdnUrl", pcdnUrl != null && pcdnUrl.isNotEmpty())
        info.resultBundle.putInt("connectRetryCount", retryCount)
        info.resultBundle.putInt("insideRetryCount", retryCount)
        info.resultBundle.putInt("cost_time", costTime)
    }

    /**
     * Appends without checking for duplicates, so a pair added twice is notified twice.
     */
    fun addCallbackPairList(callbackPairList: List<Pair<NewDownloadInfo, NewDownloadCallbackHandlerAdapter>>) {
        this.callbackPairList.addAll(callbackPairList)
    }

    fun addNewCallback(info: NewDownloadInfo, realCallback: NewDownloadCallback?) {
        // A null callback is replaced by EmptyDownloadCallback so handlers never hold null; the
        // handler is built from info.handler.
        callbackPairList.add(info to NewDownloadCallbackHandlerAdapter(info.handler, realCallback?: EmptyDownloadCallback()))
    }

    fun callbackOnFailed(statusCode: Int, reason: String?){
        callbackPairList.forEach {
            // statusCode is written before onFailed so the handler can read it from the bundle.
            it.first.resultBundle.putInt("statusCode", statusCode)
            it.second.onFailed(it.first, reason)
        }
    }

    fun callbackOnFileAlreadyExist(){
        callbackPairList.forEach {
            it.second.onFileAlreadyExist(it.first, it.first.downloadDirPath, it.first.downloadFileName)
        }
    }

    fun callbackOnStart(continueDownload: Boolean) {
        callbackPairList.forEach {
            it.second.onStart(it.first, continueDownload)
        }
    }

    override fun onFileP2PReceiveStatus(
        url: String?,
        status: Int,
        totalSize: Long,
        downloadSize: Long,
        path: String?,
        httpCode: Int,
        contentLength: Long,
        pcdnUrl: String?,
        realUrl: String?,
        timeCost: Int,
        hitCache: Boolean,
        retryCount: Int,
        pcdnFail: Boolean
    ) {
        when (status) {
            1 -> {
                // Events with totalSize of zero or less produce neither connect nor progress
                // callbacks.
                if (totalSize <= 0) return
                if (!callbackConnected) {
                    callbackConnected = true
                    callbackPairList.forEach {
                        it.second.onConnecting(it.first)
                        it.second.onConnected(it.first, contentLength, it.first.isMultiThread)
                    }
                }
                lastDownloadSize = downloadSize.coerceAtLeast(lastDownloadSize)
                callbackPairList.forEach {
                    it.second.onProgress(it.first, lastDownloadSize, totalSize)
                }
            }
            // Statuses 2, 3 and 5 all take this failure path.
            2, 3, 5 -> {
                cleanDownloadId(mainInfo.getNonNullId())
                tryCallbackPcdnUrlFail(pcdnFail, pcdnUrl)
                // If a backup URL was moved into place, the same pairs are handed over for a retry
                // and no onFailed is sent; otherwise each pair gets a failure bundle and onFailed.
                if (mainInfo.updateBackupUrlToUrl()) {
                    downloadComponent.onDownloadRetry(mainInfo, callbackPairList)
                } else {
                    callbackPairList.forEach {
                        updateResultBundle(it.first, false, httpCode, url, pcdnUrl, realUrl, retryCount, timeCost, pcdnFail)
                        it.second.onFailed(it.first, "fail with status: $status, http code: $httpCode")
                    }
                }
            }
            // Status 6 is the completion path; a cache hit is reported before the result.
            6 -> {
                cleanDownloadId(mainInfo.getNonNullId())
                if (hitCache) {
                    callbackPairList.forEach {
                        it.second.onDownloadUseFileCache(it.first, totalSize)
                    }
                }
                tryCallbackPcdnUrlFail(pcdnFail, pcdnUrl)

                var isSuccess = true
                var message = ""
                // Unzips downloadDirPath/downloadFileName into unZipFolderPath and deletes the
                // archive whether or not the unzip succeeded; a failed unzip becomes onFailed with
                // the unzip message.
                if (mainInfo.isNeedUnZip) {
                    val zipFile = File(mainInfo.downloadDirPath, mainInfo.downloadFileName)
                    val result = ZipUtils2.unzip(zipFile, mainInfo.unZipFolderPath)
                    zipFile.delete()
                    if (!result.success) {
                        isSuccess = false
                        message = "unzip fail: ${result.message}"
                    }
                }
                callbackPairList.forEach {
                    updateResultBundle(it.first, isSuccess, httpCode, url, pcdnUrl, realUrl, retryCount, timeCost, pcdnFail)
                    if (isSuccess) {
                        // Every pair gets mainInfo's directory and file name, not its own info's.
                        it.second.onSuccess(it.first, mainInfo.downloadDirPath, mainInfo.downloadFileName, totalSize)
                    } else {
                        it.second.onFailed(it.first, message)
                    }
                }
            }
            // Statuses 7 and 8 only forward onPause and onCancel and leave the id mapping in
            // place; any other status is ignored.
            7 -> {
                callbackPairList.forEach {
                    it.second.onPause(it.first)
                }
            }
            8 -> {
                callbackPairList.forEach {
                    it.second.onCancel(it.first)
                }
            }
        }
    }
}
