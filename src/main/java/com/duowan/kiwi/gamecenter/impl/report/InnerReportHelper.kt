/*
 * Sends report events whose properties are packed into one JSON string, and maps a card type and a
 * welfare type to the action codes in InnerReportConst.
 */
package com.duowan.kiwi.gamecenter.impl.report

import app.core.MapUtils
import app.core.ServiceCenter2
import com.duowan.base.report.generalinterface.IReportModule
import org.json.JSONObject

object InnerReportHelper {

    fun report(eid: String, propMap: Map<String, Any>) {
        val jsonObj = JSONObject()
        for (key in propMap.keys) {
            jsonObj.put(key, MapUtils.get(propMap, key, null))
        }
        val json = jsonObj.toString()
        // The whole map travels as one JSON string under the "prop" key of the event named eid.
        ServiceCenter2.getService(IReportModule::class.java).eventDelegate(eid).put("prop", json).send()
    }

    /**
     * @param cardType      卡片类型   1=下载卡
     * @param welfareType   福利类型   1：礼包 2：激活码
     * @return          action id,参照映射表
     */
    fun getActionType(cardType: Int, welfareType: Int): Int {
        var actionType = InnerReportConst.ACTION_UNKNOWN
        // Card type 1 takes priority over the welfare type. For example, (1, 2) gives
        // ACTION_DOWNLOAD (4), (0, 2) gives 2, and (0, 3) stays -1.
        if (cardType == 1) {
            actionType = InnerReportConst.ACTION_DOWNLOAD
        } else {
            if (welfareType == 1) {
                actionType = InnerReportConst.ACTION_GET_GIFT
            } else if (welfareType == 2) {
                actionType = InnerReportConst.ACTION_GET_ACTIVATION_CODE
            }
        }

        return actionType
    }

}
