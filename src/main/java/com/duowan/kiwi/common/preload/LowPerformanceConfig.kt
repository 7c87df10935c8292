/*
 * Decides, feature by feature, whether the app should cut back work on a weak device, using
 * switches and thresholds delivered through IDynamicConfigModule. updateConfig copies every
 * switch, both mini-app lists, the message and download limits and the device-threshold JSON into
 * this object's mutable fields. It runs once at initialisation and again whenever an
 * IDynamicConfigResult event arrives. isLowPerformance is the entry point: it requires the main
 * process and the master switch, then combines the feature's own switch with isLowDevice, which
 * compares the hardware against the thresholds. The Lottie and Webp checks also push their verdict
 * into LottieLowPerformanceHelper and ImageLoader, and discardMessageIfNeed builds a message
 * throttle on the MessageBoard verdict.
 */
package com.duowan.kiwi.common.preload

import android.os.Build
import android.text.TextUtils
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult
import com.duowan.biz.util.DeviceInfoMgr
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.ui.utils.LottieLowPerformanceHelper
import com.google.gson.Gson
import de.greenrobot.event.Subscribe
import com.dallevex.component.login.module.ProcessConstant
import app.core.RomUtils2
import app.core.ListUtils
import app.core.ServiceCenter2

/**
 * A single shared instance whose init block runs on first access, so the first caller of any
 * member triggers the event registration and the first config load.
 */
object LowPerformanceConfig {
    const val TAG = "LowPerformanceConfig"
    /**
     * Master switch entry. Every DYNAMIC_CONFIG_ constant names one remote entry read in
     * updateConfig, so changing a value changes which entry is read.
     */
    const val DYNAMIC_CONFIG_ENABLE_LOW_PERFORMANCE = "enable_low_performance"
    /**
     * When this entry is true, isLowDevice reports true on any hardware. Features still need the
     * master switch and their own switch to be restricted.
     */
    const val DYNAMIC_CONFIG_FORCE_LOW_PERFORMANCE = "force_low_performance"
    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_CHANNEL_SLIDE_STATUS =
        "low_performance_channel_slide_status"
    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_UNITY = "low_performance_unity"
    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_VIDEO_PREVIEW =
        "low_performance_video_preview"
    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_PRELOAD_YL =
        "low_performance_preload_yl"
    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_PRELOAD_RN =
        "low_performance_preload_rn"
    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_MINI_APP =
        "low_performance_mini_app"
    /**
     * Entry holding a JSON array of strings, returned parsed by getMiniAppLowPerformanceList.
     */
    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_MINI_APP_LIST =
        "low_performance_mini_app_list"
    /**
     * Entry holding a JSON array of strings that canRemoveMiniApp searches.
     */
    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_REMOVE_MINI_APP_LIST =
        "low_performance_remove_mini_app_list"
    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_AI_BARRAGE =
        "low_performance_ai_barrage"
    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_CAPTION =
        "low_performance_caption"
    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_PRELOAD_MESSAGE_TAB =
        "low_performance_preload_message_tab"
    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_PUSH_FREQUENCY =
        "low_performance_push_frequency"
    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_LOTTIE =
        "low_performance_lottie"
    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_WEBP =
        "low_performance_webp"
    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_FRAME_DRAWABLE =
        "low_performance_frame_drawable"
    /**
     * Entry holding a JSON object parsed into LowDeviceInfo; it replaces
     * LOW_PERFORMANCE_DEVICE_INFO as a whole.
     */
    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_DEVICE_INFO =
        "low_performance_device_info"
    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_MESSAGE_INTERVAL =
        "low_performance_message_interval"
    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_DOWNLOAD_SPEED_LIMIT =
        "low_performance_download_speed_limit"
    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_DOWNLOAD_DELAY_MS =
        "low_performance_download_delay_ms"
    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_HISTORY_MESSAGE =
        "low_performance_history_message"

    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_MESSAGE_BOARD =
        "low_performance_message_board"

    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_HY_AD =
        "low_performance_hy_ad"

    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_H5_ACTIVITY =
        "low_performance_h5_activity"

    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_APM =
        "low_performance_apm"

    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_DOWNLOAD_COMPONENT =
        "low_performance_download_component"

    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_START_LIVE =
        "low_performance_start_live"

    const val DYNAMIC_CONFIG_LOW_PERFORMANCE_TV_SCREEN =
        "low_performance_tv_screen"

    /**
     * Shared parser for the device thresholds and both mini-app lists.
     */
    @JvmField
    val mGson = Gson()

    @JvmField
    var mForceLowPerformance = false
    /**
     * While false, isLowPerformance returns false for every BizType. It stays false until
     * updateConfig has run in the main process.
     */
    @JvmField
    var mLowPerformanceEnable = false
    /**
     * Per-feature switches: true lets the feature be restricted on a low device, false means
     * isLowPerformance never restricts it. These initial values hold until updateConfig overwrites
     * them, and updateConfig passes the same values as fallbacks.
     */
    @JvmField
    var mLowPerformanceChannelSlideStatus = true
    @JvmField
    var mLowPerformanceUnity = true
    @JvmField
    var mLowPerformanceVideoPreview = true
    @JvmField
    var mLowPerformancePreloadYL = true
    @JvmField
    var mLowPerformancePreloadRN = true
    @JvmField
    var mLowPerformanceMiniApp = true
    @JvmField
    var mLowPerformanceAIBarrage = true
    @JvmField
    var mLowPerformanceCaption = true
    @JvmField
    var mLowPerformancePreloadMessageTab = true
    @JvmField
    var mLowPerformancePushFrequency = true
    @JvmField
    var mLowPerformanceLottie = true
    @JvmField
    var mLowPerformanceWebp = true
    @JvmField
    var mLowPerformanceFrameDrawable = true
    @JvmField
    var mLowPerformanceHistoryMessage = true
    @JvmField
    var mLowPerformanceMessageBoard = true
    /**
     * Unlike most switches, HYAd and H5Activity start false, so these two features are restricted
     * only when remote config turns them on.
     */
    @JvmField
    var mLowPerformanceHYAd = false
    @JvmField
    var mLowPerformanceH5Activity = false
    @JvmField
    var mLowPerformanceAPM = true
    @JvmField
    var mLowPerformanceDownloadComponent = true
    @JvmField
    var mLowPerformanceStartLive = true
    @JvmField
    var mLowPerformanceTVScreen = true

    /**
     * 上次消息插入时间
     */
    @JvmField
    var mLastMessageInsertTime = 0L

    /**
     * 下载最大速度默认值
     */
    const val LOW_PERFORMANCE_DOWNLOAD_SPEED_LIMIT = 200L

    /**
     * 下载资源的延迟MS，默认20s
     */
    const val LOW_PERFORMANCE_DOWNLOAD_DELAY_MS = 20 * 1000L

    /**
     * 低配设备判定的默认配置
     */
    const val LOW_PERFORMANCE_DEVICE_INFO = "{\"totalMemory\":5500,\"availableMemory\":1250,\"maxMhzExynos\":2050,\"maxMhzKirin\":2300,\"maxMhzMtk\":2100,\"maxMhzQcom\":2600,\"maxMhzOther\":2000,\"sdkInt\":29,\"dpi\":400, \"numberOfCPUCores\":8}"
    /**
     * Thresholds read by isLowDevice: only sdkInt, numberOfCPUCores, totalMemory and maxMhzOther
     * are compared in this object. A default-constructed instance applies until updateConfig
     * parses the JSON.
     */
    @JvmField
    var mLowDeviceInfo: LowDeviceInfo = LowDeviceInfo()

    /**
     * Fallbacks must stay valid JSON string arrays, because both lists are parsed with Gson into
     * Array<String> on every use.
     */
    const val MINI_APP_LIST_DEFAULT = "[\"7jbq2fma\",\"mbqcs9ug\",\"pizbpc1n\",\"x6hxtybu\"]"
    const val REMOVE_MINI_APP_LIST_DEFAULT = "[\"832gagg7\",\"37ztov23\",\"7dn47493\",\"p12b1w2v\"]"

    /**
     * Kept as raw JSON and parsed on each call rather than once per config update.
     */
    @JvmField
    var mMiniAppListJson: String = MINI_APP_LIST_DEFAULT
    @JvmField
    var mRemoveMiniAppListJson: String = REMOVE_MINI_APP_LIST_DEFAULT

    //消息允许插入间隔时间，低配设备间隔时间阈值时间;
    const val MESSAGE_INTERVAL_DEFAULT = 300L
    /**
     * Compared against differences of System.currentTimeMillis in discardMessageIfNeed, so the
     * value is in milliseconds.
     */
    @JvmField
    var mMessageInterval = MESSAGE_INTERVAL_DEFAULT

    /**
     * Exposed only through getDownloadMaxSpeed and getDownloadDelayMS; nothing in this object
     * applies these limits itself.
     */
    @JvmField
    var mDownloadMaxSpeed = LOW_PERFORMANCE_DOWNLOAD_SPEED_LIMIT
    @JvmField
    var mDownloadDelayMS = LOW_PERFORMANCE_DOWNLOAD_DELAY_MS

    /**
     * Any exception in registration or the first load is logged, and the fields keep their
     * declared initial values.
     */
    init {
        try {
            // Registration is what lets the @Subscribe method onDynamicConfig receive config
            // results and reload.
            ArkUtils.register(this)
            updateConfig()
        } catch (e: Exception) {
            KLog.error(TAG, e)
        }
    }

    /**
     * Reloads every remote value into the fields, then re-applies the Lottie and Webp verdicts to
     * their helpers. Those calls come last so that they see the freshly loaded switches and
     * thresholds.
     */
    private fun updateConfig() {
        // Other processes return before reading anything and keep the initial values.
        // isLowPerformance answers false there anyway.
        if (!ProcessConstant.curIsMainProcess()) return
        // The master switch's fallback is not a fixed constant. It is true only when
        // RomUtils2.isOppoDevice() reports true and SDK_INT is at most 28, for example false on
        // SDK 29 whatever the device.
        val useMeticulousMode = RomUtils2.isOppoDevice() && android.os.Build.VERSION.SDK_INT <= 28
        // Each read fetches the module again from ServiceCenter2 and passes a fallback used when
        // the entry is absent.
        mLowPerformanceEnable = ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(
            DYNAMIC_CONFIG_ENABLE_LOW_PERFORMANCE,
            useMeticulousMode
        )
        mLowPerformanceChannelSlideStatus =
            ServiceCenter2.getService(IDynamicConfigModule::class.java)
                .getBoolean(DYNAMIC_CONFIG_LOW_PERFORMANCE_CHANNEL_SLIDE_STATUS, true)
        mLowPerformanceUnity =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(
                DYNAMIC_CONFIG_LOW_PERFORMANCE_UNITY,
                true
            )
        mLowPerformanceVideoPreview =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(
                DYNAMIC_CONFIG_LOW_PERFORMANCE_VIDEO_PREVIEW,
                true
            )
        mLowPerformancePreloadYL =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(
                DYNAMIC_CONFIG_LOW_PERFORMANCE_PRELOAD_YL,
                true
            )
        mLowPerformancePreloadRN =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(
                DYNAMIC_CONFIG_LOW_PERFORMANCE_PRELOAD_RN,
                true
            )
        mLowPerformanceMiniApp =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(
                DYNAMIC_CONFIG_LOW_PERFORMANCE_MINI_APP,
                true
            )
        mLowPerformanceAIBarrage =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(
                DYNAMIC_CONFIG_LOW_PERFORMANCE_AI_BARRAGE,
                true
            )
        mLowPerformanceCaption =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(
                DYNAMIC_CONFIG_LOW_PERFORMANCE_CAPTION,
                true
            )
        mLowPerformancePreloadMessageTab =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(
                DYNAMIC_CONFIG_LOW_PERFORMANCE_PRELOAD_MESSAGE_TAB,
                true
            )
        mLowPerformancePushFrequency =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(
                DYNAMIC_CONFIG_LOW_PERFORMANCE_PUSH_FREQUENCY,
                true
            )
        mLowPerformanceLottie =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(
                DYNAMIC_CONFIG_LOW_PERFORMANCE_LOTTIE,
                true
            )
        mLowPerformanceWebp =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(
                DYNAMIC_CONFIG_LOW_PERFORMANCE_WEBP,
                true
            )
        mLowPerformanceFrameDrawable =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(
                DYNAMIC_CONFIG_LOW_PERFORMANCE_FRAME_DRAWABLE,
                true
            )
        mLowPerformanceHistoryMessage =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(
                DYNAMIC_CONFIG_LOW_PERFORMANCE_HISTORY_MESSAGE,
                true
            )
        mLowPerformanceMessageBoard =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(
                DYNAMIC_CONFIG_LOW_PERFORMANCE_MESSAGE_BOARD,
                true
            )
        mLowPerformanceHYAd =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(
                DYNAMIC_CONFIG_LOW_PERFORMANCE_HY_AD,
                false
            )
        mLowPerformanceH5Activity =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(
                DYNAMIC_CONFIG_LOW_PERFORMANCE_H5_ACTIVITY,
                false
            )
        mLowPerformanceAPM =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(
                DYNAMIC_CONFIG_LOW_PERFORMANCE_APM,
                true
            )
        mLowPerformanceDownloadComponent =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(
                DYNAMIC_CONFIG_LOW_PERFORMANCE_DOWNLOAD_COMPONENT,
                true
            )

        mLowPerformanceStartLive =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(
                DYNAMIC_CONFIG_LOW_PERFORMANCE_START_LIVE,
                true
            )

        mLowPerformanceTVScreen =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(
                DYNAMIC_CONFIG_LOW_PERFORMANCE_TV_SCREEN,
                true
            )

        // None of these reads depends on another, so their order does not matter. They must all
        // finish before the isLowPerformance calls below.
        mForceLowPerformance =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(
                DYNAMIC_CONFIG_FORCE_LOW_PERFORMANCE,
                false
            )
        mMiniAppListJson =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getString(
                DYNAMIC_CONFIG_LOW_PERFORMANCE_MINI_APP_LIST,
                MINI_APP_LIST_DEFAULT
            )
        mRemoveMiniAppListJson =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getString(
                DYNAMIC_CONFIG_LOW_PERFORMANCE_REMOVE_MINI_APP_LIST,
                REMOVE_MINI_APP_LIST_DEFAULT
            )
        // Fallbacks are 300 ms for the message interval, 200 for the download speed and 20000 ms
        // for the download delay.
        mMessageInterval =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getLong(
                DYNAMIC_CONFIG_LOW_PERFORMANCE_MESSAGE_INTERVAL,
                MESSAGE_INTERVAL_DEFAULT
            )
        mDownloadMaxSpeed =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getLong(
                DYNAMIC_CONFIG_LOW_PERFORMANCE_DOWNLOAD_SPEED_LIMIT,
                LOW_PERFORMANCE_DOWNLOAD_SPEED_LIMIT
            )
        mDownloadDelayMS =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getLong(
                DYNAMIC_CONFIG_LOW_PERFORMANCE_DOWNLOAD_DELAY_MS,
                LOW_PERFORMANCE_DOWNLOAD_DELAY_MS
            )
        // One log line records every boolean switch after the reload.
        KLog.info(
            TAG,
            "updateConfig mLowPerformanceEnable = $mLowPerformanceEnable" +
                ", mLowPerformanceChannelSlideStatus = $mLowPerformanceChannelSlideStatus" +
                ", mLowPerformanceUnity = $mLowPerformanceUnity" +
                ", mLowPerformanceVideoPreview = $mLowPerformanceVideoPreview" +
                ", mLowPerformancePreloadYL = $mLowPerformancePreloadYL" +
                ", mLowPerformancePreloadRN = $mLowPerformancePreloadRN" +
                ", mLowPerformanceMiniApp = $mLowPerformanceMiniApp" +
                ", mLowPerformanceAIBarrage = $mLowPerformanceAIBarrage" +
                ", mLowPerformanceCaption = $mLowPerformanceCaption" +
                ", mLowPerformancePreloadMessageTab = $mLowPerformancePreloadMessageTab" +
                ", mLowPerformancePushFrequency = $mLowPerformancePushFrequency" +
                ", mLowPerformanceLottie = $mLowPerformanceLottie" +
                ", mLowPerformanceWebp = $mLowPerformanceWebp" +
                ", mLowPerformanceFrameDrawable = $mLowPerformanceFrameDrawable" +
                ", mLowPerformanceHistoryMessage = $mLowPerformanceHistoryMessage" +
                ", mLowPerformanceMessageBoard = $mLowPerformanceMessageBoard" +
                ", mLowPerformanceHYAd = $mLowPerformanceHYAd" +
                " ,mLowPerformanceH5Activity = $mLowPerformanceH5Activity" +
                " ,mLowPerformanceAPM = $mLowPerformanceAPM" +
                " ,mLowPerformanceDownloadComponent = $mLowPerformanceDownloadComponent" +
                " ,mLowPerformanceStartLive = $mLowPerformanceStartLive" +
                " ,mLowPerformanceTVScreen = $mLowPerformanceTVScreen" +
                " ,mForceLowPerformance = $mForceLowPerformance"
        )
        KLog.info(TAG, "updateConfig mMiniAppListJson = $mMiniAppListJson")
        KLog.info(TAG, "updateConfig mRemoveMiniAppListJson = $mRemoveMiniAppListJson")
        KLog.info(TAG, "updateConfig mMessageInterval = $mMessageInterval")

        // The built-in default string is used only when the entry itself is absent. A remote JSON
        // missing a key does not borrow that key's value from LOW_PERFORMANCE_DEVICE_INFO.
        val deviceInfoJson =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getString(
                DYNAMIC_CONFIG_LOW_PERFORMANCE_DEVICE_INFO,
                LOW_PERFORMANCE_DEVICE_INFO
            )
        // The whole LowDeviceInfo is replaced, so the thresholds change at once for later
        // isLowDevice calls.
        mLowDeviceInfo = mGson.fromJson(deviceInfoJson, LowDeviceInfo::class.java)
        KLog.info(TAG, "updateConfig mLowDeviceInfo = $mLowDeviceInfo")

        // Called for their side effects, which set LottieLowPerformanceHelper and ImageLoader; the
        // returned results are discarded.
        isLowPerformance(BizType.Lottie)
        isLowPerformance(BizType.Webp)
        // Needed because isLowPerformance returns before reaching isDisableLottie and
        // isDisableWebp when the master switch is off. Without this branch, turning the switch off
        // remotely would leave the helpers still in low-performance mode.
        if (!mLowPerformanceEnable) {
            LottieLowPerformanceHelper.setLowPerformance(false)
            ImageLoader.getInstance().setIsLowPerformanceDevice(false)
        }
    }

    /**
     * Pattern shared by the isDisable helpers: false when the feature's own switch is off,
     * otherwise the device verdict. They are private and reached only through isLowPerformance,
     * after its process and master-switch checks.
     */
    private fun isDisableAIBarrage(): Boolean {
        if (!mLowPerformanceAIBarrage) return false

        return isLowDevice()
    }

    private fun isDisableCaption(): Boolean {
        if (!mLowPerformanceCaption) return false

        return isLowDevice()
    }

    private fun isDisableMiniApp(): Boolean {
        if (!mLowPerformanceMiniApp) return false

        return isLowDevice()
    }

    private fun isDisableChannelSlideStatus(): Boolean {
        if (!mLowPerformanceChannelSlideStatus) return false

        return isLowDevice()
    }

    private fun isDisableUnity(): Boolean {
        if (!mLowPerformanceUnity) return false

        return isLowDevice()
    }

    private fun isDisableVideoPreview(): Boolean {
        if (!mLowPerformanceVideoPreview) return false

        return isLowDevice()
    }

    private fun isDisablePreloadYouLiao(): Boolean {
        if (!mLowPerformancePreloadYL) return false

        return isLowDevice()
    }

    private fun isDisablePreloadRN(): Boolean {
        if (!mLowPerformancePreloadRN) return false

        return isLowDevice()
    }

    private fun isDisablePreloadMessageTab(): Boolean {
        if (!mLowPerformancePreloadMessageTab) return false

        return isLowDevice()
    }

    private fun isDisablePushFrequency(): Boolean {
        if (!mLowPerformancePushFrequency) return false

        return isLowDevice()
    }

    /**
     * Unlike the plain helpers, every query for BizType.Lottie rewrites the helper's state and
     * writes a log line, so a caller that only asks also reconfigures Lottie.
     */
    private fun isDisableLottie(): Boolean {
        val disable = if (!mLowPerformanceLottie) false else isLowDevice()
        LottieLowPerformanceHelper.setLowPerformance(disable)
        KLog.info(TAG, "isDisableLottie : $disable")
        return disable
    }

    /**
     * Likewise, every BizType.Webp query resets ImageLoader's low-performance flag to the computed
     * verdict.
     */
    private fun isDisableWebp(): Boolean {
        val disable = if (!mLowPerformanceWebp) false else isLowDevice()
        ImageLoader.getInstance().setIsLowPerformanceDevice(disable)
        KLog.info(TAG, "isDisableWebp : $disable")
        return disable
    }

    private fun isDisableFrameDrawable(): Boolean {
        if (!mLowPerformanceFrameDrawable) return false

        return isLowDevice()
    }

    private fun isDisableHistoryMessage(): Boolean {
        if (!mLowPerformanceHistoryMessage) return false

        return isLowDevice()
    }

    private fun isDisableMessageBoard(): Boolean {
        if (!mLowPerformanceMessageBoard) return false

        return isLowDevice()
    }

    /**
     * Its switch starts false, so without remote config this returns false even on a low device.
     */
    private fun isDisableHyAd(): Boolean {
        if (!mLowPerformanceHYAd) return false

        return isLowDevice()
    }

    private fun isDisableH5Activity(): Boolean {
        if (!mLowPerformanceH5Activity) return false

        return isLowDevice()
    }

    private fun isDisableAPM(): Boolean {
        if(!mLowPerformanceAPM) return false

        return isLowDevice()
    }

    private fun isDisableDownloadComponent(): Boolean {
        if(!mLowPerformanceDownloadComponent) return false

        return isLowDevice()
    }

    private fun isDisableStartLive(): Boolean {
        if(!mLowPerformanceStartLive) return false

        return isLowDevice()
    }

    private fun isDisableTVScreen(): Boolean {
        if(!mLowPerformanceTVScreen) return false

        return isLowDevice()
    }

    /**
     * Answers true only if all of these hold: the process is the main one, the master switch is
     * on, the feature's switch is on, and isLowDevice reports true. For example, with the master
     * switch on and mLowPerformanceUnity false, Unity yields false even on a forced low device.
     */
    fun isLowPerformance(type: BizType): Boolean {
        // Checked on every call, not only in updateConfig, so other processes never see a
        // restriction.
        if (!ProcessConstant.curIsMainProcess()) {
            return false
        }

        if (!mLowPerformanceEnable) {
            return false
        }

        // The when is used as an expression without else, so the compiler requires a branch for
        // every BizType value, and a new value needs its own branch here.
        return when (type) {
            BizType.ChannelSlideStatus -> {
                isDisableChannelSlideStatus()
            }
            BizType.Unity -> {
                isDisableUnity()
            }
            BizType.VideoPreview -> {
                isDisableVideoPreview()
            }
            BizType.YouLiao -> {
                isDisablePreloadYouLiao()
            }
            BizType.RN -> {
                isDisablePreloadRN()
            }
            BizType.MiniAPP -> {
                isDisableMiniApp()
            }
            BizType.AIBarrage -> {
                isDisableAIBarrage()
            }
            BizType.Caption -> {
                isDisableCaption()
            }
            BizType.MessageTab -> {
                isDisablePreloadMessageTab()
            }
            BizType.PushFrequency -> {
                isDisablePushFrequency()
            }
            BizType.Lottie -> {
                isDisableLottie()
            }
            BizType.Webp -> {
                isDisableWebp()
            }
            BizType.FrameDrawable -> {
                isDisableFrameDrawable()
            }
            BizType.HistoryMessage -> {
                isDisableHistoryMessage()
            }
            BizType.MessageBoard -> {
                isDisableMessageBoard()
            }
            BizType.HyAd -> {
                isDisableHyAd()
            }
            BizType.H5Activity -> {
                isDisableH5Activity()
            }
            BizType.DownloadComponent -> {
                isDisableDownloadComponent()
            }
            BizType.APM -> {
                isDisableAPM()
            }
            BizType.StartLive -> {
                isDisableStartLive()
            }
            BizType.TvScreen -> {
                isDisableTVScreen()
            }
        }
    }

    /**
     * Hardware verdict shared by every feature: true if forced, otherwise true when any threshold
     * check trips, otherwise the answer of DynamicPerformanceMgr.
     */
    fun isLowDevice(): Boolean {
        // Checked before the try, so forcing wins even where the hardware probes would throw.
        if (mForceLowPerformance) return true

        // The checks run in order and the first true one returns. With the default thresholds, SDK
        // 28 trips the first check. A device with 8 cores and 6442450944 bytes of total memory
        // passes the memory check, since that is 6144 MB, above 5500. A maximum of 1800000 kHz
        // then trips the next check, since 1800 MHz is at most 2000.
        try {
            //系统版本低于配置
            if (android.os.Build.VERSION.SDK_INT < mLowDeviceInfo.sdkInt) return true

            //CPU核心数小于配置
            if (DeviceInfoMgr.getNumberOfCPUCores() < mLowDeviceInfo.numberOfCPUCores) return true

            //总内存（MB）不大于配置
            if (DeviceInfoMgr.getTotalMemory(BaseApp.gContext) / (1024 * 1024) <= mLowDeviceInfo.totalMemory) return true

            //CPU最大频率（MHz）不高于配置
            if (DeviceInfoMgr.getCPUMaxFreqKHz() / 1000 <= mLowDeviceInfo.maxMhzOther) return true

            // Reached only when every static threshold passes, so a capable device can still be
            // judged low at run time.
            return DynamicPerformanceMgr.isLowPerformance()
        } catch (e: Exception) {
            // Any probe failure makes the device count as not low.
            KLog.error(TAG, "isLowDevice error : ${e.message}")
        }
        return false
    }

    /**
     * 是否可以删除小程序
     */
    fun canRemoveMiniApp(extUuid: String?): Boolean {
        // Null or empty input is never removable.
        if (TextUtils.isEmpty(extUuid)) return false

        var isCanRemove = false
        try {
            // The list is parsed on each call. Matching is whatever ListUtils.contains does with
            // the extUuid string.
            isCanRemove = ListUtils.contains(
                mGson.fromJson(mRemoveMiniAppListJson, Array<String>::class.java).toList(),
                extUuid
            )
        } catch (e: Exception) {
            // A malformed list counts as no match, so nothing is removable.
            KLog.error(TAG, "canRemoveMiniApp error : ${e.message}")
        }
        return isCanRemove
    }

    /**
     * Not gated by isLowPerformance, so callers get the list whether or not the device is low.
     */
    fun getMiniAppLowPerformanceList(): List<String> {
        var list = listOf<String>()
        try {
            list = mGson.fromJson(mMiniAppListJson, Array<String>::class.java).toList()
        } catch (e: Exception) {
            // A parse failure yields an empty list instead of an exception.
            KLog.error(TAG, "getMiniAppLowPerformanceList error : ${e.message}")
        }
        return list
    }

    /**
     * Any config result triggers a full reload, whatever entries it carries.
     */
    @Subscribe
    fun onDynamicConfig(result: IDynamicConfigResult) {
        updateConfig()
    }

    /**
     * Returns true when a message should be dropped: only while the MessageBoard verdict is low
     * and less than mMessageInterval ms has passed since the last message allowed through.
     */
    fun discardMessageIfNeed(): Boolean {
        //不是低配功能的情况，不执行消息丢弃
        if (!isLowPerformance(BizType.MessageBoard)) {
            return false
        }

        //当前时间，如果距离上次处理并实际可见的消息时间没有超过{mMessageInterval}的时间，则继续丢弃消息
        val isTimeout = System.currentTimeMillis() - mLastMessageInsertTime > mMessageInterval
        //当前时间，如果距离上次处理并实际可见的消息时间已经超过{mMessageInterval}的时间，则更新可见消息处理时间并正常处理消息
        if (isTimeout) {
            // Example with the 300 ms interval: allowed at 1000, a call at 1200 sees 200, not
            // above 300, and drops. A call at 1400 sees 400, so it records 1400 and allows. With
            // the initial value of 0 the first call always allows.
            mLastMessageInsertTime = System.currentTimeMillis()
            return false
        }
        // A dropped message does not move the timestamp, so drops never extend the wait.
        return true
    }

    /**
     * Holds the remote value or the 20000 ms fallback, as set by the last updateConfig.
     */
    fun getDownloadDelayMS(): Long {
        return mDownloadDelayMS
    }

    /**
     * Holds the remote value or the fallback of 200; no unit is set in this object.
     */
    fun getDownloadMaxSpeed(): Long {
        return mDownloadMaxSpeed
    }
}
