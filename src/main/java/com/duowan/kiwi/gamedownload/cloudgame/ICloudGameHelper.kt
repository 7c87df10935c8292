/*
 * Declares cloud game handling keyed by game id. It holds flags for being on the cloud game page
 * and for a launch in progress, and looks up a game's Yyb cloud info. It offers three launch
 * variants: launch, else download; reserve, then download; launch only. It can also refresh one
 * game's info or the whole list.
 */
package com.duowan.kiwi.gamedownload.cloudgame

import com.duowan.GameCenter.CloudGameInfo
import com.duowan.kiwi.AppDownloadInfo
import com.duowan.kiwi.download.IClickBtnReserveListener

interface ICloudGameHelper {

    /**
     * 试玩游戏相关
     */
    var isAtCloudGamePage: Boolean
    val isLaunchingCloudGame: Boolean

    fun isYybCloudGame(gameId: Int): Boolean

    fun getYybCloudGameInfo(gameId: Int): CloudGameInfo?

    /**
     * @param appDownloadInfo
     * @Description "点击下载：云游戏优先处理，云游戏不可启动则走下载"
     */
    fun tryLaunchYybCloudGame(appDownloadInfo: AppDownloadInfo)

    /**
     * @param appDownloadInfo
     * @Description "点击下载：先预约，再下载"
     */
    fun launchYybCloudGameAndDownload(appDownloadInfo: AppDownloadInfo, clickBtnReserveListener: IClickBtnReserveListener?)

    /**
     * @param gameId
     * @Description "点击下载：只启动，不下载"
     */
    fun launchYybCloudGameAtOnce(gameId: Int)

    /**
     * @param gameId
     * @Description "单个刷新"
     */
    fun updateYybCloudGameInfo(gameId: Int)

    /**
     * @Description "全部刷新"
     */
    fun reqYybCloudGameList()
}
