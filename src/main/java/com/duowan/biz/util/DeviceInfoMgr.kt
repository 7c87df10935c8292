package com.duowan.biz.util

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.duowan.kiwi.utils.SystemInfoUtils
import java.io.File

/**
 * 设备信息：机型、品牌（未同意隐私协议时为空串）
 */
object DeviceInfoMgr {

    fun getModel(): String = SystemInfoUtils.getModel()

    fun getBrand(): String = SystemInfoUtils.getBrand()

    fun getNumberOfCPUCores(): Int = Runtime.getRuntime().availableProcessors()

    /**
     * 总内存, 单位字节
     */
    fun getTotalMemory(context: Context): Long {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return info.totalMem
    }

    /**
     * 可用内存, 单位字节
     */
    fun getAvailMemory(context: Context): Long {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return info.availMem
    }

    /**
     * 各核心中最高的 CPU 最大频率, 单位 KHz; 读不到时为 0
     */
    fun getCPUMaxFreqKHz(): Long {
        var max = 0L
        for (i in 0 until getNumberOfCPUCores()) {
            val file = File("/sys/devices/system/cpu/cpu$i/cpufreq/cpuinfo_max_freq")
            val freq = if (file.exists()) file.readText().trim().toLongOrNull() ?: 0L else 0L
            max = maxOf(max, freq)
        }
        return max
    }

    /**
     * 各核心中最低的 CPU 最小频率, 单位 KHz; 读不到时为 0
     */
    fun getCPUMinFreqKHz(): Long {
        var min = 0L
        for (i in 0 until getNumberOfCPUCores()) {
            val file = File("/sys/devices/system/cpu/cpu$i/cpufreq/cpuinfo_min_freq")
            val freq = if (file.exists()) file.readText().trim().toLongOrNull() ?: 0L else 0L
            if (freq > 0 && (min == 0L || freq < min)) {
                min = freq
            }
        }
        return min
    }

    fun getHardWare(): String = Build.HARDWARE

    fun getDPI(context: Context): Int = context.resources.displayMetrics.densityDpi

    fun getVersionOS(): Int = Build.VERSION.SDK_INT
}
