/*
 * Builds JSON property payloads for live-room analytics events and hands each one to
 * StatReporter2.event, along with an event id, a readable description and an empty third argument.
 * Three of the four reporters also read the current mode from ChannelInfoConfig.liveConfigData and
 * send it lowered by one, as a string. The public MENU_ and TEMPLATE_ constants are plain string
 * values for the name and template arguments. JSON errors are caught and logged instead of being
 * passed back to the caller.
 */
package com.dallevex.live.liveroom.report

import com.duowan.auk.util.L
import com.duowan.live.channelsetting.ChannelInfoConfig
import org.json.JSONException
import org.json.JSONObject
import app.core.StatReporter2

object LiveReportHelper {
    //    直播模式设置 功能入口 点击埋点
    private const val ClickBeginLiveModelEntry = "click/begin_live_model_entry"
    private const val ClickBeginLiveModelEntryDesc = "点击开播模式设置入口"
    //开播中底部按钮点击事件
    private const val ClickBottomLive = "usr/click/bottom-button/live"
    private const val ClickBottomLiveDesc = "用户/点击/底部按钮/开播中"
    //底部更多面板点击事件
    private const val ClickMorePanel = "usr/click/function/more-panel"
    private const val ClickMorePanelDesc = "用户/点击/功能入口/更多面板"
    //底部更多面板展示事件
    private const val PvMorePanel = "sys/pageshow/function/more-panel"
    private const val PvMorePanelDesc = "系统/展示/功能入口/更多面板"
    const val MENU_CHAT = "chat"//聊天区
    const val MENU_BEAUTIFY = "beautify"//美颜
    const val MENU_SHARE = "share"//分享
    const val MENU_PRIVACY = "privacy"//隐私
    const val MENU_MORE = "more"//更多
    const val MENU_SOUND = "sound"//音频
    const val MENU_REVENUE = "revenue"//收入
    const val MENU_PLAY_PANEL = "play-panel"//玩法

    /**
     * Catches any Exception, not just JSONException, so an error while reading the mode config is
     * logged through L.error and the event is simply not sent.
     */
    fun reportClickBeginLiveModelEntry() {
        try {
            val propertyJson = JSONObject()
            // The mode is shifted down before sending, for example mode 1 is reported as "0".
            propertyJson.put(
                "model",
                (ChannelInfoConfig.liveConfigData.getMode() - 1).toString()
            )
            propertyJson.put("scene", "1")
            StatReporter2.event(
                ClickBeginLiveModelEntry,
                ClickBeginLiveModelEntryDesc,
                "",
                propertyJson.toString()
            )
        } catch (e: Exception) {
            L.error(e.message)
        }
    }

    /**
     * Sends only the caller's name and template and never reads the mode config; only
     * JSONException is caught here.
     */
    fun reportClickBottomLive(name: String, template: String) {
        val property = JSONObject()
        try {
            property.put("name", name)
            property.put("template", template)
            StatReporter2.event(ClickBottomLive, ClickBottomLiveDesc, "", property.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun reportClickMorePanel(name: String) {
        val property = JSONObject()
        try {
            property.put("name", name)
            property.put(
                "model",
                (ChannelInfoConfig.liveConfigData.getMode() - 1).toString()
            )
            StatReporter2.event(ClickMorePanel, ClickMorePanelDesc, "", property.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the same payload as reportClickMorePanel but reports it under the page-show event id
     * instead of the click id.
     */
    fun reportPvMorePanel(name: String) {
        val property = JSONObject()
        try {
            property.put("name", name)
            property.put(
                "model",
                (ChannelInfoConfig.liveConfigData.getMode() - 1).toString()
            )
            StatReporter2.event(PvMorePanel, PvMorePanelDesc, "", property.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    const val TEMPLATE_GAME = "game"
    const val TEMPLATE_CAMERA = "camera"
    const val TEMPLATE_VOICE = "voice"
}
