/*
 * Adapts the HYFileDownload engine to the INewDownloadComponent contract and keeps one
 * HYFileDownload per download id in idDownloaderMap. Start, cancel and pause requests are posted
 * to one handler thread, so they run one at a time and in order. Speed-limit calls and task
 * queries run on the caller's thread. A start request either merges into the live downloader for
 * the same id, or passes URL, network, frequency and local-file checks before a new downloader is
 * created, registered and started. The component passes itself into each item it builds;
 * onDownloadRetry re-enters doDownload with saved callbacks, and onDownloadEnd drops the id from
 * the map.
 */
package com.duowan.kiwi.services.hysdk

import android.os.Handler
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.base.report.generalinterface.IMonitorCenter
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.INewDownloadComponent
import com.duowan.kiwi.services.hysdk.adapter.HYFileDownloadListenerAdapter
import com.duowan.kiwi.services.hysdk.adapter.HysdkDownloadIdAdapter
import com.duowan.kiwi.services.hysdk.adapter.HysdkDownloadInfoAdapter
import com.duowan.kiwi.services.hysdk.adapter.HysdkDownloadItem
import com.duowan.kiwi.services.hysdk.adapter.HysdkDownloadSpeedLimitAdapter
import com.duowan.kiwi.services.hysdk.adapter.NewDownloadCallbackHandlerAdapter
import com.duowan.kiwi.services.newdownloadservice.DownloadFrequencyInterceptor
import com.dallevex.downloadmanager.NewDownloadInfo
import com.dallevex.sdk.newapi.HYFileDownload
import app.core.ArrayUtils2
import app.core.FileMd5Util
import app.core.GlobalDownloadCallback
import app.core.MapUtils
import app.core.NewDownloadManager
import app.core.ServiceCenter2
import app.core.ZipUtils2
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

class HysdkDownloadComponent : INewDownloadComponent, HYFileDownloadListenerAdapter.DownloadComponent {

    companion object {

        const val TAG = "HysdkDownloadComponent"

    }

    /**
     * Dedicated thread whose looper backs handler; every doDownload, cancel and pause body runs
     * here, one at a time.
     */
    private val downloadHandlerThread = ThreadUtils.newThreadHandler("hysdkDownloadHander")

    private val handler = Handler(downloadHandlerThread.looper)

    /**
     * Live downloaders keyed by item id. Entries are written on the handler thread and by
     * onDownloadEnd, and the speed-limit methods read them from caller threads, so a concurrent
     * map is used.
     */
    private val idDownloaderMap: ConcurrentMap<String, HYFileDownload> = ConcurrentHashMap()

    /**
     * Read once at construction; handleCheckLocalFile uses it only when a request leaves its own
     * check flag null.
     */
    private val defaultDownloadCheckLocalFile =
        ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("key_use_default_download_check_local_file", true)

    /**
     * Engine-wide settings are read from dynamic config once and applied through static
     * HYFileDownload setters, so this code does not pick up later config changes.
     */
    init {
        val enableP2p = ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("key_hysdk_downloader_p2p", false)
        val cacheSize = ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("key_hysdk_downloader_cache_size", 0)
        val corePoolSize = ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("key_download_core_pool_size", 10)
        // The monitor's disk size is multiplied by 1024 before it goes to setAppCacheSize, so 500
        // becomes 512000.
        val appDiskSize = ServiceCenter2.getService(IMonitorCenter::class.java).appDiskSize * 1024
        // retryTimes is set on HysdkDownloadInfoAdapter itself and falls back to 3 when the key is
        // absent.
        HysdkDownloadInfoAdapter.retryTimes = ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("key_download_retry_times", 3)
        KLog.info(TAG, "enableP2p = $enableP2p, cacheSize = $cacheSize, corePoolSize = $corePoolSize, appDiskSize = $appDiskSize")
        HYFileDownload.setFileDownloadEnableUpload(enableP2p)
        HYFileDownload.setFileDownloadCacheSize(cacheSize)
        HYFileDownload.setFileDownloadMaxThread(corePoolSize)
        HYFileDownload.setAppCacheSize(appDiskSize)
    }

    /**
     * A null request is logged and dropped. Otherwise it enters doDownload with no saved
     * callbacks, which makes it attach the default global callback.
     */
    override fun download(newDownloadInfo: NewDownloadInfo?) {
        if (newDownloadInfo == null) {
            KLog.error(TAG, "download newDownloadInfo is null")
            return
        }
        doDownload(newDownloadInfo, null)
    }

    /**
     * Each element goes through the single-item overload, so null elements are logged and skipped
     * while the rest still start.
     */
    override fun download(newDownloadInfoList: List<NewDownloadInfo>?) {
        if (newDownloadInfoList == null) {
            KLog.error(TAG, "download newDownloadInfoList is null")
            return
        }
        newDownloadInfoList.forEach {
            download(it)
        }
    }

    /**
     * Posting orders this after any pending doDownload for the same id; an unknown id does
     * nothing.
     */
    override fun cancel(id: String?) {
        if (id == null) {
            KLog.error(TAG, "cancel id is null")
            return
        }
        handler.post {
            MapUtils.getOrNull(idDownloaderMap, id)?.let {
                it.stopFileP2PReceive()
                idDownloaderMap.remove(id)
            }
        }
    }

    /**
     * Pauses with true and leaves the map entry in place; a later request for the same id resumes
     * it with pauseFileP2PReceive(false).
     */
    override fun pause(id: String?) {
        if (id == null) {
            KLog.error(TAG, "pause id is null")
            return
        }
        handler.post {
            MapUtils.getOrNull(idDownloaderMap, id)?.pauseFileP2PReceive(true)
        }
    }

    override fun logCurrentTasks(): Boolean {
        return false
    }

    /**
     * Runs on the caller thread. A limit applies here only to an id that already has a downloader
     * in the map.
     */
    override fun setIdSpeedLimit(id: String?, maxSpeed: Long) {
        if (id == null) {
            KLog.error(TAG, "setIdSpeedLimit id is null")
            return
        }
        MapUtils.getOrNull(idDownloaderMap, id)?.let {
            HysdkDownloadSpeedLimitAdapter.setIdSpeedLimit(id, maxSpeed, it)
        }
    }

    override fun stopIdSpeedLimit(id: String?) {
        if (id == null) {
            KLog.error(TAG, "stopIdSpeedLimit id is null")
            return
        }
        MapUtils.getOrNull(idDownloaderMap, id)?.let {
            HysdkDownloadSpeedLimitAdapter.stopIdSpeedLimit(id, it)
        }
    }

    override fun setGlobalSpeedLimit(maxSpeed: Long) {
        HysdkDownloadSpeedLimitAdapter.setGlobalSpeedLimit(maxSpeed)
    }

    override fun stopGlobalSpeedLimit() {
        HysdkDownloadSpeedLimitAdapter.stopGlobalSpeedLimit()
    }

    override fun clearFrequencyInterceptorRecord() {
        KLog.info(TAG, "clearFrequencyInterceptorRecord")
        DownloadFrequencyInterceptor.getInstance().clearAllRecords()
    }

    /**
     * Resolves the url and path registered for the id and asks the engine for sizes. A null array,
     * or one that is not exactly two long, yields [0, 0].
     */
    override fun getTaskProgress(id: String?): LongArray {
        if (id == null) {
            KLog.error(TAG, "getTaskProgress id is null")
            return longArrayOf(0, 0)
        }
        val (url, path) = HysdkDownloadIdAdapter.getUrlAndPathById(id)
        KLog.info(TAG, "getTaskProgress id = $id, url = $url, path = $path")
        val sizeArray = HYFileDownload.getFileDownloadSize(url, path)
        if (sizeArray == null) {
            KLog.error(TAG, "getTaskProgress id = $id, sizeArray is null")
            return longArrayOf(0, 0)
        }
        if (sizeArray.size != 2) {
            KLog.error(TAG, "getTaskProgress id = $id, sizeArray size = ${sizeArray.size}")
            return longArrayOf(0, 0)
        }
        // The two engine values are returned in swapped order: an engine array [300, 1000] comes
        // back as [1000, 300].
        val result = longArrayOf(
            ArrayUtils2.getLong(sizeArray, 1, 0L),
            ArrayUtils2.getLong(sizeArray, 0, 0L),
        )
        KLog.info(TAG, "getTaskProgress id = $id, result = ${result.contentToString()}")
        return result
    }

    override fun getGlobalSpeed(): Float {
        // The engine rate is divided by 1024, so 2048 gives 2.0.
        val rate = HYFileDownload.getFileP2PDownloadRate() / 1024F
        return rate
    }

    override fun isTaskExist(id: String?): Boolean {
        if (id == null) {
            KLog.error(TAG, "isTaskExist id is null")
            return false
        }
        val (url, path) = HysdkDownloadIdAdapter.getUrlAndPathById(id)
        KLog.info(TAG, "isTaskExist id = $id, url = $url, path = $path")
        val state = HYFileDownload.getFileDownloadState(url, path)
        KLog.info(TAG, "isTaskExist id = $id, state = $state")
        // Any engine state other than 0 counts as an existing task, even when the map holds no
        // downloader for the id.
        return state != 0
    }

    override fun isTaskRunning(id: String?): Boolean {
        if (id == null) {
            KLog.error(TAG, "isTaskRunning id is null")
            return false
        }
        val (url, path) = HysdkDownloadIdAdapter.getUrlAndPathById(id)
        KLog.info(TAG, "isTaskRunning id = $id, url = $url, path = $path")
        val state = HYFileDownload.getFileDownloadState(url, path)
        KLog.info(TAG, "isTaskRunning id = $id, state = $state")
        // Only state 2 counts as running.
        return state == 2
    }

    override fun onDownloadEnd(id: String) {
        // Only removes the map entry; unlike cancel, it does not stop the downloader.
        idDownloaderMap.remove(id)
    }

    override fun onDownloadRetry(info: NewDownloadInfo, callbackPairList: List<Pair<NewDownloadInfo, NewDownloadCallbackHandlerAdapter>>) {
        KLog.info(TAG, "onDownloadRetry info = $info")
        // Passing the saved callback pairs lets the retried task keep its listeners instead of
        // getting the default ones.
        doDownload(info, callbackPairList)
    }

    private fun doDownload(info: NewDownloadInfo, callbackPairList: List<Pair<NewDownloadInfo, NewDownloadCallbackHandlerAdapter>>?) {
        // A known id is merged into its running downloader. Otherwise the checks run in a fixed
        // order, and each failing check reports a code through callbackFail and ends the post.
        handler.post {
            val item = HysdkDownloadInfoAdapter.getItemByInfo(info, this)
            // On a duplicate request, the existing downloader keeps running and only gains the new
            // caller's callback.
            if (idDownloaderMap.containsKey(item.id)) {
                MapUtils.getOrNull(idDownloaderMap, item.id)?.also {
                    val adapter =
                        it.getIHYFileDownloadListenerAdapter() as? HYFileDownloadListenerAdapter
                    // 添加新的回调
                    adapter?.addNewCallback(info, info.getNewDownloadCallback())
                    // 参数优化,按优选级高的
                    if (it.getFileDownloadConfig().priority < item.config.priority) {
                        // The config is replaced only when the new priority is higher, so a
                        // lower-priority duplicate never downgrades a running task.
                        it.updateFileDownloadConfig(item.config)
                    }
                    // 更新p2p状态,p2p传输
                    it.pauseFileP2PReceive(false)
                }
            } else {
                //增加缺省的回调
                if (callbackPairList == null) {
                    // A first request gets GlobalDownloadCallback(4) ahead of the caller's own
                    // callback. Callbacks are attached before the checks below so that any failure
                    // reaches them.
                    item.listener.addNewCallback(info, GlobalDownloadCallback(4))
                    item.listener.addNewCallback(info, info.getNewDownloadCallback())
                } else {
                    item.listener.addCallbackPairList(callbackPairList)
                }
                //前置判断地址是否合法
                val url = info.getUrl()
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    callbackFail(item,  -16, "url invalid, url must start with http or https !!!")
                    return@post
                }
                //前置判断网络状态
                if (!NewDownloadManager.isNetworkAvailable(BaseApp.gContext)) {
                    callbackFail(item, -17, "network is not available !!!")
                    return@post
                }
                //前置下载频率拦截
                info.downloadStartTime = System.currentTimeMillis()
                val notOnFrequency = DownloadFrequencyInterceptor.getInstance().onIntercept(info)
                if (notOnFrequency?.hasValue == true) {
                    callbackFail(item, -2, notOnFrequency.text)
                    return@post
                }
                // Clearing runs before the local check, so a request with isNeedClearOldFile
                // normally removes its own local file and downloads again.
                handleNeedClearOldFile(info)
                // 检查本地文件是否已存在且md5校验通过
                if (handleCheckLocalFile(info)) {
                    var unzipErrorMsg = ""
                    val unzipSuccess = if (info.isNeedUnZip()) {
                        // 本地文件已存在,需要解压
                        val localFile = File(info.getDownloadDirPath(), info.getDownloadFileName())
                        val unzipResult = ZipUtils2.unzip(localFile, info.getUnZipFolderPath())
                        // The archive is deleted whether or not the unzip succeeded, so a failed
                        // unzip leaves no local file for the next check.
                        localFile.delete()
                        if (unzipResult.success) {
                            true
                        } else {
                            unzipErrorMsg = "unzip fail: ${unzipResult.message}"
                            false
                        }
                    } else {
                        // 不需要解压,本地文件已存在
                        true
                    }
                    if (unzipSuccess) {
                        item.listener.callbackOnFileAlreadyExist()
                    } else {
                        callbackFail(item, -4, unzipErrorMsg)
                    }
                    return@post
                }
                // The engine state is read before the new downloader starts. It tells
                // callbackOnStart whether the engine already knew this url and path.
                val taskExist = HYFileDownload.getFileDownloadState(item.url, item.path) != 0
                KLog.info(TAG, "download with new download item: $item")
                HYFileDownload().also {
                    it.setIHYFileDownloadListenerAdapter(item.listener)
                    it.setFileDownloadConfig(HysdkDownloadSpeedLimitAdapter.updateSpeedLimit(item.id, item.config))
                    // The id mapping is stored before the start so that getTaskProgress,
                    // isTaskExist and isTaskRunning can resolve this id.
                    HysdkDownloadIdAdapter.putIdMapToUrlAndPath(item.id, item.url, item.path)
                    it.startFileP2PReceive(item.url, item.path)
                    // Cancel and pause requests posted later on the same thread will find this
                    // entry.
                    MapUtils.put(idDownloaderMap, item.id, it)
                    // 回调下载开始
                    item.listener.callbackOnStart(taskExist)
                }
            }
        }
    }

    private fun callbackFail(item: HysdkDownloadItem, stateCode: Int, reason: String?) {
        item.listener.callbackOnFailed(stateCode, reason)
    }

    private fun handleCheckLocalFile(info: NewDownloadInfo): Boolean {
        // A null per-request flag falls back to the config default. An empty directory or file
        // name skips the check and returns false.
        val checkLocalFile = info.getCheckLocalFile() ?: defaultDownloadCheckLocalFile
        if (!checkLocalFile) {
            return false
        }
        if (info.getDownloadDirPath().isNotEmpty() && info.getDownloadFileName().isNotEmpty()) {
            val localFile = File(info.getDownloadDirPath(), info.getDownloadFileName())
            val isValidFile = localFile.isFile && localFile.exists() && isValidFileMd5(localFile, info.getFileMd5())
            return isValidFile
        }
        return false
    }

    private fun handleNeedClearOldFile(info: NewDownloadInfo) {
        // Deletes each entry that listFiles returns for the download directory; a missing
        // directory gives null and nothing is deleted.
        if (info.isNeedClearOldFile()) {
            val dirFile = File(info.getDownloadDirPath())
            val fileList = dirFile.listFiles()
            fileList?.forEach {
                it?.delete()
            }
        }
    }

    private fun isValidFileMd5(file: File, md5: String?): Boolean {
        // A null or empty expected md5 accepts any existing file. Otherwise the computed digest
        // must equal the string exactly, so a difference in letter case fails.
        return if (md5.isNullOrEmpty()) {
            true
        } else {
            FileMd5Util.getFileMd5(file) == md5
        }
    }
}
