/*
 * Declares report hooks for cloud game events: icon show and click with an icon type, guide popup
 * show and click, and a game start with a source id and status. It also covers a game end with its
 * duration and an H5 event. Each hook takes the game id and a nullable name.
 */
package com.duowan.kiwi.gamedownload.cloudgame

interface ICloudGameReportHelper {

    /**
     * 展示【试玩游戏】图标曝光
     *
     */
    fun reportCloudGameIconShow(gameId: Int, gameName: String?, iconType: Int)

    /**
     * 点击【试玩游戏】图标曝光
     *
     */
    fun reportCloudGameIconClick(gameId: Int, gameName: String?, iconType: Int)

    /**
     * 超级弹窗点击事件上报
     *
     */
    fun reportCloudGameGuideClick(gameId: Int, gameName: String?)

    /**
     * 超级弹窗曝光事件上报
     *
     */
    fun reportCloudGameGuideShow(gameId: Int, gameName: String?)

    /**
     * 云游单次进入游戏
     *
     */
    fun reportCloudGameStart(gameId: Int, gameName: String?, fromId: String?, status: String?)

    /**
     * 云游单次结束时游戏
     *
     */
    fun reportCloudGameEnd(gameId: Int, gameName: String?, duration: Long)


    /**
     * h5事件上报
     *
     */
    fun reportCloudGameH5Guid(gameId: Int, gameName: String?, fromId: String?)
}
