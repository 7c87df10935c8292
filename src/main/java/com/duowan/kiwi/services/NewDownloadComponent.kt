/*
 * Routes download requests to one of two downloader implementations and sends control calls to
 * both. onStart reads a default implementation type and a map from source prefix to type out of
 * dynamic config. Each download item is matched against those prefixes, falling back to the
 * default type. Cancel, pause, speed-limit and record-clearing calls reach every implementation,
 * while task queries take the first positive answer. Until onStart runs, the map is empty and the
 * default is KIWI_DOWNLOADER, so every download goes to KiwiDownloadComponent.
 */
package com.duowan.kiwi.services

import android.text.TextUtils
import app.core.ArrayUtils2
import app.core.ServiceCenter2
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.INewDownloadComponent
import com.duowan.kiwi.services.hysdk.HysdkDownloadComponent
import com.duowan.kiwi.services.newdownloadservice.KiwiDownloadComponent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.downloadmanager.NewDownloadInfo
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service

@Service
class NewDownloadComponent :  AbsXService(), INewDownloadComponent {

    companion object {
        const val TAG = "NewDownloadComponent"

        // impl type
        const val KIWI_DOWNLOADER = 1
        const val HY_SDK_DOWNLOADER = 2
    }

    /**
     * Created on first access only; because getAllDownloader touches both, any fan-out call
     * instantiates both implementations.
     */
    private val kiwiDownloader: KiwiDownloadComponent by lazy {
        KLog.info(TAG, "init kiwiDownloader")
        KiwiDownloadComponent()
    }

    private val hysdkDownloader: HysdkDownloadComponent by lazy {
        KLog.info(TAG, "init hysdkDownloader")
        HysdkDownloadComponent()
    }

    /**
     * Overwritten in onStart; a configured value other than the two type constants still routes to
     * KiwiDownloadComponent through getDownloaderByType.
     */
    var defaultDownloader: Int = KIWI_DOWNLOADER

    /**
     * Keys are prefixes of NewDownloadInfo.source, and values are type constants; when several
     * keys match, the map's iteration order decides which one wins.
     */
    var sourceDownloaderTypeMap: Map<String, Int> = mapOf()

    private fun doDownload(info: NewDownloadInfo) {
        val source = info.source
        getDownloaderBySource(source).apply {
            KLog.info(TAG, "download info: $info by ${this.javaClass.simpleName}")
            download(info)
        }
    }

    private fun getAllDownloader(): List<INewDownloadComponent> {
        return listOf(getKiwiDownloader(), getHysdkDownloader())
    }

    // The first configured source prefix that matches decides the downloader
    private fun getDownloaderBySource(source: String): INewDownloadComponent {
        // Example: with entries "game" to 2 and "g" to 1 iterated in that order, source "game_hd"
        // returns the HY_SDK_DOWNLOADER implementation and "gift" returns KIWI_DOWNLOADER.
        for ((key, value) in sourceDownloaderTypeMap) {
            if (source.startsWith(key)) {
                return getDownloaderByType(value)
            }
        }
        return getDownloaderByType(defaultDownloader)
    }

    private fun getDownloaderByType(type: Int): INewDownloadComponent {
        // Unknown type values, such as 3, fall through to KiwiDownloadComponent.
        return when(type) {
            KIWI_DOWNLOADER -> getKiwiDownloader()
            HY_SDK_DOWNLOADER -> getHysdkDownloader()
            else -> getKiwiDownloader()
        }
    }

    @JvmName("hysdkDownloaderInstance")
    private fun getHysdkDownloader(): HysdkDownloadComponent {
        return hysdkDownloader
    }

    @JvmName("kiwiDownloaderInstance")
    private fun getKiwiDownloader(): KiwiDownloadComponent {
        return kiwiDownloader
    }

    override fun cancel(id: String?) {
        getAllDownloader().forEach {
            it.cancel(id)
        }
    }

    override fun clearFrequencyInterceptorRecord() {
        getAllDownloader().forEach {
            it.clearFrequencyInterceptorRecord()
        }
    }

    override fun download(newDownloadInfo: NewDownloadInfo?) {
        // A null request is dropped without logging.
        if (newDownloadInfo == null) {
            return
        }
        doDownload(newDownloadInfo)
    }

    override fun download(newDownloadInfoList: List<NewDownloadInfo>?) {
        // Each item is routed on its own, so one list can be split across both implementations.
        if (newDownloadInfoList == null || newDownloadInfoList.isEmpty()) {
            return
        }
        for (info in newDownloadInfoList) {
            doDownload(info)
        }
    }

    override fun getGlobalSpeed(): Float {
        // Reports only the default implementation's speed, not a total over both.
        return getDownloaderByType(defaultDownloader).getGlobalSpeed()
    }

    override fun getTaskProgress(id: String?): LongArray {
        getAllDownloader().forEach {
            val taskProgress = it.getTaskProgress(id)
            // A result counts only if it has exactly two entries and the second is positive; for
            // example, [500, 0] is skipped, and if no implementation qualifies the caller gets [0,
            // 0].
            if (taskProgress.size == 2 && ArrayUtils2.getLong(taskProgress, 1, 0) > 0) {
                return taskProgress
            }
        }
        return longArrayOf(0, 0)
    }

    override fun isTaskExist(id: String?): Boolean {
        // Stops at the first implementation that reports the id.
        getAllDownloader().forEach {
            if (it.isTaskExist(id)) {
                return true
            }
        }
        return false
    }

    override fun isTaskRunning(id: String?): Boolean {
        getAllDownloader().forEach {
            if (it.isTaskRunning(id)) {
                return true
            }
        }
        return false
    }

    override fun logCurrentTasks(): Boolean {
        getAllDownloader().forEach {
            KLog.info(TAG, "logCurrentTasks: ${it.logCurrentTasks()}, by ${it.javaClass.simpleName}")
        }
        // Returns true whatever the implementations report, because their results are only logged.
        return true
    }

    override fun onStart() {
        super.onStart()
        // KIWI_DOWNLOADER is passed as the fallback when the config key gives no value.
        defaultDownloader = ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("key_default_downloader", KIWI_DOWNLOADER)
        val sourceDownloaderTypeMapStr = ServiceCenter2.getService(IDynamicConfigModule::class.java).getString("key_source_downloader_config", "")
        // An empty config string or a JSON parse failure leaves the map empty, so every source
        // uses defaultDownloader.
        sourceDownloaderTypeMap = if (TextUtils.isEmpty(sourceDownloaderTypeMapStr)) {
            mapOf()
        } else {
            try {
                Gson().fromJson(sourceDownloaderTypeMapStr, object : TypeToken<Map<String, Int>>() {}.type)
            } catch (e: Exception) {
                KLog.error(TAG, "parse sourceDownloaderTypeMapStr error", e)
                mapOf()
            }
        }
        KLog.info(TAG, "defaultDownloader: $defaultDownloader, sourceDownloaderTypeMap: $sourceDownloaderTypeMap")
    }

    override fun pause(id: String?) {
        // The id is passed unchanged, including null, to both implementations, so the one that
        // does not hold the task still receives the call.
        getAllDownloader().forEach {
            it.pause(id)
        }
    }

    override fun setGlobalSpeedLimit(maxSpeed: Long) {
        getAllDownloader().forEach {
            it.setGlobalSpeedLimit(maxSpeed)
        }
    }

    override fun setIdSpeedLimit(id: String?, maxSpeed: Long) {
        getAllDownloader().forEach {
            it.setIdSpeedLimit(id, maxSpeed)
        }
    }

    override fun stopGlobalSpeedLimit() {
        getAllDownloader().forEach {
            it.stopGlobalSpeedLimit()
        }
    }

    override fun stopIdSpeedLimit(id: String?) {
        getAllDownloader().forEach {
            it.stopIdSpeedLimit(id)
        }
    }
}
