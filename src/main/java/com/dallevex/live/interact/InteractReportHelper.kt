/*
 * Sends statistics events for clicks on and displays of interactive function entries through
 * StatReporter2. Each event pairs a path constant with a description constant; the name-based
 * reporters send a JSON object holding only the given name, while the begin-live model reporter
 * reads the current live mode from the channel config. Every reporter passes an empty string as
 * the third event argument and catches its exceptions, so a failed report never reaches the
 * caller.
 */
package com.dallevex.live.interact

import app.core.StatReporter2
import com.duowan.auk.util.L
import com.duowan.live.channelsetting.ChannelInfoConfig
import com.duowan.live.channelsetting.data.LiveConfigData
import org.json.JSONException
import org.json.JSONObject

object InteractReportHelper {


    // 用户/点击/功能入口/活动通道
    const val ClickActiveChannel: String = "usr/click/function/active-channel"
    /**
     * Each Desc constant is sent next to its path constant as the readable event description.
     */
    const val ClickActiveChannelDesc: String = "用户/点击/功能入口/活动通道"

    // 用户/点击/功能入口/活动面板
    const val ClickActivePanel: String = "usr/click/function/active-panel"
    const val ClickActivePanelDesc: String = "用户/点击/功能入口/活动面板"

    // 点击开播模式设置入口
    const val ClickBeginLiveModelEntry: String = "click/begin_live_model_entry"
    const val ClickBeginLiveModelEntryDesc: String = "点击开播模式设置入口"

    // 用户/点击/功能入口/玩法面板
    const val ClickPlayPanel: String = "usr/click/function/play-panel"
    const val ClickPlayPanelDesc: String = "用户/点击/功能入口/玩法面板"

    // 系统/展示/功能入口/活动通道
    const val PvActiveChannel: String = "sys/pageshow/function/active-channel"
    const val PvActiveChannelDesc: String = "系统/展示/功能入口/活动通道"

    // 系统/展示/功能入口/活动面板
    const val PvActivePanel: String = "sys/pageshow/function/active-panel"
    const val PvActivePanelDesc: String = "系统/展示/功能入口/活动面板"

    // 系统/展示/功能入口/玩法面板
    const val PvPlayPanel: String = "sys/pageshow/function/play-panel"
    const val PvPlayPanelDesc: String = "系统/展示/功能入口/玩法面板"

    /** 用户/点击/功能入口/活动通道  */

    fun reportClickActiveChannel(name: String) {
        // If building the payload or sending throws a JSONException, it is only printed and the
        // caller continues.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("name", name)
            StatReporter2.event(ClickActiveChannel, ClickActiveChannelDesc, "", jsonObject.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /** 用户/点击/功能入口/活动面板  */
    fun reportClickActivePanel(name: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("name", name)
            StatReporter2.event(ClickActivePanel, ClickActivePanelDesc, "", jsonObject.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /** click/begin_live_model_entry -> 点击开播模式设置入口  */
    fun reportClickBeginLiveModelEntry(scene: Int) {
        // Catches any exception, not only JSON ones, so a failure reading the channel config is
        // also just logged.
        try {
            val jsonObject = JSONObject()
            val mConfigData: LiveConfigData = ChannelInfoConfig.liveConfigData
            // The reported model is the config mode minus one, sent as a string: mode 2 is
            // reported as "1".
            jsonObject.put("model", (mConfigData.getMode() - 1).toString())
            jsonObject.put("scene", scene.toString())
            StatReporter2.event(ClickBeginLiveModelEntry, ClickBeginLiveModelEntryDesc, "", jsonObject.toString())
        } catch (e: java.lang.Exception) {
            L.error(e.message)
        }
    }

    /** 用户/点击/功能入口/玩法面板  */
    fun reportClickPlayPanel(name: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("name", name)
            StatReporter2.event(ClickPlayPanel, ClickPlayPanelDesc, "", jsonObject.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /** 系统/展示/功能入口/活动通道  */
    fun reportPvActiveChannel(name: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("name", name)
            // Display events use the same single-name payload as the click events.
            StatReporter2.event(PvActiveChannel, PvActiveChannelDesc, "", jsonObject.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /** 系统/展示/功能入口/活动面板  */
    fun reportPvActivePanel(name: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("name", name)
            StatReporter2.event(PvActivePanel, PvActivePanelDesc, "", jsonObject.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /** 系统/展示/功能入口/玩法面板  */
    fun reportPvPlayPanel(name: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("name", name)
            StatReporter2.event(PvPlayPanel, PvPlayPanelDesc, "", jsonObject.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
