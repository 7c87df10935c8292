/*
 * Keeps a per-key count of how many times something happened today, stored in Config as a count
 * entry plus the time of that day's first increment. Reading and incrementing both treat a stored
 * time from another day, or no time at all, as a count of zero.
 */
package com.duowan.kiwi.popuppipeline.impl.pubscreen

import com.duowan.ark.app.BaseApp
import com.dallevex.mtp.utils.Config
import app.core.DateUtil

object PopupPubScreenCounter {
    private val keyPrefixTime = "key_count_time_"
    private val keyPrefixCount = "key_count_count_"

    @JvmStatic
    fun getCountKey(key: String?) = "$keyPrefixCount$key"

    @JvmStatic
    fun getTimeKey(key: String?) = "$keyPrefixTime$key"

    @JvmStatic
    fun readTodayCount(key: String): Int {
        // A stored time of 0 or less means no increment has ever been saved for this key.
        val lastTime = Config.getInstance(BaseApp.gContext).getLong(getTimeKey(key), 0)
        if (lastTime <= 0) {
            return 0
        }

        return if (DateUtil.isSameDay(System.currentTimeMillis(), lastTime)) {
            Config.getInstance(BaseApp.gContext).getInt(getCountKey(key), 0)
        } else 0
    }

    @JvmStatic
    fun toDayCountIncrease(key: String) {
        val timeKey = getTimeKey(key)
        val lastTime = Config.getInstance(BaseApp.gContext).getLong(timeKey, 0)
        val currentTimeMillis = System.currentTimeMillis()
        if (lastTime > 0 && DateUtil.isSameDay(currentTimeMillis, lastTime)) {
            val count = Config.getInstance(BaseApp.gContext).getInt(getCountKey(key), 0)
            Config.getInstance(BaseApp.gContext).setInt(getCountKey(key), count + 1)
        } else {
            Config.getInstance(BaseApp.gContext).setLong(timeKey, currentTimeMillis)
            Config.getInstance(BaseApp.gContext).setInt(getCountKey(key), 1)
        }
    }
}
