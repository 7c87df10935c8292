/*
 * Stores the user's sort orders for the subscribe lists as ints in the app's Config store, each
 * under its own string key. Each setter checks the value against its allowed constants; on a
 * mismatch it calls ArkUtils.crashIfDebug and returns without writing. Each getter turns a missing
 * key or UNSET_VALUE into 0. applyConfig seeds the unliving order from dynamic config only while
 * that key still holds UNSET_VALUE, so an order the user already saved is kept. A separate boolean
 * key records whether the unliving sort has been reported.
 */
package com.duowan.biz.subscribe.impl.ui

import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult
import com.dallevex.mtp.utils.Config

object SubscribeConfig {
    /**
     * Living and unliving orders reuse the numbers 0 to 2 but sit under different keys, so the
     * same number means a different order depending on which getter returned it.
     */
    const val LIVING_ORDER_BY_RECENTLY_FAVOR = 0
    const val LIVING_ORDER_BY_POPULARITY = 1
    const val LIVING_ORDER_BY_ACCOMPANY_MASTER = 2
    const val UNLIVING_ORDER_BY_RECENTLY_SUBSCRIBE = 0
    const val UNLIVING_ORDER_BY_FANS_COUNT = 1
    const val UNLIVING_ORDER_BY_ACCOMPANY_MASTER = 2

    const val SUBSCRIBE_MANAGE_ORDER = "SUBSCRIBE_MANAGE_ORDER"
    const val LIVING_SUBSCRIBE_ORDER = "SUBSCRIBE_LIVING_ORDER_BY_ORIGIN"
    const val UNLIVING_SUBSCRIBE_ORDER = "SUBSCRIBE_UNLIVING_ORDER_BY_ORIGIN"
    const val HAVE_REPORTED_UNlIVING_SORT = "REPORTED_UNlIVING_SORT"
    const val UNSET_VALUE = -1     //未设置的值

    fun applyConfig(result: IDynamicConfigResult?) {
        result?.apply {
            // The default passed here is UNSET_VALUE, not 0, so an absent key also counts as not
            // yet set.
            if (Config.getInstance(BaseApp.gContext).getInt(UNLIVING_SUBSCRIBE_ORDER, UNSET_VALUE) == UNSET_VALUE) {
                // If the dynamic key is absent, UNSET_VALUE is written back. The check above then
                // stays true for a later config result, and getUnLivingSubscribeOrder reads it as
                // 0.
                val sort = getIntValue("hyadr_subscribe_unliving_sort", UNSET_VALUE)
                Config.getInstance(BaseApp.gContext).setInt(UNLIVING_SUBSCRIBE_ORDER, sort)
            }
        }
    }

    fun setSubscribeManageOrder(order: Int) {
        // Only 0 and 1 pass here; UNLIVING_ORDER_BY_ACCOMPANY_MASTER (2) is rejected for the
        // manage list.
        if (order != UNLIVING_ORDER_BY_RECENTLY_SUBSCRIBE && order != UNLIVING_ORDER_BY_FANS_COUNT) {
            ArkUtils.crashIfDebug("order($order) must be one of (UNLIVING_ORDER_BY_RECENTLY_SUBSCRIBE, UNLIVING_ORDER_BY_FANS_COUNT)")
            return
        }
        Config.getInstance(BaseApp.gContext).setInt(SUBSCRIBE_MANAGE_ORDER, order)
    }

    fun getSubscribeManageOrder(): Int {
        val value = Config.getInstance(BaseApp.gContext).getInt(SUBSCRIBE_MANAGE_ORDER, 0)
        // A stored UNSET_VALUE reads as 0, the same as a missing key; for example, -1 left by
        // applyConfig comes back as 0.
        if (value == UNSET_VALUE) {
            return 0
        } else {
            return value
        }
    }

    fun setLivingSubscribeOrder(order: Int) {
        if (order != LIVING_ORDER_BY_RECENTLY_FAVOR && order != LIVING_ORDER_BY_POPULARITY && order != LIVING_ORDER_BY_ACCOMPANY_MASTER) {
            ArkUtils.crashIfDebug("order($order) must be one of (LIVING_ORDER_BY_RECENTLY_FAVOR, LIVING_ORDER_BY_POPULARITY, LIVING_ORDER_BY_ACCOMPANY_MASTER)")
            return
        }
        Config.getInstance(BaseApp.gContext).setInt(LIVING_SUBSCRIBE_ORDER, order)
    }

    fun getLivingSubscribeOrder(): Int {
        val value = Config.getInstance(BaseApp.gContext).getInt(LIVING_SUBSCRIBE_ORDER, 0)
        if (value == UNSET_VALUE) {
            return 0
        } else {
            return value
        }
    }

    fun setUnLivingSubscribeOrder(order: Int) {
        if (order != UNLIVING_ORDER_BY_RECENTLY_SUBSCRIBE && order != UNLIVING_ORDER_BY_FANS_COUNT && order != UNLIVING_ORDER_BY_ACCOMPANY_MASTER) {
            ArkUtils.crashIfDebug("order($order) must be one of (UNLIVING_ORDER_BY_RECENTLY_SUBSCRIBE, UNLIVING_ORDER_BY_FANS_COUNT, UNLIVING_ORDER_BY_ACCOMPANY_MASTER)")
            return
        }
        Config.getInstance(BaseApp.gContext).setInt(UNLIVING_SUBSCRIBE_ORDER, order)
    }

    fun getUnLivingSubscribeOrder(): Int {
        val value = Config.getInstance(BaseApp.gContext).getInt(UNLIVING_SUBSCRIBE_ORDER, 0)
        if (value == UNSET_VALUE) {
            return 0
        } else {
            return value
        }
    }

    /**
     * Stays false until setUnLivingSortReported runs; nothing in this object sets it back.
     */
    fun isUnLivingSortInitialReported(): Boolean {
        return Config.getInstance(BaseApp.gContext).getBoolean(HAVE_REPORTED_UNlIVING_SORT, false)
    }

    fun setUnLivingSortReported() {
        return Config.getInstance(BaseApp.gContext).setBoolean(HAVE_REPORTED_UNlIVING_SORT, true)

    }

}
