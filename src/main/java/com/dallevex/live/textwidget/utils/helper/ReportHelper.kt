/*
 * Sends three user click events, for the sticker, modify and template entrances. Each puts the
 * MagicsStateHolder value as "gid" and the getSrc result as "src" into a JSON object and sends it
 * through StatReporter2.event. Any exception while building or sending is logged and swallowed, so
 * a report never throws to the caller.
 */
package com.dallevex.live.textwidget.utils.helper

import com.duowan.auk.util.L
import org.json.JSONObject
import app.core.AiMatchManager
import app.core.MagicsStateHolder
import app.core.StatReporter2

object ReportHelper {

    @JvmStatic
    fun reportUsrClickStickerEntrance(isFloat: Boolean) {
        try {
            val jsonObject = JSONObject()
            val stateHolder = MagicsStateHolder.getInstance()
            jsonObject.put("gid", stateHolder.value)
            jsonObject.put("src", getSrc(isFloat))

            StatReporter2.event(
                    "usr/click/sticker-entrance",
                    "用户/点击/贴纸入口",
                    "", jsonObject.toString()
            )
        } catch (e: Exception) {
            L.error(e.message)
        }
    }

    /**
     * The float flag wins over live state: true gives "adr-float", otherwise "live" when the
     * sticker reports isLivingSuccess and "pre" when it does not or no sticker exists.
     */
    fun getSrc(isFloat: Boolean): String {
        val aiMatchManager = AiMatchManager.getInstance()
        val isLivingSuccess =
            if (aiMatchManager.getSticker() == null) false else AiMatchManager.getInstance().getSticker().isLivingSuccess
        val src: String = if (isFloat) {
            "adr-float"
        } else if (isLivingSuccess) {
            "live"
        } else {
            "pre"
        }
        return src
    }

    /**
     * Same payload as the sticker entrance event; only the event path and label differ.
     */
    fun reportClickModifyEntrance(isFloat: Boolean) {
        try {
            val jsonObject = JSONObject()
            val stateHolder = MagicsStateHolder.getInstance()
            jsonObject.put("gid", stateHolder.value)
            jsonObject.put("src", getSrc(isFloat))

            StatReporter2.event(
                    "usr/click/modify-entrance",
                    "用户/点击/美化入口",
                    "", jsonObject.toString()
            )
        } catch (e: Exception) {
            L.error(e.message)
        }
    }

    /**
     * Same payload again, under the template entrance event.
     */
    fun reportUsrClickTemplateEntrance(isFloat: Boolean) {
        try {
            val jsonObject = JSONObject()
            val stateHolder = MagicsStateHolder.getInstance()
            jsonObject.put("gid", stateHolder.value)
            jsonObject.put("src", getSrc(isFloat))

            StatReporter2.event(
                    "usr/click/template-entrance",
                    "用户/点击/主题模板入口",
                    "", jsonObject.toString()
            )
        } catch (e: Exception) {
            L.error(e.message)
        }
    }

}
