/*
 * Clears and measures the app's disk cache and publishes the total size as LiveData.
 * getAppCacheFiles gathers candidates from cache dirs, old xlog files, sandbox, video cache, game
 * center and download folders. clearCache reports and deletes each candidate on the IO scheduler,
 * then recomputes the size. tickCacheSizeCalculate only recomputes, on the computation scheduler.
 * Both share one busy flag, so a call made while either job runs is dropped, not queued. The
 * WebView cleanup is separate and runs on the UI thread.
 */
package com.duowan.kiwi.common.cache

import androidx.annotation.UiThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.duowan.ark.app.BaseApp.gContext
import com.duowan.ark.util.KLog
import com.duowan.mvvm.asLiveData
import com.dallevex.mtp.utils.FileUtils
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebStorage
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

object DiskCacheClean {
    private const val TAG = "DiskCacheClean"

    /**
     * Busy flag set by compareAndSet and reset at the end of each background job, which lets only
     * one clear or size pass run at once.
     */
    private val cacheSizeCalculating = AtomicBoolean(false)
    private var mutableCacheSize = MutableLiveData(0L)
    val cacheSize: LiveData<Long> = mutableCacheSize.asLiveData()

    fun clearCache() {
        if (cacheSizeCalculating.compareAndSet(false, true)) {
            Schedulers.io().scheduleDirect {
                getAppCacheFiles().forEach {
                    // Reporting comes before deletion because reportDeleteFile returns early for
                    // missing files and reads the size from disk.
                    reportDeleteFile(MODULE_APP, it, DELETE_SCENE_SETTING_CLEAR)
                    it.deleteRecursively()
                }
                // Recomputing after deletion makes observers see the reduced total, which is
                // usually what survived or was recreated.
                cacheSizeCalculate()
                cacheSizeCalculating.set(false)
            }
        }
    }

    @UiThread
    fun clearWebViewCache() {
        // Context.deleteDatabase is called for each WebView database file and its shm/wal
        // companions.
        gContext.deleteDatabase("webview.db")
        gContext.deleteDatabase("webview.db-shm")
        gContext.deleteDatabase("webview.db-wal")
        gContext.deleteDatabase("webviewCache.db")
        gContext.deleteDatabase("webviewCache.db-shm")
        gContext.deleteDatabase("webviewCache.db-wal")
        QbSdk.clearAllWebViewCache(gContext, false);
        // WebStorage里面记录了本地的 localStorage 等其他的一些数据
        WebStorage.getInstance().deleteAllData();
    }

    fun tickCacheSizeCalculate() {
        if (cacheSizeCalculating.compareAndSet(false, true)) {
            Schedulers.computation().scheduleDirect {
                cacheSizeCalculate()
                cacheSizeCalculating.set(false)
            }
        }
    }

    @WorkerThread
    private fun cacheSizeCalculate() {
        KLog.info(TAG, "[start]calculate cache size")
        var total = 0L
        getAppCacheFiles().forEach {
            val size = if (it.isDirectory) {
                FileUtils.getFileSize(it)
            } else {
                it.length()
            }
            KLog.info(TAG, "path = ${it.absolutePath} size = ${FileUtils.BtoKBMB(size)}")
            total += size
        }
        // postValue is used because this runs off the main thread, and observers receive the total
        // on the main thread.
        mutableCacheSize.postValue(total)
        KLog.info(TAG, "[end]calculate cache size")
    }

    /**
     * Directories and files are mixed, and callers size directories recursively and files by
     * length.
     */
    private fun getAppCacheFiles(): List<File> {
        val outList = mutableListOf<File>()
        getCacheDirectory().takeIf { it.isNotEmpty() }?.let { outList.addAll(it) }
        getClearXLogFile().forEach { outList.add(it) }
        getRNDirectory().takeWhile { it.exists() }.takeIf { it.isNotEmpty() }?.let { outList.addAll(it) }
        getHyVideoCacheDirectory()?.takeIf { it.exists() }?.let { outList.add(it) }
        getGameCenterDirectory().takeIf { it.exists() }?.let { outList.add(it) }
        getAnchorDownloadDirectory()?.takeIf { it.exists() }?.let { outList.add(it) }
        return outList
    }

    private fun getCacheDirectory(): List<File> = ArrayList<File>().apply {
        gContext.cacheDir?.let { add(it) }
        gContext.externalCacheDirs?.forEach { add(it) }
    }

    private fun getClearXLogFile(): List<File> = ArrayList<File>().apply {
        val currentTime = System.currentTimeMillis()
        // Only .xlog files, matched case-insensitively, count when last modified more than three
        // days ago. For example, a log modified four days ago is included and one modified two
        // days ago is kept. A missing logs dir yields an empty list.
        getLogDirectory()?.walk()?.filter {
            it.isFile && it.name.endsWith(".xlog", true) &&
                    (currentTime - it.lastModified() > TimeUnit.DAYS.toMillis(3))
        }?.forEach {
            KLog.info(TAG, "getClearXLogFile path = ${it.absolutePath}")
            add(it)
        }
    }

    private fun getRNDirectory(): List<File> = ArrayList<File>().apply {
        gContext.getExternalFilesDir("ext_sandbox")?.let { add(it) }
        gContext.getExternalFilesDir("ext_res_sandbox")?.let { add(it) }
    }

    private fun getHyVideoCacheDirectory(): File? {
        return gContext.getExternalFilesDir("hyVideoCache")
    }

    private fun getGameCenterDirectory(): File {
        return File(gContext.filesDir, "gamecenter")
    }

    private fun getLogDirectory(): File? {
        return gContext.getExternalFilesDir("logs")
    }

    private fun getAnchorDownloadDirectory(): File? {
        return gContext.getExternalFilesDir("Download")
    }
}
