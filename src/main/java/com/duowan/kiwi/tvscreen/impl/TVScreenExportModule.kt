package com.duowan.kiwi.tvscreen.impl

import com.dallevex.cast.control.Device
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.data.RefInfo
import com.duowan.kiwi.tvscreen.api.ITVScreenCallback
import com.duowan.kiwi.tvscreen.api.TVScreenApi
import com.duowan.kiwi.tvscreen.impl.module.TVScreenHelper
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import app.core.DeviceValidator

/**
 * The casting controls of the playing window, passed through to TVScreenHelper.
 */
@Service
class TVScreenExportModule : AbsXService(), TVScreenApi {

    override fun switchTVBarrage(isLive: Boolean, open: Boolean, refInfo: RefInfo?) {
        KLog.info(TAG, "switchTVBarrage isLive=$isLive, open=$open")
        TVScreenHelper.getInstance().switchBarrage(isLive, open, refInfo)
    }

    override fun changeTVDevices() {
        KLog.info(TAG, "changeTVDevices")
        TVScreenHelper.getInstance().showTvDeviceList()
    }

    override fun reconnect() {
        TVScreenHelper.getInstance().reconnect()
    }

    override fun closeTVPlaying(refInfo: RefInfo?, extMap: Map<String, String>?) {
        TVScreenHelper.getInstance().closeTVPlaying(refInfo, extMap ?: HashMap())
    }

    /**
     * The brand TV app (HY/HYTV) is the "nftv", as in DeviceValidator.isNftvAndCanSubscribeAction.
     */
    override fun isNfTv(device: Device?): Boolean {
        return DeviceValidator.isBrandTv(device)
    }

    override fun changeRate(bitrate: Int, displayName: String?): Boolean {
        return TVScreenHelper.getInstance().changeRateForLive(bitrate, displayName)
    }

    override fun changeVodRate(bitrate: Int, displayName: String?, callback: ITVScreenCallback) {
        TVScreenHelper.getInstance().changeRateForVod(bitrate, displayName, callback)
    }

    companion object {
        private const val TAG = "TVScreenExportModule"
    }
}
