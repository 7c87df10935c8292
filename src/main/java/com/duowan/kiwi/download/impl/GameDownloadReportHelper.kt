/*
 * Sends game download reports along two paths. Download events and TGPA game and download status
 * go to the game center server as WUP requests executed network-only, so no cached response stands
 * in for a real send. Whole-package download start and preparatory resource download status become
 * analytics events through the INewReportModule service. The class keeps no mutable state, and
 * callers reach it through one lazily built shared instance.
 */
package com.duowan.kiwi.download.impl

import app.core.GameDownloadExtraInfo
import app.core.DeviceIdManager
import app.core.MapUtils
import app.core.ParseUtil2
import app.core.ServiceCenter2
import com.duowan.GameCenter.ExtBaseReq
import com.duowan.GameCenter.GameDlEventReportRsp
import com.duowan.GameCenter.TgpaReportRsp
import com.duowan.ark.app.BaseApp
import com.duowan.ark.data.transporter.Transporter
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.AppDownloadInfo
import com.duowan.kiwi.download.IGameDownloadReportHelper
import com.duowan.kiwi.download.utils.GameDownloadObjectUtil
import com.duowan.kiwi.download.wupfunction.WupFunction
import com.duowan.kiwi.gamedownload.GameDownloadConstants
import com.duowan.kiwi.gamedownload.gameres.GameResInfo
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.DeviceUtils
import org.json.JSONException
import org.json.JSONObject

class GameDownloadReportHelper : IGameDownloadReportHelper {

    companion object {
        const val TAG = "GameDownloadReportHelper"
        /**
         * The SYNCHRONIZED lazy mode builds the instance at most once, even when several threads
         * ask for it first at the same moment.
         */
        val instance: GameDownloadReportHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GameDownloadReportHelper() }
    }

    /**
     * True when the area passes any one of the four status checks from GameDownloadConstants, so a
     * report is not blocked by failing the other three.
     */
    private fun shouldReport(area: Int): Boolean {
        return GameDownloadConstants.isDownloadableStatus(area) || GameDownloadConstants.isFailedStatus(area) || GameDownloadConstants.isDisabledStatus(area) || GameDownloadConstants.isUnknownStatus(area)
    }

    override fun realReportToServer(gameId: Int, gameBaseId: Int, appId: Int, action: Int, packageName: String?, area: Int,
                                    chaId: String?, gameDownloadExtraInfo: GameDownloadExtraInfo?, sourceType: Int) {

        // An area that passes none of the checks is only logged, and no request is made.
        if (!shouldReport(area)) {
            KLog.info(TAG, "realReportToServer   return; action:$action  gameId:$gameId  packagename:$packageName  area:$area")
            return
        }

        // A non-positive gameId falls back to gameBaseId: gameId 0 with gameBaseId 812 reports
        // 812, while gameId 5 reports 5.
        val reportGameId = if (gameId > 0) gameId else gameBaseId
        val extBaseReq = ExtBaseReq()
        extBaseReq.mid = DeviceUtils.getAndroidId(BaseApp.gContext)
        extBaseReq.oaid = DeviceIdManager.getInstance().deviceId
        extBaseReq.reqTime = System.currentTimeMillis()
        // A missing or unparsable anchor uid becomes 0 rather than throwing.
        extBaseReq.anchorId = ParseUtil2.parseLong(GameDownloadObjectUtil.getGameDownloadAnchorUid(gameDownloadExtraInfo), 0L)
        extBaseReq.gameId = gameId.toLong()
        // If building the JSON throws, the error is printed and customInfo is left as ExtBaseReq
        // created it, but the request still goes out.
        try {
            val jsonObject = JSONObject()
            jsonObject.putOpt("iver", DeviceUtils.getVersionName(BaseApp.gContext))
            jsonObject.putOpt("product", "huya_android")
            extBaseReq.customInfo = jsonObject.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        extBaseReq.gameType = GameDownloadObjectUtil.getGameDownloadGameType(gameDownloadExtraInfo)
        extBaseReq.authInfo = GameDownloadObjectUtil.getGameDownloadAuthInfo(gameDownloadExtraInfo)
        KLog.info(TAG, "realReportToServer  action:$action  gameId:$gameId  gameBaseId$gameBaseId  appid" + appId + "   packagename:" + packageName + "  uid:" + WupHelper.getUid() + " req" + extBaseReq)
        // The anonymous subclass only adds logging and passes each callback to the superclass. The
        // request is executed once, when it is built.
        object : WupFunction.GameDownloadUiWupFunction.gameDlEventReport(reportGameId, action, packageName, chaId, appId, extBaseReq, sourceType) {

            // The superclass handler runs before the log line, so it sees the error first.
            override fun onError(error: DataException, transporter: Transporter<*, *>?) {
                super.onError(error, transporter)
                KLog.error(TAG, "gameDlEventReport error : $error")
            }

            override fun onResponse(response: GameDlEventReportRsp, fromCache: Boolean) {
                KLog.info(TAG, "realReportToServer onResponse")
                super.onResponse(response, fromCache)
            }

        }.execute(CacheType.NetOnly)
    }

    /**
     * state/whole_download_start    -- 整体游戏包下载开始
     */
    override fun reportGameDownloadTotalEvent(appDownloadInfo: AppDownloadInfo?){
        // Each property is read with a safe call, so a null info, or a null field in it, puts a
        // null value in the map instead of throwing.
        val eventMap = HashMap<String, String?>()
        eventMap.put("url", appDownloadInfo?.url)
        eventMap.put("packagename", appDownloadInfo?.packageName)
        eventMap.put("gameid", appDownloadInfo?.gameId?.toString())
        eventMap.put("gamename", appDownloadInfo?.name)
        eventMap.put("ext_fromid", appDownloadInfo?.extFromId)
        eventMap.put("cur_fromid", appDownloadInfo?.curFromId)
        ServiceCenter2.getService(INewReportModule::class.java).eventWithProps("state/whole_download_start", eventMap)
    }


    /**
     * [preparatory_download_start]    --准备资源下载开始
     * [preparatory_download_complete]  --准备资源下载成功
     * [preparatory_download_exception]  --准备资源下载失败
     */
    override fun reportPreDownloadStatus(gameResInfo: GameResInfo?, exceptionDetail: String?) {
        // Only statuses 23, 4 and 5 map to an event name. Any other status, or a null gameResInfo,
        // leaves the name empty.
        val status = gameResInfo?.status
        var eventMsg = ""
        when(status){
            23 -> eventMsg = "state/preparatory_download_start"
            4 -> eventMsg = "state/preparatory_download_exception"
            5 -> eventMsg = "state/preparatory_download_complete"
        }
        // The empty name is the signal to send nothing, so the map is built only for the three
        // handled statuses.
        if(eventMsg.isEmpty()) return

        val eventMap = HashMap<String, String?>()
        eventMap.put("gameid", gameResInfo?.gameId?.toString())
        eventMap.put("gamename", gameResInfo?.gameName)
        eventMap.put("ext_fromid", gameResInfo?.extFromId)
        eventMap.put("cur_fromid", gameResInfo?.curFromId)
        // The detail key is added only for a non-empty exceptionDetail, so events without one
        // carry no detail property at all.
        if (!exceptionDetail.isNullOrEmpty()) {
            MapUtils.put(eventMap, "detail", exceptionDetail)
        }
        ServiceCenter2.getService(INewReportModule::class.java).eventWithProps(eventMsg, eventMap)
    }

    /**
     * Tgpa上报：游戏状态与下载状态
     */
    override fun reportTgpaDownloadStatus(gameResInfo: GameResInfo?, gameStatus: Int, downloadStatus: Int) {
        // A null gameResInfo is dropped silently here, which lets the callbacks below read its
        // gameId without null checks.
        if (gameResInfo == null) {
            return
        }

        // gameStatus and downloadStatus go unchanged into the tgpaReport request, which also
        // carries gameResInfo. The two callbacks log with the gameId and then hand off to the
        // superclass.
        object : WupFunction.GameCenterUiWupFunction.tgpaReport(gameResInfo, gameStatus, downloadStatus) {

            override fun onError(error: DataException?, fromCache: Boolean) {
                KLog.error(TAG, "[reportTgpaDownloadStatus] onError gameId: ${gameResInfo.gameId} error = $error")
                super.onError(error, fromCache)
            }

            override fun onResponse(response: TgpaReportRsp?, fromCache: Boolean) {
                KLog.info(TAG, "[reportTgpaDownloadStatus] onResponse  gameId: ${gameResInfo.gameId} gameStatus = "+gameStatus+",downloadStatus = "+ downloadStatus)
                super.onResponse(response, fromCache)
            }
        }.execute(CacheType.NetOnly)
    }
}
