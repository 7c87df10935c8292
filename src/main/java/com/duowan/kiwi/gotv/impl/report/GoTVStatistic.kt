/*
 * Builds and sends one conversion report for the go-on-TV component. It reads the component id and
 * name, the current on-TV id and the presenter uid from services, and puts them into a string map.
 * It adds an encrypted price when one can be made, then emits the map as a single event.
 */
package com.duowan.kiwi.gotv.impl.report

import app.core.MapUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.InteractionComKeyInfo
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.gotv.api.IGoTVComponent
import com.duowan.kiwi.interaction.api.IComponentModule
import com.duowan.kiwi.interaction.api.helper.CryptoHelper
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.dallevex.mtp.utils.json.JsonUtils

object GoTVStatistic {

    /**
     * Looked up once when the object is first initialised and shared by every report call; the
     * cast requires the service center to return an INewReportModule.
     */
    @JvmField
    val module =
        ServiceCenter2.getService(INewReportModule::class.java) as INewReportModule

    /**
     * 上报上电视组件的转化行为，price 不为空时附带加密后的价格
     */
    fun reportGoTVSuccess(action: String, price: String? = null) {
        val id = ServiceCenter2.getService(IGoTVComponent::class.java).module.comId.toString()
        val name = ServiceCenter2.getService(IGoTVComponent::class.java).module.comName
        val currOnTvId = ServiceCenter2.getService(IGoTVComponent::class.java).module.currOnTVId
        val presenterUid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid

        // Extra properties travel as a JSON string under the ext key, so a currOnTvId of 42 gives
        // the JSON of a one-entry map from tv_id to "42".
        val extProps =  mapOf("tv_id" to currOnTvId.toString())

        val keyInfo: InteractionComKeyInfo? = ServiceCenter2.getService(IComponentModule::class.java).keyInfo

        val map = hashMapOf<String, String>(
            "comname" to name,
            "comid" to id,
            "conversion" to action,
            "anchor_uid" to presenterUid.toString(),
            "ext" to JsonUtils.toJson(extProps)
        )
        // cb_pa is added only when key info and a price both exist; if encryptPrice yields null
        // the key is left out and the event is still sent.
        if (keyInfo != null && price != null) {
            CryptoHelper.encryptPrice(price, keyInfo)?.let {
                MapUtils.put(map, "cb_pa", it)
            }
        }

        module.eventWithProps("state/interactive_core_behavior", map)
    }

}
