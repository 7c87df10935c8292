/*
 * Records VOD preload tasks started through the HYVodPreload SDK and answers whether a video id or
 * stream URL already has one. addPreloadWithStreamDefinition calls hasPreload first. If there is
 * no match, it builds a stream config from the player, free-flow and DNS services, starts the
 * task, and stores a PreloadBean under the vid and the returned task id. Entries live in an
 * insertion-ordered map capped at MAX_SIZE. The singleton's lazy initializer installs an event
 * handler whose completion callback marks the matching bean as downloaded; the remaining methods
 * forward to the SDK.
 */
package com.duowan.kiwi.videoplayer

import android.text.TextUtils
import app.core.MapUtils
import app.core.MultiplexVideoManager
import app.core.PlayerTsInfo
import app.core.ServiceCenter2
import app.core.VodDefinitionInfo
import com.duowan.ark.util.KLog
import com.duowan.kiwi.freeflow.api.IFreeFlowModule
import com.duowan.kiwi.player.IPlayerModule
import com.duowan.kiwi.videoplayer.kiwiplayer.IpListUtils
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.sdk.api.HYConstant
import com.dallevex.sdk.newapi.HYPlayer.HYVodPreloadStreamConfig
import com.dallevex.sdk.newapi.HYSDK
import com.dallevex.sdk.newapi.HYVodPreload
import com.dallevex.sdk.newapi.IHYVodPreloadEventHandler

class KiwiPreloadProxy private constructor() {

    companion object {
        const val MAX_SIZE = 10
        const val TAG = "KiwiPreloadProxy"

        /**
         * The handler is registered exactly once, on first access to instance, and its completion
         * callback reaches the map through this same singleton.
         */
        val instance: KiwiPreloadProxy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // 添加监听
            HYVodPreload.getInstance().setVodPreloadEventHandler(object : IHYVodPreloadEventHandler() {
                override fun onVodPreloadStart(url: String?) {
                    super.onVodPreloadStart(url)
                    KLog.info(TAG, "[preload] onVodPreloadStart: $url")
                }

                override fun onVodPreloadDelCache(url: String?) {
                    super.onVodPreloadDelCache(url)
                    KLog.info(TAG, "[preload] onVodPreloadDelCache: $url")
                }

                override fun onVodPreloadError(type: Int, url: String?) {
                    super.onVodPreloadError(type, url)
                    KLog.info(TAG, "[preload] onVodPreloadError: $url")
                }

                override fun onVodPreloadComplete(url: String?) {
                    super.onVodPreloadComplete(url)
                    if (url != null) {
                        // This is a URL-only lookup with vid 0, so it can only match entries
                        // stored with vid 0 or less whose url equals the callback URL.
                        val bean = instance.getPreloadUrl(url = url)
                        bean?.apply {
                            download = true
                        }
                        KLog.info(TAG, "[preload] onVodPreloadComplete: $bean")
                    }
                }

                override fun onVodPreloadCancel(url: String?) {
                    super.onVodPreloadCancel(url)
                    KLog.info(TAG, "[preload] onVodPreloadCancel: $url")
                }

            })
            KiwiPreloadProxy()
        }
    }

    // Keeps at most MAX_SIZE entries, dropping the eldest one
    private val mVodPreloadSet = object : LinkedHashMap<PreloadKey, PreloadBean>() {
        // The default LinkedHashMap constructor keeps insertion order, not access order, so the
        // eleventh put evicts the oldest inserted entry. An entry removed and re-put in hasPreload
        // moves to the newest position.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<PreloadKey, PreloadBean>?): Boolean {
            val over = size > MAX_SIZE
            KLog.info(TAG, "removeEldestEntry: ")
            return over
        }
    }

    ////////////////////预载 开始/////////////////////

    fun getPreloadUrl(
        videoSourceId: Long = 0,
        url: String = "",
        vodStreamDefinition: HYConstant.HYVodStreamDefinition? = null
    ): PreloadBean? {
        // hasPreload may rewrite the stored key's vid as a side effect before this lookup runs.
        val preloadKey = hasPreload(videoSourceId, url, vodStreamDefinition)

        return if (preloadKey != null) {
            MapUtils.get(instance.mVodPreloadSet, preloadKey, null)
        } else null
    }

    fun hasPreload(
        videoSourceId: Long = 0,
        url: String = "",
        vodStreamDefinition: HYConstant.HYVodStreamDefinition? = null
    ): PreloadKey? {
        // A key with vid 0 and an empty url never matches, because equality then falls back to
        // identity. With a positive vid, this first check already finds any entry with that vid
        // whatever its url.
        val preloadKey = PreloadKey(videoSourceId, url)
        var isPreload = MapUtils.containsKey(mVodPreloadSet, preloadKey, false)
        if (!isPreload && vodStreamDefinition != null) {
            for (streamInfo in vodStreamDefinition.videoStreamInfos) {
                // The probe key is mutated in place, first to each stream's m3u8 URL and then to
                // its mp4 URL. Because equality ignores url when vid is positive, these probes can
                // only succeed when videoSourceId is 0 or less.
                preloadKey.url = streamInfo.m3u8Url
                if (MapUtils.containsKey(mVodPreloadSet, preloadKey, false)) {
                    isPreload = true
                    break
                }

                preloadKey.url = streamInfo.mp4Url
                if (MapUtils.containsKey(mVodPreloadSet, preloadKey, false)) {
                    isPreload = true
                    break
                }
            }
        }
        if (isPreload) {
            val preloadBean = MapUtils.get(mVodPreloadSet, preloadKey, null)
            // Example: an entry stored as (0, "u") is found by URL for vid 42 and reinserted as
            // (42, "u"). The remove must come before the vid changes, since changing vid changes
            // the hash, and a later remove would miss the entry.
            if (preloadBean != null && videoSourceId > 0 && preloadBean.key.vid != videoSourceId) {
                //需要更新一下vid，首次预载的时候没有vid
                MapUtils.remove(mVodPreloadSet, preloadKey)

                preloadKey.vid = videoSourceId
                preloadBean.key.vid = videoSourceId
                MapUtils.put(mVodPreloadSet, preloadKey, preloadBean)
            }
            // The returned probe key equals the stored key, so getPreloadUrl can use it directly.
            return preloadKey
        }
        return null
    }

    fun addPreloadWithStreamDefinition(kUrl: VodDefinitionInfo): Boolean {

        val vodStreamDefinition = kUrl.vodStreamDefinition
        if (vodStreamDefinition != null) {
            // The cache duration is truncated to Int for the SDK config.
            val preloadMs = MultiplexVideoManager.preloadDownloadMs.toInt()
            // An existing preload counts as success, and no second task is started.
            hasPreload(kUrl.vid, vodStreamDefinition = vodStreamDefinition)?.let {
                KLog.info(TAG, "[preload] addPreloadWithStreamDefinition: has already preload $preloadMs bean: $it")
                return true
            }

            if (!NetworkUtils.isNetworkAvailable()) {
                KLog.info(TAG, "[preload] addPreloadWithStreamDefinition net work is not available")
                return false
            }

            val preloadConfig = HYVodPreloadStreamConfig()
            preloadConfig.isForceIpv6 = ServiceCenter2.getService(IPlayerModule::class.java).isForceIPV6PullStream()
            // Free data is enabled when either the free SIM card or the flow package is active.
            preloadConfig.isFreeData = ServiceCenter2.getService(IFreeFlowModule::class.java).isFreeSimCard || ServiceCenter2.getService(IFreeFlowModule::class.java).isOpenFlowPackage
            preloadConfig.lineId = kUrl.lineIndex
            preloadConfig.tsInfo = PlayerTsInfo.toSdkInfo(kUrl.getFetchInfo())
            preloadConfig.ipList = IpListUtils.updateDns(kUrl.playUrl)

            preloadConfig.cacheTimeInMs = preloadMs

            // 关键API。
            val preloadTime = 0L
            val taskId =
                HYVodPreload.getInstance().addPreloadWithStreamDefinition(vodStreamDefinition, preloadConfig, preloadTime)

            // A null or empty task id records nothing and falls through to return false.
            if (!TextUtils.isEmpty(taskId)) {
                // A vid of zero or less is normalised to 0, and the task id serves as the key's
                // url.
                val key = if (kUrl.vid > 0) PreloadKey(kUrl.vid, taskId) else PreloadKey(0, taskId)
                val value = PreloadBean(key, kUrl, false)
                MapUtils.put(mVodPreloadSet, key, value)
                KLog.info(TAG, "[preload] addPreloadWithStreamDefinition: TotalSize=${mVodPreloadSet.size} preload ${preloadConfig.cacheTimeInMs} bean: " + value)
                return true
            }
        } else {
            // Without a stream definition, nothing is preloaded and the method returns false.
            KLog.info(TAG, "[preload] doPreload failed vid：${kUrl.vid}")
        }
        return false
    }

    fun cancelAllPreload() {
        KLog.info(TAG, "[preload] cancelAllPreload")
        HYVodPreload.getInstance().cancelAllPreload()
    }

    //@Attention: This method removes all the caches.
    fun removeAllPreload() {
        KLog.info(TAG, "[preload] removeAllPreload")
        HYVodPreload.getInstance().removeAllPreload()
    }

    fun setPreloadCachePath(path: String) {
        KLog.info(TAG, "[preload] setPreloadCachePath: $path")
        HYSDK.getInstance().setPreloadCachePath(path)
    }

    fun setVodPreloadEventHandler(handler: IHYVodPreloadEventHandler) {
        KLog.info(TAG, "[preload] setVodPreloadEventHandler")
        HYVodPreload.getInstance().setVodPreloadEventHandler(handler)
    }

}
