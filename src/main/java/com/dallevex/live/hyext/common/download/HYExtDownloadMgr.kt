/*
 * Tracks downloads of extension zip files by url and reports each state change to one registered
 * IDownloadListener. startDownload caches a DownloadTaskEntity under its url and hands the file to
 * the download API through actionDownload. The callback of that download updates the status, sizes
 * and a throttled speed string on the same entity and pushes it to the listener. Pause and cancel
 * look the entity up in the cache, act on the IDownloadTask found by its taskId, set the status
 * and notify. The other methods build a React Native map from an entity, resolve the storage
 * folder, check for or launch an installed app, and format sizes and speeds.
 */
package com.dallevex.live.hyext.common.download

import android.content.Intent
import android.content.pm.PackageManager
import com.duowan.ark.ArkValue
import com.duowan.auk.util.L
import com.duowan.kiwi.utils.SystemInfoUtils
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.common.api.download.DownloadCallback
import com.dallevex.live.common.api.download.IDownloadTask
import app.core.FallbackValues
import app.core.MapUtils2
import java.io.File
import java.text.DecimalFormat

/**
 * 对一个Ext的下载相关信息管理类
 */
class HYExtDownloadMgr {
    private val TAG:String = "HYExtDownloadMgr"

    /**
     * Status codes kept in DownloadTaskEntity.taskStatus and sent to JS as "status"; here
     * DOWNLOADING, COMPLETE and DOWNLOAD_ERROR come from the download callback, and PAUSED and
     * NOT_DOWNLOAD come from onPause and onCancel.
     */
    var STATUS_NOT_DOWNLOAD              = 0  //未下载
        private set
    val STATUS_CONNECTING        = 1  //链接中
    val STATUS_DOWNLOADING       = 2  //下载中
    val STATUS_PAUSED            = 3  //暂停
    val STATUS_DOWNLOAD_ERROR    = 4  //下载出错
    val STATUS_COMPLETE          = 5  //下载完成
    val STATUS_INSTALLED         = 6  //安装完成

    /**
     * Used both as the minimum gap between progress reports and as the divisor that turns
     * milliseconds into seconds in getDownloadSpeed.
     */
    private val SPEED_UNIT_TIME: Int = 1000  //速度刷新时间

    // 到kb
    private val KB_SPEED_UNIT = "Kb/s"
    // 到M
    private val MB_SPEED_UNIT = "Mb/s"

    private val TWO_DECIMAL__DF = DecimalFormat("0.00") // 保留两位小数
    private val ONE_DECIMAL_DF = DecimalFormat("0.0") // 保留1位小数


    /**
     * Keyed by download url, the same key startDownload uses, so one url maps to at most one
     * entity.
     */
    private val downloadTagCacheMap = HashMap<String, DownloadTaskEntity>()

    /**
     * Only one listener is held at a time, and every status change goes through onDownloadCall to
     * it.
     */
    private var listener: IDownloadListener? = null


    /**
     * Replaces any listener that was registered before.
     */
    fun addDownloadCallback(listener: IDownloadListener) {
        this.listener = listener
    }

    fun removeDownloadCallback() {
        listener = null
    }

    fun onDownloadCall(entity: DownloadTaskEntity) {
        listener?.updateData(entity)
    }

    /**
     * The entity is marked NOT_DOWNLOAD and sent to the listener before it leaves the cache, so
     * the listener still sees the final state; the remove also runs when no entry exists.
     */
    fun onCancel(key: String) {
        val downloadInfo = MapUtils2.get(downloadTagCacheMap, key, null)
        downloadInfo?.let {
            val task: IDownloadTask? =
                getDownloadTask(it.taskId)
            it.taskStatus = STATUS_NOT_DOWNLOAD
            task?.remove()
            onDownloadCall(it)
        }
        MapUtils2.remove(downloadTagCacheMap, key)
    }

    fun onCancelAll() {
        for (downloadInfo in downloadTagCacheMap.values) {
            val task =
                getDownloadTask(downloadInfo.taskId)
            downloadInfo.taskStatus = STATUS_NOT_DOWNLOAD
            task?.remove()
            onDownloadCall(downloadInfo)
        }
        // The map is cleared only after the loop, because clearing it while iterating its values
        // would break the loop.
        MapUtils2.clear(downloadTagCacheMap)
    }

    fun onPause(key: String) {
        val downloadInfo = MapUtils2.get(downloadTagCacheMap, key, null)
        downloadInfo?.let {
            val downloadTask =
                getDownloadTask(it.taskId)
            it.taskStatus = STATUS_PAUSED
            downloadTask?.pause()
            onDownloadCall(it)
        }
    }

    fun onPauseAll() {
        for (downloadInfo in downloadTagCacheMap.values) {
            val downloadTask =
                getDownloadTask(downloadInfo.taskId)
            downloadInfo.taskStatus = STATUS_PAUSED
            downloadTask?.pause()
            onDownloadCall(downloadInfo)
        }
        // The entries are dropped after pausing, so getDownloadInfo returns null for those urls
        // afterwards.
        MapUtils2.clear(downloadTagCacheMap)
    }

    fun startDownload(entity: DownloadTaskEntity) {
        val downloadCache = MapUtils2.get(downloadTagCacheMap, entity.url, null)
        // A url that is already DOWNLOADING is ignored; any other state, or no entry, starts a new
        // task.
        if (downloadCache == null || downloadCache.taskStatus != STATUS_DOWNLOADING) {
            val task =
                actionDownload(entity)
            if (task != null) {
                L.info(TAG, "DownloadTask tag:" + task.tag)
                entity.taskId = task.tag
            }
            // The entity is cached even when no task was created, in which case its taskId stays
            // unset and pause or cancel find no task.
            MapUtils2.put(downloadTagCacheMap, entity.url, entity)
        }
    }

    /*
     * 开始下载，已存在的同名文件会先删除
     */
    private fun actionDownload(entity: DownloadTaskEntity): IDownloadTask? {
        // The file name on disk is fileName plus fileSuffix, and any file already there is deleted
        // so the new download starts fresh.
        val zipName = entity.fileName + entity.fileSuffix
        val zipFile = File(entity.filePath, zipName)
        if (zipFile.exists()) {
            zipFile.delete()
        }

        val downloadApi = BaseApi.getDownloadApi()
        if (downloadApi == null) {
            L.error(TAG, "downloadZipFile: downloadApi == null")
            return null
        }

        L.info(TAG, "downloadZipFile url=${entity.url},dir=${entity.filePath},fileName=$zipName")

        return downloadApi.download(entity.url, entity.filePath, zipName, 400, "miniExt", object : DownloadCallback {

            override fun onSuccess(url: String, parentPath: String, fileName: String) {
                L.info(TAG, "onSuccess: parentPath=$parentPath,fileName=$fileName")
                entity.taskStatus = STATUS_COMPLETE
                onDownloadCall(entity)
            }

            override fun onFailed(url: String, parentPath: String, fileName: String, throwable: Throwable) {
                entity.taskStatus = STATUS_DOWNLOAD_ERROR
                onDownloadCall(entity)
            }

            override fun onProgress(url: String, parentPath: String, fileName: String, progress: Int, currentSize: Long, totalSize: Long) {
                val currentTime = System.currentTimeMillis()
                // Progress is reported at most once per second, except that the final chunk
                // (current equals total) always passes; the first call passes because
                // mLastUpdateTime starts at 0.
                if (currentTime - entity.mLastUpdateTime > SPEED_UNIT_TIME || totalSize == currentSize) { // 加一个进度回调时间1000ms
                    // On the first report the start time becomes now, so the interval is zero and
                    // the speed comes out as "0Kb/s".
                    if (entity.mLastUpdateTime == 0L) {
                        entity.mLastUpdateTime = currentTime
                    }

                    val speed = getDownloadSpeed(entity.completedSize, currentSize, entity.mLastUpdateTime, currentTime)

                    entity.totalSize = totalSize
                    entity.completedSize = currentSize
                    entity.speed = speed
                    entity.mLastUpdateTime = currentTime
                    // The final chunk only sets COMPLETE without notifying, and the listener
                    // learns of completion from onSuccess.
                    if (totalSize == currentSize) {
                        entity.taskStatus = STATUS_COMPLETE
                    } else {
                        entity.taskStatus = STATUS_DOWNLOADING
                        onDownloadCall(entity)
                    }
                }

            }

        })
    }

    fun onOpenApp(packageName: String) {
        val launchIntentForPackage: Intent? = SystemInfoUtils.getLaunchIntentForPackage(ArkValue.gContext.packageManager, packageName)
        ArkValue.gContext.startActivity(launchIntentForPackage)
    }


    /**
     * 获取下载根路径
     */
    fun getDirectoryPath() : String {
        // Debuggable builds store files in the external app files dir and others in the internal
        // files dir, under an "extdc" subfolder made with a single mkdir.
        val dir = if (ArkValue.debuggable()) ArkValue.gContext.getExternalFilesDir("")!! else ArkValue.gContext.filesDir
        val dirExt = File(dir.absolutePath, "extdc")
        if(!dirExt.exists()){
            dirExt.mkdir()
        }
        return dirExt.absolutePath
    }


    // 获取下载信息的Map
    fun getDownload(entity: DownloadTaskEntity): WritableMap {
        val downloadInfo : WritableMap = Arguments.createMap()
        downloadInfo.putDouble("progress", entity.completedSize.toDouble())
        downloadInfo.putInt("status", entity.taskStatus)
        downloadInfo.putDouble("total", entity.totalSize.toDouble())
        // True whenever the two sizes match, including when both are still 0.
        downloadInfo.putBoolean("finished", entity.completedSize == entity.totalSize)
        downloadInfo.putString("packageName", entity.packageName)
        downloadInfo.putString("url", entity.url)
        downloadInfo.putString("name", entity.fileName)
        downloadInfo.putInt("mVersionCode", ArkValue.versionCode())
        downloadInfo.putString("extra", entity.extra)
        // Below 1024 the raw byte count is printed with the "Kb" suffix; otherwise it is divided
        // by 1048576 and shown as M with two decimals.
        downloadInfo.putString("downloadPerSize", getDownloadUnit(entity.totalSize))
        downloadInfo.putString("downloadSpeed", entity.speed)
        return downloadInfo
    }

    // 获取缓存的下载任务
    fun getDownloadInfo(key: String): DownloadTaskEntity? {
        return MapUtils2.get(downloadTagCacheMap, key, null)
    }

    // 获取app是否安装
    fun isAppInstalled(packageName: String): Boolean {
        val packageManager = ArkValue.gContext.packageManager
        //查询该包名的包信息
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            // Any package the manager knows counts as installed; NameNotFoundException falls
            // through to false.
            return true
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return false
    }


    /**
     * 根据两次的已下载字节和时间 计算下载速度
     */
    fun getDownloadSpeed(lastFinished: Long, nowFinished: Long, lastTime: Long,
                         nowTime: Long ): String? {
        // If the counters go backwards, for example after a restart, the result is "0Kb/s" instead
        // of a negative speed.
        if (lastFinished > nowFinished || lastTime > nowTime) {
            return 0.toString() + this.KB_SPEED_UNIT
        }

        val intervalDownload = (nowFinished - lastFinished).toFloat() / 1024f

        val intervalTime = (nowTime - lastTime).toFloat() / this.SPEED_UNIT_TIME

        if (intervalDownload == 0f || intervalTime == 0f) {
            return 0.toString() + this.KB_SPEED_UNIT
        }


        // Example: 2,097,152 new bytes over 2000 ms gives 2048 / 2 = 1024, which is not below
        // 1024, so the result is "1.00Mb/s".
        val speed = intervalDownload / FallbackValues.orDefaultFloat(intervalTime, 1f)

        return if (speed < 1024f) this.ONE_DECIMAL_DF.format(speed.toDouble()) + this.KB_SPEED_UNIT else this.TWO_DECIMAL__DF.format((speed / 1024f)) + this.MB_SPEED_UNIT
    }

    /**
     * 格式化文件大小，带单位
     */
    private fun getDownloadUnit(totalSize: Long): String {
        return if (totalSize < 1024) {
            this.ONE_DECIMAL_DF.format(totalSize) + "Kb"
        } else {
            "" + this.TWO_DECIMAL__DF.format(totalSize.toFloat() / 1048576) + "M"
        }
    }

    /**
     * 获取已下载的进度，单位M
     */
    fun getDownloadPerSize(progress: Long, total: Long): String {
        // Example: progress 5,242,880 and total 10,485,760 give "5.0M/10.0M".
        return "" + this.ONE_DECIMAL_DF.format((progress.toFloat() / 1048576f)) + "M/" + this.ONE_DECIMAL_DF.format((total.toFloat() / 1048576f)) + "M"
    }


    private fun getDownloadTask(tag: String?): IDownloadTask? {
        L.info(TAG, "DownloadTask tag:$tag")
        // A null tag means no task was ever created, so there is nothing to look up.
        if (tag == null) {
            return null
        }
        val downloadApi = BaseApi.getDownloadApi()
        return downloadApi.getDownloadTask(tag)
    }
}
