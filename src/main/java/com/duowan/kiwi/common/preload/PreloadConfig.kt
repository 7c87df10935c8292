/*
 * Decides whether RN and YouLiao preloading is turned off, using usage records stored as JSON maps
 * in a Config store. Each map holds a use-time entry plus one timestamp entry per process start.
 * The object's init records a start in both maps and may ask the server whether the client is in
 * the company environment. filterReloadRNBusiness and onYouLiaoVisibleToUser reset a map to a
 * fresh use time. isRNDisablePreload and isYLDisablePreload combine a low-performance check with
 * the start count and the time since last use. initRNConfig must run before filterReloadRNBusiness
 * can match any module.
 */
package com.duowan.kiwi.common.preload

import android.net.Uri
import app.core.MapUtils
import app.core.ParseUtil2
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.ClientEnvReq
import com.duowan.HUYA.ClientEnvRsp
import com.duowan.ark.app.BaseApp
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.wup.launch.LaunchWupFunction
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.dallevex.hybrid.react.core.IReactAdaptivePreloadHandler
import com.dallevex.hybrid.react.utils.ReactUriHelper
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.Config

object PreloadConfig {
    const val TAG = "PreloadConfig"
    const val CONFIG_NAME = "PreloadConfig"

    const val RN_USE_TIME_KEY = "rn_use_time"
    const val YL_USE_TIME_KEY = "yl_use_time"

    const val CONFIG_CLIENT_ENV = "CONFIG_CLIENT_ENV"
    const val CONFIG_RN_PRE_LOAD_CONFIG = "CONFIG_RN_PRE_LOAD_CONFIG"
    const val CONFIG_YL_PRE_LOAD_CONFIG = "CONFIG_YL_PRE_LOAD_CONFIG"

    const val DEFAULT_PRE_LOAD_LOSE_CACHE_COUNT = 5
    /**
     * 72 hours in milliseconds (259,200,000), the fallback when dynamic config gives no
     * expiration.
     */
    const val DEFAULT_PRE_LOAD_LOSE_CACHE_EXPIRATION = 72 * 60 * 60 * 1000L

    const val DYNAMIC_PRE_LOAD_LOSE_CACHE_COUNT = "pre_load_lose_count"
    const val DYNAMIC_PRE_LOAD_LOSE_CACHE_EXPIRATION_KEY = "pre_load_cache_expiration_time"
    const val DYNAMIC_PRE_LOAD_LOSE_ENABLE = "pre_load_lose_enable"
    /**
     * When false, isDisablePreload never reports a business as disabled. It is set once, in init,
     * from dynamic config.
     */
    private var mPreloadEnable = true

    /**
     * Module names whose opening counts as RN use in filterReloadRNBusiness. The list stays empty
     * until initRNConfig fills it.
     */
    private val mPreAdaptiveList: MutableList<String> = mutableListOf()
    private val mGson = Gson()

    /**
     * An empty or absent stored string gives a new empty map that callers can add to. Otherwise
     * the stored JSON object is parsed with string keys and values.
     */
    private fun getRNConfig(): MutableMap<String,String> {
        val string = Config.getInstance(BaseApp.gContext, CONFIG_NAME).getString(CONFIG_RN_PRE_LOAD_CONFIG, "")
        if (string.isNullOrEmpty()) {
            return HashMap()
        }
        return mGson.fromJson(string, object : TypeToken<Map<String,String>>(){}.type)
    }

    private fun getYLConfig(): MutableMap<String,String> {
        val string = Config.getInstance(BaseApp.gContext, CONFIG_NAME).getString(CONFIG_YL_PRE_LOAD_CONFIG, "")
        if (string.isNullOrEmpty()) {
            return HashMap()
        }
        return mGson.fromJson(string, object : TypeToken<Map<String,String>>(){}.type)
    }

    private fun isCompanyEnv(): Boolean {
        return Config.getInstance(BaseApp.gContext, CONFIG_NAME).getBoolean(CONFIG_CLIENT_ENV, false)
    }

    /**
     * Expiration in ms and the start-count threshold. They stay zero until init assigns them, and
     * stay zero if init throws first.
     */
    private var mDynamicConfigTime = 0L
    private var mDynamicConfigCount = 0

    /**
     * The stored RN map is replaced by one holding only the current use time. This drops the
     * recorded starts, so counting begins again at the next init. Errors are logged and swallowed.
     */
    fun filterReloadRNBusiness(uri: Uri?) {
        if (uri == null) {
            return
        }
        try {
            val module = ReactUriHelper.readString(uri, "rnmodule")
            KLog.info(TAG, "filterReloadRNBusiness module : $module")
            if (module.isNotEmpty() && ListUtils.contains(mPreAdaptiveList, module)) {
                val config = HashMap<String, String>()
                MapUtils.put(config, RN_USE_TIME_KEY, System.currentTimeMillis().toString())
                setRNConfig(config)
            }
        } catch (e : Exception) {
            KLog.info(TAG, "filterReloadRNBusiness error : $e")
        }
    }

    /**
     * The log shows values init has already loaded, because init runs when the object is first
     * accessed.
     */
    fun initRNConfig(reactAdaptivePreloadHandler: IReactAdaptivePreloadHandler?) {
        try {
            ListUtils.addAll(mPreAdaptiveList, reactAdaptivePreloadHandler?.getAdaptivePreloadList(), true)
            KLog.info(
                TAG,
                "initRNConfig mPreAdaptiveList : $mPreAdaptiveList, mDynamicConfigTime : $mDynamicConfigTime, mDynamicConfigCount : $mDynamicConfigCount , mPreloadEnable : $mPreloadEnable"
            )
        } catch (e: Exception) {
            KLog.error(TAG, "initConfig error : $e")
        }
    }

    /**
     * Runs after the property initializers above, so mGson and the dynamic fields must stay
     * declared before this block. The dynamic values are read first because updateConfig compares
     * against mDynamicConfigCount.
     */
    init {
        try {

            mPreloadEnable = ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(
                DYNAMIC_PRE_LOAD_LOSE_ENABLE,
                true
            )
            mDynamicConfigTime = ServiceCenter2.getService(IDynamicConfigModule::class.java).getLong(
                DYNAMIC_PRE_LOAD_LOSE_CACHE_EXPIRATION_KEY,
                DEFAULT_PRE_LOAD_LOSE_CACHE_EXPIRATION
            )
            mDynamicConfigCount = ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt(
                DYNAMIC_PRE_LOAD_LOSE_CACHE_COUNT,
                DEFAULT_PRE_LOAD_LOSE_CACHE_COUNT
            )

            updateConfig(getRNConfig(), RN_USE_TIME_KEY)
            updateConfig(getYLConfig(), YL_USE_TIME_KEY)

            val isCompanyEnv = isCompanyEnv()
            KLog.info(TAG, "isCompanyEnv:%s", isCompanyEnv)
            //是否为公司内网环境,内网环境不需要预加载
            if (!isCompanyEnv && !isRNDisablePreload() && !isYLDisablePreload()) {
                object :
                    LaunchWupFunction.GetClientEnv(ClientEnvReq()) {
                    override fun onError(error: DataException, fromCache: Boolean) {
                        super.onError(error, fromCache)
                        KLog.error(TAG, error)
                    }

                    override fun onResponse(response: ClientEnvRsp, fromCache: Boolean) {
                        super.onResponse(response, fromCache)
                        KLog.info(TAG, "response : $response")
                        setEnvConfig(response.iOfficEnv == 1)
                        if (response.iOfficEnv == 1) {
                            KLog.info(
                                TAG,
                                "GetClientEnv onResponse: isCompanyEnv:%s",
                                response.iOfficEnv == 1
                            )
                        }
                    }
                }.execute(CacheType.NetOnly)

            }
            DeviceInfoReport.report()
        } catch (e: Exception) {
            KLog.error(TAG, e)
        }
    }

    /**
     * Returns true only when the last use is older than mDynamicConfigTime and more than
     * mDynamicConfigCount starts are recorded. The start count is the map size minus the use-time
     * entry. Example with defaults: seven entries give 6 > 5, and a use 80 h ago exceeds 72 h, so
     * the result is true. A missing use time reads as "0", so the time condition holds. Any
     * exception gives false.
     */
    private fun isDisablePreload(config: MutableMap<String, String>,key: String) : Boolean {
        try {
            // An off switch also skips the check and reports not disabled.
            if (isCompanyEnv() || !mPreloadEnable) {
                //内网不预加载
                return false
            }
            if (config.isEmpty()) {
                return false
            }
            val size = MapUtils.size(config)
            val lastLoadTime = ParseUtil2.parseLong(MapUtils.get(config, key, "0"), 0L)
            val disable = (System.currentTimeMillis() - lastLoadTime) > mDynamicConfigTime && size - 1 > mDynamicConfigCount
            KLog.info(TAG, "isDisablePreload config : $config, result : $disable")
            return disable
        } catch (e: Exception) {
            KLog.error(TAG, "isDisablePreload error : $e")
        }
        return false
    }

    fun isRNDisablePreload() : Boolean {
        // A low-performance result disables preload before any usage check.
        if (LowPerformanceConfig.isLowPerformance(BizType.RN)) {
            return true
        }
        return isDisablePreload(getRNConfig(), RN_USE_TIME_KEY)
    }

    fun isYLDisablePreload() : Boolean {
        if(LowPerformanceConfig.isLowPerformance(BizType.YouLiao)) {
            return true
        }
        return isDisablePreload(getYLConfig(), YL_USE_TIME_KEY)
    }

    /**
     * The YouLiao counterpart of the RN reset: the stored map becomes only the new use time.
     */
    fun onYouLiaoVisibleToUser() {
        try {
            KLog.info(TAG, "onYouLiaoVisibleToUser")
            val config = HashMap<String, String>()
            MapUtils.put(config, YL_USE_TIME_KEY, System.currentTimeMillis().toString())
            setYLConfig(config)
        } catch (e : Exception) {
            KLog.error(TAG, "onYouLiaoVisibleToUser error : $e")
        }
    }

    private fun setEnvConfig(isCompanyEnv : Boolean) {
        Config.getInstance(BaseApp.gContext, CONFIG_NAME).setBoolean(CONFIG_CLIENT_ENV, isCompanyEnv)
    }

    private fun setRNConfig(newString : MutableMap<String, String>) {
        val configs = mGson.toJson(newString)
        Config.getInstance(BaseApp.gContext, CONFIG_NAME).setString(CONFIG_RN_PRE_LOAD_CONFIG, configs)
    }

    private fun setYLConfig(newString : MutableMap<String, String>) {
        val configs = mGson.toJson(newString)
        Config.getInstance(BaseApp.gContext, CONFIG_NAME).setString(CONFIG_YL_PRE_LOAD_CONFIG, configs)
    }

    /**
     * Records one process start. An empty map first gets a use time of now. While size - 1 <=
     * mDynamicConfigCount, a key holding the current millisecond string, with value "0", is added
     * and saved. With the default count of 5, adding stops at seven entries, exactly when
     * isDisablePreload's count condition becomes true.
     */
    private fun updateConfig(oldConfig : MutableMap<String, String>, key : String) {
        if (oldConfig.isEmpty()) {
            MapUtils.put(oldConfig, key, System.currentTimeMillis().toString())
        }
        KLog.info(TAG, "updateConfig oldConfig : $oldConfig")
        val size = oldConfig.size
        if (size - 1 <= mDynamicConfigCount) {
            MapUtils.put(oldConfig, System.currentTimeMillis().toString(), "0")
            if (RN_USE_TIME_KEY == key) {
                setRNConfig(oldConfig)
            } else if (YL_USE_TIME_KEY == key) {
                setYLConfig(oldConfig)
            }
        }
    }
}
