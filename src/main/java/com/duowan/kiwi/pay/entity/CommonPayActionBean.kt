/*
 * Parcelable description of a pay action: profile id, app id, goods count, an extra string and an
 * extra string map. The noble-related properties are parsed from the map on every read and fall
 * back to INVALID_INT or INVALID_STING. toReq copies the fields into a GetPayComponentInfoReq.
 */
package com.duowan.kiwi.pay.entity

import android.os.Parcelable
import com.duowan.HUYAWEB.GetPayComponentInfoReq
import kotlinx.android.parcel.Parcelize
import app.core.MapUtils
import app.core.ParseUtil2

@Parcelize
data class CommonPayActionBean(
    val pid: Long,
    val appId: Int,
    val goods: Int,
    val extraString: String,
    val extra: Map<String, String>
) : Parcelable {

    val opType: Int
        get() {
            return extra.getOrDefaultInt(NOBLE_OP_TYPE, INVALID_INT)
        }

    val nobleLevel: Int
        get() {
            return extra.getOrDefaultInt(NOBLE_NOBLE_LEVEL, INVALID_INT)
        }

    val nobleMonth: Int
        get() {
            return extra.getOrDefaultInt(NOBLE_NOBLE_MONTH, INVALID_INT)
        }

    val nobleName: String
        get() {
            return extra.getOrDefaultString(NOBLE_NOBLE_NAME, INVALID_STING)
        }

    val opSource: Int
        get() {
            return extra.getOrDefaultInt(NOBLE_OP_SOURCE, INVALID_INT)
        }

    /**
     * As member extensions, these helpers can only be called inside this class or with a
     * CommonPayActionBean in scope.
     */
    fun Map<String, String>.getOrDefaultInt(key: String, defaultValue: Int): Int {
        // Looks up the key with INVALID_STING as the lookup fallback, then parses the text with
        // defaultValue as the parse fallback; for example, {"type" to "3"} makes opType read 3.
        return ParseUtil2.parseInt(MapUtils.get(this, key, INVALID_STING), defaultValue)
    }

    fun Map<String, String>.getOrDefaultString(
        key: String,
        default: String
    ): String {
        return MapUtils.get(this, key, default)
    }

    fun toReq(): GetPayComponentInfoReq {
        val req = GetPayComponentInfoReq()
        req.appId = appId
        // The whole extra map is sent as request params, not just the noble keys read above.
        req.mParams = extra
        req.goodsNum = goods
        req.profileUid = pid
        req.fromType = 2
        return req
    }

    companion object {
        internal const val NOBLE_OP_TYPE = "type"
        internal const val NOBLE_OP_SOURCE = "source"
        internal const val NOBLE_NOBLE_LEVEL = "noble_level"
        internal const val NOBLE_NOBLE_MONTH = "nobleMonth"
        internal const val NOBLE_NOBLE_NAME = "noble_name"
        internal const val INVALID_STING = ""
        internal const val INVALID_INT = 0
    }
}
