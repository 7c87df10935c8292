/*
 * Turns a configured price string into a list of integer prices. getPriceList reads the string
 * from the dynamic config service and passes it to getPriceListByDes, which checks it and falls
 * back to DEFAULT_PRICE_INT_ARRAY when it is unusable. It is unusable when it is empty, holds any
 * character other than digits and commas, or splits into fewer than MIN_PRICE_NUM entries.
 */
package com.duowan.kiwi.accompany.utils

import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import app.core.ParseUtil2
import app.core.ServiceCenter2

object AccompanyConst {

    const val TAG = "AccompanyConst"

    /**
     * 最少价格个数
     */
    const val MIN_PRICE_NUM = 5

    /**
     * 动态价格配置 (注意: 千万不要随意加空格啊啊啊啊啊啊啊啊啊)
     */
    const val DEFAULT_PRICE_INT_ARRAY = "10,30,66,188,520,999"

    /**
     * 匹配错误文本, 1: 数字, 2: ,
     */
    @JvmField
    val NOT_PRICE_INT_ARRAY_REGEX = "[^,\\d]".toRegex()

    @JvmStatic
    fun getPriceList(): List<Int> {
        // A null result from the config service becomes an empty string, which getPriceListByDes
        // then replaces with the defaults.
        val configPriceDes: String =
            ServiceCenter2.getService(IDynamicConfigModule::class.java)
                .getString("hyadr_accompany_price_array", DEFAULT_PRICE_INT_ARRAY) ?: ""
        return getPriceListByDes(configPriceDes)
    }

    /**
     * 解析价格配置
     */
    internal fun getPriceListByDes(configPriceDes: String): List<Int> {
        // Any space or minus sign fails the regex, so "10, 30" falls back to the six default
        // prices.
        val configPriceDesSplit = if (configPriceDes.isEmpty() ||
            NOT_PRICE_INT_ARRAY_REGEX.containsMatchIn(configPriceDes)
        ) DEFAULT_PRICE_INT_ARRAY.split(",") else configPriceDes.split(",")

        // "10,20,30" passes the regex but splits into 3 entries, and 3 < 5, so the defaults are
        // used.
        val priceDesList = if (configPriceDesSplit.size < MIN_PRICE_NUM) {
            DEFAULT_PRICE_INT_ARRAY.split(",")
        } else configPriceDesSplit

        // Even with the fallbacks above, an exception while parsing gives an empty list, and the
        // error is logged only in debuggable builds.
        return try {
            priceDesList.map { ParseUtil2.parseInt(it, 0) }
        } catch (e: Exception) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, e)
            }
            emptyList()
        }
    }
}
