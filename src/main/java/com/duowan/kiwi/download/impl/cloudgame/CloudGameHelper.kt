/*
 * Keeps a per-game cache of cloud game info, filled by a network request, and uses it to send the
 * user to a cloud game page, a web link or a dialog, while starting the matching download or
 * reservation. Requests go out through reqYybCloudGameList or updateYybCloudGameInfo, and
 * reqCloudGameInfo stores each returned entry in the map. isYybCloudGame, getYybCloudGameInfo and
 * the launch methods then read that map, and the launch methods return quietly when a game has no
 * entry or no live activity is on top. A single shared instance is created lazily under a lock in
 * the companion object.
 */
package com.duowan.kiwi.download.impl.cloudgame

import android.app.Activity
import android.text.TextUtils
import app.core.MapUtils
import app.core.ServiceCenter2
import com.duowan.GameCenter.CloudGameInfo
import com.duowan.GameCenter.GameReserveWifiDlResp
import com.duowan.GameCenter.GetCloudGameInfoRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.AppDownloadInfo
import com.duowan.kiwi.ILaunchAppModule
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.download.IClickBtnReserveListener
import com.duowan.kiwi.download.IGameDownloadHelper
import com.duowan.kiwi.download.utils.GameDownloadObjectUtil
import com.duowan.kiwi.download.wupfunction.WupFunction
import com.duowan.kiwi.gamedownload.GameDownloadConstants
import com.duowan.kiwi.gamedownload.GameDownloadEvent
import com.duowan.kiwi.gamedownload.GameDownloadUtils
import com.duowan.kiwi.gamedownload.cloudgame.ICloudGameHelper
import com.duowan.kiwi.kotlinext.so
import com.dallevex.hybrid.webview.router.HYWebRouter
import com.dallevex.mtp.data.exception.DataException

class CloudGameHelper private constructor() : ICloudGameHelper {

    /**
     * Only stored and returned through isAtCloudGamePage; nothing in this class reads it to make a
     * decision.
     */
    private var atCloudGamePage: Boolean = false
    /**
     * Set to true only for the span of launchYybCloudGameAndDownload, so other code can see that a
     * launch is running while the jump and the download handling take place.
     */
    private var launchingCloudGame: Boolean = false

    //<gameId, 云游戏信息>
    private var mCloudGameInfoMap = HashMap<Int, CloudGameInfo>()

    override fun getYybCloudGameInfo(gameId: Int): CloudGameInfo? {
        return MapUtils.get(mCloudGameInfoMap, gameId, null)
    }

    override var isAtCloudGamePage: Boolean
        get() = atCloudGamePage
        set(atCloudGamePage) {
            this.atCloudGamePage = atCloudGamePage
        }

    override val isLaunchingCloudGame: Boolean
        get() = launchingCloudGame

    /**
     * Reads only the local cache and sends no request, so it returns false until a request for
     * this game has come back.
     */
    override fun isYybCloudGame(gameId: Int): Boolean {
        return MapUtils.containsKey(mCloudGameInfoMap, gameId, false)
    }

    /**
     * Opens the cloud game page first, then starts the normal download or reservation for the same
     * game, so both happen from one click.
     */
    override fun launchYybCloudGameAndDownload(appDownloadInfo: AppDownloadInfo, clickBtnReserveListener: IClickBtnReserveListener?) {
        val yybCloudGameInfo = getYybCloudGameInfo(appDownloadInfo.gameId)
        if (yybCloudGameInfo == null) {
            return
        }

        val activity = BaseApp.gStack.currentActivity
        if (activity !is Activity || activity.isFinishing) {
            return
        }

        // Turns the download status into a point code for the page and the report: for example,
        // status 7 or 8 gives 1, status 5, 6 or 22 gives -1, and status 0 or 3 gives 2.
        val point = when(appDownloadInfo.status) {
            5, 6 -> -1
            7, 8 -> 1
            22 -> -1
            else -> 2
        }
        // The third report argument depends only on whether point is 1, and the elvis operator
        // supplies 1 when the so call returns null.
        ServiceCenter2.getService(IGameDownloadHelper::class.java).cloudGameReportHelper.reportCloudGameIconClick(appDownloadInfo.gameId, appDownloadInfo.name, (point==1).so(2) ?:1)
        launchingCloudGame = true   //设置正在启动云游戏的标识
        RouterHelper.jumpToYybCloudGamePage(activity,
                yybCloudGameInfo.tryPlayPkgName,
                appDownloadInfo.packageName,
                appDownloadInfo.name,
                appDownloadInfo.iconUrl,
                appDownloadInfo.fromId,
                appDownloadInfo.gameId,
                appDownloadInfo.status,
                point,
                yybCloudGameInfo.cloudEntranceId)
        // Runs after the jump has been requested, using the same activity, so the download starts
        // while the cloud game page opens.
        dealWithGameDownload(appDownloadInfo, activity, clickBtnReserveListener)
        launchingCloudGame = false  //取消正在启动云游戏的标识
    }

    override fun launchYybCloudGameAtOnce(gameId: Int) {
        val yybCloudGameInfo = getYybCloudGameInfo(gameId)
        if (yybCloudGameInfo == null) {
            return
        }

        val activity = BaseApp.gStack.currentActivity
        if (activity !is Activity || activity.isFinishing) {
            return
        }

        // The only input here is a game id, so the try-play package name fills both package
        // arguments, the name and icon are empty, the source is "other", and the status and point
        // are the fixed values 0 and -1.
        RouterHelper.jumpToYybCloudGamePage(activity,
                yybCloudGameInfo.tryPlayPkgName,
                yybCloudGameInfo.tryPlayPkgName,
                "",
                "",
                "other",
                gameId,
                0,
                -1,
                yybCloudGameInfo.cloudEntranceId)
    }

    override fun reqYybCloudGameList() {
        val gameIdList = arrayListOf<Int>()
        // The list holds the single value -1 instead of real game ids. Whatever the server returns
        // is cached the same way as a normal per-game reply.
        gameIdList.add(-1)
        reqCloudGameInfo(gameIdList)
    }

    override fun tryLaunchYybCloudGame(appDownloadInfo: AppDownloadInfo) {
        KLog.info(TAG, "tryLaunchYybCloudGame")
        val yybCloudGameInfo = getYybCloudGameInfo(appDownloadInfo.gameId)
        if (yybCloudGameInfo != null) {
            // The check is on cloudLink, which is the URL that gets opened. The H5
            // report is sent only when an activity was available to open it.
            if (!TextUtils.isEmpty(yybCloudGameInfo.cloudLink)) {
                val activity =  BaseApp.gStack.currentActivity
                if (activity != null && activity is Activity && !activity.isFinishing) {
                    HYWebRouter.openUrl(activity, yybCloudGameInfo.cloudLink)
                    ServiceCenter2.getService(IGameDownloadHelper::class.java).cloudGameReportHelper.reportCloudGameH5Guid(appDownloadInfo.gameId, appDownloadInfo.name, appDownloadInfo.fromId)
                }
            } else {
                val tryPlayPkgName = yybCloudGameInfo.tryPlayPkgName
                val cloudEntranceId = yybCloudGameInfo.cloudEntranceId
                val popUrl = yybCloudGameInfo.popUrl
                // Without a cloud link, a dialog is shown that carries the try-play package, the
                // entrance id and the popup URL from the cached info.
                YybCloudGameDialogHelper.onShowDialog(appDownloadInfo, tryPlayPkgName, cloudEntranceId, popUrl)
            }
        } else {
            // On a cache miss this only starts a request and launches nothing; a later call can
            // find the entry once the reply has filled the map.
            updateYybCloudGameInfo(appDownloadInfo.gameId)
        }
    }

    override fun updateYybCloudGameInfo(gameId: Int) {
        // A request is skipped once an entry exists. Because the map is only filled when a reply
        // arrives, calls made while a request is still running each send another request.
        if (!MapUtils.containsKey(mCloudGameInfoMap, gameId, false)) {
            val gameIdList = arrayListOf<Int>()
            gameIdList.add(gameId)
            reqCloudGameInfo(gameIdList)
        }
    }

    /**
     * Maps the status to an action type. Status 0 gives 1 and status 20 gives 10, both with a new
     * trace id. Status 3 and 21 give 3 and reuse an existing trace id. Status 8 starts a
     * reservation instead. Any other status leaves the type at -1, so nothing happens.
     */
    private fun dealWithGameDownload(appDownloadInfo: AppDownloadInfo, activity: Activity, clickBtnReserveListener: IClickBtnReserveListener?) {
        var downloadActionType = -1
        when(appDownloadInfo.status) {
            0 -> {
                downloadActionType = 1
                appDownloadInfo.traceId = GameDownloadUtils.generateTraceId(appDownloadInfo.name)
            }
            8 -> {
                // downloadActionType stays -1 on this path, so the reservation is the only action
                // and no download event is sent.
                doGameReserve(appDownloadInfo, clickBtnReserveListener)
            }
            3 -> {
                downloadActionType = 3
                appDownloadInfo.traceId = obtainAppDownloadTraceId(appDownloadInfo)
            }
            20 -> {
                downloadActionType = 10
                appDownloadInfo.traceId = GameDownloadUtils.generateTraceId(appDownloadInfo.name)
            }
            21 -> {
                downloadActionType = 3
                appDownloadInfo.traceId = obtainAppDownloadTraceId(appDownloadInfo)
            }
        }

        (downloadActionType != -1).so {
            // Runs only when a download action was chosen: the download type is set first so the
            // event and the install call both see it.
            val type = GameDownloadConstants.getDownloadActionType(appDownloadInfo, true)
            appDownloadInfo.downloadType = type
            ArkUtils.send(GameDownloadEvent(appDownloadInfo, downloadActionType))
            ServiceCenter2.getService(ILaunchAppModule::class.java).appDownloadAndInstall(activity, appDownloadInfo, null)
        }
    }

    private fun doGameReserve(appDownloadInfo: AppDownloadInfo?, clickBtnReserveListener: IClickBtnReserveListener?) {
        appDownloadInfo ?: return
        val name = appDownloadInfo.name
        val gameId = appDownloadInfo.gameId
        val baseGameId = appDownloadInfo.baseGameId
        val appId = appDownloadInfo.appId
        val fromId = appDownloadInfo.fromId
        val extFromId = appDownloadInfo.extFromId
        val curFromId = appDownloadInfo.curFromId
        val downloadArea = appDownloadInfo.downloadArea
        // Hands all the identifying fields to the reservation helper. On success the callback may
        // also queue a Wi-Fi auto-download.
        ServiceCenter2.getService(IGameDownloadHelper::class.java).gameReserveHelper.
                doGameReserve(BaseApp.gContext, gameId, name, baseGameId, fromId, extFromId, curFromId, "0", appId, downloadArea, false, clickBtnReserveListener, object: DataCallback<Boolean?>() {
            override fun onError(callbackError: CallbackError) {
                KLog.info(TAG, "doGameReserve error")
            }

            override fun onResponse(response: Boolean?, extra: Any?) {
                KLog.info(TAG, "doGameReserve success")
                // A null or false response is only logged. A true one converts the info into a
                // download entry with status 1 and source "other", adds it to the Wi-Fi
                // auto-download list, and reports that the Wi-Fi option is checked.
                if (response == true) {
                    val firstGameDownloadInfo = GameDownloadObjectUtil.transformation(appDownloadInfo)
                    firstGameDownloadInfo?.status = 1
                    firstGameDownloadInfo?.fromId = "other"
                    ServiceCenter2.getService(IGameDownloadHelper::class.java).wifiAutoDownloadHelper.addWifiAutoDownload(firstGameDownloadInfo)
                    //上报
                    reportCheckWifiAutoDownload(true, gameId, appId)
                }
            }
        })
    }

    /**
     * An existing trace id is kept. If there is none, the first entry in the Wi-Fi auto-download
     * list for the same game lends its id, and if that fails a new one is made from the name. The
     * result is also written back to appDownloadInfo.
     */
    private fun obtainAppDownloadTraceId(appDownloadInfo: AppDownloadInfo): String {
        var traceId = appDownloadInfo.traceId
        if (TextUtils.isEmpty(traceId)) {
            val wifiAutoDownloadList = ServiceCenter2.getService(IGameDownloadHelper::class.java).wifiAutoDownloadHelper.wifiAutoDownloadList
            // any stops at the first match, so when several queued entries match the same game,
            // the earliest one in the list supplies the trace id.
            wifiAutoDownloadList.any {
                if (GameDownloadUtils.isSameGame(appDownloadInfo.gameId, it.gameId, appDownloadInfo.baseGameId, it.baseGameId, appDownloadInfo.url, it.url)) {
                    appDownloadInfo.traceId = it.traceId
                    return@any true
                } else {
                    return@any false
                }
            }

            (appDownloadInfo.traceId.isNullOrEmpty()).so {
                appDownloadInfo.traceId = GameDownloadUtils.generateTraceId(appDownloadInfo.name)
            }
        }
        return appDownloadInfo.traceId
    }

    /**
     * Sends 1 when the box is checked and 0 when it is not. Both replies are only logged, and
     * nothing in this class changes.
     */
    internal fun reportCheckWifiAutoDownload(isCheckedWifiAuto: Boolean, gameId: Int, appId: Int) {
        object : WupFunction.GameDownloadUiWupFunction.GameReserveWifiDl(if (isCheckedWifiAuto) 1 else 0, gameId, appId) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                KLog.error(TAG, "reportCheckWifiAutoDownload error: ", error)
            }

            override fun onResponse(response: GameReserveWifiDlResp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                KLog.info(TAG, "reportCheckWifiAutoDownload Success; %s", response)
            }
        }.execute()
    }

    private fun reqCloudGameInfo(gameIdList: ArrayList<Int>) {
        KLog.info(TAG, "reqCloudGameInfo $gameIdList")
        // NetOnly is passed to execute, so each call asks the server for fresh data.
        object : WupFunction.GameCenterUiWupFunction.GetCloudGameInfoV1(gameIdList) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                KLog.info(TAG, "GetCloudGameInfoV1 error ${error?.message}")
                super.onError(error, fromCache)
            }

            override fun onResponse(response: GetCloudGameInfoRsp?, fromCache: Boolean) {
                KLog.info(TAG, "GetCloudGameInfoV1 $response")
                response?.infos?.apply {
                    if (!this.isEmpty()) {
                        for (cloudGameInfo in response.infos) {
                            // Null entries and entries with a game id of 0 or less are skipped. A
                            // later entry with the same game id overwrites the earlier one.
                            if (cloudGameInfo != null && cloudGameInfo.gameId > 0) {
                                MapUtils.put(mCloudGameInfoMap, cloudGameInfo.gameId, cloudGameInfo)
                            }
                        }
                    }
                }
                super.onResponse(response, fromCache)
            }
        }.execute(CacheType.NetOnly)
    }

    companion object {
        const val TAG = "CloudGameHelper"

        /**
         * The constructor is private, so this is the only way to get the helper. SYNCHRONIZED
         * makes sure that threads racing on first access still share one instance and one cache.
         */
        val instance: CloudGameHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED){ CloudGameHelper() }
    }
}
