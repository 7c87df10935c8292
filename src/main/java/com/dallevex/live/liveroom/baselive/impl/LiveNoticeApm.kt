/*
 * Defines report codes for the live-start notice flow, with one helper per code that packs its
 * arguments into an ordered map and passes it to Func.report. noticeState sends a status string.
 * The request, success, fail and error helpers carry try_num, and the two failure helpers also
 * carry msg. Positive codes (1000, 2000, 5000) mark state, request and success. The negative codes
 * (-5000, -5100) separate a failed notice from a failed interface call. Every code reports under
 * LIVE_NOTICE.
 */
package com.dallevex.live.liveroom.baselive.impl

import com.dallevex.ciku.apm.function.Func
import app.core.BaseCode
import app.core.MapUtils2

class LiveNoticeApm(code: Int, msg: String?) : BaseCode(code, msg) {

    object Code {

        val NOTICE_STATUS = LiveNoticeApm(1000, "开播提醒状态")

        val NOTICE_REQ = LiveNoticeApm(2000, "开播提醒请求")

        val NOTICE_SUCCESS = LiveNoticeApm(5000, "开播提醒成功")

        val NOTICE_FAIL = LiveNoticeApm(-5000, "开播提醒失败")

        val NOTICE_ERROR = LiveNoticeApm(-5100, "开播提醒接口失败")

        /**
         * 开播提醒状态。
         */
        @JvmStatic
        fun noticeState(status: String) {
            val map: MutableMap<String, Any> = LinkedHashMap<String, Any>()
            MapUtils2.put(map, "status", status)
            Func.report(NOTICE_STATUS, map)
        }


        /**
         * 开播提醒请求。
         */
        @JvmStatic
        fun noticeReq(try_num: Int) {
            val map: MutableMap<String, Any> = LinkedHashMap<String, Any>()
            // try_num goes in as an Int, so the map holds a boxed number, not text.
            MapUtils2.put(map, "try_num", try_num)
            Func.report(NOTICE_REQ, map)
        }

        /**
         * 开播提醒成功。
         */
        @JvmStatic
        fun noticeSuccess(try_num: Int) {
            val map: MutableMap<String, Any> = LinkedHashMap<String, Any>()
            MapUtils2.put(map, "try_num", try_num)
            Func.report(NOTICE_SUCCESS, map)
        }

        /**
         * 开播提醒失败。
         */
        @JvmStatic
        fun noticeFail(try_num: Int, msg: String) {
            val map: MutableMap<String, Any> = LinkedHashMap<String, Any>()
            MapUtils2.put(map, "try_num", try_num)
            MapUtils2.put(map, "msg", msg)
            Func.report(NOTICE_FAIL, map)
        }

        /**
         * 开播提醒接口失败。
         */
        @JvmStatic
        fun noticeError(try_num: Int, msg: String) {
            // Same fields as noticeFail; -5100 instead of -5000 marks the interface call as the
            // part that failed.
            val map: MutableMap<String, Any> = LinkedHashMap<String, Any>()
            MapUtils2.put(map, "try_num", try_num)
            MapUtils2.put(map, "msg", msg)
            Func.report(NOTICE_ERROR, map)
        }
    }

    /**
     * Every LiveNoticeApm code reports under LIVE_NOTICE.
     */
    override fun func(): String {
        return "LIVE_NOTICE"
    }

}
