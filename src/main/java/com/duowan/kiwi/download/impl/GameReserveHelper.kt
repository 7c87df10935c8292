/*
 * Reserves and cancels game reservations over network calls, and checks login and a bound phone
 * before any reservation is sent. The overload that takes extras is where every reserve call ends
 * up: it routes logged-out users to login, looks up the phone for the user id, then either calls
 * requestReserve or opens the bind-phone flow. requestReserve sends a GameReserveReq through
 * startQueryReserveReq, which turns any non-zero result code into an error. On success the dialog,
 * listener, callback and events run on the main thread. Cancelling goes doCancelGameReserve →
 * cancelGameReserve and posts status "8" where reserving posts "7".
 */
package com.duowan.kiwi.download.impl

import android.content.Context
import android.text.TextUtils
import app.core.AppUtils3
import app.core.MapUtils
import app.core.ServiceCenter2
import com.duowan.GameCenter.GameCancelReserveResp
import com.duowan.GameCenter.GameReserveReq
import com.duowan.GameCenter.GameReserveResp
import com.duowan.HUYAUDB.GetPhoneByUserIdRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.download.IClickBtnReserveListener
import com.duowan.kiwi.download.IGameDownloadHelper
import com.duowan.kiwi.download.IGameReserveHelper
import com.duowan.kiwi.download.event.GameDownloadRNEvent
import com.duowan.kiwi.download.event.OnReserveClick
import com.duowan.kiwi.download.view.ReserveSuccessDialog
import com.duowan.kiwi.download.wupfunction.WupFunction.GameDownloadUiWupFunction
import com.duowan.kiwi.download.wupfunction.WupFunction.UserInfoUiWupFunction
import com.duowan.kiwi.gamedownload.LocalGameInfo
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.FP
import kotlin.LazyThreadSafetyMode

/**
 * Holds no state of its own; every call builds fresh request objects and reads services from
 * ServiceCenter2 at call time.
 */
internal class GameReserveHelper : IGameReserveHelper {
   
    /**
     * Used when the phone lookup returns an empty sPhone; it reserves nothing, so the user has to
     * start the reservation again after binding.
     */
    private fun gotoBindPhone(nGameId: Int, fromId: String?) {
        ServiceCenter2.getService(ISubscribeComponent::class.java).subscribeUI.toBindPhone(
            "绑定手机才能预约哦～", "", 4,
            nGameId, fromId
        )
        // The report carries the same game id and fromId that were handed to the bind-phone UI,
        // under the keys "gameid" and "position".
        val map = HashMap<String, String>()
        MapUtils.put(map, "gameid", "$nGameId")
        MapUtils.put(map, "position", fromId)
        ServiceCenter2.getService(IReportModule::class.java).eventWithProps("sys/pageshow/bindmobilepopup", map)
    }

    /**
     * Only the request fields and the success-side UI use these parameters; extras affect nothing
     * but the ids copied into the success dialog's LocalGameInfo.
     */
    private fun requestReserve(
        context: Context, gameId: Int, gameName: String?, baseGameId: Int,
        fileName: String?, cardName: String?, gameIcon: String?,
        fromId: String?, extFromId: String?, curFromid: String?, gid: String?, appId: Int, downloadArea: Int,
        listener: IClickBtnReserveListener?, showSuccessDialog: Boolean,
        callback: DataCallback<Boolean?>?, extras: Map<Any, Any>?
    ) {
        // These four ids stay 0 when extras is null, and they reach nothing but the dialog info.
        var preVid: Long = 0
        var vid: Long = 0
        var prePost: Long = 0
        var post: Long = 0
        if (extras != null) {
            // A value stored as an Int, for example 5 rather than 5L, fails the Long check in
            // safelyParserLong and becomes 0.
            preVid = safelyParserLong(extras, "preVid", 0)
            vid = safelyParserLong(extras, "vid", 0)
            prePost = safelyParserLong(extras, "prePost", 0)
            post = safelyParserLong(extras, "post", 0)
        }
        val req = GameReserveReq()
        req.tId = WupHelper.getUserId()
        // appId 2 reserves by the base game id
        req.gameId = if (appId == 2) baseGameId else gameId
        req.client = 2
        req.appId = appId
        // The request's fromId is extFromId; the plain fromId is only used for the dialog's report
        // position.
        req.fromId = extFromId
        req.area = downloadArea
        req.curFromId = curFromid
        KLog.info(TAG, "[requestReserve]try to reserve-req:$req")

        // This callback's onResponse fires only after startQueryReserveReq has seen result code 0;
        // every other outcome arrives through onError.
        startQueryReserveReq(req, object : DataCallback<GameReserveResp>() {
            override fun onResponse(rsp: GameReserveResp?, extra: Any?) {
                // Everything in the success path, including the caller's callback and both events,
                // is posted to the main thread.
                ThreadUtils.runOnMainThread {
                    if (showSuccessDialog) {
                        val activity = AppUtils3.getActivity(context)
                        // If the context is not an activity or the activity is gone, only the
                        // dialog is skipped; the listener, callback and events still run.
                        if (activity == null || activity.isFinishing || activity.isDestroyed) {
                            KLog.error(TAG, "[requestReserve]startAppointment not work because activity is not effective")
                        } else {
                        val info = LocalGameInfo()
                        info.gameId = gameId
                        info.baseGameId = baseGameId
                        info.gameName = gameName ?: ""
                        info.gid = gid ?: ""
                        info.positionForReport = fromId
                        info.fileName = fileName ?: ""
                        info.cardName = cardName ?: ""
                        info.gameIcon = gameIcon ?: ""
                        info.appId = appId
                        info.downloadArea = downloadArea
                        // downloadType and fromId are fixed here whatever the caller passed; the
                        // caller's fromId reaches the dialog only through its third constructor
                        // argument.
                        info.downloadType = 2
                        info.fromId = "other"
                        info.curFromid = curFromid ?: ""
                        info.extFromid = extFromId ?: ""
                        info.preVid = preVid
                        info.vid = vid
                        info.prePost = prePost
                        info.post = post
                        ReserveSuccessDialog(
                            context, info, fromId
                        ).show()
                        }
                    }
                    // The listener is refreshed even when the dialog was skipped because the
                    // activity was not usable.
                    if (listener != null) {
                        listener.refreshViews(true)
                    }
                    KLog.info(TAG, "[requestReserve]onResponse  rsp:$rsp")
                    if (callback != null) {
                        // The caller gets true with an empty message; the GameReserveResp itself
                        // is not passed on.
                        callback.onResponseInner(true, "")
                    }
                    // Both events carry the caller's gameId and baseGameId, not the id actually
                    // sent in the request.
                    ArkUtils.send(OnReserveClick(true, gameId, baseGameId))
                    ArkUtils.send(
                        GameDownloadRNEvent(
                            hashMapOf(
                                "gameCenterId" to "$gameId",
                                "gameBaseId" to "$baseGameId",
                                "status" to "7"
                            )
                        )
                    )
                }
            }
            // Unlike the success path, this is not wrapped in runOnMainThread, so the callback and
            // toast run on whatever thread delivers the error.
            override fun onError(error: CallbackError) {
                callback?.onErrorInner(error)
                ToastUtil.showToast("预约失败: ${error.exception}")
                KLog.error(TAG, "[requestReserve]onError msg:${error.exception}, code:${error.errorCode}")

            }
        })
    }

    /**
     * A missing key does not reach defaultVal: MapUtils.get is given 0L as its fallback, which is
     * a Long, so the method returns 0. defaultVal is returned only for a null map, an empty key, a
     * non-Long value or a thrown exception.
     */
    private fun safelyParserLong(params: Map<Any, Any>?, key: String, defaultVal: Long): Long {
        try {
            if (params == null || TextUtils.isEmpty(key)) {
                return defaultVal
            }
            val ret = MapUtils.get(params, key, 0L)
            return if (ret is Long) {
                ret
            } else {
                defaultVal
            }
        } catch (e: Exception) {
            KLog.error(TAG, "[safelyParserLong] error: ${e.message}")
        }
        return defaultVal
    }

    /**
     * Passes null extras, so the dialog info gets 0 for preVid, vid, prePost and post.
     */
    override fun doGameReserve(
        context: Context, gameId: Int, gameName: String?, gameBaseId: Int,
        fileName: String?, cardName: String?, gameIcon: String?,
        fromId: String?, extFromId: String?, curFromId: String?, gid: String?,
        appId: Int, area: Int, showDialog: Boolean,
        clickBtnReserveListener: IClickBtnReserveListener?, callback: DataCallback<Boolean?>?
    ) {
        this.doGameReserve(
            context, gameId, gameName, gameBaseId, fileName, cardName, gameIcon,
            fromId, extFromId, curFromId, gid, appId, area, showDialog, clickBtnReserveListener, callback,
            null
        )
    }

    /**
     * Runs network-only. Mapping of results: a null rsp gives code -1; res 0 means success. Any
     * other res, for example 3, gives onErrorInner(3, msg). If rsp.response is null, res is not 0,
     * so the error code is 0 with a null message.
     */
    override fun startQueryReserveReq(req: GameReserveReq, callback: DataCallback<GameReserveResp>) {
        object : GameDownloadUiWupFunction.startAppointment(req) {
            override fun onResponse(rsp: GameReserveResp?, fromCache: Boolean) {
                super.onResponse(rsp, fromCache)
                if (rsp == null) {
                    callback.onErrorInner(-1, "response is null", fromCache)
                    return
                }
                if (rsp.response?.res == 0) {
                    callback.onResponseInner(rsp, fromCache)
                } else {
                    callback.onErrorInner(rsp.response?.res ?: 0, rsp.response?.msg, fromCache)
                }
            }
            /**
             * Transport failures always report code 0, with the exception message or the literal
             * "onError".
             */
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                if (error != null) {
                    callback.onErrorInner(0, error.message, fromCache)
                } else {
                    callback.onErrorInner(0, "onError", fromCache)
                }
            }
        }.execute(CacheType.NetOnly)
    }

    /**
     * Fills fileName, cardName and gameIcon with empty strings. It then goes through the
     * 16-argument overload, so extras also end up null.
     */
    override fun doGameReserve(
        context: Context, gameId: Int, gameName: String?, gameBaseId: Int,
        fromId: String?, extFromId: String?, curFromId: String?, gid: String?,
        appId: Int, area: Int, showDialog: Boolean,
        clickBtnReserveListener: IClickBtnReserveListener?, callback: DataCallback<Boolean?>?
    ) {
        this.doGameReserve(
            context, gameId, gameName, gameBaseId, "", "", "",
            fromId, extFromId, curFromId, gid, appId, area, showDialog, clickBtnReserveListener, callback
        )
    }

    /**
     * Same result mapping as startQueryReserveReq except that a null response gives code 0 rather
     * than -1, and the callback may be null.
     */
    override fun cancelGameReserve(gameId: Int, appId: Int, callback: DataCallback<GameCancelReserveResp>?) {
        KLog.info(TAG, "[cancelGameReserve]try to cancel game reserve: gameId:$gameId, appId:$appId")
        object : GameDownloadUiWupFunction.CancelAppointment(gameId, appId) {
            override fun onResponse(response: GameCancelReserveResp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                if (response?.response?.res == 0) {
                    callback?.onResponseInner(response, fromCache)
                } else {
                    callback?.onErrorInner(response?.response?.res ?: 0, response?.response?.msg, fromCache)
                }
            }
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                if (error != null) {
                    callback?.onErrorInner(0, error.message, fromCache)
                } else {
                    callback?.onErrorInner(0, "onError", fromCache)
                }
            }
        }.execute(CacheType.NetOnly)
    }

    /**
     * Uses the same appId 2 rule as reserving to choose which id to cancel. Non-zero result codes
     * never reach onResponse here; they come through onError below.
     */
    override fun doCancelGameReserve(gameId: Int, gameBaseId: Int, appId: Int, callback: DataCallback<Boolean?>?) {
        cancelGameReserve(if (appId == 2) gameBaseId else gameId, appId, object : DataCallback<GameCancelReserveResp>() {
            override fun onResponse(rsp: GameCancelReserveResp?, extra: Any?) {
                ThreadUtils.runOnMainThread {
                    // Shows a failure toast and answers false rather than an error when the
                    // response or its inner response is missing.
                    if (rsp?.response == null) {
                        ToastUtil.showToast("操作失败")
                        callback?.onResponseInner(false, "")
                        return@runOnMainThread
                    }
                    val isCancelSuccess = rsp.response?.res == 0
                    if (isCancelSuccess) {
                        ToastUtil.showToast("已为您取消预约")
                        // The events carry the caller's gameId even when the base id was the one
                        // cancelled.
                        ArkUtils.send(OnReserveClick(false, gameId, gameBaseId))
                        ArkUtils.send(
                            GameDownloadRNEvent(
                                hashMapOf(
                                    "gameCenterId" to "$gameId",
                                    "gameBaseId" to "$gameBaseId",
                                    "status" to "8"
                                )
                            )
                        )
                        // The wifi auto-download entry is removed by a LocalGameInfo that carries
                        // only gameId, baseGameId and appId.
                        ServiceCenter2.getService(IGameDownloadHelper::class.java).wifiAutoDownloadHelper.removeWifiAutoDownload(
                            LocalGameInfo().apply {
                                this.gameId = gameId
                                this.baseGameId = gameBaseId
                                this.appId = appId
                            })
                        callback?.onResponseInner(true, "")
                    } else {
                        callback?.onResponseInner(false, "")
                        ToastUtil.showToast("取消预约失败")
                    }
                }

            }
            // Gets every non-zero result code and every transport failure from cancelGameReserve.
            // It forwards the error and shows a toast off the main-thread wrapper.
            override fun onError(error: CallbackError) {
                callback?.onErrorInner(error)
                ToastUtil.showToast("取消预约失败")
            }
        })
    }

    companion object {
        const val TAG = "GameReserveHelper"
        /**
         * SYNCHRONIZED means concurrent first reads create a single instance. The constructor is
         * still reachable inside the module, so other instances can exist.
         */
        val instance: GameReserveHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GameReserveHelper()
        }
    }

    /**
     * Every reserve overload ends here. The callback is not invoked on the logged-out path or the
     * bind-phone path; it only hears from requestReserve or from a failed phone lookup.
     */
    override fun doGameReserve(
        context: Context, gameId: Int, gameName: String?, gameBaseId: Int,
        fileName: String?, cardName: String?, gameIcon: String?,
        fromId: String?, extFromId: String?, curFromId: String?, gid: String?, appId: Int, area: Int,
        showDialog: Boolean,
        clickBtnReserveListener: IClickBtnReserveListener?, callback: DataCallback<Boolean?>?,
        extras: Map<Any, Any>?
    ) {
        // After routing to login this returns with no callback, so a caller waiting on it gets no
        // answer.
        if (!ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin) {
            RouterHelper.login(context)
            return
        }
        object : UserInfoUiWupFunction.getPhoneByUserId() {
            override fun onResponse(response: GetPhoneByUserIdRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // The log shows whether iValidate equals 1, but the decision below depends only on
                // sPhone.
                KLog.info(TAG, "query phone bind success %b", response.iValidate == 1)
                // Any phone number on record leads to the reserve request; an empty one diverts to
                // binding and ends the call.
                if (!FP.empty(response.sPhone)) {
                    requestReserve(
                        context, gameId, gameName, gameBaseId,
                        fileName, cardName, gameIcon,
                        fromId, extFromId, curFromId, gid, appId, area,
                        clickBtnReserveListener, showDialog, callback, extras
                    )
                } else {
                    gotoBindPhone(gameId, fromId)
                }
            }

            /**
             * A failed phone lookup shows no toast; the caller's callback gets the error.
             */
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                KLog.error(TAG, "query phone bind error")
                // The phone lookup error is reported with code 0 and the exception's message.
                callback?.onErrorInner(0, error.message, fromCache)
            }
        }.execute(CacheType.NetOnly)
    }
}
