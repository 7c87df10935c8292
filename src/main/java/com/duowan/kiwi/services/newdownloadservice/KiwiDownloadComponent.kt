/*
 * Wraps a download manager behind INewDownloadComponent. The constructor configures and starts the
 * manager once from dynamic config values, and the public methods then forward task, progress and
 * speed-limit calls to it, each returning early when it is not initialized. Before a download is
 * handed over, its url and backup url may have their host rewritten from PCDN settings. A source
 * config maps the task's source string, by cached regex or by exact key, to host-config keys, and
 * each key names a host replacement. An interval config, compared with the app's install and
 * update times, limits which keys may be used unless they are on an ignore list. Low-performance
 * devices get fewer threads, a longer send interval and a capped global speed.
 */
package com.duowan.kiwi.services.newdownloadservice

import android.annotation.SuppressLint
import android.net.Uri
import android.text.TextUtils
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.DynamicConfigResult
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.INewDownloadComponent
import com.duowan.kiwi.common.preload.BizType
import com.duowan.kiwi.common.preload.LowPerformanceConfig
import com.duowan.kiwi.services.newdownloadservice.pcdn.PcdnHostConfig
import com.duowan.kiwi.services.newdownloadservice.pcdn.PcdnIntervalConfig
import com.duowan.kiwi.services.newdownloadservice.pcdn.PcdnSourceConfig
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.dallevex.downloadmanager.NewDownloadInfo
import com.dallevex.downloadmanager.config.DownloadConfiguration
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import app.core.AppUtils3
import app.core.DownloadDelayManager
import app.core.DownloadPathMonitor
import app.core.GlobalDownloadCallback
import app.core.MapUtils
import app.core.NewDownloadManager
import app.core.ListUtils
import app.core.ServiceCenter2
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern

class KiwiDownloadComponent : INewDownloadComponent {

    /**
     * Host configs keyed by host-config key. This is null until parsed, when the JSON is empty, or
     * after a failed parse, and any of these turns off URL rewriting.
     */
    @JvmField
    var pcdnHostConfigMap: Map<String, PcdnHostConfig>? = null

    /**
     * Holds the regex and full_match maps from source strings to host-config key lists. While
     * null, updateCdnUrlWithPcdn returns without rewriting.
     */
    @JvmField
    var pcdnSourceConfig: PcdnSourceConfig? = null

    /**
     * Last interval JSON seen, so an identical string is not parsed again. It starts empty, so an
     * empty first value is skipped and the default config stays.
     */
    @JvmField
    var pcdnIntervalConfigJson: String = ""
    /**
     * Hours read by checkIntervalInvalid. It is reset to a default instance before each new parse,
     * so a failed parse leaves defaults rather than the previous values.
     */
    @JvmField
    var pcdnIntervalConfig: PcdnIntervalConfig = PcdnIntervalConfig()

    /**
     * Last ignore-list JSON seen, compared the same way to skip reparsing.
     */
    @JvmField
    var pcdnIntervalIgnoreListJson: String = ""
    /**
     * Host-config keys that may still be applied while the interval check fails. The list is
     * emptied before each new parse.
     */
    @JvmField
    var pcdnIntervalIgnoreList: List<String> = ArrayList()

    /**
     * Last host-config JSON seen. It is stored before parsing, so a string that fails to parse is
     * not retried until the config value changes.
     */
    @JvmField
    var pcdnHostConfigMapJson: String = ""

    /**
     * Last source-config JSON seen, with the same skip-if-unchanged and store-before-parse
     * behaviour.
     */
    @JvmField
    var pcdnSourceConfigMapJson: String = ""

    /**
     * Compiled patterns keyed by their regex string from the source config, shared across
     * downloads. It is concurrent because downloads may be started from several threads. Entries
     * are only added here.
     */
    @JvmField
    val regexPatternMap: MutableMap<String, Pattern> = ConcurrentHashMap()

    /**
     * Install time in ms, fixed at construction and compared with the current time by
     * doCheckIntervalInvalid.
     */
    @JvmField
    val firstInstallTime: Long

    /**
     * Last update time in ms, fixed at construction and checked after the install time.
     */
    @JvmField
    val lastUpdateTime: Long

    /**
     * Tuning values are read only here. Later changes to these keys do not reach the running
     * manager; only the PCDN settings and the low-performance speed cap are refreshed afterwards.
     */
    init {
        val useRemoteDownloadService = ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("key_use_remote_download_service_new", false)
        val defaultCheckLocalFile = ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("key_use_default_download_check_local_file", true)
        val retryTimes = ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("key_download_retry_times", 3)
        val reportTimeOut = ServiceCenter2.getService(IDynamicConfigModule::class.java).getLong("key_download_path_report_time_out", 120000L)
        var sendIntentInterval = ServiceCenter2.getService(IDynamicConfigModule::class.java).getLong("key_download_send_intent_interval", 50L)
        var corePoolSize = ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("key_download_core_pool_size", 10)
        val maxIntentOrderSize = ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("key_download_max_intent_order_size", 50)
        val maxOrderFailCount = ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("key_download_max_order_fail_count", 1)
        val maxDownloadTaskSize = ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("key_max_download_task_size", 2000)
        val defaultLocalFileCache = ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("key_download_default_local_file_cache", true)
        val connectTimeout = ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("key_download_connect_time_out", 30)
        val useCustomUa = ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("key_set_custom_ua", false)
        val mainThreadAsCallbackThread = ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("key_download_main_thread_as_callback_thread", false)
        // 低性能机型，限制并发任务数(默认10)并加大发送间隔
        if (LowPerformanceConfig.isLowPerformance(BizType.DownloadComponent)) {
            // Replaces both remote values, so the pool-size and send-interval keys have no effect
            // on such devices.
            corePoolSize = 2
            sendIntentInterval = 2000
        }
        KLog.info(TAG, "[download] KiwiDownloadComponent onStart, corePoolSize %s, useRemoteDownloadService %s, defaultDownloadCheckLocalFile %s, reportTimeOut %s, defaultLocalFileCache %s, connectTimeout %s, customUa %s", corePoolSize, useRemoteDownloadService, defaultCheckLocalFile, reportTimeOut, defaultLocalFileCache, connectTimeout, useCustomUa)
        // This check only logs. Setup continues and init is called again.
        if (NewDownloadManager.isInitialized()) {
            KLog.error(TAG, "download manager is already init ???")
        }
        val pathMonitor = DownloadPathMonitor(reportTimeOut)
        val gContext = BaseApp.gContext
        val isForeGround = BaseApp.isForeGround()
        val interceptor = DownloadFrequencyInterceptor.getInstance()
        // The maximum pool size is always core plus one: 10 and 11 by default, or 2 and 3 on
        // low-performance devices.
        val configuration1 = DownloadConfiguration.Builder().setDownloadCorePoolSize(corePoolSize)
                .setDownloadMaximumPoolSize(corePoolSize + 1)
                .setEnableLog(true)
                .setLoggerClass(KLogLogger::class.java)
                .setDownloadThreadCountAdapterClass(CustomDownloadThreadCountAdapter::class.java)
        val configuration = configuration1
                .setDefaultCheckLocalFile(defaultCheckLocalFile)
                .setRetryTimes(retryTimes)
                .setDownloadPathMonitor(pathMonitor.getMonitorConfig(), pathMonitor)
                .setSendIntentInterval(sendIntentInterval)
                .setMaxIntentOrderSize(maxIntentOrderSize)
                .setMaxOrderFailCount(maxOrderFailCount)
                .setDownloadDelayManager(DownloadDelayManager.getInstance())
                .setDefaultLocalFileCache(defaultLocalFileCache)
                .setMaxDownloadTaskSize(maxDownloadTaskSize)
                .setTimeoutSeconds(connectTimeout.toLong(), 20)
                .setCustomUa(if (useCustomUa) WupHelper.getHuYaUA() else "")
                .build()

        // Must come before the speed-limit call below, since setGlobalSpeedLimit returns early
        // until the manager reports it is initialized.
        NewDownloadManager.init(gContext, useRemoteDownloadService, isForeGround, interceptor, configuration)

        NewDownloadInfo.setUseMainThreadAsCallbackThread(mainThreadAsCallbackThread)

        if (LowPerformanceConfig.isLowPerformance(BizType.DownloadComponent)) {
            // Placed after init for the reason above. onDynamicReceived applies the same cap again
            // on every config event.
            setGlobalSpeedLimit(LowPerformanceConfig.getDownloadMaxSpeed())
        }

        NewDownloadManager.addGlobalCallback(GlobalDownloadCallback(2))

        // 拉取pcdn配置
        refreshPcdnConfig()

        // 获取安装、更新时间，用于cdn提前量配置
        val appInstallAndUpdateTime = AppUtils3.getAppInstallAndUpdateTime(BaseApp.gContext)
        // Assigned after the manager starts, but read only by checkIntervalInvalid, which runs
        // from download calls after construction.
        firstInstallTime = appInstallAndUpdateTime.first
        lastUpdateTime = appInstallAndUpdateTime.second
        KLog.info(TAG, "onStart, firstInstallTime %s, lastUpdateTime %s", firstInstallTime, lastUpdateTime)

        // Registered last, so onAppGround and onDynamicReceived run only after the manager and
        // PCDN state are set up.
        ArkUtils.register(this)
    }

    /**
     * Like the other forwarding methods, this logs an error and does nothing when the manager is
     * not initialized.
     */
    override fun cancel(id: String) {
        if (!NewDownloadManager.isInitialized()) {
            KLog.error(TAG, "cancel, NewDownloadManager is not init")
            return
        }
        NewDownloadManager.cancelTask(BaseApp.gContext, id)
    }

    override fun pause(id: String) {
        if (!NewDownloadManager.isInitialized()) {
            KLog.error(TAG, "pause, NewDownloadManager is not init")
            return
        }
        NewDownloadManager.pause(BaseApp.gContext, id)
    }

    override fun clearFrequencyInterceptorRecord() {
        KLog.info(TAG, "clearFrequencyInterceptorRecord")
        DownloadFrequencyInterceptor.getInstance().clearAllRecords()
    }

    /**
     * Goes through doDownload, so the task may get its CDN URLs rewritten before submission.
     */
    override fun download(newDownloadInfo: NewDownloadInfo) {
        if (!NewDownloadManager.isInitialized()) {
            KLog.error(TAG, "download, NewDownloadManager is not init")
            return
        }
        doDownload(newDownloadInfo)
    }

    /**
     * Each entry is rewritten and submitted separately. An empty list does nothing.
     */
    override fun download(newDownloadInfoList: List<NewDownloadInfo>) {
        if (!NewDownloadManager.isInitialized()) {
            KLog.error(TAG, "download list, NewDownloadManager is not init")
            return
        }
        for (info in newDownloadInfoList) {
            doDownload(info)
        }
    }

    /**
     * Returns 0 when not initialized. setGlobalSpeedLimit treats a 0 result as having no measured
     * speed.
     */
    override fun getGlobalSpeed(): Float {
        if (!NewDownloadManager.isInitialized()) {
            KLog.error(TAG, "getGlobalSpeed, NewDownloadManager is not init")
            return 0F
        }
        return NewDownloadManager.getGlobalSpeed()
    }

    /**
     * Returns a two-element array of zeros when the manager is not initialized.
     */
    override fun getTaskProgress(id: String): LongArray {
        if (!NewDownloadManager.isInitialized()) {
            KLog.error(TAG, "getTaskProgress, NewDownloadManager is not init")
            return longArrayOf(0L, 0L)
        }
        return NewDownloadManager.getTaskProgress(id)
    }

    override fun isTaskExist(id: String): Boolean {
        if (!NewDownloadManager.isInitialized()) {
            KLog.error(TAG, "isTaskExist, NewDownloadManager is not init")
            return false
        }
        return NewDownloadManager.isTaskExist(id)
    }

    override fun isTaskRunning(id: String): Boolean {
        if (!NewDownloadManager.isInitialized()) {
            KLog.error(TAG, "isTaskRunning, NewDownloadManager is not init")
            return false
        }
        return NewDownloadManager.isTaskRunning(id)
    }

    override fun logCurrentTasks(): Boolean {
        if (!NewDownloadManager.isInitialized()) {
            KLog.error(TAG, "logCurrentTasks, NewDownloadManager is not init")
            return false
        }
        return NewDownloadManager.logCurrentTasks()
    }

    /**
     * Null events are ignored. Otherwise the event's foreground flag is passed to the manager.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onAppGround(event: BaseApp.ForegroundEvent?) {
        if (!NewDownloadManager.isInitialized()) {
            KLog.error(TAG, "onAppGround, NewDownloadManager is not init")
            return
        }
        event?.run {
            KLog.info(TAG, "onAppGround, isForeGround: %s", event.foreground)
            NewDownloadManager.setAppForeground(BaseApp.gContext, event.foreground)
        }
    }

    /**
     * The event's contents are not used. All four PCDN keys are read again and each parser skips
     * unchanged strings, then the low-performance cap is reapplied from the current config.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onDynamicReceived(event: DynamicConfigResult?) {
        // 动态配置更新，刷新pcdn配置
        refreshPcdnConfig()
        // 低性能机型，动态配置变更，需要重置下载最高速度
        if (LowPerformanceConfig.isLowPerformance(BizType.DownloadComponent)) {
            setGlobalSpeedLimit(LowPerformanceConfig.getDownloadMaxSpeed())
        }
    }

    /**
     * On low-performance devices the request is capped at 20% of the current global speed. With
     * speed 1000, a request of 500 or -1 becomes 200 and a request of 100 stays 100. On other
     * devices maxSpeed is passed through unchanged.
     */
    override fun setGlobalSpeedLimit(maxSpeed: Long) {
        if (!NewDownloadManager.isInitialized()) {
            KLog.error(TAG, "setGlobalSpeedLimit, NewDownloadManager is not init")
            return
        }
        // 低性能设备对最高下载速度进行限制
        var needSetMaxSpeed = maxSpeed
        if (LowPerformanceConfig.isLowPerformance(BizType.DownloadComponent)) {
            // 全局网速的20%，若全局网速为0，则最大限制LowPerformanceConfig.getDownloadMaxSpeed()
            var maxLimitSpeed = (getGlobalSpeed() * 0.2F).toLong()
            if (maxLimitSpeed <= 0) {
                maxLimitSpeed = LowPerformanceConfig.getDownloadMaxSpeed()
            }
            // A negative request counts as unlimited, so it is replaced by the cap.
            if (needSetMaxSpeed < 0 || needSetMaxSpeed > maxLimitSpeed) {
                needSetMaxSpeed = maxLimitSpeed
            }
        }
        KLog.info(TAG, "setGlobalSpeedLimit, maxSpeed %s", needSetMaxSpeed)
        NewDownloadManager.setGlobalSpeedLimit(BaseApp.gContext, needSetMaxSpeed)
    }

    /**
     * The id is passed to the manager's url-keyed limit call.
     */
    override fun setIdSpeedLimit(id: String, maxSpeed: Long) {
        if (!NewDownloadManager.isInitialized()) {
            KLog.error(TAG, "setUrlSpeedLimit, NewDownloadManager is not init")
            return
        }
        NewDownloadManager.setUrlSpeedLimit(BaseApp.gContext, id, maxSpeed)
    }

    /**
     * The low-performance state is not checked here. The cap stays lifted until the next dynamic
     * config event, which reapplies it on such devices.
     */
    override fun stopGlobalSpeedLimit() {
        if (!NewDownloadManager.isInitialized()) {
            KLog.error(TAG, "stopGlobalSpeedLimit, NewDownloadManager is not init")
            return
        }
        KLog.info(TAG, "stopGlobalSpeedLimit")
        NewDownloadManager.stopGlobalSpeedLimit(BaseApp.gContext)
    }

    /**
     * Removes only the limit for this id, again through the manager's url-keyed call.
     */
    override fun stopIdSpeedLimit(id: String) {
        if (!NewDownloadManager.isInitialized()) {
            KLog.error(TAG, "stopUrlSpeedLimit, NewDownloadManager is not init")
            return
        }
        NewDownloadManager.stopUrlSpeedLimit(BaseApp.gContext, id)
    }

    /**
     * 获取各项cdn提前量时间是否不符合
     */
    private fun checkIntervalInvalid(info: NewDownloadInfo): Boolean {
        // True when either the install or the last update happened fewer than the configured hours
        // ago. The install time is checked first, so at most one of the two log lines is written.
        if (doCheckIntervalInvalid(firstInstallTime, pcdnIntervalConfig.firstInstall)) {
            KLog.info(TAG, "doCheckIntervalInvalid fail, url: %s, firstInstallTime: %s ms, firstInstallInterval: %s h",
                info.url, firstInstallTime, pcdnIntervalConfig.firstInstall)
            return true
        }
        if (doCheckIntervalInvalid(lastUpdateTime, pcdnIntervalConfig.lastUpdate)) {
            KLog.info(TAG, "doCheckIntervalInvalid fail, url: %s, lastUpdateTime: %s ms, lastUpdateInterval: %s h",
                info.url, lastUpdateTime, pcdnIntervalConfig.lastUpdate)
            return true
        }
        return false
    }

    /**
     * 检查提前量时间，未超过提前量时间则不合法
     */
    private fun doCheckIntervalInvalid(timeMs: Long?, intervalHours: Int): Boolean {
        // A missing timestamp counts as too recent, so the interval check fails.
        if (null == timeMs) return true
        // The 60L makes the product a Long, so large hour values cannot overflow Int. For example,
        // 24 hours gives 86,400,000 ms; an update 10 hours ago is 36,000,000 ms old, which is
        // less, so the check reports invalid.
        val checkTimeMs = intervalHours * 60L * 60L * 1000
        return System.currentTimeMillis() - timeMs < checkTimeMs
    }

    /**
     * The parameter is nullable because list entries from callers may be null; those are logged
     * and skipped.
     */
    private fun doDownload(info: NewDownloadInfo?) {
        if (null == info) {
            KLog.error(TAG, "info is null !!!")
            return
        }
        // 更新CDN地址
        updateCdnUrlWithPcdn(info)
        // Only the info's CDN and backup CDN fields may have changed; url and backupUrl are left
        // as given.
        NewDownloadManager.download(BaseApp.gContext, info)
    }

    /**
     * Returns null when config or URL is missing or empty, or when the URL does not contain
     * toReplaceHost.
     */
    private fun getCdnUrl(config: PcdnHostConfig?, originUrl: String?): String? {
        if (null == config || null == originUrl || originUrl.isEmpty()) {
            return null
        }
        // Matching uses contains and replace, so the host string is found anywhere in the URL and
        // every occurrence is replaced.
        if (null == config.toReplaceHost || !originUrl!!.contains(config!!.toReplaceHost)) {
            return null
        }
        // For example, a URL on host h1 with toReplaceHost h1 and replacementHost h2 keeps its
        // path on h2. The scheme becomes the configured one if set.
        val newUrl = originUrl.replace(config.toReplaceHost, config.replacementHost)
        val parseUri = Uri.parse(newUrl)
        return parseUri.buildUpon()
            .scheme(if (TextUtils.isEmpty(config.scheme)) parseUri.scheme else config.scheme)
            .build().toString()
    }

    /**
     * 解析pcdn HostConfig配置
     */
    private fun parsePcdnHostConfig(pcdnHostConfigStr: String) {
        // The map is cleared before parsing, so an empty or invalid string turns off rewriting
        // instead of keeping the old map.
        if (pcdnHostConfigMapJson == pcdnHostConfigStr) {
            KLog.info(TAG, "pcdn host config json is same with last time, just ignored !!!")
            return
        }
        pcdnHostConfigMapJson = pcdnHostConfigStr
        KLog.info(TAG, "parse new pcdn host config json: %s", pcdnHostConfigStr)
        pcdnHostConfigMap = null
        if (TextUtils.isEmpty(pcdnHostConfigMapJson)) {
            KLog.info(TAG, "pcdn host config is empty !!!")
            return
        }
        try {
            // An anonymous TypeToken subclass captures the generic Map type so Gson can build
            // typed PcdnHostConfig values.
            val typeToken = object : TypeToken<Map<String, PcdnHostConfig>>() {}.type
            pcdnHostConfigMap = Gson().fromJson(pcdnHostConfigMapJson, typeToken)
            KLog.info(TAG, "parse pcdn host config success !!! config: %s", pcdnHostConfigMap)
        } catch (e: java.lang.Exception) {
            KLog.error(TAG, "parse pcdn host config fail !!!")
            return
        }
    }

    /**
     * 解析pcdn 提前量配置
     */
    private fun parsePcdnIntervalConfig(pcdnIntervalConfigStr: String) {
        // The config is reset to defaults before parsing, so after an empty or invalid string
        // every host key is subject to the default interval check.
        if (pcdnIntervalConfigJson == pcdnIntervalConfigStr) {
            KLog.info(TAG, "pcdn interval config json is same with last time, just ignored !!!")
            return
        }
        pcdnIntervalConfigJson = pcdnIntervalConfigStr
        KLog.info(TAG, "parse new pcdn interval config json: %s", pcdnIntervalConfigStr)
        pcdnIntervalConfig = PcdnIntervalConfig()
        if (TextUtils.isEmpty(pcdnIntervalConfigJson)) {
            KLog.info(TAG, "pcdn interval config is empty !!!")
            return
        }
        try {
            pcdnIntervalConfig = Gson().fromJson(pcdnIntervalConfigJson, PcdnIntervalConfig::class.java)
            KLog.info(TAG, "parse pcdn interval config success !!! config: %s", pcdnIntervalConfig)
        } catch (e: java.lang.Exception) {
            KLog.error(TAG, "parse pcdn interval config fail !!!")
            return
        }
    }

    /**
     * 解析pcdn 提前量时间内仍可使用的配置列表
     */
    private fun parsePcdnIntervalIgnoreList(pcdnIntervalIgnoreListStr: String) {
        // The list is emptied before parsing, so an invalid string leaves no keys exempt from the
        // interval check.
        if (pcdnIntervalIgnoreListJson == pcdnIntervalIgnoreListStr) {
            KLog.info(TAG, "pcdn interval ignore list json is same with last time, just ignored !!!")
            return
        }
        pcdnIntervalIgnoreListJson = pcdnIntervalIgnoreListStr
        KLog.info(TAG, "parse new pcdn interval ignore list json: %s", pcdnIntervalIgnoreListStr)
        pcdnIntervalIgnoreList = ArrayList()
        if (TextUtils.isEmpty(pcdnIntervalIgnoreListJson)) {
            KLog.info(TAG, "pcdn interval ignore list is empty !!!")
            return
        }
        try {
            val typeToken = object : TypeToken<ArrayList<String>>() {}.type
            pcdnIntervalIgnoreList = Gson().fromJson(pcdnIntervalIgnoreListJson, typeToken)
            KLog.info(TAG, "parse pcdn interval ignore list success !!! config: %s", pcdnIntervalIgnoreList)
        } catch (e: java.lang.Exception) {
            KLog.error(TAG, "parse pcdn interval ignore list fail !!!")
            return
        }
    }

    /**
     * 解析pcdn SourceConfig配置
     */
    private fun parsePcdnSourceConfig(pcdnSourceConfigStr: String) {
        // The config is cleared before parsing, so an empty or invalid string turns off rewriting
        // until a valid value arrives.
        if (pcdnSourceConfigMapJson == pcdnSourceConfigStr) {
            KLog.info(TAG, "pcdn source config json is same with last time, just ignored !!!")
            return
        }
        pcdnSourceConfigMapJson = pcdnSourceConfigStr
        KLog.info(TAG, "parse new pcdn source config json: %s", pcdnSourceConfigStr)
        pcdnSourceConfig = null
        if (TextUtils.isEmpty(pcdnSourceConfigMapJson)) {
            KLog.info(TAG, "pcdn source config is empty !!!")
            return
        }
        try {
            pcdnSourceConfig = Gson().fromJson(pcdnSourceConfigMapJson, PcdnSourceConfig::class.java)
            KLog.info(TAG, "parse pcdn source config success !!! config: %s", pcdnSourceConfig)
        } catch (e: java.lang.Exception) {
            KLog.error(TAG, "parse pcdn source config fail !!!")
            return
        }
    }

    /**
     * Each key defaults to an empty string and is parsed on its own, so one bad value does not
     * stop the others from updating.
     */
    private fun refreshPcdnConfig() {
        val pcdnIntervalConfigStr = ServiceCenter2.getService(IDynamicConfigModule::class.java).getString("key_download_pcdn_interval_hours_config", "")
        parsePcdnIntervalConfig(pcdnIntervalConfigStr)
        val pcdnIntervalIgnoreListStr = ServiceCenter2.getService(IDynamicConfigModule::class.java).getString("key_download_pcdn_interval_ignore_list", "")
        parsePcdnIntervalIgnoreList(pcdnIntervalIgnoreListStr)
        val pcdnHostConfigStr = ServiceCenter2.getService(IDynamicConfigModule::class.java).getString("key_download_pcdn_host_config_v2", "")
        parsePcdnHostConfig(pcdnHostConfigStr)
        val pcdnSourceConfigStr = ServiceCenter2.getService(IDynamicConfigModule::class.java).getString("key_download_pcdn_source_config", "")
        parsePcdnSourceConfig(pcdnSourceConfigStr)
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private fun updateCdnUrlWithPcdn(info: NewDownloadInfo) {
        // Local copies are taken so the checks below each see one value even if a refresh replaces
        // the fields meanwhile.
        val pcdnHostConfigMap = this.pcdnHostConfigMap
        val pcdnSourceConfig = this.pcdnSourceConfig
        if (pcdnHostConfigMap.isNullOrEmpty()) {
            return
        }
        if (null == pcdnSourceConfig) {
            return
        }
        // 提前量时间是否合法
        val isIntervalInvalid = checkIntervalInvalid(info)
        // A failed interval check with a non-empty ignore list does not stop rewriting. The check
        // result is passed on, and then only ignore-listed host keys may be used.
        if (isIntervalInvalid && pcdnIntervalIgnoreList.isEmpty()) {
            KLog.info(TAG, "interval is not valid and pcdnIntervalIgnoreList is empty, just return !!!")
            return
        }
        // 根据source寻找hostConfig配置
        val sourceStr = info.source
        // A task with no source never gets a rewritten URL.
        if (TextUtils.isEmpty(sourceStr)) {
            return
        }
        var usedHostConfig = false
        // 1、正则匹配
        val sourceRegexMap = pcdnSourceConfig.regex
        if (null != sourceRegexMap) {
            for (entry in MapUtils.entrySet(sourceRegexMap)) {
                val regexStr = entry.key
                val hostConfigKeyList = entry.value
                // Each pattern is compiled at most once per regex string.
                var regexPattern = MapUtils.getOrNull(regexPatternMap, regexStr)
                if (null == regexPattern) {
                    try {
                        regexPattern = Pattern.compile(regexStr)
                    } catch (e: Exception) {
                        KLog.error(TAG, "parse sourceRegex: %s fail !!!", regexStr)
                        // An invalid regex is cached as an empty pattern. That pattern matches
                        // only an empty source, and empty sources have already returned, so the
                        // bad entry never matches and is never recompiled.
                        regexPattern = Pattern.compile("")
                    }
                    MapUtils.put(regexPatternMap, regexStr, regexPattern)
                }
                val matcher = regexPattern!!.matcher(sourceStr)
                // matches requires the whole source string to match, not just a substring.
                if (matcher.matches()) {
                    // Regex entries are tried in the map's iteration order. The first one whose
                    // key list actually rewrites a URL wins.
                    usedHostConfig = usePcdnHostConfigKeyList(info, hostConfigKeyList, isIntervalInvalid)
                    if (usedHostConfig) {
                        // 已替换地址，不再尝试下一条
                        break
                    }
                }
            }
        }
        // Exact matching is used only when no regex entry led to a rewrite.
        if (usedHostConfig) {
            return
        }
        // 2、全匹配
        val sourceFullMatchMap: Map<String, List<String>>? = pcdnSourceConfig.full_match
        if (null != sourceFullMatchMap) {
            // A source with no exact key gives null, which usePcdnHostConfigKeyList treats as
            // nothing to apply.
            val hostConfigKeyList = MapUtils.getOrNull(sourceFullMatchMap, sourceStr)
            usePcdnHostConfigKeyList(info, hostConfigKeyList, isIntervalInvalid)
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private fun usePcdnHostConfigKeyList(info: NewDownloadInfo, hostConfigKeyList: List<String>?, onlyIntervalIgnore: Boolean): Boolean {
        // Returns true as soon as one key rewrites the url or the backup url. Keys are tried in
        // list order.
        if (null == hostConfigKeyList || hostConfigKeyList.isEmpty()) {
            return false
        }
        // Reads the field again rather than the snapshot taken in updateCdnUrlWithPcdn.
        val configMap = pcdnHostConfigMap
        if (null == configMap || configMap.isEmpty()) {
            return false
        }
        for (hostConfigKey in hostConfigKeyList) {
            // 不支持配置提前量时间 && hostConfig不在ignore列表内，则继续寻找
            if (onlyIntervalIgnore && !ListUtils.contains(pcdnIntervalIgnoreList, hostConfigKey)) {
                continue
            }
            // A key missing from the map gives a null config. getCdnUrl then returns null for both
            // URLs and the next key is tried.
            val hostConfig = MapUtils.getOrNull(configMap, hostConfigKey)
            // 更换cdn地址
            var use = false
            // The url and the backup url are both tried with the same key, and a rewrite of either
            // one counts as success.
            val newUrl = getCdnUrl(hostConfig, info.url)
            if (null != newUrl) {
                use = true
                info.setCdnUrl(newUrl)
                KLog.info(TAG, "download source: %s, apply hostConfigKey: %s, url: %s, build new cdn url: %s",
                    info.source, hostConfigKey, info.url, newUrl)
            }
            val newBackUpUrl = getCdnUrl(hostConfig, info.backupUrl)
            if (null != newBackUpUrl) {
                use = true
                info.setBackupCdnUrl(newBackUpUrl)
                KLog.info(TAG, "download source: %s, apply hostConfigKey: %s, url: %s, build new backupCdnUrl url: %s",
                    info.source, hostConfigKey, info.url, newBackUpUrl)
            }
            if (use) {
                // 替换地址成功，跳出循环不再继续寻找
                return true
            }
            // 替换地址失败，则尝试下一个
        }
        return false
    }

    companion object {
        const val TAG = "KiwiDownloadComponent"
    }
}
