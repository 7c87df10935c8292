/*
 * Wraps the DAO so each cache operation catches any exception and reports it through
 * ArkUtils.crashIfDebug. Saves and updateAccessTime stamp acc with the synced epoch time, and
 * trimToCount evicts the lowest-acc rows beyond a configured limit. Reading does not touch acc, so
 * a caller must call updateAccessTime for a read to protect that entry from eviction.
 */
package com.duowan.kiwi.props.impl.dao

import androidx.room.Transaction
import com.duowan.HUYA.GetMobilePropsListRsp
import com.duowan.ark.ArkUtils
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.props.impl.dao.po.GetMobilePropsContent
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.NSTimeSyncApi
import app.core.ServiceCenter2

/**
 * 道具列表接口的本地缓存读写
 */
object MobilePropsStore {

    private val dao: MobilePropsDao
        get() {
            return mobilePropsDatabase.mobilePropsDao()
        }

    fun getMobilePropsList(key: String, defaultValue: GetMobilePropsListRsp): GetMobilePropsListRsp {
        return try {
            // A missing row, a null rsp or a failed query all yield defaultValue.
            dao.getMobilePropsList(key)?.rsp ?: defaultValue
        } catch (e: Exception) {
            ArkUtils.crashIfDebug(e, "getMobilePropsList")
            defaultValue
        }
    }

    fun saveMobilePropsList(key: String, mobilePropsListRsp: GetMobilePropsListRsp) {
        try {
            dao.insertMobilePropsList(
                GetMobilePropsContent(
                    key = key,
                    acc = NS.get(NSTimeSyncApi::class.java).epochTime,
                    rsp = mobilePropsListRsp
                )
            )
        } catch (e: Exception) {
            ArkUtils.crashIfDebug(e, "saveMobilePropsList")
        }
    }

    @Transaction
    fun trimToCount() {
        try {
            val cacheSize: Int = ServiceCenter2.getService(IDynamicConfigModule::class.java)
                .getInt("mobile_props_list_cache_size", 50)

            // A configured size of zero or less turns trimming off.
            if (cacheSize <= 0) {
                return
            }
            // Counting and deleting share one transaction so no write between them can change the
            // count; with 53 rows and a limit of 50, the 3 oldest-stamped rows go.
            mobilePropsDatabase.runInTransaction(Runnable {
                val count = dao.getMobilePropsListSize()
                if (count > cacheSize) {
                    val removeCount = count - cacheSize
                    dao.deleteMobilePropsList(removeCount)
                }
            })
        } catch (e: Exception) {
            ArkUtils.crashIfDebug(e, "trimToCount")
        }
    }

    fun updateAccessTime(key: String) {
        try {
            val time = NS.get(NSTimeSyncApi::class.java).epochTime
            dao.updateAccessTime(key, time)
        } catch (e: Exception) {
            ArkUtils.crashIfDebug(e, "updateAccessTime")
        }
    }
}
