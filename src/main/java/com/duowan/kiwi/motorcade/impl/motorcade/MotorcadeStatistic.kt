/*
 * Sends motorcade statistics to the report module, which is fetched once when the object is first
 * used. reportMotorcadeResponse posts a fixed response event tagged with the current presenter
 * uid.
 */
package com.duowan.kiwi.motorcade.impl.motorcade

import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.dallevex.oak.miniapp.MiniAppInfo
import app.core.ServiceCenter2

object MotorcadeStatistic {

    private val module: INewReportModule = ServiceCenter2.getService(INewReportModule::class.java)

    /**
     * True when any entry has a non-null extUuid equal to extId; a null or empty list gives false.
     */
    private fun isMiniAppExist(miniAppInfos: List<MiniAppInfo>?, extId: String?): Boolean {
        if (!miniAppInfos.isNullOrEmpty()) {
            for (info in miniAppInfos) {
                if (info.extUuid != null && info.extUuid == extId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 响应车队
     */
    fun reportMotorcadeResponse() {
        // The uid is turned into a string because every property value in the map is a string.
        val presenter = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().getPresenterUid().toString()
        module.eventWithProps("state/interactive_core_behavior", mapOf(
            "comname" to "示例车队",
            "comid" to "8",
            "conversion" to "complete",
            "anchor_uid" to presenter
        ))
    }
}
