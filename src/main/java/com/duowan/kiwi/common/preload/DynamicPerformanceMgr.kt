/*
 * Handles Android trim-memory callbacks, with each reaction switched on or off by a dynamic-config
 * boolean. The memory level may be reported as a metric regardless of the other switches, because
 * that check runs before the early return. Past the main switch, which defaults to off, a
 * debuggable build shows a toast. The code then updates the shared low-performance flag read by
 * isLowPerformance and posts a low-memory event at critical level; those two switches default to
 * on.
 */
package com.duowan.kiwi.common.preload

import android.content.ComponentCallbacks2
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.common.preload.event.Event_Performance
import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.Field
import app.core.ServiceCenter2
import app.core.ListUtils

object DynamicPerformanceMgr {

    const val TAG = "DynamicPerformanceMgr"
    const val DYNAMIC_CONFIG_DYNAMIC_PERFORMANCE_ENABLE = "dynamic_performance_enable"
    const val DYNAMIC_CONFIG_USE_LOW_PERFORMANCE_ENABLE = "use_low_performance_enable"
    const val DYNAMIC_CONFIG_MEMORY_LEVEL_REPORT_ENABLE = "memory_level_report_enable"
    const val DYNAMIC_CONFIG_DYNAMIC_DOWN_GRADE_ENABLE = "dynamic_down_grade_enable"
    @JvmField
    var mCurrentLowPerformance: Boolean = false

    /**
     * Any failure while building or sending the metric is caught and logged, so it never escapes
     * into onTrimMemory.
     */
    private fun reportMemoryLevel(level: Int) {
        try {
            val metricDetail = MonitorSDK.createMetricDetail("huya", "memory_level")
            metricDetail.sMetricName = "huya.memory_level"

            val dimensionList: ArrayList<Dimension> = ArrayList()
            // Tags the report with the device guid and sends the trim level itself as the numeric
            // field.
            ListUtils.add(dimensionList, Dimension().apply { sName = "_sguid"; sValue = WupHelper.getGuid() })

            val fieldList: ArrayList<Field> = ArrayList()
            ListUtils.add(fieldList, Field().apply { sName = "value"; fValue = level.toDouble() })

            metricDetail.vDimension = dimensionList
            metricDetail.vFiled = fieldList

            MonitorSDK.request(metricDetail)
            KLog.info(TAG, "report memory level : $metricDetail")
        } catch (e: Exception) {
            KLog.error(TAG, "reportMemoryLevel error: ${e}")
        }
    }

    fun isLowPerformance(): Boolean {
        return mCurrentLowPerformance
    }

    fun onTrimMemory(level: Int) {
        KLog.info(TAG, "onTrimMemory level: $level")
        //memory_level_report_enable
        if (ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(DYNAMIC_CONFIG_MEMORY_LEVEL_REPORT_ENABLE, false)) {
            reportMemoryLevel(level)
        }

        //dynamic_performance_enable
        if (!ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(DYNAMIC_CONFIG_DYNAMIC_PERFORMANCE_ENABLE, false)) {
            return
        }
        BaseApp.runOnMainThread {
            if (ArkValue.debuggable()) {
                ToastUtil.showToast("触发onTrimMemory，level：$level")
            }
        }
        //use_low_performance_enable
        if (ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(DYNAMIC_CONFIG_USE_LOW_PERFORMANCE_ENABLE, true)) {
            // Every qualifying call overwrites the flag, so a milder level such as
            // TRIM_MEMORY_UI_HIDDEN sets it back to false, while RUNNING_LOW, RUNNING_CRITICAL or
            // COMPLETE set it true.
            mCurrentLowPerformance =
                    level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL || level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE
            LowPerformanceConfig.isLowPerformance(BizType.Lottie)
            LowPerformanceConfig.isLowPerformance(BizType.Webp)
        }

        //dynamic_down_grade_enable
        if (ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(DYNAMIC_CONFIG_DYNAMIC_DOWN_GRADE_ENABLE, true)) {
            // Only RUNNING_CRITICAL posts the event; RUNNING_LOW and COMPLETE change the flag
            // above but send nothing.
            if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) { //极低可用内存
                ArkUtils.send(Event_Performance.OnLowMemory())
            }
        }
    }
}
