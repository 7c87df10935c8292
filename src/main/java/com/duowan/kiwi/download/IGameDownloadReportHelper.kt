/*
 * Declares server reporting for game and game-resource downloads, together with shared codes for
 * the download action and the source type.
 */
package com.duowan.kiwi.download

import app.core.GameDownloadExtraInfo
import com.duowan.kiwi.AppDownloadInfo
import com.duowan.kiwi.gamedownload.gameres.GameResInfo

interface IGameDownloadReportHelper {

    /**
     * 实际事件上报
     */
    fun realReportToServer(
        gameId: Int,
        gameCenterId: Int,
        gameBaseId: Int,
        reportType: Int,
        packageName: String?,
        sourceType: Int,
        downloadUrl: String?,
        extraInfo: GameDownloadExtraInfo?,
        downloadArea: Int
    )

    /**
     * 游戏下载成功后上报
     *
     * 此方法最终走的是数据上报具体的实现
     */
    fun reportGameDownloadTotalEvent(appDownloadInfo: AppDownloadInfo?)
    /**
     * exceptionDetail defaults to null, so callers with no error text pass only the resource info.
     */
    fun reportPreDownloadStatus(
        gameResInfo: GameResInfo?, exceptionDetail: String? = null
    )

    /**
     * 腾讯加速上报游戏下载最终状态
     */
    fun reportTgpaDownloadStatus(
        gameResInfo: GameResInfo?,
        gameStatus: Int,
        downloadStatus: Int
    )

    /**
     * Action codes do not follow lifecycle order: complete is 0, installed is 1 and start is 2, so
     * compare them by name, not by size. The source-type pair, game 0 and resource 1, matches
     * realReportToServer's sourceType parameter by name.
     */
    companion object {
        const val GAME_DOWNLOAD_ACTION_INSTALLED = 1
        const val GAME_DOWNLOAD_ACTION_START = 2
        const val GAME_DOWNLOAD_ACTION_COMPLETE = 0
        const val GAME_DOWNLOAD_SOURCE_TYPE_GAME = 0
        const val GAME_DOWNLOAD_SOURCE_TYPE_RES = 1
    }
}
