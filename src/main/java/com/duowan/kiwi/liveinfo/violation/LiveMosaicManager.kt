/*
 * Caches mosaic overlay bitmaps by image id and hands them to the live player on request. It also
 * passes pushed pixelate shape data to a subclass hook. onConfig parses the pixelateResource list
 * and starts loading every image not yet cached. The player then asks through mMosaicListener, and
 * getMosaicImageData either answers at once or records the player in mWaitingMosaicImage until
 * onLoadComplete delivers the bitmap. joinGroup subscribes to the pixelate push, onCastPush
 * decodes each push into a reused SafeRoiMaskProto for mosaicVideoFrames, and clear drops all
 * caches and unregisters the listener.
 */
package com.duowan.kiwi.liveinfo.violation

import android.graphics.Bitmap

import com.duowan.HUYA.PixelateInfo
import com.duowan.HUYA.SafeRoiMaskProto
import com.duowan.ark.ArkValue
import com.duowan.auk.NoProguard
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.transmit.api.ITransmitService
import com.duowan.kiwi.hyplayer.api.live.ILiveMosaicListener
import com.duowan.kiwi.player.ILivePlayerComponent
import com.duowan.taf.jce.JceInputStream
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import app.core.BitmapUtils2
import app.core.MapUtils
import app.core.RouterTools
import app.core.ServiceCenter2

open class LiveMosaicManager : LiveViolationManager() {

    /**
     * Entries from the latest config; getMosaicImageData searches this list for ids that have no
     * cache entry yet.
     */
    private var mMosaicImageDataList: List<MosaicImageData?>? = null
    /**
     * A missing key means the image was never requested or its load failed, since onLoadComplete
     * removes failed keys so a later request can load them again.
     */
    private val mMosaicDataMap = mutableMapOf<Int, MosaicData?>()
    /**
     * Image id to the one player awaiting it; a second request while loading overwrites the first
     * player id, so only the latest waiter is answered.
     */
    private val mWaitingMosaicImage = mutableMapOf<Int, Long>()
    /**
     * Created lazily on the first push and reused for every later push until clear sets it back to
     * null.
     */
    private var mJcePixMosaicInputStream: JceInputStream? = null
    private var mSafeRoiMaskProto: SafeRoiMaskProto? = null
    /**
     * Player callback that routes each image request to getMosaicImageData; subclasses register it
     * in registerMosaicListener.
     */
    internal val mMosaicListener = ILiveMosaicListener { playId, imageId ->
        getMosaicImageData(playId, imageId)
    }

    private fun loadMosaicImage(mosaicImageData: MosaicImageData) {
        // A null entry marks an image that is still loading
        MapUtils.put(mMosaicDataMap, mosaicImageData.key, null)
        val checkMd5 = ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean(KEY_MOSAIC_IMAGE_CHECK_MD5, false)
        // The md5 is appended as a query parameter only when the dynamic-config flag is on, for
        // example url "a.png" and md5 "m1" give "a.png?md5=m1", and with the flag off the result
        // is "a.png".
        val url = "${mosaicImageData.url}${if (checkMd5) "?md5=${mosaicImageData.md5}" else ""}"
        KLog.info(TAG, "loadMosaicImage checkMd5=${checkMd5}, $mosaicImageData, url=$url")

        val builder = IImageLoaderStrategy.ImageDisplayConfigBuilder()
        builder.setDecodeOptions(ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>().setBitmapConfig(Bitmap.Config.ARGB_8888).build())
        val display = builder.build()
        ImageLoader.getInstance().loaderImage(url, display, object : IImageLoaderStrategy.BitmapLoadListener {
            override fun onLoadingComplete(bitmap: Bitmap) {
                KLog.info(TAG, "loadMosaicImage success $mosaicImageData")
                onLoadComplete(mosaicImageData.key, BitmapUtils2.copyBitmap(bitmap))
            }

            override fun onLoadingFail(reason: String?) {
                KLog.info(TAG, "loadMosaicImage error $mosaicImageData, $reason")
                // A failed load passes no bitmap, so onLoadComplete removes the loading marker.
                onLoadComplete(mosaicImageData.key)
            }
        })
    }

    /**
     * With no bitmap, only the cache entry is removed and any waiting player stays in
     * mWaitingMosaicImage. With a bitmap, the image is cached and sent to the waiting player, if
     * there is one, and then that waiter is removed.
     */
    private fun onLoadComplete(imageId: Int, byteArray: Bitmap? = null) {
        if (byteArray == null) {
            MapUtils.remove(mMosaicDataMap, imageId)
        } else {
            val mosaicData = MosaicData(imageId, byteArray)
            MapUtils.put(mMosaicDataMap, imageId, mosaicData)
            if (MapUtils.containsKey(mWaitingMosaicImage, imageId, false)) {
                setMosaicImageData(MapUtils.get(mWaitingMosaicImage, imageId, 0L), mosaicData)
                MapUtils.remove(mWaitingMosaicImage, imageId)
            }
        }
    }

    private fun onMosaicInfoNotice(pixelateInfo: PixelateInfo?) {
        if (pixelateInfo == null) {
            KLog.error(TAG, "onPixMosaicInfoNotice pixelateInfo is null")
            return
        }
        if (mJcePixMosaicInputStream == null) {
            mJcePixMosaicInputStream = JceInputStream()
        }
        if (mSafeRoiMaskProto == null) {
            mSafeRoiMaskProto = SafeRoiMaskProto()
        }
        mJcePixMosaicInputStream?.apply {
            // Wraps the pushed shape bytes and decodes them into the shared mask object, so each
            // push overwrites the previous mask before mosaicVideoFrames sees it.
            warp(pixelateInfo.shapeInfos)
            mSafeRoiMaskProto?.readFrom(this)
            mosaicVideoFrames(pixelateInfo, mSafeRoiMaskProto)
        }
    }

    /**
     * Any exception, such as null or malformed JSON or a missing pixelateResource array, resets
     * the list and the bitmap cache; mWaitingMosaicImage is left as it is.
     */
    private fun parseMosaicImage(configJson: String?) {
        try {
            val jsonData = JsonParser().parse(configJson).asJsonObject
            val pixelateResource = jsonData.getAsJsonArray("pixelateResource")
            mMosaicImageDataList = RouterTools.getInstance().parseObject(pixelateResource.toString(), object : TypeToken<List<MosaicImageData?>>() {}.type)
            KLog.info(TAG, "parseMosaicImage $mMosaicImageDataList")
            mMosaicImageDataList?.forEach {
                if (it != null) {
                    // Keys already present, including those still loading with a null value, are
                    // skipped so the same image is not loaded twice.
                    if (!mMosaicDataMap.containsKey(it.key)) {
                        loadMosaicImage(it)
                    }
                }
            }
        } catch (e: Exception) {
            KLog.error(TAG, "parseMosaicImage configJson=$configJson, error $e")
            mMosaicImageDataList = null
            MapUtils.clear(mMosaicDataMap)
        }
    }

    /**
     * No-op hooks; LiveRoomMosaicManager overrides them to bind to the player.
     */
    open fun unregisterMosaicListener() {}

    open fun mosaicVideoFrames(pixelateInfo: PixelateInfo, safeRoiMaskProto: SafeRoiMaskProto?) {}

    open fun registerMosaicListener() {}

    fun setMosaicImageData(playerId: Long, mosaicData: MosaicData) {
        ServiceCenter2.getService(ILivePlayerComponent::class.java).livePlayerModule.setMosaicVideoImageData(playerId, mosaicData.imageId, mosaicData.byteArray)
    }

    /**
     * Answers a player's request for one image id, immediately, after loading, or not at all.
     */
    fun getMosaicImageData(playerId: Long, imageId: Int) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getMosaicImageData playerId=$playerId, imageId=$imageId")
        }
        // Non-positive ids are answered at once with no bitmap, for example imageId 0 sends
        // MosaicData(0, null).
        if (imageId <= 0) {
            setMosaicImageData(playerId, MosaicData(imageId, null))
            return
        }
        if (mMosaicDataMap.containsKey(imageId)) {
            val mosaicData = MapUtils.get(mMosaicDataMap, imageId, null)
            if (mosaicData != null) {
                setMosaicImageData(playerId, mosaicData)
            } else {
                // The image is still loading, so the request is queued for onLoadComplete.
                MapUtils.put(mWaitingMosaicImage, imageId, playerId)
            }
        } else {
            // If the id is in neither the cache nor the config list, nothing is recorded and the
            // player gets no reply.
            mMosaicImageDataList?.firstOrNull { it?.key == imageId }?.let {
                MapUtils.put(mWaitingMosaicImage, imageId, playerId)
                loadMosaicImage(it)
            }
        }
    }

    override fun clear() {
        super.clear()
        mJcePixMosaicInputStream = null
        mSafeRoiMaskProto = null
        mMosaicImageDataList = null
        // The listener is unregistered only after all caches are emptied.
        MapUtils.clear(mMosaicDataMap)
        MapUtils.clear(mWaitingMosaicImage)
        unregisterMosaicListener()
    }

    override fun joinGroup() {
        super.joinGroup()
        // The push type is registered only once for this instance, however often joinGroup runs.
        if (!ServiceCenter2.getService(ITransmitService::class.java).pushService().hasRegCastProto(this, 1200001)) {
            ServiceCenter2.getService(ITransmitService::class.java).pushService().regCastProto(this, 1200001, PixelateInfo::class.java)
        }
    }

    override fun onCastPush(msgType: Int, protocol: Any?) {
        if (msgType == 1200001) {
            onMosaicInfoNotice(protocol as PixelateInfo?)
        }
    }

    override fun onConfig(broadcastGroup: String?, configJson: String?) {
        super.onConfig(broadcastGroup, configJson)
        // Images are parsed only when mBroadcastGroup is non-null after super.onConfig, but the
        // listener is registered on every config.
        if (mBroadcastGroup != null) {
            parseMosaicImage(configJson)
        }
        registerMosaicListener()
    }

    override fun registerGroup() {
        // The group is registered with LiveMosaicListManager before the superclass registration
        // runs.
        mBroadcastGroup?.let {
            LiveMosaicListManager.register(it)
        }
        super.registerGroup()
    }

    override fun unRegisterGroup() {
        mBroadcastGroup?.let {
            // The superclass unregisters only when LiveMosaicListManager.unregister returns true;
            // with a null group neither step runs.
            if (LiveMosaicListManager.unregister(it)) {
                super.unRegisterGroup()
            }
        }
    }

    /**
     * One pixelateResource config entry; key is the image id the player asks for, and md5 is
     * optional.
     */
    data class MosaicImageData(
        @SerializedName("key")
        var key: Int,
        @SerializedName("url")
        var url: String,
        @SerializedName("md5")
        var md5: String? = null

    ) : NoProguard

    /**
     * A null bitmap is what non-positive image ids are answered with.
     */
    data class MosaicData(val imageId: Int, val byteArray: Bitmap? = null)

    companion object {
        const val KEY_MOSAIC_IMAGE_CHECK_MD5 = "key_mosaic_image_check_md5"
    }
}
