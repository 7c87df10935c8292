/*
 * Turns extension-update pushes into refreshed extension metadata and, for force updates, into
 * update events for extensions that are already running. The path starts in onCastPush, which
 * decodes the push, reports its receipt and hands the decoded content to dealUpdateExt.
 * dealUpdateExt checks the locally known version and schedules a fetch after a random delay. The
 * fetch is getProfileExtDetail for live extensions or getPositionExtDetail for global ones, and
 * both feed updateExtDetail. Each outcome ends in reportExtUpdate. The watcher receives pushes
 * only between onCreate and onDestroy.
 */
package com.dallevex.live.hyext.impl

import android.os.Build
import app.core.ExtManager
import app.core.ExtQuery
import app.core.ChannelTypeUtils
import app.core.LiveConfigManager
import app.core.LiveConfigStore
import app.core.MapUtils2
import app.core.ReactExtHelper
import app.core.ServiceCenter
import com.duowan.DEV.Message
import com.duowan.MidExtComm.ExtCommonRequest
import com.duowan.MidExtQuery.ExtMain
import com.duowan.MidExtQuery.GetPositionExtDetailResp
import com.duowan.MidExtQuery.GetPositionExtListReq
import com.duowan.MidExtQuery.GetProfileExtDetailReq
import com.duowan.MidExtQuery.GetProfileExtDetailResp
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import app.core.ToastUtil3
import com.duowan.auk.util.L
import com.duowan.kiwi.utils.SystemInfoUtils
import com.duowan.networkmars.push.IPushWatcher
import com.duowan.networkmars.push.TransmitService
import com.duowan.taf.jce.JceInputStream
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.dallevex.component.login.api.LoginApi
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.hyext.api.IReactService
import com.dallevex.live.hyext.report.MiniAPM
import com.dallevex.live.hyext.wup.IReactWup
import com.dallevex.live.ns.rxjava.WupObserver
import com.dallevex.live.rn.api.IRNInfoProvider
import com.dallevex.live.rxutils.SchedulerUtils
import com.dallevex.live.service.IManager
import com.dallevex.liveconfig.api.LiveProperties
import com.dallevex.mtp.hyns.NS

class HyExtUpdateManager : IManager(), IPushWatcher {

    val TAG = "HyExtUpdateManager"

    val gson = Gson()

    /**
     * The push payload's event name must equal this string, or onCastPush ignores the push.
     */
    val EVENT_UPDATE = "ext_delivery_push"

    /**
     * Value 0 sends an update through the live-extension path: lookup in HyExtManager, the profile
     * detail request, and the popup and panel bundle tags.
     */
    var KEY_LIVEING_EXT_TYPE = 0
        private set
    /**
     * Value 1 sends an update through the global-extension path: globalExtManager, the position
     * detail request, and the zs_inner_rn tag.
     */
    val KEY_GLOBAL_EXT_TYPE = 1

    var TYPE_NOMAL_UPDATE = 0
        private set
    /**
     * Of the update types, only this value is compared in updateExtDetail, and only it sends
     * update events to running extensions.
     */
    val TYPE_FORCE_UPDATE = 1
    val TYPE_OPEN_UPDATE = 2

    /**
     * Decoded by Gson from the push content JSON. updateCycle is the upper bound, in seconds, of
     * the random fetch delay, and listUaTag names the bundle tags that updateExtDetail acts on.
     */
    data class MsgContent(
        val extUuid: String,
        var extVersionId: Long,
        val updateType: Int,
        val updateCycle: Int,
        val listUaTag: ArrayList<String>,
        val extType: Int,
        val toastMsg: String
    )

    /**
     * An extType other than 0 or 1 leaves currentMainExt null, so it is reported with the default
     * errType 4.
     */
    private fun dealUpdateExt(updateContent: MsgContent) {
        val currentMainExt = if(updateContent.extType == KEY_LIVEING_EXT_TYPE){
            HyExtManager.getInstance().findExtByUuid(updateContent.extUuid)
        }else if(updateContent.extType == KEY_GLOBAL_EXT_TYPE){
            ServiceCenter.getInstance().getService(IReactService::class.java)?.globalExtManager?.getExtMain(updateContent.extUuid)
        }else{
            null
        }
        var msg = "currentMainExt is null"
        var reportErrType = 4 // 1=解析失败 2=接口返回错误 3=扩展返回非正式包不能更新 4=没有获取到扩展信息 5=扩展版本号相同
        if (currentMainExt != null) {
            // A fetch is scheduled only when the pushed version differs and the local
            // extVersionType is 3. A successful schedule returns early, so its report comes later
            // from the fetch callbacks.
            if (currentMainExt.extVersionId != updateContent.extVersionId && currentMainExt.extVersionType == 3) {
                // Inclusive range. With updateCycle 10, a draw of 7 delays the fetch by 7000 ms,
                // which spreads requests from many clients receiving the same push.
                val time = (0..updateContent.updateCycle).random()
                runOnMainThreadDelay({
                    if(updateContent.extType == KEY_LIVEING_EXT_TYPE){
                        getProfileExtDetail(updateContent)
                    }else if(updateContent.extType == KEY_GLOBAL_EXT_TYPE){
                        getPositionExtDetail(updateContent)
                    }
                }, time * 1000L)
                return
            } else {
                msg =
                    "版本号相同=${currentMainExt.extVersionId == updateContent.extVersionId} 不是正式包=${currentMainExt.extVersionType != 3}"
                // errType 5 wins when the versions match, even if extVersionType is also not 3;
                // errType 3 covers only a differing version on a non-3 type.
                reportErrType = if (currentMainExt.extVersionId == updateContent.extVersionId) 5 else 3
            }
        }

        reportExtUpdate(updateContent.extUuid, 0, "", false, reportErrType, "")

        L.info(TAG, msg)
        if (ArkValue.debuggable()) {
            ToastUtil3.show(msg)
        }
    }

    /**
     * Requests detail for a single global extension uuid. The response arrives on the main thread
     * through io2main.
     */
    private fun getPositionExtDetail(updateContent: MsgContent) {
        val reqList = GetPositionExtListReq()
        reqList.sExtUuids = arrayListOf(updateContent.extUuid)
        val tId = BaseApi.getApi(IRNInfoProvider::class.java).midExtCommUserId
        reqList.tId = tId
        val req=ExtCommonRequest()
        req.sHostId = "huyaext"
        reqList.request = req
        reqList.extActivityVersion =
            LiveConfigStore.getGlobalActivityVer()

        NS.get(IReactWup::class.java).getPositionExtDetail(reqList)
            .compose(SchedulerUtils.io2main()).subscribe(object : WupObserver<GetPositionExtDetailResp>() {
                override fun onError(e: Throwable) {
                    reportExtUpdate(updateContent.extUuid, 0, "", false, 2, e.message)
                    e.printStackTrace()
                }

                override fun onNext(res: GetPositionExtDetailResp) {
                    // A res of 0 hands the returned ExtMain to updateExtDetail. Any other value
                    // reports errType 2 with "res_msg", for example res -1 with msg "x" gives
                    // "-1_x".
                    if (res.response!!.res == 0) {
                        updateExtDetail(res.extMain!!, updateContent)
                    } else {
                        val errMsg = "${res.response!!.res}_${res.response!!.msg}"
                        reportExtUpdate(updateContent.extUuid, 0, "", false, 2, errMsg)
                    }
                }

            })
    }

    /**
     * Builds the live-extension detail request from the user identity, the device model, the uid
     * and the current live id, which is narrowed to Int as gameId.
     */
    private fun getProfileExtDetail(updateContent: MsgContent) {
        val reqList = GetProfileExtDetailReq()
        val tId = BaseApi.getApi(IRNInfoProvider::class.java).midExtCommUserId
        // Appends the Android release to the UA field of the identity object before it is attached
        // to the request.
        tId.sHuYaUA = tId.sHuYaUA + "&" + Build.VERSION.RELEASE
        tId.sDeviceInfo = SystemInfoUtils.getModel()
        reqList.extUuid = updateContent.extUuid
        reqList.tId = tId
        reqList.uid = LoginApi.getUid()
        val liveConfigManager = LiveConfigManager.getInstance()
        reqList.gameId = liveConfigManager.liveId.toInt()
        val liveInfo = HyExtManager.liveInfo
        // The channel, game type, screen type and source type are copied only when live info
        // exists; otherwise the request keeps its defaults for them.
        if (liveInfo != null) {
            reqList.signChannel = liveInfo.lSignChannel
            reqList.gameType = liveInfo.iGameType
            reqList.iScreenType = liveInfo.iScreenType
            reqList.iSourceType = liveInfo.iSourceType
        }

        reqList.extActivityVersion =
            LiveProperties.extActivityVersion.get()

        // Set to 1 only when the gameId passes isTypeB and the presenter carries an accompany tag;
        // otherwise 0.
        reqList.liveAccompany =
            if (ChannelTypeUtils.isTypeB(reqList.gameId.toLong()) && hasAccompanyTag()) 1 else 0

        NS.get(IReactWup::class.java).getProfileExtDetail(reqList)
            .compose(SchedulerUtils.io2main()).subscribe(object : WupObserver<GetProfileExtDetailResp>() {
                override fun onError(e: Throwable) {
                    reportExtUpdate(updateContent.extUuid, 0, "", false, 2, e.message)
                    e.printStackTrace()
                }

                override fun onNext(res: GetProfileExtDetailResp) {
                    if (res.response!!.res == 0) {
                        updateExtDetail(res.extMain!!, updateContent)
                    } else {
                        val errMsg = "${res.response!!.res}_${res.response!!.msg}"
                        reportExtUpdate(updateContent.extUuid, 0, "", false, 2, errMsg)
                    }
                }

            })
    }

    /**
     * Returns false when there is no live info, and true at the first presenter tag whose id
     * passes isTypeC.
     */
    private fun hasAccompanyTag(): Boolean {
        var result = false
        val liveInfo = HyExtManager.liveInfo ?: return false
        for (tag in liveInfo.vPresenterTags!!) {
            if (ChannelTypeUtils.isTypeC(tag.iTagId)) {
                result = true
                break
            }
        }
        return result
    }

    override fun onCastPush(msgType: Int, msg: ByteArray?) {
        // Only message type 1040001 is handled, the same type registered in onCreate.
        if (msgType == 1040001) {
            val tmp = Message()
            tmp.readFrom(JceInputStream(msg))
            if (tmp.body!!.event.equals(EVENT_UPDATE)) {
                try {
                    // The receipt is reported to MiniAPM only after parsing succeeds. A
                    // JsonParseException is reported instead as errType 1 with the raw content as
                    // extData and no uuid.
                    val updateContent = gson.fromJson(tmp.body!!.content, MsgContent::class.java)
                    if (ArkValue.debuggable()) {
                        ToastUtil3.show(tmp.body!!.content)
                    }
                    val map = HashMap<String, Any>()
                    MapUtils2.put(map, "extUuid", updateContent.extUuid)
                    MapUtils2.put(map, "extVersionId", updateContent.extVersionId)
                    MapUtils2.put(map, "updateType", updateContent.updateType)
                    MapUtils2.put(map, "updateCycle", updateContent.updateCycle)
                    MapUtils2.put(map, "listUaTag", updateContent.listUaTag)
                    MapUtils2.put(map, "toastMsg", updateContent.toastMsg)
                    MapUtils2.put(map, "extType", updateContent.extType)
                    MiniAPM.Code.report(MiniAPM.Code.RECEIVE_PUSH, map)
                    L.info(TAG, "_kSecPackTypeDevExtMessageProfile ${tmp.body!!.content}")
                    dealUpdateExt(updateContent)
                } catch (e: JsonParseException) {
                    reportExtUpdate("", 0, "", false, 1, tmp.body!!.content)
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Empty or null extUuid and extData are left out of the map. A success records updateType
     * under the success code; a failure records errType under the failure code.
     */
    fun reportExtUpdate(
        extUuid: String?,
        updateType: Int,
        extType: String,
        isSuccess: Boolean,
        errType: Int,
        extData: String?
    ) {
        val map = HashMap<String, Any>()
        if (!extUuid.isNullOrEmpty()) {
            MapUtils2.put(map, "extUuid", extUuid)
        }
        if (!extData.isNullOrEmpty()) {
            MapUtils2.put(map, "extData", extData)
        }
        if (isSuccess) {
            MapUtils2.put(map, "updateType", updateType)
            MiniAPM.Code.report(MiniAPM.Code.UPDATE_PUSH_SUCCESS, map)
        } else {
            MapUtils2.put(map, "errType", errType)
            MiniAPM.Code.report(MiniAPM.Code.UPDATE_PUSH_FAILED, map)
        }
    }

    //更新扩展信息，强制更新时向正在运行的扩展发送更新事件
    fun updateExtDetail(extMain: ExtMain, updateContent: MsgContent) {
        // A response without a uuid counts as an interface error, errType 2, and nothing is
        // updated.
        if (extMain.extUuid.isNullOrEmpty()) {
            L.info(TAG, "updateExtDetail extMain.extUuid is null")
            reportExtUpdate(updateContent.extUuid, 0, "", false, 2, "")
            return
        }
        val reactService = ServiceCenter.getInstance().getService(IReactService::class.java)
        var hasPopup = false;
        var hasPanel = false
        var hasInnerRn = false
        //hasUpdate = 是否触发热更新
        var hasUpdate = false
        if(updateContent.extType == KEY_LIVEING_EXT_TYPE){
            // The stored extension list is refreshed first, and the tags are then read from the
            // push rather than from the response.
            reactService?.updateExtList(extMain)
            hasPopup = updateContent.listUaTag.contains("zs_anchor_popup")
            hasPanel = updateContent.listUaTag.contains("zs_anchor_panel")
        }else if(updateContent.extType == KEY_GLOBAL_EXT_TYPE){
            reactService?.globalExtManager?.updateExtList(extMain)
            hasInnerRn = updateContent.listUaTag.contains("zs_inner_rn")
        }



        // The cached JS bundles for the tagged entries are deleted so that the next load uses the
        // new version.
        if(updateContent.extType == KEY_LIVEING_EXT_TYPE){
            if(hasPopup){
                ReactExtHelper.deleteJsBundle(extMain, "zs_anchor_popup")
            }
            if(hasPanel){
                ReactExtHelper.deleteJsBundle(extMain, "zs_anchor_panel")
            }
        }else if(updateContent.extType == KEY_GLOBAL_EXT_TYPE){
            if(hasInnerRn){
                ReactExtHelper.deleteJsBundle(extMain, "zs_inner_rn")
            }
        }


        // Each tagged entry whose extension is live gets an ExtQuery event and a success report
        // with updateType 1 and the business id taken from the query. Popups count as live when
        // floating; panels count when running or pending.
        if (updateContent.updateType == TYPE_FORCE_UPDATE) {
            if (hasPopup) {
                if (ExtManager.getInstance().isFloatRunning(extMain.extUuid)) {
                    val eventUuidQuery = ExtQuery(extMain, "zs_anchor_popup")
                    ArkUtils.send(eventUuidQuery)
                    val businessId = eventUuidQuery.extType
                    reportExtUpdate(updateContent.extUuid, 1, businessId, true, 0, "")
                    L.info(TAG,"update EXT_POPUP extUuid=${extMain.extUuid}")
                    hasUpdate = true
                }
            }
            if (hasPanel) {
                if (ExtManager.getInstance().hasRunningExt(extMain.extUuid) || ExtManager.getInstance().isPending(extMain.extUuid)) {
                    val eventUuidQuery = ExtQuery(extMain, "zs_anchor_panel")
                    ArkUtils.send(eventUuidQuery)
                    val businessId = eventUuidQuery.extType
                    reportExtUpdate(updateContent.extUuid, 1, businessId, true, 0, "")
                    L.info(TAG,"update EXT_PANEL extUuid=${extMain.extUuid}")
                    hasUpdate = true
                }
            }
            if (hasInnerRn && reactService != null) {
                val globalExtManager = reactService.globalExtManager
                if ((globalExtManager != null) && globalExtManager.isExtAlive(extMain.extUuid)) {
                    val eventUuidQuery = ExtQuery(extMain, "zs_inner_rn")
                    ArkUtils.send(eventUuidQuery)
                    val businessId = eventUuidQuery.extType
                    reportExtUpdate(updateContent.extUuid, 1, businessId, true, 0, "")
                    L.info(TAG,"update EXT_ZS_INNER_RN extUuid=${extMain.extUuid}")
                    hasUpdate = true
                }
            }
        }
        // Without any event sent, each tagged entry reports updateType 2. Example: a force update
        // tagged popup and panel, with only the popup floating, reports the popup as 1 and sends
        // no report for the panel, because hasUpdate is already true.
        if(!hasUpdate) {
            if(hasPopup) {
                reportExtUpdate(updateContent.extUuid, 2, "zs_anchor_popup", true, 0, "")
            }
            if(hasPanel) {
                reportExtUpdate(updateContent.extUuid, 2, "zs_anchor_panel", true, 0, "")
            }
            if(hasInnerRn) {
                reportExtUpdate(updateContent.extUuid, 2, "zs_inner_rn", true, 0, "")
            }
        }
        // The server-supplied toast is shown only when at least one running extension received an
        // update event and the message is non-empty.
        if(hasUpdate && updateContent.toastMsg.length > 0) {
            ToastUtil3.show(updateContent.toastMsg)
        }
    }


    override fun onCreate() {
        super.onCreate()
        TransmitService.getInstance().registerWatcher(this, 1040001)
        L.info(TAG, "HyExtUpdateManager init")
    }

    /**
     * Unregisters the same message type registered in onCreate, so no pushes reach this manager
     * after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        L.info(TAG, "ondestory")
        TransmitService.getInstance().unregisterWatcher(this, 1040001)
    }
}
