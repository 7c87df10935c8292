/*
 * Picks a push-frequency tier (low, middle or high) from the dynamic config entry
 * hysignal_push_frequency_config and applies it to the signal push pipeline. updateFrequencyConfig
 * chooses the tier from the low-performance flag, the battery level and the SDK level. It sends
 * the tier's frequency map to IHal and its message cap to HySignalPushManager, along with the
 * shared dispatch threshold. The singleton registers itself on the ArkUtils bus when it is first
 * used, so each low-memory event re-runs the selection. mLastFrequencyConfig holds the last
 * applied tier so an unchanged tier is not pushed again.
 */
package com.dallevex.hysignal.biz

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult
import com.duowan.hal.IHal
import com.duowan.kiwi.common.preload.BizType
import com.duowan.kiwi.common.preload.LowPerformanceConfig
import com.duowan.kiwi.common.preload.event.Event_Performance
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dallevex.mtp.utils.json.JsonUtils
import de.greenrobot.event.Subscribe

object HysignalPushFrequencyConfig {

    private const val TAG = "HysignalPushFrequencyConfig"
    /**
     * Serialized JSON of the last applied tier, null until the first successful apply; compared by
     * string equality to skip repeat work.
     */
    private var mLastFrequencyConfig: String? = null
    /**
     * Default percentage used when the dynamic config has no low_battery_percent_config value.
     */
    private const val LOW_BATTERY_PERCENT = 15

    init {
        // Registration makes the @Subscribe handler below receive bus events.
        ArkUtils.register(this)
    }

    /**
     * Reads battery capacity as a percentage and compares it with the configurable limit, for
     * example a reading of 12 against the default 15 counts as low.
     */
    private fun isBatteryLow(): Boolean {
        val bm: BatteryManager =
            BaseApp.gContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        val batteryLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        // A non-positive reading means the capacity property is unavailable, so the check falls
        // through to the sticky broadcast.
        if (batteryLevel > 0) {
            return batteryLevel <= ServiceCenter2.getService(IDynamicConfigModule::class.java)
                .getInt("low_battery_percent_config", LOW_BATTERY_PERCENT)
        }

        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Passing a null receiver returns the current sticky ACTION_BATTERY_CHANGED intent without
        // registering anything; the result may be null, which counts as not low.
        val batteryStatus: Intent? = BaseApp.gContext.registerReceiver(null, ifilter)
        return batteryStatus?.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false) ?: false
    }

    /**
     * From Android M onward this uses BatteryManager.isCharging and ignores the intent; on older
     * versions a status of CHARGING or FULL counts as charging.
     */
    private fun isCharging(batteryStatus: Intent): Boolean {
        val bm: BatteryManager =
            BaseApp.gContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        var isCharging = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isCharging = bm.isCharging
        } else {
            val status: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
            isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        }
        return isCharging
    }

    @Suppress("unused")
    @Subscribe
    fun onLowMemory(result: Event_Performance.OnLowMemory) {
        updateFrequencyConfig()
    }

    /**
     * Any exception from parsing or the services is caught and only goes to crashIfDebug, so a
     * malformed config leaves the previous settings in place.
     */
    fun updateFrequencyConfig() {
        try {
            val iDynamicConfigResult: IDynamicConfigResult =
                ServiceCenter2.getService(IDynamicConfigModule::class.java).config ?: return
            val allConfig =
                JsonUtils.parseJson(
                    iDynamicConfigResult.get("hysignal_push_frequency_config"),
                    JsonObject::class.java
                )
            // Optional array of [high, middle] SDK thresholds; missing entries fall back to Q and
            // O.
            val sdkIntConfigJsonArray = allConfig.getAsJsonArray("sdk_int")
            val highDeviceSdk = if ((sdkIntConfigJsonArray?.size() ?: 0) > 0) {
                sdkIntConfigJsonArray?.get(0)?.asInt ?: Build.VERSION_CODES.Q
            } else {
                Build.VERSION_CODES.Q
            }
            val middleDeviceSdk = if ((sdkIntConfigJsonArray?.size() ?: 0) > 1) {
                sdkIntConfigJsonArray?.get(1)?.asInt ?: Build.VERSION_CODES.O
            } else {
                Build.VERSION_CODES.O
            }
            // Checked in order: low performance, then low battery, then SDK thresholds; for
            // example SDK 28 with no sdk_int array is below Q but at least O, so it gets middle.
            val frequencyType: JsonObject? =
                if (LowPerformanceConfig.isLowPerformance(BizType.PushFrequency)) {
                    KLog.info(TAG, "isLowPerformance")
                    allConfig.getAsJsonObject("low")
                } else if (isBatteryLow()) {
                    KLog.info(TAG, "isBatteryLow")
                    allConfig.getAsJsonObject("low")
                } else if (Build.VERSION.SDK_INT >= highDeviceSdk) {
                    allConfig.getAsJsonObject("high")
                } else if (Build.VERSION.SDK_INT >= middleDeviceSdk) {
                    allConfig.getAsJsonObject("middle")
                } else {
                    allConfig.getAsJsonObject("low")
                }
            // If the chosen tier object is absent, nothing is applied.
            val frequencyConfig = frequencyType?.toString() ?: return
            if (frequencyConfig == mLastFrequencyConfig) {
                // The dispatch threshold lives outside the tiers, so it is refreshed even when the
                // tier is unchanged; the default is 1000.
                HySignalPushManager.getInstance().setDispatchTimeConsumingThreshold(
                    allConfig?.get("dispatch_time_consuming_threshold")?.asLong ?: 1000L
                )
                return
            }
            KLog.info(TAG, "updateFrequencyConfig frequencyConfig=$frequencyConfig")

            mLastFrequencyConfig = frequencyConfig
            val maxMessageCount =
                frequencyType?.get("hyadr_hysignal_max_message_count")?.asLong ?: 100000L
            val pushFrequency: Map<String, String>? = JsonUtils.parseJson(
                frequencyType?.getAsJsonObject("hyadr_hysignal_push_frequency")?.toString(),
                object : TypeToken<Map<String, String>>() {}.type
            )
            val dispatchTimeConsumingThreshold =
                allConfig?.get("dispatch_time_consuming_threshold")?.asLong ?: 1000L
            // The frequency map may be null if the tier has no hyadr_hysignal_push_frequency
            // object.
            ServiceCenter2.getService(IHal::class.java).updateFrequencyConfig(pushFrequency)
            HySignalPushManager.getInstance().setMaxMessageCount(maxMessageCount)
            HySignalPushManager.getInstance()
                .setDispatchTimeConsumingThreshold(dispatchTimeConsumingThreshold)
        } catch (e: Exception) {
            ArkUtils.crashIfDebug("HysignalPushFrequencyConfig", "updateFrequencyConfig error:$e")
        }

    }
}
