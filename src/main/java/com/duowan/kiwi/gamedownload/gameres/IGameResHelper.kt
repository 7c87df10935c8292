/*
 * Contract for a game resource download manager. It exposes the current resource list and starts
 * downloads from a resource object. Pause and cancel identify a task by url, while status updates
 * and config removal identify it by file name, so callers need both fields filled on the resource
 * info. Progress reaches listeners registered through the add/remove pair. A separate single
 * WebView listener slot is set by register and cleared by unregister, which takes no argument. The
 * list is returned as a CopyOnWriteArrayList, which lets readers iterate while other threads add
 * or remove entries. The two nested interfaces only group integer constants inside companion
 * objects.
 */
package com.duowan.kiwi.gamedownload.gameres

import java.util.concurrent.CopyOnWriteArrayList

interface IGameResHelper {
    /**
     * 获取游戏资源列表
     */
    fun getGameResList(): CopyOnWriteArrayList<GameResInfo>?

    /**
     * 下载游戏资源包
     */
    fun startDownload(gameResInfo: GameResInfo?)

    /**
     * 更新下载状态
     */
    fun updateDownloadStatus(fileName: String?, status: Int, progress: Float, finished: Long, total: Long)

    /**
     * 添加下载状态监听
     */
    fun addDownloadListener(gameResDownloading: GameResDownloading?)

    /**
     * 移除下载状态监听
     */
    fun removeDownloadListener(gameResDownloading: GameResDownloading?)

    /**
     * 获取下载任务信息
     */
    fun getGameResDownloadInfo(resInfo: GameResInfo?): GameResInfo?

    /**
     * 自动续传异常中断的下载任务
     */
    fun autoContinueDownload()

    /**
     * 移除游戏资源配置信息
     */
    fun removeResConfig(fileName: String?)

    /**
     * 取消下载任务
     */
    fun cancelDownload(url: String?)

    /**
     * 暂停下载任务
     */
    fun pauseDownload(url: String?)

    /**
     * 注册WebView下载回调
     *
     * @param gameResDownloading WebView 下载监听器
     */
    fun registerWebDownloadListener(gameResDownloading: GameResDownloading?)

    /**
     * 取消注册WebView下载回调
     */
    fun unregisterWebDownloadLister()

    /**
     * TGPA 的下载状态
     */
    interface TgpaDownloadStatus {
        // The constants are reached as
        // IGameResHelper.TgpaDownloadStatus.TGPA_DOWNLOAD_STATUS_SUCCESS and so on, since the
        // interface declares no methods.
        companion object {

            /**
             * Success is 0 and error is 1.
             */
            const val TGPA_DOWNLOAD_STATUS_SUCCESS = 0;
            const val TGPA_DOWNLOAD_STATUS_ERROR = 1;
        }
    }

    /**
     * TGPA 下载回调的阶段
     */
    interface TgpaDownloadStage {
        companion object {

            /**
             * Stages are numbered 0 through 5, with 0 as the default value.
             */
            const val TGPA_DOWNLOAD_STAGE_DEFAULT = 0
            const val TGPA_DOWNLOAD_STAGE_APK_MERGE = 1
            const val TGPA_DOWNLOAD_STAGE_APK_UPDATE = 2
            const val TGPA_DOWNLOAD_STAGE_START = 3
            const val TGPA_DOWNLOAD_STAGE_COMPLETE = 4
            const val TGPA_DOWNLOAD_STAGE_CANCEL = 5
        }
    }
}
