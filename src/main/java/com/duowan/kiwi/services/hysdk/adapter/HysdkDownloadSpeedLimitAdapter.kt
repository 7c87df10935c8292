/*
 * Applies bandwidth limits to SDK downloads, either globally through HYFileDownload's static
 * setter or per id by editing a downloader's config. Per-id limits are also kept in a concurrent
 * map, so updateSpeedLimit can apply a stored limit to a later config for the same id. Both stop
 * methods clear a limit by writing 0.
 */
package com.duowan.kiwi.services.hysdk.adapter

import com.duowan.ark.util.KLog
import com.dallevex.sdk.newapi.HYFileDownload
import com.dallevex.sdk.newapi.HYFileDownloadConfig
import app.core.MapUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

object HysdkDownloadSpeedLimitAdapter {
    const val TAG = "HysdkDownloadSpeedLimitAdapter"
    /**
     * ID限速的保存
     */
    private val idSpeedLimitMap: ConcurrentMap<String, Int> = ConcurrentHashMap()

    fun setGlobalSpeedLimit(speedLimit: Long) {
        HYFileDownload.setGlobalSpeedLimit(speedLimit.toInt())
        KLog.info(TAG, "set global speed limit = $speedLimit")
    }

    fun stopGlobalSpeedLimit() {
        HYFileDownload.setGlobalSpeedLimit(0)
        KLog.info(TAG, "stop global speed limit")
    }

    fun setIdSpeedLimit(id: String, speedLimit: Long, downloader: HYFileDownload) {
        val speedLimitInt = speedLimit.toInt()
        // Stored before it is applied, so later configs for this id pick it up through
        // updateSpeedLimit.
        MapUtils.put(idSpeedLimitMap, id, speedLimitInt)
        // Reads the current config, changes only limitBw and writes it back, so the other settings
        // keep their values.
        val fileDownloadConfig = downloader.fileDownloadConfig
        fileDownloadConfig.limitBw = speedLimitInt
        downloader.updateFileDownloadConfig(fileDownloadConfig)
        KLog.info(TAG, "set speed limit for id = $id, speedLimit = $speedLimit")
    }

    fun stopIdSpeedLimit(id: String, downloader: HYFileDownload){
        // Once removed from the map, later configs for this id keep their own limitBw; the running
        // downloader is reset to 0.
        MapUtils.remove(idSpeedLimitMap, id)
        val fileDownloadConfig = downloader.fileDownloadConfig
        fileDownloadConfig.limitBw = 0
        downloader.updateFileDownloadConfig(fileDownloadConfig)
        KLog.info(TAG, "stop speed limit for id = $id")
    }

    /**
     * Changes and returns the same config object; an id stored with 200 gets limitBw 200, and an
     * id with no entry is returned unchanged.
     */
    fun updateSpeedLimit(id: String, config: HYFileDownloadConfig): HYFileDownloadConfig {
        val speedLimit = MapUtils.getOrNull(idSpeedLimitMap, id) as Int?
        if (speedLimit != null) {
            config.limitBw = speedLimit
        }
        return config
    }
}
