package com.duowan.kiwi.tvscreen.impl.device.dialog

import android.app.Activity
import android.content.Context
import app.core.DeviceValidator
import app.core.ServiceCenter2
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.base.report.livestatistic.ILivePageListener
import com.duowan.kiwi.live.api.ILiveComponent
import com.duowan.kiwi.tvscreen.api.ITVPlayingModule
import com.duowan.kiwi.tvscreen.api.entity.TVDevice
import com.duowan.kiwi.tvscreen.impl.module.TVScreenHelper
import com.duowan.kiwi.tvscreen.tvplay.TVStatus
import com.duowan.kiwi.videocontroller.data.IHyScreencastVideoInfoModule
import com.dallevex.cast.control.Device

object TVDeviceListHelper {

    const val TAG = "TVDeviceListHelper"

    //lastTimeBitrate cases:
    //case1 : the lastTimeBitrate exactly equals to the targetDevice's one; this the normal case
    //case2 : the lastTimeBitrate not exactly equals to the targetDevice's one
    //            2.1 need to find a closest bitrate to the lastTimeBitrate.
    //                   sub case1: find the bitrate which exactly same to the lastTimeBitrate.
    //                   sub case2: find the bigger bitrate to the lastTimeBitrate.
    //                   sub case3: find the highest bitrate
    //            2.2 if it differs from the CurrentBitrate, change the live stream bitrate
    //case3: the lastTimeBitrate is an invalid value.
    //            take the highest bitrate of the targetDevice;
    //                   sub case1: it is less than the CurrentBitrate;
    //                              change the live stream bitrate
    //                   sub case2: otherwise keep the CurrentBitrate
    private fun adapterBitrate(targetDevice: Device, lastTimeBitrate: Int): Int {
        val currentBitrate =
            ServiceCenter2.getService(ILiveComponent::class.java).multiLineModule.liveInfo.bitrate
        //adapt all bitrates which the device can support;
        // find the lastTimeBitrate,  or find the bitrate which bigger than the last time bitrate,   or find the highest bitrate
        val bitrates =
            ServiceCenter2.getService(ITVPlayingModule::class.java).getLiveUsableBitrateInfo(
                targetDevice
            )
        var adaptedBitrate: Int
        if (bitrates != null) {
            // Int.MIN_VALUE marks "no bitrate chosen last time" (case3); any other value is
            // matched against the device's usable list.
            adaptedBitrate = if (lastTimeBitrate != Int.MIN_VALUE) {
                //case2 sub case1 : find the bitrate which exactly same to the lastTimeBitrate.
                var searchedBitrate =
                    bitrates.firstOrNull { getCurrentRealBitrate(it.bitrate) == lastTimeBitrate }
                if (searchedBitrate == null) {
                    //case2 sub case2: do not find out the exactly same one. find the bigger bitrate to the lastTimeBitrate.
                    searchedBitrate =
                        bitrates.firstOrNull { getCurrentRealBitrate(it.bitrate) > lastTimeBitrate }
                    if (searchedBitrate == null) {
                        //case2 sub case3 should still find out the some bitrate to play, find the highest bitrate
                        searchedBitrate = bitrates.lastOrNull()
                    }
                }
                // Only reached with an empty list; the current bitrate is kept so playback is not
                // switched.
                if (searchedBitrate == null) {
                    currentBitrate
                } else {
                    // When the original values already match, the current bitrate is returned
                    // unchanged and no stream switch is issued.
                    if (getCurrentRealBitrate(currentBitrate) == getCurrentRealBitrate(searchedBitrate.bitrate)) {
                        currentBitrate
                    } else {
                        // Switch the live stream before returning so the phone plays the same
                        // bitrate that is sent to the device.
                        updateBitrate(searchedBitrate.bitrate)
                        searchedBitrate.bitrate
                    }
                }
            } else {//case3
                val maxBitrate = bitrates.lastOrNull()
                val searchedBitrate = maxBitrate?.bitrate ?: 0
                // Lower the stream only when the device's highest bitrate is below the current
                // one; an equal or higher maximum keeps the current stream. With no usable bitrate
                // the target is 0.
                if (getCurrentRealBitrate(searchedBitrate) < getCurrentRealBitrate(currentBitrate)) {
                    updateBitrate(searchedBitrate)
                    searchedBitrate
                } else {
                    currentBitrate
                }
            }
        } else {
            // A null usable-bitrate list leaves the current bitrate untouched and triggers no
            // switch.
            adaptedBitrate = currentBitrate
        }

        KLog.info(
            TAG,
            "adapterBitrate, targetDevice:%s, lastTimeBitrate:%s, currentBitrate:%s, adapterBitrate:%s",
            targetDevice.friendlyName,
            lastTimeBitrate,
            currentBitrate,
            adaptedBitrate
        )

        //set the static playing bitrate
        ServiceCenter2.getService(ITVPlayingModule::class.java).setCurrentPlayingBitrate(
            true,
            adaptedBitrate
        )
        return adaptedBitrate
    }

    private fun getCurrentRealBitrate(currentBitrate: Int): Int {
        return ServiceCenter2.getService(ITVPlayingModule::class.java).getOriginalBitrate(
            currentBitrate
        )
    }

    private fun getDefaultBitrateForHuyaDevice(): Int {
        return ServiceCenter2.getService(ITVPlayingModule::class.java).lastTimeChooseBitrateForHuyaTVDevice
    }

    private fun getDefaultBitrateForNormalDevice(): Int {
        return ServiceCenter2.getService(ITVPlayingModule::class.java).lastTimeChooseBitrateForNormalDevice
    }

    /**
     * Huya devices and other devices each remember their own last chosen bitrate.
     */
    private fun getResultBitrate(device: Device): Int {
        return adapterBitrate(
            device,
            if (DeviceValidator.isBrandTv(device)) getDefaultBitrateForHuyaDevice() else getDefaultBitrateForNormalDevice()
        )
    }


    fun startTVPlay(activity: Context, device: Device, vid: Long, seekTime: Long) {

        // A vid of 0 means live casting; any other vid is treated as a video to cast.
        if (vid != 0L) {
            switchVodDevice(activity, device, vid, seekTime)
        } else {
            switchLiveDevice(device)
        }
        //打点
        ServiceCenter2.getService(IReportModule::class.java).event("Click/toupin/TvList")
        if (DeviceValidator.isBrandTv(device)) {
            ServiceCenter2.getService(IReportModule::class.java).event(
                "Click/toupin/TvList/HuyaTv"
            )
        }
    }



    private fun isDeviceTypeChanged(currentDevice: Device, laseDevice: Device): Boolean {
        // True only when exactly one of the two devices is a Huya device.
        return DeviceValidator.isBrandTv(currentDevice) xor DeviceValidator.isBrandTv(
            laseDevice
        )
    }

    private fun updateBitrate(adaptedBitrate: Int) {
        // The filter flag is set before switching, so the stream change caused by this adaptation
        // can be told apart from other switches.
        ServiceCenter2.getService(ITVPlayingModule::class.java).setShouldFilterSwitchStream(true)
        ServiceCenter2.getService(ILiveComponent::class.java).multiLineModule.switchBitrateTo(
            adaptedBitrate
        )
    }

    fun isSelected(deviceId: String): Boolean {
        val isTVPlaying =
            ServiceCenter2.getService(ITVPlayingModule::class.java).isTVPlaying
        // Nothing is selected while casting is off or no current device is known.
        if (isTVPlaying.not()) {
            return false
        }
        val curDevice =
            ServiceCenter2.getService(ITVPlayingModule::class.java).currentDevice
                ?: run {
                    KLog.info(this, "isSelected curDevice is null ")
                    return false
                }
        // While a video is being cast, no device counts as selected here; only a live cast in
        // PLAYING state marks its device.
        if (ServiceCenter2.getService(ITVPlayingModule::class.java).isTVVideoPlaying &&
            ServiceCenter2.getService(IHyScreencastVideoInfoModule::class.java).isCurrentVideoTVPlaying()
        ) {
            return false
        } else {
            val currentTVStatus =
                ServiceCenter2.getService(ITVPlayingModule::class.java).currentTVStatus
            return deviceId == curDevice.deviceId && currentTVStatus == TVStatus.PLAYING
        }
    }


    fun switchLiveDevice(device: Device) {
        val bitrate = getResultBitrate(device)
        TVScreenHelper.getInstance().playLiveOnDevice(device, bitrate, false, null)
    }

    /**
     * 切换视频到新选中的设备
     */
    fun switchVodDevice(activity: Context, device: Device, vid: Long, seekTime: Long) {
        KLog.info(TAG, "play video id : %s  , seekTime : %s", vid, seekTime)
        val ticket = TVScreenHelper.getInstance().getVideoTicket2(activity, vid)
        TVScreenHelper.getInstance().playVodOnDevice(device, ticket, seekTime, false, null)
    }

    fun isTVDeviceChecked(tvDevice: TVDevice): Boolean {
        // Guards the currentDevice reads below; without a current device nothing is checked.
        ServiceCenter2.getService(ITVPlayingModule::class.java).currentDevice ?: return false
        val topActivity = BaseApp.gStack.currentActivity
        if (topActivity !is Activity) return false

        // Inside a live room only a live cast marks a device; elsewhere only the video being cast
        // on the current page does.
        if (topActivity is ILivePageListener) {
            //在直播间内切换投屏设备时，不把视频投屏设备设为选中
            return ServiceCenter2.getService(ITVPlayingModule::class.java).isTVLivePlaying &&
                    tvDevice.device.deviceId == ServiceCenter2.getService(ITVPlayingModule::class.java).currentDevice.deviceId &&
                    ServiceCenter2.getService(ITVPlayingModule::class.java).currentTVStatus == TVStatus.PLAYING
        }
        //在点播界面切换投屏设备时，不把直播投屏设备设为选中
        return ServiceCenter2.getService(ITVPlayingModule::class.java).isTVVideoPlaying &&
                ServiceCenter2.getService(IHyScreencastVideoInfoModule::class.java).isCurrentVideoTVPlaying() &&
                tvDevice.device.deviceId == ServiceCenter2.getService(ITVPlayingModule::class.java).currentDevice.deviceId &&
                ServiceCenter2.getService(ITVPlayingModule::class.java).currentTVStatus == TVStatus.PLAYING
    }

}
