/*
 * Relays download-engine events for one game resource into app state, the notification and
 * reporting. Each callback follows the same path: it writes a numeric status to GameResHelper by
 * file name, mirrors that status onto the shared gameResInfo, tells mGameResDownloadingCallback,
 * and then refreshes mNotificationView. The status values are -1 on start, 1 while connecting, 23
 * on connect, 2 during progress, 3 on pause, 4 on failure and 5 on success. onStart must run
 * before onConnected, because the continuation flag it records decides whether onConnected sends
 * its reports. Progress handling also keeps the last sample time and byte count to estimate speed.
 */
package com.duowan.kiwi.download.impl.gameres

import app.core.DownloadSpeedTracker
import app.core.DownloadUtils
import app.core.MathUtils2
import app.core.ServiceCenter2
import com.duowan.ark.util.KLog
import com.duowan.kiwi.download.IGameDownloadHelper
import com.duowan.kiwi.download.view.DownloadNotificationView
import com.duowan.kiwi.gamedownload.gameres.GameResInfo
import com.dallevex.downloadmanager.NewDownloadInfo
import com.dallevex.downloadmanager.callback.NewDownloadCallback

/**
 * gameResInfo may be null; every read then falls back to an empty string or 0, so the notification
 * still gets arguments.
 */
class GameResDownloadCallback(val gameResInfo: GameResInfo?) : NewDownloadCallback {

    companion object {
        const val TAG = "GameResDownloadCallback"
    }

    /**
     * The view is built with a null first argument, the res-continue action string and the same
     * gameResInfo. Because it is nullable and internal, setting it to null silently turns off
     * every notification update below.
     */
    internal var mNotificationView: DownloadNotificationView? =
        DownloadNotificationView(null, "com.duowan.kiwi.services.downloadservice:action_res_continue", gameResInfo)

    /**
     * The time and byte count of the last progress pass that was handled; 0 means no sample has
     * been taken yet.
     */
    private var mLastTime: Long = 0
    private var mLastFinished: Long = 0
    /**
     * Set by onStart and read only by onConnected.
     */
    private var mContinueDownload = false

    /**
     * This does nothing when the info or its url is null. It is called on cancel, fail, pause,
     * existing file and success, but not on start, connect or progress.
     */
    private fun removeHighPriorityGame(downloadInfo: NewDownloadInfo?) {
        downloadInfo?.url?.let { url ->
            ServiceCenter2.getService(IGameDownloadHelper::class.java).removeHighPriorityGame(url)
        }
    }

    override fun onCancel(downloadInfo: NewDownloadInfo?) {
        removeHighPriorityGame(downloadInfo)
        // Cancel only updates the notification; it does not write a status to GameResHelper or to
        // gameResInfo.
        mNotificationView?.onCancel(
            gameResInfo?.gameName ?: "", gameResInfo?.gameIcon ?: "",
            gameResInfo?.status ?: 0, gameResInfo?.url ?: ""
        )
        KLog.info(TAG, "onCancel NewDownloadInfo $downloadInfo")
    }

    override fun onConnected(downloadInfo: NewDownloadInfo?, total: Long, isRangeSupport: Boolean) {
        KLog.info(TAG, "onConnected NewDownloadInfo $downloadInfo total $total isRangeSupport $isRangeSupport")
        // The total from the connection is stored now with zero progress, so the size is known
        // before the first progress tick.
        GameResHelper.instance.updateDownloadStatus(downloadInfo?.downloadFileName, 23, 0f, 0, total)
        gameResInfo?.status = 23
        // A resumed download skips these three reports, so they are sent once per fresh start and
        // not again on each resume.
        if (!mContinueDownload) {
            // 上报tgpa
            ServiceCenter2.getService(IGameDownloadHelper::class.java)
                .gameDownloadReportHelper
                .reportTgpaDownloadStatus(
                    gameResInfo, 0, 3
                )

            ServiceCenter2.getService(IGameDownloadHelper::class.java)
                .gameDownloadReportHelper
                .reportPreDownloadStatus(gameResInfo)

            ServiceCenter2.getService(IGameDownloadHelper::class.java)
                .gameDownloadReportHelper
                .realReportToServer(
                    gameResInfo?.gameId ?: 0, -1, 1,
                    2, gameResInfo?.packageName ?: "", 1, "", null, 1
                )
        }
        // The status is written to gameResInfo first so that the listener sees 23 and not the
        // previous value.
        GameResHelper.instance.mGameResDownloadingCallback.onStatusChanged(gameResInfo)
        mNotificationView?.onConnected(
            gameResInfo?.gameName ?: "", gameResInfo?.progress?.toInt() ?: 0, gameResInfo?.gameIcon ?: "",
            gameResInfo?.status ?: 0, gameResInfo?.url ?: ""
        )


    }

    override fun onConnecting(downloadInfo: NewDownloadInfo?) {
        KLog.info(TAG, "onConnecting NewDownloadInfo $downloadInfo")
        GameResHelper.instance.updateDownloadStatus(downloadInfo?.downloadFileName, 1, 0f, 0, 0)
        gameResInfo?.status = 1
        GameResHelper.instance.mGameResDownloadingCallback.onStatusChanged(gameResInfo)
        mNotificationView?.onConnecting(
            gameResInfo?.gameName ?: "", gameResInfo?.progress?.toInt() ?: 0, gameResInfo?.gameIcon ?: "",
            gameResInfo?.status ?: 0, gameResInfo?.url ?: ""
        )

    }

    override fun onFailed(downloadInfo: NewDownloadInfo?, reason: String?) {
        KLog.info(TAG, "onFailed NewDownloadInfo $downloadInfo reason $reason")
        removeHighPriorityGame(downloadInfo)
        GameResHelper.instance.updateDownloadStatus(downloadInfo?.downloadFileName, 4, 0f, 0, 0)
        gameResInfo?.status = 4
        GameResHelper.instance.mGameResDownloadingCallback.onStatusChanged(gameResInfo)
        mNotificationView?.onFailed(
            gameResInfo?.gameName ?: "", gameResInfo?.progress?.toInt() ?: 0, gameResInfo?.gameIcon ?: "",
            gameResInfo?.status ?: 0, gameResInfo?.url ?: "", gameResInfo?.downloadPerSize ?: ""
        )

        // The failure reason is passed to reporting only here; the other reportPreDownloadStatus
        // calls send no reason.
        ServiceCenter2.getService(IGameDownloadHelper::class.java)
            .gameDownloadReportHelper
            .reportPreDownloadStatus(gameResInfo, reason)

    }

    /**
     * The status and notification are left untouched here; the file is only released from the
     * high-priority list and logged.
     */
    override fun onFileAlreadyExist(downloadInfo: NewDownloadInfo?, downloadDirPath: String?, downloadFileName: String?) {
        removeHighPriorityGame(downloadInfo)
        KLog.info(TAG, "onFileAlreadyExist NewDownloadInfo $downloadInfo downloadDirPath $downloadDirPath downloadFileName $downloadFileName")
    }

    override fun onPause(downloadInfo: NewDownloadInfo?) {
        KLog.info(TAG, "onPause NewDownloadInfo $downloadInfo")
        GameResHelper.instance.updateDownloadStatus(downloadInfo?.downloadFileName, 3, 0f, 0, 0)
        removeHighPriorityGame(downloadInfo)
        gameResInfo?.status = 3
        GameResHelper.instance.mGameResDownloadingCallback.onStatusChanged(gameResInfo)
        mNotificationView?.onPause(
            gameResInfo?.gameName ?: "", gameResInfo?.progress?.toInt() ?: 0, gameResInfo?.gameIcon ?: "",
            gameResInfo?.status ?: 0, gameResInfo?.url ?: "", gameResInfo?.downloadSpeed ?: "", gameResInfo?.downloadPerSize ?: ""
        )
    }

    override fun onProgress(downloadInfo: NewDownloadInfo?, current: Long, total: Long) {
        // Without download info the progress event is dropped entirely, timestamps included.
        downloadInfo ?: return
        val currentTime = System.currentTimeMillis()
        // 通知一起控制1s回调一次
        if (currentTime - mLastTime > 1000) {
            KLog.info(TAG, "onProgress NewDownloadInfo $downloadInfo current $current total $total")
            // The divisor comes from MathUtils2.safeDivide(total, 1) and not from total directly.
            val progress = current.toFloat() / MathUtils2.safeDivide(total, 1)
            // This truncates the progress to a percentage with two decimals. For example, 1 of 3
            // bytes gives 0.3333, times 10000 is 3333.3, toInt gives 3333, and /100 gives 33.33.
            val progressInt = (progress * 10000).toInt() / 100f

            // mLastTime starts at 0, so the first pass always clears the 1 s gate. The baseline is
            // then set to this sample, which gives the fallback speed zero elapsed time and zero
            // bytes on that pass.
            if (mLastTime == 0L) {
                mLastTime = currentTime
            }

            // The baseline also resets when the previous handled sample was at 0 bytes.
            if (mLastFinished == 0L) {
                mLastFinished = current
            }

            // A speed tracked by DownloadSpeedTracker for this url takes precedence; the local
            // two-sample estimate is only the fallback.
            val speed = if (DownloadSpeedTracker.getInstance().hasSpeed(downloadInfo.url)) {
                DownloadUtils.formatSpeed(DownloadSpeedTracker.getInstance().getSpeed(downloadInfo.url).toFloat())
            } else {
                DownloadUtils.calcDownloadSpeed(
                    mLastFinished,
                    current,
                    mLastTime,
                    currentTime
                )
            }


            // GameResHelper always gets progressInt, even 0, while gameResInfo below keeps its
            // older progress unless the new value is positive.
            GameResHelper.instance.updateDownloadStatus(downloadInfo.downloadFileName, 2, progressInt, current, total)
            // If both current and total are 0, the stored lengths are left as they were, so an
            // empty event does not wipe a known size.
            if (total > 0 || current > 0) {
                if (progressInt > 0) {
                    gameResInfo?.progress = progressInt
                }

                gameResInfo?.fileLength = total
                gameResInfo?.currentLength = current
            }
            gameResInfo?.status = 2
            gameResInfo?.downloadPerSize = DownloadUtils.formatSizeProgress(current, total)
            gameResInfo?.downloadSpeed = speed
            GameResHelper.instance.mGameResDownloadingCallback.onStatusChanged(gameResInfo)
            // The baseline moves forward only after the speed has been computed, so the next
            // estimate covers the interval since this pass.
            mLastTime = currentTime
            mLastFinished = current
            mNotificationView?.onProgress(
                gameResInfo?.gameName ?: "", gameResInfo?.progress?.toInt() ?: 0, gameResInfo?.gameIcon ?: "",
                gameResInfo?.status ?: 0, gameResInfo?.url ?: "", gameResInfo?.downloadSpeed ?: "", gameResInfo?.downloadPerSize ?: ""
            )

        }
    }

    override fun onStart(downloadInfo: NewDownloadInfo?, continueDownload: Boolean) {
        KLog.info(TAG, "onStart NewDownloadInfo $downloadInfo continueDownload $continueDownload")
        // This flag is kept until the next onStart and applies to the onConnected that follows.
        mContinueDownload = continueDownload
        GameResHelper.instance.updateDownloadStatus(downloadInfo?.downloadFileName, -1, 0f, 0, 0)
        gameResInfo?.status = -1
        GameResHelper.instance.mGameResDownloadingCallback.onStatusChanged(gameResInfo)
        mNotificationView?.onStart(
            gameResInfo?.gameName ?: "", gameResInfo?.progress?.toInt() ?: 0, gameResInfo?.gameIcon ?: "",
            gameResInfo?.status ?: 0, gameResInfo?.url ?: ""
        )

    }

    override fun onSuccess(downloadInfo: NewDownloadInfo?, downloadDirPath: String?, downloadFileName: String?, size: Long) {
        KLog.info(TAG, "onSuccess NewDownloadInfo $downloadInfo downloadDirPath $downloadDirPath downloadFileName $downloadFileName size $size")
        removeHighPriorityGame(downloadInfo)

        // The fileLength from progress events is used when present, with the success size only as
        // a fallback, so the bar reads full as fileLength/fileLength.
        GameResHelper.instance.updateDownloadStatus(downloadInfo?.downloadFileName, 5, 100f, gameResInfo?.fileLength ?: size, gameResInfo?.fileLength ?: size)
        gameResInfo?.status = 5

        gameResInfo?.downloadPerSize = DownloadUtils.formatSizeProgress(
            gameResInfo?.fileLength ?: size,
            gameResInfo?.fileLength ?: size
        )

        GameResHelper.instance.mGameResDownloadingCallback.onStatusChanged(gameResInfo)
        mNotificationView?.onComplete(
            gameResInfo?.gameName ?: "", gameResInfo?.gameIcon ?: "",
            gameResInfo?.status ?: 0, gameResInfo?.url ?: "", gameResInfo?.downloadPerSize ?: ""
        )

        // Unlike onConnected, these completion reports are sent whether or not the download was a
        // continuation.
        ServiceCenter2.getService(IGameDownloadHelper::class.java)
            .gameDownloadReportHelper
            .reportTgpaDownloadStatus(
                gameResInfo, 0, 4
            )

        ServiceCenter2.getService(IGameDownloadHelper::class.java)
            .gameDownloadReportHelper
            .reportPreDownloadStatus(gameResInfo)

        ServiceCenter2.getService(IGameDownloadHelper::class.java)
            .gameDownloadReportHelper
            .realReportToServer(
                gameResInfo?.gameId ?: 0, -1, 1,
                0, gameResInfo?.packageName ?: "", 1, "", null, 1
            )

    }
}
