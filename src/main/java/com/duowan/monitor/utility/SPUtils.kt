/*
 * Wraps one private SharedPreferences file named "monitor.report.sp", with typed getters and
 * setters that pass keys and defaults straight through. Every write, remove and clear is sent with
 * apply(). The change is visible to reads at once, but it is written to disk asynchronously, so a
 * process that dies at once may lose it.
 */
package com.duowan.monitor.utility

import android.content.Context
import android.content.SharedPreferences
import com.duowan.monitor.SingletonHolder

class SPUtils constructor(con: Context) {
    private val mPref: SharedPreferences = con.getSharedPreferences("monitor.report.sp", Context.MODE_PRIVATE)

    /**
     * The companion inherits from SingletonHolder and hands it the constructor reference as the
     * factory, taking a Context.
     */
    companion object : SingletonHolder<SPUtils, Context>(::SPUtils)

    fun clearData() {
        // Removes every key in this file only, not in other preference files.
        mPref.edit().clear().apply()
    }

    fun contains(key: String?): Boolean {
        return mPref.contains(key)
    }

    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return mPref.getBoolean(key, defaultValue)
    }

    fun getInt(key: String?, defaultValue: Int): Int {
        return mPref.getInt(key, defaultValue)
    }

    fun getLong(key: String?, defaultValue: Long): Long {
        return mPref.getLong(key, defaultValue)
    }

    fun getString(key: String?, defaultValue: String?): String? {
        return mPref.getString(key, defaultValue)
    }

    fun putBoolean(key: String?, value: Boolean) {
        mPref.edit().putBoolean(key, value).apply()
    }

    fun putInt(key: String?, value: Int) {
        mPref.edit().putInt(key, value).apply()
    }

    fun putLong(key: String?, value: Long) {
        mPref.edit().putLong(key, value).apply()
    }

    fun putString(key: String?, value: String?) {
        mPref.edit().putString(key, value).apply()
    }

    fun remove(key: String?) {
        mPref.edit().remove(key).apply()
    }

}
