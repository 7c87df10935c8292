/*
 * Works out the maximum bitrate for casting to a device, and a display label for it, separately
 * for game live streams and on-demand video. Both public bitrate getters first pick an
 * app-configured default from DynamicHelper, depending on whether DeviceValidator.isBrandTv
 * accepts the device. getMaxBitrate then prefers a positive value from the device's "|"-separated
 * level info. The label getters map the resulting bitrate onto fixed thresholds.
 */
package com.duowan.kiwi.tvscreen.impl.util

import app.core.DeviceValidator
import app.core.ParseUtil2
import app.core.ListUtils
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.tvscreen.impl.module.DynamicHelper
import com.dallevex.cast.control.Device
import com.dallevex.mtp.utils.FP

object HuyaDeviceUtil {

    /**
     * 设备等级信息，以"|"分隔
     */
    private fun getDeviceLevelInfo(device: Device): List<String> {
        val deviceLevelInfo = device.getDeviceLevelInfo()
        // When FP.empty reports the info empty, an empty list comes back and callers fall back to
        // the app value; otherwise Kotlin split keeps empty segments, so "a||" yields three
        // entries.
        return if (FP.empty(deviceLevelInfo)) {
            emptyList()
        } else {
            deviceLevelInfo.split("|")
        }
    }

    private fun getMaxBitrate(device: Device, isLive: Boolean, appConfigMaxBitrate: Int): Int {
        // Live reads the third field and on-demand the fourth, e.g. "x|y|2000|1500" gives 2000 for
        // live and 1500 for on-demand.
        val infoIndex = if (isLive) {
            //游戏直播
            2
        } else {
            //点播
            3
        }

        getDeviceLevelInfo(device).let {
            // With fewer than infoIndex + 1 fields, e.g. only three fields for on-demand, the
            // device value is skipped entirely.
            if (it.size >= infoIndex + 1) {
                val deviceMaxBitrateStr = ListUtils.get(it, infoIndex, "0")
                // A field that parses to 0 or below, including the "0" and 0 fallbacks, yields
                // appConfigMaxBitrate instead.
                val deviceMaxBitrate = ParseUtil2.parseInt(deviceMaxBitrateStr, 0)
                //设备码率不大于0，取app码率
                return if (deviceMaxBitrate > 0) {
                    deviceMaxBitrate
                } else {
                    //取app设置的默认限速
                    appConfigMaxBitrate
                }
            }
        }
        //取app设置的默认限速
        return appConfigMaxBitrate
    }

    /**
     * 游戏直播最大码率
     */
    fun getMaxLiveBitrate(device: Device): Int {
        val appMaxLiveBiterate = if (DeviceValidator.isBrandTv(device)) {
            DynamicHelper.getLiveMaxBitrate()
        } else {
            DynamicHelper.getLiveMaxBitrateForNormalDevice()
        }

        return getMaxBitrate(device, true, appMaxLiveBiterate)
    }

    fun getMaxLiveBitrateName(device: Device): String {
        val maxLiveBitrate = getMaxLiveBitrate(device)
        // Thresholds are inclusive: 500 gives 流畅, 1300 gives 高清, 4000 gives 超清, and 6000 fills the
        // resource string with 6 through integer division.
        return when {
            maxLiveBitrate <= 500 -> "流畅"
            maxLiveBitrate <= 1300 -> "高清"
            maxLiveBitrate <= 4000 -> "超清"
            else -> {
                BaseApp.gContext.resources.getString(R.string.live_level_multimedia, (maxLiveBitrate / 1000))
            }
        }
    }

    /**
     * 点播最大码率
     */
    fun getMaxVodBitrate(device: Device): Int {
        val appMaxVodBitrate = if (DeviceValidator.isBrandTv(device)) {
            DynamicHelper.getVodMaxDefinition()
        } else {
            DynamicHelper.getVodMaxBitrateForNormalDevice()
        }
        return getMaxBitrate(device, false, appMaxVodBitrate)
    }

    fun getMaxVodBitrateName(device: Device): String {
        val maxVodBitrate = getMaxVodBitrate(device)
        // Anything above 1300 maps to 1080P; there is no higher tier like the live labels have.
        return when {
            maxVodBitrate <= 500 -> "360P"
            maxVodBitrate <= 1300 -> "720P"
            else -> "1080P"
        }
    }

}
