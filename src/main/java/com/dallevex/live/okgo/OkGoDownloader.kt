/*
 * Downloads a URL to a local file and, for zip downloads, extracts it afterwards, behind the
 * DownloadApi interface. Each request is checked first, then built as a task keyed by parent path
 * plus file name and given a listener. A wrapper for the task is stored in downloadTaskMap and the
 * task is started. When the task finishes, a plain file is renamed to its final name, while a zip
 * is extracted in one of three modes, on a worker thread when priority is below 400. Success and
 * failure are reported to DownloadReport and delivered to the caller's callback on the main
 * thread. The same tag is used to look a task up again and to stop it.
 */
package com.dallevex.live.okgo

import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import app.core.DownloadManager
import app.core.DownloadTaskWrapper
import app.core.FileUtil3
import app.core.OkGoClient
import app.core.ZipUtil2
import com.duowan.ark.ArkValue
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.auk.util.L
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.common.api.download.DownloadApi
import com.dallevex.live.common.api.download.DownloadCallback
import com.dallevex.live.common.api.download.IDownloadTask
import com.dallevex.live.okgo.okserver.download.DownloadListener
import com.dallevex.live.okgo.okserver.task.ReportData
import com.dallevex.live.report.DownloadCode
import com.dallevex.live.report.DownloadReport
import com.lzy.okgo.model.Progress
import java.io.File
import java.util.Hashtable

class OkGoDownloader :DownloadApi {
    companion object {
        const val TAG = "OkGoDownloader"
        const val EXTENSION_TEMP = ".temp"
        const val EXTENSION_ZIP = ".zip"
        const val DEFAULT_PRIORITY = 200
    }

    /**
     * Maps each tag (normalized parent path plus file name) to the wrapper returned for it. A
     * second download with the same tag overwrites the earlier entry, and Hashtable keeps access
     * synchronized.
     */
    var downloadTaskMap = Hashtable<String, DownloadTaskWrapper>()
    override fun getDownloadTask(tag: String): IDownloadTask ?{
        return downloadTaskMap[tag]
    }

    /**
     * 下载
     * @param url                URL
     * @param parentPath         父目录
     * @param fileName           存储名称，如：config.txt
     * @param callback           下载后的回调
     * @return IDownloadTask    下载任务
     */
    override fun download(
        url: String, parentPath: String, fileName: String, func: String,
        callback: DownloadCallback
    ) : IDownloadTask? {

        // Uses DEFAULT_PRIORITY 200. For zip downloads that is below the 400 threshold in
        // handleDownloadSuccess, so extraction goes to a worker thread when one is available.
        return download(url, parentPath, fileName, DEFAULT_PRIORITY, func, callback)
    }

    override fun startTrafficStatistics(func: String) {
        DownloadReport.startTrafficStatistics(func)
    }

    override fun endTrafficStatistics(func: String) {
        DownloadReport.endTrafficStatistics(func)
    }

    override fun trafficStatisticsPeriod(func: String, periodMillis: Long) {
        startTrafficStatistics(func)
        // The end call is posted to the main handler, so the statistics window lasts periodMillis.
        // Calling this again before the delayed end runs starts another window that overlaps the
        // first.
        ArkValue.gMainHandler.postDelayed({
            endTrafficStatistics(func)
        }, periodMillis)
    }

    /**
     * 下载zip
     * @param url                URL
     * @param parentPath         父路径
     * @param fileName           zip文件名，如：config.txt.zip
     * @param func               区分是哪个下载，便于统计
     * @param callback           下载后的回调
     */
    override fun downloadZip(
        url: String, parentPath: String, fileName: String,
        func: String, callback: DownloadCallback
    ) : IDownloadTask? {

        return downloadZip(url, parentPath, fileName, DEFAULT_PRIORITY, func, callback)
    }

    /**
     * Unzips the usual way (useDir 1: into a folder named as the zip, renamed to fileName).
     */
    override fun downloadZip(
        url: String, parentPath: String, fileName: String,
        priority: Int, func: String, callback: DownloadCallback
    ) : IDownloadTask? {

        // Mode 1 is the default extraction mode. Modes 2 and 3 have to be asked for through the
        // overload below.
        return downloadZip(url, parentPath, fileName, priority, 1, func, callback)
    }

    /**
     * @param useDir 解压方式，取值 1、2、3
     */
    override fun downloadZip(
        url: String, parentPath: String,
        fileName: String, priority: Int, useDir: Int,
        func: String, callback: DownloadCallback
    ) : IDownloadTask? {

        // Adds a trailing separator when it is missing, so "/data/cfg" and "/data/cfg/" with
        // "a.zip" both give the tag "/data/cfg/a.zip". Without this, the two calls would get
        // different tags for the same file.
        val newParentPath =
            if (parentPath.endsWith(File.separator)) parentPath else parentPath + File.separator
        val tag = newParentPath + fileName
        return downloadInner(tag, url, newParentPath, fileName, priority, true, useDir, func, callback)
    }

    override fun download(
        url: String, parentPath: String, fileName: String,
        priority: Int, func: String, callback: DownloadCallback
    ) : IDownloadTask? {

        val newParentPath =
            if (parentPath.endsWith(File.separator)) parentPath else parentPath + File.separator
        val tag = newParentPath + fileName
        // useDir is fixed at 1 here, but only the zip path reads an extraction mode after the
        // download finishes.
        return downloadInner(tag, url, newParentPath, fileName, priority, false, 1, func, callback)
    }

    /**
     * 下载
     * @param tag              下载的tag,
     * @param url              URL
     * @param parentPath       父路径
     * @param fileName         文件名
     * @param priority         下载优先级
     * @param isZip            是否为下载zip包
     * @param downloadCallback 下载后的回调
     */
    private fun downloadInner(
        tag: String, url: String, parentPath: String, fileName: String,
        priority: Int, isZip: Boolean, useDir: Int,
        func: String, downloadCallback: DownloadCallback
    ) : IDownloadTask? {
        L.info(
            TAG,
            "download() called with: tag = $tag, url = $url, parentPath = $parentPath, fileName = $fileName, priority = $priority, isZip = $isZip, "
                    + "func = $func"
        )
        // When the check fails, it has already reported and called onFailed. A null return
        // therefore means the callback was notified.
        if (checkUrlAndPath(url, parentPath, fileName, func, downloadCallback)) {
            var realFileName = fileName
            // For zips the stored name always ends in .zip, so "config" becomes "config.zip" with
            // the temp name "config.zip.temp". A plain "config.txt" gets the temp name
            // "config.txt.temp". setFileName still receives the caller's original fileName.
            if (isZip && !realFileName.endsWith(EXTENSION_ZIP)) {
                realFileName = realFileName + EXTENSION_ZIP
            }
            val tempName = realFileName + EXTENSION_TEMP
            // The task is fully configured and prepared before the listener is attached and before
            // start is called.
            val task = DownloadManager.request(
                tag,
                OkGoClient.get(url)
            ).apply {
                setPriority(priority)
                setFolder(parentPath)
                setTempName(tempName)
                setFileName(fileName)
                setUseDir(useDir)
                setFunc(func)
                prepare()
            }
            task.setListener(object : DownloadListener(tag) {


                // Success handling depends on isZip and the callback captured from this request.
                override fun onFinish(file: File, progress: Progress) {
                    handleDownloadSuccess(parentPath, file, progress, isZip, downloadCallback)
                }

                // Remove and start events are ignored, so the caller only sees progress, success
                // and failure.
                override fun onRemove(progress: Progress) {
                }

                override fun onStart(progress: Progress) {
                }

                // Errors during the download are reported with DOWNLOAD_FAIL and the task's own
                // exception. Post-download errors use UP_ZIP_FAIL instead.
                override fun onError(progress: Progress) {
                    callbackFail(
                        progress, downloadCallback, progress.exception,
                        DownloadCode.Code.DOWNLOAD_FAIL
                    )
                }

                override fun onProgress(progress: Progress) {
                    // Progress with status 3 is not forwarded, and callbackSuccess applies the
                    // same check. The percentage is truncated, so a fraction of 0.456 is sent as
                    // 45.
                    if (downloadCallback != null && progress.status != 3) {
                        downloadCallback.onProgress(
                            progress.url, progress.folder,
                            progress.extra1 as String,
                            (progress.fraction * 100).toInt(), progress.currentSize,
                            progress.totalSize
                        )
                    }
                }
            })
            // The wrapper stored in the map is the same object returned to the caller, so
            // getDownloadTask(tag) and stopDownload both work with it.
            var downloadTask = DownloadTaskWrapper(task, tag)
            downloadTaskMap[tag] = downloadTask
            task.start()
            return downloadTask
        }
        return null
    }


    private fun checkUrlAndPath(
        url: String, parentPath: String, fileName: String,
        func: String, downloadCallback: DownloadCallback
    ): Boolean {
        // Builds a Progress that never comes from a real task. It carries the url, folder, file
        // name and report data, so that failure reporting and onFailed read the same fields as
        // they would for a real download.
        val progress = Progress()
        progress.url = url
        val reportData = ReportData()
        reportData.function = func
        progress.extra3 = reportData
        progress.folder = parentPath
        progress.extra1 = fileName
        if (TextUtils.isEmpty(url)) {
            // An empty url is reported as the text "null" instead of an empty value.
            progress.url = "null"
            callbackFail(
                progress, downloadCallback, IllegalStateException("url is empty"),
                DownloadCode.Code.DOWNLOAD_FAIL
            )
            return false
        }
        if (TextUtils.isEmpty(parentPath) || TextUtils.isEmpty(fileName)) {
            callbackFail(
                progress, downloadCallback, IllegalStateException("path is wrong"),
                DownloadCode.Code.DOWNLOAD_FAIL
            )
            return false
        }
        return true
    }

    /**
     * 处理下载成功
     * @param parentPath         父路径
     * @param file             本地缓存文件
     * @param progress         下载进度
     * @param isZip            是否为需要解压zip
     * @param downloadCallback 回调接口
     */
    private fun handleDownloadSuccess(
        parentPath: String, file: File, progress: Progress,
        isZip: Boolean, downloadCallback: DownloadCallback?
    ) {
        var reportData = progress.extra3
        // Falls back to an empty ReportData when extra3 is missing or has another type, so the
        // report call always gets an object.
        if (reportData !is ReportData) {
            reportData = ReportData()
        }
        DownloadReport.reportDownloadSuccess(
            reportData, progress.url, progress.priority,
            progress.totalSize
        )
        if (isZip) {
            // The result is 0 when extra3 is not ReportData, which makes such a task count as low
            // priority and unzip in the background.
            val priority = getPriority(progress)
            // priority 低于 400 时在后台线程解压
            val threadAPI = BaseApi.getThreadAPI()
            // With priority 200 and a thread API present, extraction runs through executorAsync.
            // With priority 400 or more, or with no thread API, it runs inline on the listener's
            // thread.
            if (threadAPI != null && (priority < 400)) {
                threadAPI.executorAsync { upZip(parentPath, file, progress, downloadCallback) }
            } else {
                upZip(parentPath, file, progress, downloadCallback)
            }
        } else {
            // Moves the file named by progress.fileName to the name in extra1 inside
            // progress.folder. Success is sent only when the rename works, because
            // renameToResultName has already reported any failure.
            if (renameToResultName(
                    progress.fileName,
                    progress.extra1 as String,
                    progress.folder,
                    progress,
                    downloadCallback
                )
            ) {
                callbackSuccess(progress, downloadCallback)
            }
        }
    }

    private fun getPriority(progress: Progress): Int {
        return if (progress.extra3 is ReportData) {
            // The task priority is trusted only when report data is attached.
            progress.priority
        } else 0
    }

    private fun renameToResultName(
        tempName: String, resultName: String,
        folder: String, progress: Progress, downloadCallback: DownloadCallback?
    ): Boolean {
        val tempPath = File(folder, tempName)
        val resultPath = File(folder, resultName)
        FileUtil3.prepareFile(resultPath)
        var success = false
        try {
            // renameTo usually signals failure by returning false rather than throwing, so both
            // outcomes are reported. Both use UP_ZIP_FAIL, even for plain files.
            success = tempPath.renameTo(resultPath)
        } catch (t: Throwable) {
            callbackFail(
                progress, downloadCallback, t, DownloadCode.Code.UP_ZIP_FAIL
            )
            return false
        }
        if (!success) {
            callbackFail(
                progress, downloadCallback, IllegalStateException(
                    "renameTo failed, tempPath = "
                            + tempPath.absolutePath + ", resultPath = "
                            + resultPath.absolutePath
                ), DownloadCode.Code.UP_ZIP_FAIL
            )
            return false
        }
        return true
    }

    private fun upZip(
        parentPath: String, file: File, progress: Progress,
        downloadCallback: DownloadCallback?
    ) {
        var success = true
        val startTime = SystemClock.elapsedRealtime()
        try {
            // A missing or non-Int extra2 throws here. The catch below reports that as
            // UP_ZIP_FAIL, and the zip is still deleted.
            val isUseDir = progress.extra2 as Int
            when (isUseDir) {
                1 -> {
                    // Mode 1 strips ".zip" from the name ("config.txt.zip" becomes "config.txt")
                    // and extracts into a folder with that name next to the zip. It then renames
                    // that folder to extra1. Every ".zip" in the name is removed, not just the
                    // suffix.
                    val resultName = file.name.replace(EXTENSION_ZIP, "")
                    ZipUtil2.unZipFolderByZipFile(
                        parentPath,
                        file.absolutePath,
                        File(file.parent, resultName).absolutePath,
                        null,
                        isUseDir
                    )
                    success = renameToResultName(
                        resultName, progress.extra1 as String,
                        progress.folder, progress, downloadCallback
                    )
                }
                // Mode 2 extracts straight into the zip's own directory and does no rename
                // afterwards.
                2 -> ZipUtil2.unZipFolderByZipFile(
                    parentPath,
                    file.absolutePath,
                    File(file.parent).absolutePath,
                    null,
                    isUseDir
                )
                // Mode 3 also extracts into the zip's directory but passes the extra1 name on to
                // the extractor.
                3 -> ZipUtil2.unZipFolderByZipFile(
                    parentPath,
                    file.absolutePath,
                    File(file.parent).absolutePath,
                    (progress.extra1 as String),
                    isUseDir
                )
                else -> success = false
            }
            // For any mode other than 1, 2 or 3, success is false and no exception is thrown, so
            // no callback fires. Only the zip deletion in finally runs.
            if (success) {
                var reportData = progress.extra3
                if (reportData !is ReportData) {
                    reportData = ReportData()
                }
                // The cost time covers extraction and, in mode 1, the rename, measured with
                // elapsedRealtime so it ignores wall-clock changes.
                val costTime = SystemClock.elapsedRealtime() - startTime
                DownloadReport.reportUnzipSuccess(
                    reportData, progress.url, progress.priority,
                    progress.totalSize, costTime, isUseDir
                )
                callbackSuccess(progress, downloadCallback)
            }
        } catch (t: Throwable) {
            L.info(TAG, "onFinish: unZipFolder: " + Log.getStackTraceString(t))
            callbackFail(
                progress, downloadCallback, t, DownloadCode.Code.UP_ZIP_FAIL
            )
        } finally {
            // The downloaded zip is deleted after every outcome, including failure and unknown
            // modes. The result of the delete is only logged.
            L.info(TAG, "upZip: " + file.delete())
        }
    }


    private fun callbackSuccess(
        progress: Progress,
        downloadCallback: DownloadCallback?
    ) {
        // On the main thread the callback runs directly. Otherwise it is posted, and the status
        // check then happens when the posted runnable runs, not when it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (downloadCallback != null && progress.status != 3) {
                downloadCallback.onSuccess(
                    progress.url, progress.folder,
                    progress.extra1 as String
                )
            }
        } else {
            ThreadUtils.runOnMainThread(Runnable {
                if (downloadCallback != null) {
                    if (progress.status != 3) {
                        downloadCallback.onSuccess(
                            progress.url,
                            progress.folder, progress.extra1 as String
                        )
                    }
                }
            })
        }
    }

    private fun callbackFail(
        progress: Progress,
        downloadCallback: DownloadCallback?, t: Throwable,
        downloadCode: DownloadCode
    ) {
        // Failures follow the same thread rule as success, so onFailed always runs on the main
        // thread, even when it comes from the worker that unzips.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callbackFailImpl(progress, downloadCallback, t, downloadCode)
        } else {
            ThreadUtils.runOnMainThread(Runnable {
                callbackFailImpl(
                    progress,
                    downloadCallback,
                    t,
                    downloadCode
                )
            })
        }
    }

    private fun callbackFailImpl(
        progress: Progress,
        downloadCallback: DownloadCallback?, t: Throwable,
        downloadCode: DownloadCode
    ) {
        // Reporting happens before the callback. The code passed in tells a download failure
        // (DOWNLOAD_FAIL) apart from a failure after the download (UP_ZIP_FAIL).
        var reportData = progress.extra3
        if (reportData !is ReportData) {
            reportData = ReportData()
        }
        DownloadReport.reportDownloadFail(
            reportData, downloadCode, progress.url, progress.priority,
            progress.totalSize, t
        )
        downloadCallback?.onFailed(
            progress.url, progress.folder,
            (progress.extra1 as String), t
        )
    }

    override fun stopDownload(downloadTask: IDownloadTask) {
        if (downloadTask is DownloadTaskWrapper) {
            // Looks up the live task in DownloadManager by the wrapper's tag and stops it if one
            // exists. The wrapper stays in downloadTaskMap.
            val task = DownloadManager.getInstance().getTask((downloadTask as DownloadTaskWrapper).tag)
            task?.stop()
        } else {
            // Only wrappers made by this class can be stopped. Any other IDownloadTask is just
            // logged.
            L.error(TAG, "stopDownload: downloadTask is not OkGoDownloadTask")
        }
    }
}
