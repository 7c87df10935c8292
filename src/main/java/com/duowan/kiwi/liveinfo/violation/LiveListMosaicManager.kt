/*
 * Singleton mosaic manager for the live list. Its initializer installs a callback on
 * LiveListMosaicAdapter that routes mosaic requests to LiveViolationConfigRequester, image fetches
 * to getMosaicImageData and release to clear. Every mosaic frame it handles is also forwarded to
 * the adapter.
 */
package com.duowan.kiwi.liveinfo.violation

import com.duowan.HUYA.PixelateInfo
import com.duowan.HUYA.SafeRoiMaskProto
import com.duowan.kiwi.videoplayer.LiveListMosaicAdapter

object LiveListMosaicManager : LiveMosaicManager() {
    init {
        LiveListMosaicAdapter.setCallback(object : LiveListMosaicAdapter.MosaicAdapterCallback {
            override fun dealLiveListMosaic(pid: Long, streamName: String) {
                LiveViolationConfigRequester.dealLiveListMosaic(pid, streamName)
            }

            override fun getMosaicData(imageId: Int) {
                // The adapter supplies only an image id, so -1L is passed as the first argument.
                LiveListMosaicManager.getMosaicImageData(-1L, imageId)
            }

            override fun release() {
                LiveListMosaicManager.clear()
            }
        })
    }

    /**
     * Parent processing runs before the adapter receives the same info.
     */
    override fun mosaicVideoFrames(pixelateInfo: PixelateInfo, safeRoiMaskProto: SafeRoiMaskProto?) {
        super.mosaicVideoFrames(pixelateInfo, safeRoiMaskProto)
        LiveListMosaicAdapter.mosaicVideoFrames(pixelateInfo, safeRoiMaskProto)
    }

    /**
     * Calling it touches the object and so runs the init block that installs the adapter callback.
     */
    fun onlyInit(){

    }
}
