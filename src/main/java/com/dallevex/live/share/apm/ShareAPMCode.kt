/*
 * Share result codes plus helpers that report a share outcome through Func.report. Each helper
 * builds a fresh insertion-ordered map of details and pairs it with the matching code; a failure
 * adds a msg entry after type and contentType.
 */
package com.dallevex.live.share.apm

import android.annotation.SuppressLint
import app.core.BaseCode
import com.dallevex.ciku.apm.function.Func
import java.util.LinkedHashMap
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

@SuppressLint("LiveAvoidJavaCollection")
class ShareAPMCode(code : Int, msg : String) : BaseCode(code, msg) {
    object Code {
        @JvmField
        var SHARE_SUCCESS: ShareAPMCode = ShareAPMCode(1000, "分享成功")

        @JvmField
        val SHARE_FAILED: ShareAPMCode = ShareAPMCode(-1000, "分享失败")

        @JvmStatic
        fun reportFailed(type: String, contentType: String, msg: String) {
            // LinkedHashMap keeps insertion order, so the report lists type, contentType, then
            // msg.
            val map : MutableMap<String, Any> = LinkedHashMap()
            map["type"] = type
            map["contentType"] = contentType
            map["msg"] = msg
            Func.report(SHARE_FAILED, map)
        }

        @JvmStatic
        fun reportSuccess(type : String, contentType : String) {
            val map : MutableMap<String, Any> = LinkedHashMap()
            map["type"] = type
            map["contentType"] = contentType
            Func.report(SHARE_SUCCESS, map)
        }
    }

    /**
     * Every ShareAPMCode gives SHARE as its function name.
     */
    override fun func() : String {
        return "SHARE"
    }
}
