/*
 * Sends treasure-box analytics events through the report module. Most methods send a fixed event
 * id with string properties and attach the stored ref info. showSuccessWindow and
 * reportInteractiveCoreBehavior use eventWithProps and send no ref info.
 * reportInteractiveCoreBehavior gathers component, anchor and box fields, JSON-encodes the extras
 * into "ext", and adds an encrypted price only when a key is available. Callers set boxId, and
 * that method reads it when no id is passed.
 */
package com.duowan.kiwi.treasurebox.impl.report

import app.core.MapUtils
import app.core.ServiceCenter2
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.data.RefInfo
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.interaction.api.IComponentModule
import com.duowan.kiwi.interaction.api.helper.CryptoHelper
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.treasurebox.api.ITreasureBoxComponent
import com.dallevex.mtp.utils.json.JsonUtils

/**
 * 上报类
 */
object TreasureStatistic {

    private val module: INewReportModule = ServiceCenter2.getService(INewReportModule::class.java)

    /**
     * The ref info is read once, when this object is first initialized, so every later event
     * reuses that snapshot.
     */
    private val refInfo: RefInfo = RefManager.getInstance().currentReportRefInfo

    /**
     * Fallback box id for reportInteractiveCoreBehavior; if it is still null, box_id is reported
     * as the text "null".
     */
    var boxId: Int? = null

    /**
     * 展示宝箱引导条
     */
    fun showTreasureBanner(anchorId: Long, taskType: Int, identityType: Int) {
        module.eventWithRef("show/treasure_banner", refInfo, mapOf("anchor_uid" to anchorId.toString(), "task_type" to taskType.toString(), "identity_type" to identityType.toString()))
    }

    /**
     * 点击宝箱引导条
     */
    fun clickTreasureBanner(anchorId: Long, taskType: Int, identityType: Int, url: String) {
        module.eventWithRef("click/treasure_banner", refInfo, mapOf("anchor_uid" to anchorId.toString(), "task_type" to taskType.toString(), "identity_type" to identityType.toString(), "url" to url))
    }

    /**
     * 展示宝箱详情
     */
    fun showTreasureDetail(type: Int) {
        module.eventWithRef("show/treasure_details_window", refInfo, mapOf("box_type" to type.toString()))
    }

    /**
     * 点击宝箱详情
     */
    fun clickTreasureDetail(type: Int, url: String?) {
        // url may be null, in which case the map carries a null value under "url".
        module.eventWithRef("click/treasure_details_window", refInfo, mapOf("box_type" to type.toString(), "url" to url))
    }

    /**
     * 点击宝箱详情中Get领取
     */
    fun clickTreasureObtain(type: Int, status: String) {
        module.eventWithRef("click/treasurechest_obtain", refInfo, mapOf("box_type" to type.toString(),"status" to status))
    }

    /**
     * 展示宝箱领取成功弹窗
     */
    fun showSuccessWindow(taskId: Int?, source: String, boxType: String) {
        // A null taskId becomes the text "null" through toString.
        module.eventWithProps("show/get_success_window", mapOf("taskid" to taskId.toString(), "source" to source, "box_type" to boxType))
    }

    /**
     * 展示粉丝等级提升弹窗
     */
    fun showFansUpgrade() {
        module.eventWithRef("show/fans_upgrade_window", refInfo)
    }

    /**
     * 点击粉丝等级提升弹窗
     */
    fun clickFansUpgrade(btn: String) {
        module.eventWithRef("click/fans_upgrade_window", refInfo, mapOf("button_name" to btn))
    }

    /**
     * 互动核心行为上报
     */
    fun reportInteractiveCoreBehavior(action: String, id: Int? = null, payId: String? = null, price: String?=null) {
        // The component service is looked up separately for the name and for the id, and the id is
        // sent as text.
        val comName = ServiceCenter2.getService(ITreasureBoxComponent::class.java).module.comName
        val comId = ServiceCenter2.getService(ITreasureBoxComponent::class.java).module.comId.toString()
        val presenterId = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().presenterUid.toString()
        val pathMap = hashMapOf("comname" to comName, "comid" to comId, "conversion" to action, "anchor_uid" to presenterId)
        val extMap = HashMap<String, String>()
        // An explicit id wins over the stored boxId; id 3 gives box_id "3" whatever boxId holds.
        if (null != id) {
            MapUtils.put(extMap, "box_id", id.toString())
        } else {
            MapUtils.put(extMap, "box_id", boxId.toString())
        }
        if (null != payId) {
            MapUtils.put(extMap, "pay_id", payId)
        }
        // The extras are nested as one JSON string; id 3 with payId "p1" yields an object with
        // box_id "3" and pay_id "p1".
        MapUtils.put(pathMap, "ext", JsonUtils.toJson(extMap))
        // cb_pa is added only when key info exists, a price was given and encryption returns
        // non-null; otherwise the event goes out without it.
        ServiceCenter2.getService(IComponentModule::class.java).getKeyInfo()?.run {
            price?.let {
                val encryptPrice = CryptoHelper.encryptPrice(it, this)
                encryptPrice?.let { MapUtils.put(pathMap, "cb_pa", it) }
            }
        }
        module.eventWithProps("state/interactive_core_behavior", pathMap)
    }
}
