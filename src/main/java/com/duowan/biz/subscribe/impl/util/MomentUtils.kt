/*
 * Keeps a map from pid to a time in epoch seconds, stored as JSON under a single Config string
 * key. syncAllMoment stamps every usable pid in a recent-like list with the same current time.
 * syncCheckMomentStatue stamps one pid. getMpPid2Time parses and returns the map, or an empty
 * HashMap when nothing is stored. Both writers read the whole JSON, change it and write it all
 * back, so stamps for other pids are kept.
 */
package com.duowan.biz.subscribe.impl.util

import app.core.MapUtils
import app.core.RouterTools
import com.duowan.HUYA.SquareRecentLikeInfo
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.mtp.utils.Config
import java.util.HashMap
import java.util.concurrent.TimeUnit

object MomentUtils {
    const val KEY_MOMENT_CHECK_CACHE = "moment_check_cache"
    const val TAG = "MomentUtils"

    fun syncAllMoment(vRecentLike: ArrayList<SquareRecentLikeInfo>?) {
        // Whole seconds, truncated; for example, 5_999 ms becomes 5.
        val curtime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        //获取原有的map对象
        val pid2Time: Map<Long, Long> = Config.getInstance(BaseApp.gContext).getString(KEY_MOMENT_CHECK_CACHE, null).let {
            if (it.isNullOrEmpty()) {
                HashMap<Long, Long>()
            } else {
                RouterTools.gson().parseObject(it, object : TypeToken<Map<Long, Long>?>() {}.type)
            }
        }

        vRecentLike?.let {
            it.forEach {
                // Null entries and pids of zero or less are skipped, so they never enter the
                // cache.
                if (it == null) return@forEach
                if (it.lPid <= 0) return@forEach
                KLog.info(TAG, "foreach syncAllMoment:${it.lPid}:curtime$curtime")
                // An existing pid is overwritten with the new time rather than added twice.
                MapUtils.put(pid2Time, it.lPid, curtime)
            }
        }
        //转json存到sp中
        val pid2TimeJson = Gson().toJson(pid2Time)
        KLog.info(TAG, "syncAllMoment:$pid2TimeJson")
        Config.getInstance(BaseApp.gContext).setString(KEY_MOMENT_CHECK_CACHE, pid2TimeJson)
    }


    fun syncCheckMomentStatue(pid: Long) {
        val cachedKeyValue = Config.getInstance(BaseApp.gContext).getString(KEY_MOMENT_CHECK_CACHE, null)
        val pid2Time: Map<Long, Long> = cachedKeyValue.let {
            if (it.isNullOrEmpty()) {
                HashMap<Long, Long>()
            } else {
                RouterTools.gson().parseObject(it, object : TypeToken<Map<Long, Long>?>() {}.type)
            }
        }
        KLog.info(TAG, "get checkMomentStatue:$cachedKeyValue")
        // Unlike syncAllMoment, this does not check the pid, so any value, including zero or a
        // negative one, is stored.
        MapUtils.put(pid2Time, pid, TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()))
        KLog.info(TAG, "syncCheckMomentStatue: $pid2Time")
        Config.getInstance(BaseApp.gContext).setString(KEY_MOMENT_CHECK_CACHE, Gson().toJson(pid2Time))
    }

    fun getMpPid2Time(): Map<Long, Long> {
        val string = Config.getInstance(BaseApp.gContext).getString(KEY_MOMENT_CHECK_CACHE, null)
        KLog.info(TAG, "getMpPid2Time: $string")
        val mutableMapOf = HashMap<Long, Long>()
        // A null or empty string falls through to the fresh empty map; otherwise the parsed map is
        // returned from inside run.
        string.takeIf { !it.isNullOrEmpty() }?.run {
            return RouterTools.gson().parseObject(string, object : TypeToken<Map<Long, Long>?>() {}.type)
        }
        return mutableMapOf
    }
}
