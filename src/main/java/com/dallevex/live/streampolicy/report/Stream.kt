/*
 * Defines stream report codes as Stream instances held in Code; each carries a code, a message and
 * a level that defaults to 3. The object also throttles cloud-stream reports. cloudStreamReport
 * skips a report when the stream name and total value length match the previous one and fewer than
 * 60 seconds have passed. Otherwise it records those values and reports the name plus all map
 * entries under CLOUD_STREAM.
 */
package com.dallevex.live.streampolicy.report

import android.os.SystemClock
import android.util.ArrayMap

import com.duowan.auk.util.L
import com.dallevex.ciku.apm.function.Func
import com.dallevex.mtp.utils.StringUtils

import app.core.BaseCode
import app.core.MapUtils2

/**
 * 推流相关结果打点
 */
class Stream constructor(code: Int, msg: String?, level: Int) : BaseCode(code, msg, level) {
    constructor(code: Int, msg: String?) : this(code, msg, 3)

    object Code {
        const val TAG = "Stream"

        // Last sent cloud-stream report; only cloudStreamReport writes these fields.
        var cloudStreamLastStream: String? = ""
        var cloudStreamLastKeyLength = 0
        var cloudStreamLastTime = 0L

        @JvmStatic
        fun cloudStreamReport(streamName: String, jsonMap: Map<String, String>?) {
            val totalMapLength = jsonTotalLength(jsonMap)
            // Example: same name, values "ab" and "cde" totalling 5 as last time, sent 20 s after
            // it, leaves timeRemain at 40000 and the report is skipped. Different values with the
            // same total length also count as unchanged.
            if (StringUtils.equal(cloudStreamLastStream, streamName) &&
                cloudStreamLastKeyLength == totalMapLength &&
                isTimeNotReady("cloudStreamReport", cloudStreamLastTime, 60_000)
            ) {
                return
            }
            cloudStreamLastStream = streamName
            cloudStreamLastKeyLength = totalMapLength
            cloudStreamLastTime = SystemClock.uptimeMillis()
            val map = ArrayMap<String, Any?>()
            MapUtils2.put(map, "name", streamName)
            if (null != jsonMap) {
                MapUtils2.putAll(map, jsonMap)
            }
            Func.report(CLOUD_STREAM, map)
        }

        // Time 0 means nothing has been sent yet, so the report is ready. Otherwise the remaining
        // wait is interval minus elapsed uptime, which excludes deep sleep.
        private fun isTimeNotReady(biz: String, time: Long, interval: Long): Boolean {
            val timeRemain = interval - (SystemClock.uptimeMillis() - time)
            return if (time == 0L || timeRemain <= 0) {
                false
            } else {
                L.info(TAG, "$biz is" + "TimeNotReady timeRemain:$timeRemain")
                true
            }
        }

        // Sums only value lengths and ignores keys; a null map gives 0.
        private fun jsonTotalLength(jsonMap: Map<String, String>?): Int {
            var totalMapLength = 0
            if (null != jsonMap) {
                for ((mapKey, mapValue) in jsonMap) {
                    totalMapLength += mapValue.length
                    L.debug(TAG, "mapLength $mapKey ${mapValue.length}")
                }
            }
            L.debug(TAG,"totalMapLength $totalMapLength")
            return totalMapLength
        }

        @JvmField
        var START_PUSH = Stream(1000,"推流")

        /** 丢包高*/
        @JvmField
        var QUALITY = Stream(-1002,"丢包高")

        /** 推流准备返回 */
        @JvmField
        var PUSH_READY =
            Stream(1100,"推流准备返回")

        /** 推流准备失败*/
        @JvmField
        var PUSH_READY_FAIL =
            Stream(-1100, "推流准备失败")

        /** 云视频通知 */
        var CLOUD_STREAM =
            Stream(1500, "混画开始")

        // Uses level 2 instead of the default 3.
        @JvmField
        var CLOUD_STREAM_SUCC =
            Stream(1510, "混画成功", 2)

        @JvmField
        var CLOUD_STREAM_FAIL =
            Stream(-1510, "混画失败")

        /**
         * 断流
         */
        @JvmField
        var BREAK = Stream(2000,"断流")

        /**
         * 切流请求
         */
        @JvmField
        var SWITCH_REQ =
            Stream(3000, "切流请求")

        /**
         * 成功切流请求，server回报
         */
        @JvmField
        var SWITCH_RSP_SUC =
            Stream(3001, "切流请求成功")

        /**
         * 不成功切流请求，server回报
         */
        @JvmField
        var SWITCH_RSP_FAIL =
            Stream(-3001, "切流请求失败")

        /**
         * 开始切流请求
         */
        @JvmField
        var SWITCH_START =
            Stream(4000, "切流开始")
    }

    override fun func() = "STREAM"
}
