/*
 * Contract for one FPS reporting task bound to a manager through onSetReportManager. A task
 * receives per-frame draw events, collects timestamped FPS samples per stream and key, and reports
 * them along with heartbeats. Extra nodes are added or removed by name and stream, optionally
 * tracking pull FPS.
 */
package com.dallevex.live.leaf.cloudreport

import com.dallevex.mint.common.draw.link.DrawType

import java.util.HashMap

interface ICloudReport {
    fun getTaskName(): String
    fun onSetReportManager(reportMgr: ICloudReportMgr)
    fun onFrameProcess(type: DrawType?)
    fun stop()
    fun getFPSMap(): Map<String, Map<String, Int>>
    fun modify(jsonMap: Map<String, String>)
    fun heartBeatReport()
    fun isStart(): Boolean
    fun onCollectFPS(
        streamName: String?,
        type: String,
        fpsValue: Int,
        typeFpsMap: Map<String, Int>
    )

    fun collectFPS(
        streamName: String,
        fpsKey: String,
        timestamp: Long
    )

    fun clearFPSTypeMap(streamName: String, fpsKey: String)

    fun addExtraNode(nodeTye: String, nodeName: String, inputStreamName: String, outputStreamName: String,needPullFPS:Boolean)

    fun removeExtraNode(nodeName: String, outputStreamName: String)

    fun onReportFPS(streamName: String, cloudProcessPtsMap:HashMap<String, String>, fpsMap: Map<String, Map<String, String>>)

    fun onHeartBeat(baseTs: Long)
}
