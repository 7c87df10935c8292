/*
 * Defines report codes for each stage of the leaf lifecycle (start, start success or failure,
 * heartbeat failure, stop, stop success or failure), with one helper per stage. Each helper puts
 * its string arguments into an ordered map and passes that map, with the stage's code, to
 * Func.report. Negative numbers (-2000, -3000, -6000) mark failures. Positive ones (1000, 2000,
 * 5000, 6000) mark requests and successes. All of these codes report under the one function name
 * returned by func().
 */
package com.dallevex.live.leaf.report

import com.dallevex.ciku.apm.function.Func
import app.core.BaseCode
import app.core.MapUtils2

/**
 * Each instance pairs a numeric code and a message with the function name from func(); the
 * instances used here are declared in Code.
 */
class LeafApm(code: Int, msg: String?) : BaseCode(code, msg) {

    object Code {
        @JvmField
        var LEAF_START = LeafApm(1000, "leaf启动")

        @JvmField
        var LEAF_SUCCESS = LeafApm(2000, "leaf启动成功")

        @JvmField
        var LEAF_FAILED = LeafApm(-2000, "leaf启动失败")

        @JvmField
        var LEAF_HEARTBEAT_FAILED = LeafApm(-3000, "leaf心跳失败")

        @JvmField
        var LEAF_STOP = LeafApm(5000, "leaf关闭")

        @JvmField
        var LEAF_STOP_SUCCESS = LeafApm(6000, "leaf关闭成功")

        @JvmField
        var LEAF_STOP_FAILED = LeafApm(-6000, "leaf关闭失败")

        /**
         * 开始leaf。
         */
        @JvmStatic
        fun start(input: String, output: String, biz: String) {
            // LinkedHashMap keeps insertion order, so the fields are reported as input, output,
            // biz; the helpers below build their maps the same way, adding job, status and err as
            // their stage needs.
            val map: MutableMap<String, Any> = LinkedHashMap<String, Any>()
            MapUtils2.put(map, "input", input)
            MapUtils2.put(map, "output", output)
            MapUtils2.put(map, "biz", biz)
            Func.report(LEAF_START, map)
        }

        /**
         * leaf启动成功。
         */
        @JvmStatic
        fun startSucc(input: String, output: String, biz: String, job: String, status: String) {
            val map: MutableMap<String, Any> = LinkedHashMap<String, Any>()
            MapUtils2.put(map, "input", input)
            MapUtils2.put(map, "output", output)
            MapUtils2.put(map, "biz", biz)
            MapUtils2.put(map, "job", job)
            MapUtils2.put(map, "status", status)
            Func.report(LEAF_SUCCESS, map)
        }

        /**
         * leaf启动失败。
         */
        @JvmStatic
        fun startFail(input: String, output: String, biz: String, job: String, status: String, err: String) {
            // Failure helpers add err after status, so a failed start sends six fields where
            // startSucc sends five.
            val map: MutableMap<String, Any> = LinkedHashMap<String, Any>()
            MapUtils2.put(map, "input", input)
            MapUtils2.put(map, "output", output)
            MapUtils2.put(map, "biz", biz)
            MapUtils2.put(map, "job", job)
            MapUtils2.put(map, "status", status)
            MapUtils2.put(map, "err", err)
            Func.report(LEAF_FAILED, map)
        }

        /**
         * leaf心跳失败。
         */
        @JvmStatic
        fun hearBeatFail(input: String, output: String, biz: String, job: String, status: String, err: String) {
            // Same six fields as startFail; only the code differs (-3000 instead of -2000), so the
            // code alone separates a heartbeat failure from a start failure.
            val map: MutableMap<String, Any> = LinkedHashMap<String, Any>()
            MapUtils2.put(map, "input", input)
            MapUtils2.put(map, "output", output)
            MapUtils2.put(map, "biz", biz)
            MapUtils2.put(map, "job", job)
            MapUtils2.put(map, "status", status)
            MapUtils2.put(map, "err", err)
            Func.report(LEAF_HEARTBEAT_FAILED, map)
        }

        /**
         * leaf关闭。
         */
        @JvmStatic
        fun stop(input: String, output: String, biz: String, job: String) {
            // stop sends four fields and no status under 5000; the outcome codes are 6000 in
            // stopSucc and -6000 in stopFail.
            val map: MutableMap<String, Any> = LinkedHashMap<String, Any>()
            MapUtils2.put(map, "input", input)
            MapUtils2.put(map, "output", output)
            MapUtils2.put(map, "biz", biz)
            MapUtils2.put(map, "job", job)
            Func.report(LEAF_STOP, map)
        }

        /**
         * leaf关闭成功。
         */
        @JvmStatic
        fun stopSucc(input: String, output: String, biz: String, job: String, status: String) {
            val map: MutableMap<String, Any> = LinkedHashMap<String, Any>()
            MapUtils2.put(map, "input", input)
            MapUtils2.put(map, "output", output)
            MapUtils2.put(map, "biz", biz)
            MapUtils2.put(map, "job", job)
            MapUtils2.put(map, "status", status)
            Func.report(LEAF_STOP_SUCCESS, map)
        }

        /**
         * leaf关闭失败。
         */
        @JvmStatic
        fun stopFail(input: String, output: String, biz: String, job: String, status: String, err: String) {
            val map: MutableMap<String, Any> = LinkedHashMap<String, Any>()
            MapUtils2.put(map, "input", input)
            MapUtils2.put(map, "output", output)
            MapUtils2.put(map, "biz", biz)
            MapUtils2.put(map, "job", job)
            MapUtils2.put(map, "status", status)
            MapUtils2.put(map, "err", err)
            Func.report(LEAF_STOP_FAILED, map)
        }
    }

    /**
     * Every LeafApm code, whether success or failure, reports under LEAF_APP.
     */
    override fun func(): String {
        return "LEAF_APP"
    }
}
