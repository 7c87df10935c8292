/*
 * Holds three game report codes (6900, 7000, 7100) and Java-callable helpers. Each helper packs
 * the game's id, type, name and sender into a map and passes it to Func.report with the matching
 * code. func() files every code of this class under "LINK_MIC".
 */
package com.dallevex.live.game

import android.annotation.SuppressLint
import com.dallevex.ciku.apm.function.Func
import app.core.BaseCode

/**
 *  连麦游戏apm类型定义
 */

@SuppressLint("LiveAvoidJavaCollection")
class InteractGameAPMCode(code: Int, msg: String) : BaseCode(code, msg) {


    object Code {

        @JvmField
        var CLICK_START_GAME: InteractGameAPMCode = InteractGameAPMCode(6900, "点击开始游戏")

        @JvmField
        var START_GAME: InteractGameAPMCode = InteractGameAPMCode(7000, "开始游戏")

        @JvmField
        var STOP_GAME: InteractGameAPMCode = InteractGameAPMCode(7100, "结束游戏")


        @JvmStatic
        fun reportClickStartGame(id: Long, type: String?, name: String, sender: Int) {
            // type may be null; it is still put into the map as a null value rather than left out.
            val param = mutableMapOf<String, Any?>().apply {
                put("id", id)
                put("type", type)
                put("name", name)
                put("sender", sender)
            }
            Func.report(CLICK_START_GAME, param)
        }

        @JvmStatic
        fun reportStartGame(id: Long, type: String?, name: String, sender: Int) {
            val param = mutableMapOf<String, Any?>().apply {
                put("id", id)
                put("type", type)
                put("name", name)
                put("sender", sender)
            }
            Func.report(START_GAME, param)
        }

        @JvmStatic
        fun reportStopGame(id: Long, type: String?, name: String, sender: Int, cost: Long) {
            val param = mutableMapOf<String, Any?>().apply {
                put("id", id)
                put("type", type)
                put("name", name)
                put("sender", sender)
                put("cost", cost)
            }
            Func.report(STOP_GAME, param)
        }
    }

    override fun func(): String {
        return "LINK_MIC"
    }

}
