/*
 * Connects React Native JavaScript to the app's game download features. The module is registered
 * under the name getName returns. Each @ReactMethod reads a loosely typed ReadableMap, fills in
 * defaults for missing keys, and forwards the values to either the cross-platform download helper
 * from ServiceCenter2 or the GameDownloadRnManager singleton. Progress flows back once JS calls
 * addListener: the manager invokes mOnDownloadListener, which emits each AppDownloadInfo as an
 * "onDownload" device event. Every entry point except startApp resolves ids through the two lookup
 * helpers at the end, so callers may send ids as strings or ints under either key casing.
 */
package com.duowan.kiwi.download.impl

import android.content.Context
import android.text.TextUtils
import app.core.MapUtils
import app.core.ParseUtil2
import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.kiwi.AppDownloadInfo
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.download.IGameDownloadHelper
import com.duowan.kiwi.gamedownload.GameDownloadEvent
import com.duowan.kiwi.gamedownload.GameDownloadUtils
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.dallevex.hybrid.react.ReactLog
import app.core.ReactConvertHelper2
import com.dallevex.hybrid.react.utils.ReactHelper

/**
 * One instance is created per ReactApplicationContext, and all state it holds is in the fields
 * below.
 */
class HYRNGameDownloadHelper(rct: ReactApplicationContext): ReactContextBaseJavaModule(rct) {

    /**
     * TAG only labels log lines. REACT_CLASS is the module name JS looks up. EVENT_NAME_DOWNLOAD
     * must match the event name JS subscribes to.
     */
    val TAG = "HYRNGameDownloadHelper"
    val REACT_CLASS = "HYRNGameDownloadHelper"
    val EVENT_NAME_DOWNLOAD = "onDownload"

    /**
     * Prefers the foreground activity and falls back to the application context. Callers must
     * still handle null: cancel returns early and startApp skips launching.
     */
    private fun getCurrentContext(): Context? {
        val act = currentActivity
        val context = act?:reactApplicationContext
        context ?: let {
            ReactLog.error(TAG, "getCurrentContext is null,act=%s", currentActivity)
        }
        return context
    }

    /**
     * Kept as one stable instance so removeListener can pass the same reference that addListener
     * registered. Each callback converts the info to a WritableMap and emits it through
     * RCTDeviceEventEmitter to every JS subscriber of "onDownload".
     */
    val mOnDownloadListener = GameDownloadRnManager.OnDownloadListener { appDownloadInfo: AppDownloadInfo ->
        val downloadInfoMap: WritableMap = ReactConvertHelper2.toWritableMap(appDownloadInfo)
        reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(EVENT_NAME_DOWNLOAD, downloadInfoMap)
    }

    override fun getName(): String {
        return REACT_CLASS
    }

    /**
     * Must be paired with removeListener from JS. Otherwise the manager keeps a reference to this
     * module's listener.
     */
    @ReactMethod
    fun addListener() {
        GameDownloadRnManager.getInstance().addListener(mOnDownloadListener)
    }

    @ReactMethod
    fun removeListener() {
        GameDownloadRnManager.getInstance().removeListener(mOnDownloadListener)
    }

    /**
     * The promise is only ever resolved here, never rejected. An unknown game still yields
     * whatever info the helper returns, converted to a map. osType depends only on the center id:
     * gameCenterId 1234 gives 1, while a request carrying only a gameBaseId leaves the center id
     * at 0 and gives 2.
     */
    @ReactMethod
    fun getDownloadInfo(params: ReadableMap?, promise: Promise) {
        val packageName = ReactHelper.safelyParseString(params, "packageName", null)
        val gameName = ReactHelper.safelyParseString(params, "gameName", null)
        val fileMd5 = ReactHelper.safelyParseString(params, "fileMd5", "")
        val downloadUrl = ReactHelper.safelyParseString(params, "downloadUrl", null)
        val gameCenterId = getGameCenterId(params)
        val gameBaseId = getGameBaseId(params)
        // versionCode is read as a string and parsed to a Long, with 0L passed as the fallback.
        // For example, "1005003" becomes 1005003L.
        val versionCode = ParseUtil2.parseLong(ReactHelper.safelyParseString(params, "versionCode", "0"), 0L)
        val joint = ReactHelper.safelyParseInt(params, "joint", 0)
        // Here fromId comes from the "ext_fromid" key. In start, fromId is read from "fromId" and
        // ext_fromid is kept separately, so the key names differ between methods.
        val fromId = ReactHelper.safelyParseString(params, "ext_fromid", "community")
        val curFromId = ReactHelper.safelyParseString(params, "cur_fromid", "community")
        val osType = if (gameCenterId > 0) 1 else 2
        val downloadInfo = ServiceCenter2.getService(IGameDownloadHelper::class.java).crossPlatformDownloadHelper
                .getAppDownloadInfo(
                        gameCenterId,
                        gameBaseId,
                        osType,
                        gameName,
                        packageName,
                        downloadUrl,
                        fileMd5,
                        joint,
                        versionCode,
                        99,
                        fromId,
                        curFromId,
                )
        promise.resolve(ReactConvertHelper2.toWritableMap(downloadInfo))
    }

    /**
     * Unlike the other entry points, params is non-null here. The method builds an AppDownloadInfo
     * carrying the caller's previous status, announces it with a GameDownloadEvent, then asks the
     * manager to download and install it.
     */
    @ReactMethod
    fun start(params: ReadableMap) {
        val autoInstall = ReactHelper.safelyParseBoolean(params, "autoInstall", true)
        val packageName = ReactHelper.safelyParseString(params, "packageName", "")
        val gameName = ReactHelper.safelyParseString(params, "gameName", null)
        val downloadUrl = ReactHelper.safelyParseString(params, "downloadUrl", null)
        val fileMd5 = ReactHelper.safelyParseString(params, "fileMd5", "")
        val gameCenterId = getGameCenterId(params)
        val gameBaseId = getGameBaseId(params)
        val oldStatus = ReactHelper.safelyParseInt(params, "downloadStatus", -1)
        val gameIcon = ReactHelper.safelyParseString(params, "gameIcon", "")
        val versionCode = ParseUtil2.parseLong(ReactHelper.safelyParseString(params, "versionCode", "0"), 0L)
        // gameUid, pre_vid, vid, pre_post and post are numeric strings parsed to Long with 0L
        // passed as the fallback. They only travel inside extraParma.
        val gameUid = ParseUtil2.parseLong(ReactHelper.safelyParseString(params, "gameUid", "0"), 0L)
        val appId = ParseUtil2.parseInt(ReactHelper.safelyParseString(params, "DownLoadAppId", "0"), 0)
        val fromId = ReactHelper.safelyParseString(params, "fromId", "game-homepage")
        val ext_fromid = ReactHelper.safelyParseString(params, "ext_fromid", "community")
        val cur_fromid = ReactHelper.safelyParseString(params, "cur_fromid", "community")
        val pre_vid = ParseUtil2.parseLong(ReactHelper.safelyParseString(params, "pre_vid", "0"), 0L)
        val vid = ParseUtil2.parseLong(ReactHelper.safelyParseString(params, "vid", "0"), 0L)
        val pre_post = ParseUtil2.parseLong(ReactHelper.safelyParseString(params, "pre_post", "0"), 0L)
        val d_post = ParseUtil2.parseLong(ReactHelper.safelyParseString(params, "post", "0"), 0L)

        // The map renames several keys on the way in: gameUid becomes "personalUid", pre_vid
        // becomes "preVid", pre_post becomes "prePost", and the JS key "post" stays "post".
        val extraParma = HashMap<String, Any>()
        MapUtils.put(extraParma, "fromid", fromId)
        MapUtils.put(extraParma, "autoInstall", autoInstall)
        MapUtils.put(extraParma, "personalUid", gameUid)
        MapUtils.put(extraParma, "preVid", pre_vid)
        MapUtils.put(extraParma, "vid", vid)
        MapUtils.put(extraParma, "prePost", pre_post)
        MapUtils.put(extraParma, "post", d_post)

        val appDownloadInfo = GameDownloadUtils.createAppDownloadInfo(
                gameCenterId,
                gameBaseId,
                packageName,
                versionCode,
                downloadUrl,
                fileMd5,
                gameName,
            gameIcon,99,
                3,
                appId,
                ext_fromid,
                cur_fromid,
            oldStatus,
                extraParma
        )
        // Statuses 3 and 21 are reported as install events; status 20 maps to event type 10, everything else to 1
        if (oldStatus == 3 || oldStatus == 21) {
            ArkUtils.send(GameDownloadEvent(appDownloadInfo, 3))
        } else {
            // A missing downloadStatus defaults to -1, which takes this branch with dType 1. Only
            // an explicit 20 gives 10.
            val dType = if (oldStatus == 20) 10 else 1
            val event = GameDownloadEvent(appDownloadInfo, dType)
            ArkUtils.send(event)
        }
        // The event is sent before downloadAndInstall runs, so subscribers see it ahead of the
        // manager's own work. currentActivity is passed through as is and may be null.
        KLog.info(TAG, "【Download_GameCenterRn】startDownload appDownloadInfo $appDownloadInfo")
        GameDownloadRnManager.getInstance().downloadAndInstall(currentActivity, appDownloadInfo)
    }

    /**
     * Forwards the normalized ids and file details straight to installApp. No context is looked up
     * here and nothing is reported back to JS.
     */
    @ReactMethod
    fun install(params: ReadableMap?) {
        val packageName = ReactHelper.safelyParseString(params, "packageName", "")
        val gameName = ReactHelper.safelyParseString(params, "gameName", null)
        val downloadUrl = ReactHelper.safelyParseString(params, "downloadUrl", null)
        val fileMd5 = ReactHelper.safelyParseString(params, "fileMd5", "")
        val gameCenterId = getGameCenterId(params)
        val gameBaseId = getGameBaseId(params)
        val versionCode = ParseUtil2.parseLong(ReactHelper.safelyParseString(params, "versionCode", "0"), 0L)
        val appId = ParseUtil2.parseInt(ReactHelper.safelyParseString(params, "DownLoadAppId", "0"), 0)
        val ext_fromid = ReactHelper.safelyParseString(params, "ext_fromid", "community")
        val cur_fromid = ReactHelper.safelyParseString(params, "cur_fromid", "community")

        ServiceCenter2.getService(IGameDownloadHelper::class.java).crossPlatformDownloadHelper
                .installApp(
                        gameCenterId,
                        gameBaseId,
                        appId,
                        gameName,
                        packageName,
                        downloadUrl,
                        fileMd5,
                        versionCode,
                        99,
                        ext_fromid,
                        cur_fromid,
                )
    }

    /**
     * Does nothing unless cancelAll is true or downloadUrl is non-empty. For example,
     * {packageName: "x"} alone is ignored. The key built from ids, package and url is passed
     * together with the raw url and the cancelAll flag.
     */
    @ReactMethod
    fun cancel(params: ReadableMap?) {
        val cancelAll = ReactHelper.safelyParseBoolean(params, "cancelAll", false)
        val downloadUrl = ReactHelper.safelyParseString(params, "downloadUrl", null)
        val packageName = ReactHelper.safelyParseString(params, "packageName", "")
        val gameCenterId = getGameCenterId(params)
        val gameBaseId = getGameBaseId(params)
        val appId = ParseUtil2.parseInt(ReactHelper.safelyParseString(params, "DownLoadAppId", "0"), 0)
        if (cancelAll || !TextUtils.isEmpty(downloadUrl)) {
            val context = getCurrentContext() ?: return
            val appDownloadInfo = GameDownloadUtils.getDownloadKey(gameCenterId, gameBaseId, packageName, downloadUrl)
            GameDownloadRnManager.getInstance().cancelDownload(context, cancelAll, downloadUrl, appDownloadInfo)
        }
    }

    /**
     * Forwards only the two ids, the package name and the url to pauseDownload. The version
     * argument is fixed at 0L whatever versionCode the caller sends.
     */
    @ReactMethod
    fun pause(params: ReadableMap) {
        val pauseAll = ReactHelper.safelyParseBoolean(params, "pauseAll", false)
        val downloadUrl = ReactHelper.safelyParseString(params, "downloadUrl", null)
        val gameName = ReactHelper.safelyParseString(params, "gameName", null)
        val packageName = ReactHelper.safelyParseString(params, "packageName", "")
        val gameCenterId = getGameCenterId(params)
        val gameBaseId = getGameBaseId(params)
        val gameIcon = ReactHelper.safelyParseString(params, "gameIcon", "")
        val appId = ParseUtil2.parseInt(ReactHelper.safelyParseString(params, "DownLoadAppId", "0"), 0)
        val fromId = ReactHelper.safelyParseString(params, "fromId", "game-homepage")
        ServiceCenter2.getService(IGameDownloadHelper::class.java).crossPlatformDownloadHelper
                .pauseDownload(gameCenterId,
                    gameBaseId,
                    packageName,
                    0L,
                    downloadUrl)
    }

    /**
     * Skips the launch when the package name is null or empty, or when no context is available.
     * getCurrentContext is evaluated again for the launch call itself.
     */
    @ReactMethod
    fun startApp(params: ReadableMap?) {
        val packageName = ReactHelper.safelyParseString(params, "packageName", null)
        if (!TextUtils.isEmpty(packageName) && null != getCurrentContext()) {
            RouterHelper.startActivityWihPackageName(getCurrentContext(),packageName)
        }
    }

    // The id may arrive as a string or an int, under either key casing
    private fun getGameCenterId(params: ReadableMap?): Int {
        if (null == params) {
            return 0
        }
        // Lookups run in a fixed order: string "GameCenterId", string "gameCenterId", int
        // "GameCenterId", int "gameCenterId". The first non-zero result wins. A real id of 0 and
        // an absent id both return 0, which getDownloadInfo then treats as osType 2.
        var gameId = ParseUtil2.parseInt(ReactHelper.safelyParseString(params, "GameCenterId", "0"), 0)
        if (gameId == 0) {
            gameId = ParseUtil2.parseInt(ReactHelper.safelyParseString(params, "gameCenterId", "0"), 0)
        }
        if (gameId == 0) {
            gameId = ReactHelper.safelyParseInt(params, "GameCenterId", 0)
        }
        if (gameId == 0) {
            gameId = ReactHelper.safelyParseInt(params, "gameCenterId", 0)
        }
        return gameId
    }

    /**
     * Mirrors getGameCenterId with the base-id keys. It uses the same order of string reads before
     * int reads and the same rule that the first non-zero value wins, and it returns 0 for null
     * params or when no key yields a value.
     */
    private fun getGameBaseId(params: ReadableMap?): Int {
        if (null == params) {
            return 0
        }
        var gameId = ParseUtil2.parseInt(ReactHelper.safelyParseString(params, "GameBaseId", "0"), 0)
        if (gameId == 0) {
            gameId = ParseUtil2.parseInt(ReactHelper.safelyParseString(params, "gameBaseId", "0"), 0)
        }
        if (gameId == 0) {
            gameId = ReactHelper.safelyParseInt(params, "GameBaseId", 0)
        }
        if (gameId == 0) {
            gameId = ReactHelper.safelyParseInt(params, "gameBaseId", 0)
        }
        return gameId
    }
}
