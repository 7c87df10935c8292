/*
 * Gathers memory, CPU, screen and OS figures from DeviceInfoMgr and sends them as a single monitor
 * metric, then logs the built metric. Each figure travels as a string dimension, while the
 * metric's only field is a constant 0.0, so the device figures are carried by the dimensions
 * rather than the value. report reads everything fresh on each call and keeps no state between
 * calls.
 */
package com.duowan.kiwi.common.preload

import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.DeviceInfoMgr
import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.Field
import app.core.ListUtils

object DeviceInfoReport {
    const val TAG = "DeviceInfoReport"
    const val NAME_SPACE = "huya"
    const val METRIC_NAME = "device_info_report_new"
    @JvmField
    val array = intArrayOf(1 * 60, 15)

    fun report() {

        val totalMemory = DeviceInfoMgr.getTotalMemory(BaseApp.gContext)
        val availMemory = DeviceInfoMgr.getAvailMemory(BaseApp.gContext)
        val maxMhz = DeviceInfoMgr.getCPUMaxFreqKHz()
        val minMhz = DeviceInfoMgr.getCPUMinFreqKHz()
        val cpuName = DeviceInfoMgr.getHardWare()
        val dpi = DeviceInfoMgr.getDPI(BaseApp.gContext)
        val sdkInt = DeviceInfoMgr.getVersionOS()

        val metricDetail = MonitorSDK.createMetricDetail(NAME_SPACE, METRIC_NAME)
        // Sets the full name as namespace plus dot plus metric name, giving
        // "huya.device_info_report_new".
        metricDetail.sMetricName = NAME_SPACE + "." + METRIC_NAME

        val dimensionList: ArrayList<Dimension> = ArrayList()
        ListUtils.add(dimensionList, Dimension().apply { sName = "brand"; sValue = DeviceInfoMgr.getBrand() })
        ListUtils.add(dimensionList, Dimension().apply { sName = "model"; sValue = DeviceInfoMgr.getModel() })
        // Dividing by 1024 * 1024 scales the raw figure down, for example 4294967296 becomes 4096
        // before being turned into a string.
        ListUtils.add(dimensionList, Dimension().apply { sName = "totalmemory"; sValue = (totalMemory / (1024 * 1024)).toString() })
        ListUtils.add(dimensionList, Dimension().apply { sName = "availmemory"; sValue = (availMemory / (1024 * 1024)).toString() })
        ListUtils.add(dimensionList, Dimension().apply { sName = "numberofcores"; sValue = DeviceInfoMgr.getNumberOfCPUCores().toString() })
        // The getter reports kHz, so dividing by 1000 gives the MHz the dimension name promises,
        // for example 2400000 becomes 2400.
        ListUtils.add(dimensionList, Dimension().apply { sName = "maxmhz"; sValue = (maxMhz / 1000).toString() })
        ListUtils.add(dimensionList, Dimension().apply { sName = "minmhz"; sValue = (minMhz / 1000).toString() })
        ListUtils.add(dimensionList, Dimension().apply { sName = "cpuname"; sValue = cpuName })
        ListUtils.add(dimensionList, Dimension().apply { sName = "dpi"; sValue = dpi.toString() })
        ListUtils.add(dimensionList, Dimension().apply { sName = "sdkint"; sValue = sdkInt.toString() })

        val fieldList: ArrayList<Field> = ArrayList()
        // The value is fixed at 0.0 because the dimensions already hold all the device data.
        ListUtils.add(fieldList, Field().apply { sName = "value"; fValue = 0.0 })

        metricDetail.vDimension = dimensionList
        metricDetail.vFiled = fieldList

        MonitorSDK.request(metricDetail)
        KLog.info(TAG, "report device info : $metricDetail")
    }


}
