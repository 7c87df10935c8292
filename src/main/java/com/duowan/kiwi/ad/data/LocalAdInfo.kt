/*
 * Wraps an ad record with optional extra data and a validity flag, and compares wrappers by the
 * ad's id alone.
 */
package com.duowan.kiwi.ad.data

import com.duowan.HUYA.AdInfo

data class LocalAdInfo(
    var adInfo: AdInfo,
    var extraData: Any? = null
) {
    //extraData是额外数据，extraStruct是解析出的扩展结构，而extraStruct的结构因各种结构不同无法定义，这里作为扩展参数存在
    var extraStruct: Any? = null


    //这个标记用来标记是否还是一个有效的广告
    var validAd: Boolean = true

    /**
     * Only objects of exactly this class can match, so subclasses never do, and fields other than
     * the ad id, such as validAd, are ignored.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other != null && LocalAdInfo::class.java == other::class.java) {
            (other as LocalAdInfo).adInfo.id == adInfo.id
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        val result = adInfo.id?.hashCode() ?: 0
        return result
    }
}
