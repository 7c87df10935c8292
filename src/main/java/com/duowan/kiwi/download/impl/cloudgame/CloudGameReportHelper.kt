/*
 * Sends cloud-game analytics events. Each override builds a string map holding the game id, the
 * game name and any event-specific extras, then passes it with a fixed event path to
 * eventWithProps on the INewReportModule looked up through ServiceCenter2. Numbers become decimal
 * strings, and nullable strings are stored unchanged. No state is kept between calls, so the
 * report methods need no call order.
 */
package com.duowan.kiwi.download.impl.cloudgame

import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.gamedownload.cloudgame.ICloudGameReportHelper
import app.core.ServiceCenter2

class CloudGameReportHelper : ICloudGameReportHelper {

    companion object {
        const val TAG = "CloudGameReportHelper"

        /**
         * Built once, on first read; SYNCHRONIZED makes concurrent first reads from different
         * threads get the same object.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CloudGameReportHelper()
        }
    }

    override fun reportCloudGameGuideShow(gameId: Int, gameName: String?) {
        // The map's value type is nullable, so a null gameName is stored under "gamename" with a
        // null value rather than left out.
        val map = HashMap<String, String?>().apply {
            put("gameid", gameId.toString())
            put("gamename", gameName)
        }
        // The report service is looked up again on every call instead of being held in a field.
        ServiceCenter2.getService(INewReportModule::class.java).eventWithProps(
            "show/cloud_game_guide", map)
    }

    override fun reportCloudGameGuideClick(gameId: Int, gameName: String?) {
        val map = HashMap<String, String?>().apply {
            put("gameid", gameId.toString())
            put("gamename", gameName)
        }
        ServiceCenter2.getService(INewReportModule::class.java).eventWithProps(
            "click/cloud_game_guide", map)
    }

    /**
     * Uses the same keys as the guide events plus "fromid", under a show path of its own.
     */
    override fun reportCloudGameH5Guid(gameId: Int, gameName: String?, fromId: String?) {
        val map = HashMap<String, String?>().apply {
            put("gameid", gameId.toString())
            put("gamename", gameName)
            put("fromid", fromId)
        }
        ServiceCenter2.getService(INewReportModule::class.java).eventWithProps(
            "show/cloud_game_h5guide", map)
    }

    /**
     * show/cloud_game_icon
     */
    override fun reportCloudGameIconShow(gameId: Int, gameName: String?, iconType: Int) {
        val map = HashMap<String, String?>().apply {
            put("gameid", gameId.toString())
            put("gamename", gameName)
            // The icon type goes out as its decimal string, for example 2 becomes "2".
            put("icon_type", iconType.toString())
        }
        ServiceCenter2.getService(INewReportModule::class.java).eventWithProps(
            "show/cloud_game_icon", map)
    }

    /**
     * click/cloud_game_icon
     */
    override fun reportCloudGameIconClick(gameId: Int, gameName: String?, iconType: Int) {
        val map = HashMap<String, String?>().apply {
            put("gameid", gameId.toString())
            put("gamename", gameName)
            put("icon_type", iconType.toString())
        }
        ServiceCenter2.getService(INewReportModule::class.java).eventWithProps(
            "click/cloud_game_icon", map)
    }

    /**
     * state/cloud_game_start
     */
    override fun reportCloudGameStart(gameId: Int, gameName: String?, fromId: String?, status: String?) {
        val map = HashMap<String, String?>().apply {
            put("gameid", gameId.toString())
            put("gamename", gameName)
            put("fromid", fromId)
            // The status string is forwarded as given, with no mapping.
            put("status", status)
        }
        ServiceCenter2.getService(INewReportModule::class.java).eventWithProps(
            "state/cloud_game_start", map)
    }

    /**
     * state/cloud_game_end
     */
    override fun reportCloudGameEnd(gameId: Int, gameName: String?, duration: Long) {
        val map = HashMap<String, String?>().apply {
            put("gameid", gameId.toString())
            put("gamename", gameName)
            // The duration is sent as the Long's decimal string; this code does not convert its
            // unit.
            put("duration", duration.toString())
        }
        ServiceCenter2.getService(INewReportModule::class.java).eventWithProps(
            "state/cloud_game_end", map)
    }
}
