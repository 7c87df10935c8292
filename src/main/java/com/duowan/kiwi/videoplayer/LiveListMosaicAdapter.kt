/*
 * Acts as a process-wide relay between mosaic callers and two registered callbacks. dealMosaic and
 * getMosaicImageData go to the adapter callback, and mosaicVideoFrames goes to the player
 * callback. Each call is silently dropped while its callback is unset.
 */
package com.duowan.kiwi.videoplayer

import com.duowan.HUYA.PixelateInfo
import com.duowan.HUYA.SafeRoiMaskProto

//获取和下载图片也方到这里
object LiveListMosaicAdapter {
    private var mCallback: MosaicAdapterCallback? = null
    private var mPlayerCallback: MosaicPlayerCallback? = null

    interface MosaicAdapterCallback {

        fun dealLiveListMosaic(pid: Long, streamName: String)

        fun getMosaicData(imageId: Int)
        //清空

        fun release()
    }

    interface MosaicPlayerCallback {

        fun mosaicVideoFrames(pixelateInfo: PixelateInfo, safeRoiMaskProto: SafeRoiMaskProto?)

    }

    fun dealMosaic(pid: Long, streamName: String) {
        mCallback?.dealLiveListMosaic(pid, streamName)
    }

    fun getMosaicImageData(imageId: Int) {
        mCallback?.getMosaicData(imageId)
    }

    fun mosaicVideoFrames(pixelateInfo: PixelateInfo, safeRoiMaskProto: SafeRoiMaskProto?) {
        mPlayerCallback?.mosaicVideoFrames(pixelateInfo, safeRoiMaskProto)
    }

    fun setCallback(callback: MosaicAdapterCallback) {
        this.mCallback = callback
    }

    fun setPlayerCallback(callback: MosaicPlayerCallback?) {
        this.mPlayerCallback = callback
    }

    /**
     * This drops the player callback but keeps the adapter callback reference after asking it to
     * release.
     */
    fun release() {
        this.mPlayerCallback = null
        this.mCallback?.release()
    }
}
