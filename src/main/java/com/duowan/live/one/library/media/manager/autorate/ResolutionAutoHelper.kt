/*
 * Adds an automatic-bitrate entry to a list of resolution choices and remembers, per definition,
 * the highest bitrate last pushed. addAutoToList reads that stored rate and picks the entry whose
 * maximum bitrate is nearest to it. It builds a new entry with resolution 0 that copies that
 * entry's sizes and frame rate, and getAutoResolutionParam later finds it by that 0. A stored rate
 * of 0 means no history and falls back to the default definition.
 */
package com.duowan.live.one.library.media.manager.autorate

import app.core.CrashSafeListUtil
import app.core.ServiceCenter
import com.duowan.auk.util.L
import com.duowan.live.one.library.media.manager.ResolutionParam
import com.dallevex.liveconfig.api.LiveProperties
import com.dallevex.liveconfig.api.LiveSPConfig

object ResolutionAutoHelper {
    val TAG = "ResolutionAutoHelper"
    val MAX_RATE_KEY = "max_auto_rate_%d_%d"

    /*根据本地保存的max码率，从码率列表中选出最合适的码率*/
    fun getResolutionParamByMax(list: List<ResolutionParam>, maxRate: Int): ResolutionParam? {
        if (maxRate == 0) {
            val defaultRes = LiveProperties.defaultLiveDefinition.get()
            return getDefaultResParam(list, defaultRes)
        }
        var candidateParam: ResolutionParam? = null
        var candidateRate = 0;
        for (p in list) {
            val rate = p.maxVideoBitrate - maxRate
            if (rate < 0) {
                candidateParam = p
                candidateRate = rate
            } else {
                if (Math.abs(candidateRate) >= rate || candidateParam == null) {
                    candidateParam = p
                }
                break;
            }
        }
        return candidateParam ?: CrashSafeListUtil.get(list, 0, null)
    }

    /**
     * 根据上次推最高码率，生成一个对应码率，加入到码率列表中
     */
    fun addAutoToList(list: ArrayList<ResolutionParam>?, definition: Int) {
        if (list == null || list.isNullOrEmpty()) {
            L.info(TAG, "addAutoToList return isNullOrEmpty:" + (list == null || list.isEmpty()))
            return;
        }
        val max = getLastMaxAutoRate(definition)
        val matchedParam: ResolutionParam? = getResolutionParamByMax(list, max)
        if (matchedParam == null) {
            return;
        }
        L.info(TAG, "----->addAutoToList max $max,param $matchedParam")

        //没有历史最高码率数据，使用最终档位码率
        val realMaxRate = if (max == 0) matchedParam.videoBitrate else max

        // The range comes from the first entry's minimum and the last entry's maximum, so the list
        // order matters.
        var minRate = list.get(0).minVideoBitrate  //单位b/s
        var maxRate = list.get(list.size - 1).maxVideoBitrate

        //最小码率最小500kbps
        if (minRate < 500000) minRate = 500000
        //最大码率最小500kbps
        if (maxRate < 500000) maxRate = 500000

        // The stored rate is clamped into the range. For example, 6,000,000 with a 4,000,000
        // ceiling becomes 4,000,000, and 300,000 is raised to at least 500,000.
        var targetRate = realMaxRate
        if (targetRate > maxRate) {
            L.info(TAG, "addAutoToList max $targetRate> $maxRate")
            targetRate = maxRate
        }
        if (targetRate < minRate) {
            L.info(TAG, "addAutoToList max $targetRate < $minRate")
            targetRate = minRate
        }
        val autoParam = ResolutionParam.Builder().run {
            withDefinition(definition)
            // Resolution 0 marks this as the auto entry that getAutoResolutionParam looks for.
            withResolution(0)
            withVideoWidth(matchedParam.videoWidth)
            withVideoHeight(matchedParam.videoHeight)
            withEncodeWidth(matchedParam.encodeWidth)
            withEncodeHeight(matchedParam.encodeHeight)
            withMinVideoBitrate(minRate)
            withMaxVideoBitrate(maxRate)
            withVideoBitrate(targetRate)
            withVideoFrameRate(matchedParam.videoFrameRate)
            withResolutionName("自动")
            withAutoRate(true)
            withTips(matchedParam.resolutionName)
            build()
        }
        CrashSafeListUtil.add(list, autoParam)
        L.info(TAG, "addAutoToList autoParam:$autoParam<--------")
        // Re-sorted by ResolutionParam's own ordering so the new entry takes its place among the
        // others.
        list.sort()
    }

    fun isEnableAutoRate(definition: Int): Boolean {
        val autoResolutionService =
            ServiceCenter.getInstance().getService(IAutoResolutionService::class.java)

        // Returns false when no such service is registered.
        return autoResolutionService?.enableAutoRate(definition) ?: false
    }

    fun getAutoResolutionParam(list: List<ResolutionParam>): ResolutionParam? {
        for (param in list) {
            if (param.resolution == 0) {
                return param
            }
        }
        return null
    }

    private fun getDefaultResParam(list: List<ResolutionParam>, defaultRes: Int): ResolutionParam? {
        for (param in list) {
            if (param.resolution == defaultRes) {
                return param
            }
        }
        return CrashSafeListUtil.get(list, 0, null)
    }

    /**
     * The key is the config key for MAX_RATE_KEY with the definition appended. A missing value
     * reads as 0, which is the no-history case.
     */
    fun getLastMaxAutoRate(definition: Int): Int {
        return LiveSPConfig.config().getInt(LiveSPConfig.getKey(MAX_RATE_KEY) + definition, 0)
    }

    fun saveLastMaxAutoRate(maxAutoRate: Int, definition: Int) {
        L.info(TAG, "setLastMaxAutoRate max $maxAutoRate...")
        LiveSPConfig.config().setInt(LiveSPConfig.getKey(MAX_RATE_KEY) + definition, maxAutoRate)
    }
}
