/*
 * Sends interactive game events through Func.report. Each helper puts id, type, name and sender
 * into an insertion-ordered map and adds its own fields. It then wraps a fixed code and message in
 * an InteractGameAPM, whose func() gives "LINK_MIC" for every event. reportGameEvn is the only
 * helper that picks its code at run time, choosing between a negative and a positive value based
 * on err.
 */
package com.dallevex.live.game

import android.annotation.SuppressLint
import app.core.BaseCode
import com.dallevex.ciku.apm.function.Func

@SuppressLint("LiveAvoidJavaCollection")
class InteractGameAPM(code: Int, msg: String) : BaseCode(code, msg) {
    /**
     * Every event built by this class is reported under "LINK_MIC", whatever its code.
     */
    override fun func(): String {
        return "LINK_MIC"
    }

    object Code {
        /**
         * 点击开始游戏
         */
        @JvmStatic
        fun reportClickStartGame(sessionId: Long, type: String?, name: String, sender: Int) {
            // linkedMapOf keeps insertion order, so keys reach Func.report as id, type, name,
            // sender; type may be null.
            val paramsMap = linkedMapOf<String, Any?>(
                    "id" to sessionId,
                    "type" to type,
                    "name" to name,
                    "sender" to sender
            )

            Func.report(InteractGameAPM(6900, "点击开始游戏"), paramsMap)
        }

        /**
         * 游戏环境
         */
        @JvmStatic
        fun reportGameEvn(sessionId: Long, type: String?, name: String, sender: Int, receiver: Long, err: String? = null) {
            // The map must be mutable because the failure branch adds keys after it is built.
            val paramsMap = linkedMapOf<String, Any?>(
                    "id" to sessionId,
                    "type" to type,
                    "name" to name,
                    "sender" to sender
            )
            val code: Int
            val msg: String
            // Any non-null err, even "", selects -6800 and adds receiver and err, giving six keys.
            // A null err selects 6800 and leaves receiver out, so the receiver argument is dropped
            // on success.
            if (null != err) {
                code = -6800
                msg = "房客鉴权失败"
                paramsMap["receiver"] = receiver
                paramsMap["err"] = err
            } else {
                code = 6800
                msg = "房客鉴权成功"
            }
            Func.report(InteractGameAPM(code, msg), paramsMap)
        }

        /**
         * 开始游戏
         */
        @JvmStatic
        fun reportStartGame(sessionId: Long, type: String?, name: String, sender: Int, gid: Int) {
            // gid goes after the four common keys.
            val paramsMap = linkedMapOf<String, Any?>(
                    "id" to sessionId,
                    "type" to type,
                    "name" to name,
                    "sender" to sender,
                    "gid" to gid
            )
            Func.report(InteractGameAPM(7000, "开始游戏"), paramsMap)
        }


        /**
         * 结束游戏
         */
        @JvmStatic
        fun reportStopGame(sessionId: Long, type: String?, name: String, sender: Int, cost: Long) {
            // cost is passed through as given, with no unit conversion here.
            val paramsMap = linkedMapOf<String, Any?>(
                    "id" to sessionId,
                    "type" to type,
                    "name" to name,
                    "sender" to sender,
                    "cost" to cost
            )
            Func.report(InteractGameAPM(7100, "结束游戏"), paramsMap)
        }
    }
}
