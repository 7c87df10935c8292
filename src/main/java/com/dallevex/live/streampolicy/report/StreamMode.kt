/*
 * Reports audio/video mode changes. Each static helper builds an ordered map starting with "mode",
 * creates a fresh StreamMode with its own code and message, and passes both to Func.report.
 * Positive codes mark the start, requests and successes; the negative codes -2001 and -3001 mark
 * the failures matching 2001 and 3001. Every code uses the default level 3.
 */
package com.dallevex.live.streampolicy.report

import com.dallevex.ciku.apm.function.Func

import java.util.LinkedHashMap

import app.core.BaseCode
import app.core.MapUtils2

/**
 * 音视频模式切换相关结果打点
 */
class StreamMode constructor(code: Int, msg: String?, level: Int) : BaseCode(code, msg, level) {
    constructor(code: Int, msg: String?) : this(code, msg, 3)

    override fun func() = "STREAM_MODE"

    companion object {
        @JvmStatic
        fun reportStart(mode: Int) {
            val map = LinkedHashMap<String, Any?>()
            MapUtils2.put(map, "mode", mode)
            Func.report(StreamMode(1000, "开播模式"), map)
        }

        @JvmStatic
        fun reportSwitchReq(mode: Int) {
            val map = LinkedHashMap<String, Any?>()
            MapUtils2.put(map, "mode", mode)
            Func.report(StreamMode(2000, "模式切换请求"), map)
        }

        @JvmStatic
        fun reportSwitchSucc(
            mode: Int,
            streamName: String,
            seqid: Long,
            param: String,
            streamType: Int,
            upUrl: String
        ) {
            // LinkedHashMap keeps the keys in the order added: mode, streamType, seqid, param,
            // streamName, upUrl.
            val map = LinkedHashMap<String, Any?>()
            MapUtils2.put(map, "mode", mode)
            MapUtils2.put(map, "streamType", streamType)
            MapUtils2.put(map, "seqid", seqid)
            MapUtils2.put(map, "param", param)
            MapUtils2.put(map, "streamName", streamName)
            MapUtils2.put(map, "upUrl", upUrl)
            Func.report(StreamMode(2001, "模式切换成功"), map)
        }

        @JvmStatic
        fun reportSwitchFail(mode: Int, errCode: Int) {
            val map = LinkedHashMap<String, Any?>()
            MapUtils2.put(map, "mode", mode)
            MapUtils2.put(map, "errCode", errCode)
            Func.report(StreamMode(-2001, "模式切换失败"), map)
        }

        @JvmStatic
        fun reportModifyMiscInfoFail(mode: Int) {
            val map = LinkedHashMap<String, Any?>()
            MapUtils2.put(map, "mode", mode)
            Func.report(StreamMode(-3001, "miscinfo修改失败"), map)
        }

        @JvmStatic
        fun reportModifyMiscInfoSucc(mode: Int) {
            val map = LinkedHashMap<String, Any?>()
            MapUtils2.put(map, "mode", mode)
            Func.report(StreamMode(3001, "miscinfo修改成功"), map)
        }
    }
}
