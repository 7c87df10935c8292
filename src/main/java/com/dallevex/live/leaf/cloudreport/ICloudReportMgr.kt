/*
 * Services a report task calls on its manager: frame validity by key, resetting or flushing FPS
 * stats, report-type lookup and the current timestamp.
 */
package com.dallevex.live.leaf.cloudreport

interface ICloudReportMgr {
    /**
     *数据帧有效性
     */
    fun IsVaildFrame(key: String):Boolean

    /**
     * 重置帧率统计
     */
    fun resetFPSMap()

    /**
     * 立即上报帧率数据
     */
    fun reportFPSDataImmediately()

    /**
     *是否包含相关 [CloudReportType]
     */
    fun has(type: CloudReportType?): Boolean

    fun getCurrentTs(): Long
}
