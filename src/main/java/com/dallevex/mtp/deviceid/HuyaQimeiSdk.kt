/*
 * Obtains and caches the qimei16/qimei36 identifier pair through OstarSDK under APP_KEY. init must
 * run first: it initializes the SDK, turns every data source off, loads Base64-encoded values from
 * shared preferences, re-enables sources from the parameter map and starts a remote fetch.
 * getQimei returns both cached values at once, or starts that background fetch and returns an
 * empty list, with results going to the callback. Each fetch stores non-empty values, updates
 * needRetry and errCode, and, with statistics on, reports the elapsed time as a metric.
 */
package com.dallevex.mtp.deviceid

import android.content.Context
import android.content.SharedPreferences
import com.dallevex.data.MonitorReqData
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.utils.Base64
import com.dallevex.mtp.utils.NetworkUtils
import com.ixtatix.huya.star.log.IObservableLog
import com.ixtatix.huya.star.sdk.OstarSDK
import kotlin.concurrent.thread

object HuyaQimeiSdk {
    val TAG = "HuyaQimeiSdk"

    const val QIMEI_Q36 = "q36"

    const val QIMEI_Q16 = "q16"

    internal val APP_KEY = "YOUR_OSTAR_APP_KEY"

    /**
     * Set from each remote result; once false, getQimei starts no more fetches and returns an
     * empty list without calling back.
     */
    var needRetry = true

    /**
     * 是否开启qimei统计
     */
    var isQimeiStatisOn = false

    /**
     * Written by the fetch thread only when statistics are on, then subtracted from the current
     * time to give cost_time.
     */
    var timeStampStart : Long = 0

    private var parameter: Map<String, String>? = null

    /**
     * 获取qimei可能有三中情况
     * 1. qimei不为空，直接使用
     * 2. qimei为空，请求失败过
     * 3. qimei为空，去远端获，异步请求
     */
    fun getQimei(complete: ((String, String) -> Unit)?) : List<String> {
        if (!initSuccess) {
            MTPApi.LOGGER.error(TAG, "HuyaQimeiSdk init fail")
        }

        // 1. qimei不为空，直接使用
        if (!qimei16.isNullOrEmpty() && !qimei36.isNullOrEmpty()) {
            MTPApi.LOGGER.info(
                TAG,
                "get from cache successfully: [$qimei16, $qimei36]"
            )
            // Needs both values non-empty; a single cached value still leads to a fetch.
            return listOf(qimei16!!, qimei36!!)
        }

        // 2. qimei为空，请求失败过
        if (needRetry) {
            MTPApi.LOGGER.info(TAG, "get from cache fail, try to get from remote")
            getQimeiFromRemoteIfNeeded(complete)
        }

        // Reached whenever the cache is incomplete, fetch or not; fetched values arrive only
        // through complete.
        return emptyList()
    }

    /**
     * Only the six STRATEGY_* keys act and others are ignored; exactly "1" enables a source and
     * any other value disables it, e.g. {enableIMEI=1, enableMAC=0} turns IMEI on and MAC off.
     */
    private fun parseStrategy(strategy: Map<String, String>) {
        for (entry in strategy) {
            val key = entry.key
            val value = entry.value
            if (key == HuyaQimeiSdk.STRATEGY_ANDROID_ID) {
                OstarSDK.getInstance(APP_KEY)
                    .strategy
                    .enableAndroidId(value == "1")
            } else if (key == HuyaQimeiSdk.STRATEGY_CID) {
                OstarSDK.getInstance(APP_KEY)
                    .strategy
                    .enableCid(value == "1")
            } else if (key == HuyaQimeiSdk.STRATEGY_IMEI) {
                OstarSDK.getInstance(APP_KEY)
                    .strategy
                    .enableIMEI(value == "1")
            } else if (key == HuyaQimeiSdk.STRATEGY_IMSI) {
                OstarSDK.getInstance(APP_KEY)
                    .strategy
                    .enableIMSI(value == "1")
            } else if (key == HuyaQimeiSdk.STRATEGY_MAC) {
                OstarSDK.getInstance(APP_KEY)
                    .strategy
                    .enableMAC(value == "1")
            } else if (key == HuyaQimeiSdk.STRATEGY_OAID) {
                OstarSDK.getInstance(APP_KEY)
                    .strategy
                    .enableOAID(value == "1")
            }
        }
    }

    internal fun getQimeiForceUpdate(strategy: Map<String, String>? = null, complete: ((String, String) -> Unit)?) {
        val token = getQimeiToken(strategy)


        try {
            val result = Util.requestQimeiFromRemote(token)
            errCode = result.errCode
            needRetry = result.needRetry
            // errCode and needRetry are recorded before the callback; if result.pair is null, the
            // !! throws, the catch logs it and complete never runs, so nothing is stored.
            complete?.invoke(result.pair!!.first, result.pair!!.second)
            MTPApi.LOGGER.debug(TAG, "get qimei from remote: $result")
        } catch (e: Throwable) {
            e.printStackTrace()
            MTPApi.LOGGER.error(TAG, "error occur: ${e.message}")
        }
    }

    /**
     * 缓存中没有有效的QIMEI时，在子线程中向远端请求并写入本地存储
     */
    @Synchronized
    private fun getQimeiFromRemoteIfNeeded(complete: ((String, String) -> Unit)?) {
        // Without a network the callback gets two empty strings at once and needRetry is
        // unchanged, so a later getQimei tries again.
        if (!NetworkUtils.isNetworkAvailable()) {
            complete?.invoke("", "")
            MTPApi.LOGGER.error(TAG, "Network is not available, request from remote to get QIMEI is cancelled")
            return
        }
        // Returns without calling complete when both cached values exist and the SDK still accepts
        // them.
        if (!qimei16.isNullOrEmpty() && !qimei36.isNullOrEmpty() && OstarSDK.getInstance(APP_KEY)
                .isOstarValid(qimei16, qimei36)
        ) {
            return
        }
        // Resolved on the caller's thread; a null application context throws here, before any
        // thread starts.
        val context = requireNotNull(MTPApi.CONTEXT.applicationContext)
        // @Synchronized covers only these checks and the thread start, so the fetch and callback
        // run later on this new thread.
        thread {
            if (isQimeiStatisOn) {
                timeStampStart = System.currentTimeMillis()
            }
            getQimeiForceUpdate(null) { q16, q36 ->
                if (isQimeiStatisOn) {
                    val reqData = MonitorReqData()
                    reqData.sMetricName = "mtp.qimei.cost"
                    reqData.vField.add(
                        MonitorReqData.FieldWrapper(
                            "cost_time",
                            System.currentTimeMillis() - timeStampStart
                        )
                    )
                    if (q16.isNotEmpty() || q36.isNotEmpty()) {
                        MTPApi.MONITOR.request(reqData)
                    }
                }
                val storage: SharedPreferences =
                    context.getSharedPreferences(HuyaDidSdk.prefsName, Context.MODE_MULTI_PROCESS)
                // Each non-empty value is stored as Base64 of its UTF-8 bytes, the form init
                // decodes; an empty value leaves the stored entry as it was.
                if (q16.isNotEmpty()) storage.edit()
                    .putString(QIMEI_Q16, Base64.encodeToString(q16.toByteArray())).apply()
                if (q36.isNotEmpty()) storage.edit()
                    .putString(QIMEI_Q36, Base64.encodeToString(q36.toByteArray())).apply()
                // Memory is overwritten even with empty values, so the next getQimei fetches again
                // while storage keeps the older entry.
                qimei16 = q16
                qimei36 = q36
                complete?.invoke(q16, q36)
            }
        }
    }

    fun getQimeiToken(strategy: Map<String, String>? = null) : String {
        if (strategy != null) {
            parseStrategy(strategy)
        }

        return OstarSDK.getInstance(APP_KEY).getToken()
    }

    fun init(context: Context, initParameter: Map<String, String>? = null) {
        this.parameter = initParameter

        // Logging is on only for exactly "1" under setLogAble; a null map leaves it off.
        val writeLogEnable = initParameter?.get(PARAMETER_LOG_ENABLE) == "1"
        initSuccess = OstarSDK.getInstance(APP_KEY).setLogAble(writeLogEnable).setLogObserver(IObservableLog {
            MTPApi.LOGGER.info(it)
        }).init(context)

        // This disables every data source by default; parseStrategy below may enable them again on
        // the APP_KEY instance.
        OstarSDK.getInstance(APP_KEY).strategy.enableOAID(false)
            .enableIMEI(false).enableIMSI(false)
            .enableAndroidId(false).enableMAC(false)
            .enableCid(false).enableProcessInfo(false)

        if (!initSuccess) {
            MTPApi.LOGGER.error(TAG, "HuyaQimeiSdk init fail")
        }

        try {
            val storage = context.getSharedPreferences(HuyaDidSdk.prefsName, Context.MODE_MULTI_PROCESS)
            qimei16 = storage.getString(QIMEI_Q16, "")
            // A read or decode error is swallowed below, leaving the field as last assigned; a
            // missing entry stays an empty string.
            if (!qimei16.isNullOrEmpty()) qimei16 = Base64.decodeString(qimei16!!).toString(Charsets.UTF_8)
            qimei36 = storage.getString(QIMEI_Q36, "")
            if (!qimei36.isNullOrEmpty()) qimei36 = Base64.decodeString(qimei36!!).toString(Charsets.UTF_8)
        } catch (ignore: Throwable) {
        }

        // Runs after the blanket disable, so only sources given "1" end up enabled.
        this.parameter?.let {
            parseStrategy(it)
        }

        // Runs last so the values loaded above can let it return early; with no callback, fetched
        // results are only stored.
        getQimeiFromRemoteIfNeeded(null)
    }

    // 设置是否统计QIMEI去网络请求时间
    fun setStatisOn(isStatisOn: Boolean) {
        isQimeiStatisOn = isStatisOn
    }

    // OSTAR Param
    val PARAMETER_LOG_ENABLE = "setLogAble"
    val PARAMETER_DEBUG_ENABLE = "setDebug"

    val STRATEGY_ANDROID_ID = "enableAndroidId"
    val STRATEGY_CID = "enableCid"
    val STRATEGY_IMEI = "enableIMEI"
    val STRATEGY_IMSI = "enableIMSI"
    val STRATEGY_MAC = "enableMAC"
    val STRATEGY_OAID = "enableOAID"

    private var qimei16 : String? = null
    private var qimei36 : String? = null
    var initSuccess : Boolean = false
    var errCode : Int = 0
}
