/*
 * Sends two click statistics for the mic-request controls, each through the report module with the
 * current report ref info and the uid from WupHelper as anchor_uid.
 */
package com.duowan.kiwi.fm.view

import app.core.ServiceCenter2
import com.duowan.ark.util.ref.RefManagerEx
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.wup.WupHelper

fun reportClickedUpMicRequestSwitchOn(switchOn: Boolean) {
    ServiceCenter2.getService(INewReportModule::class.java).eventWithLive(
        "click/wheat_switch",
        RefManagerEx.getInstance().currentReportRefInfo,
        mutableMapOf(
            "status" to if (switchOn) "1" else "0",
            "anchor_uid" to WupHelper.getUid().toString()
        )
    )
}

fun reportClickedClearMicRequest() {
    ServiceCenter2.getService(INewReportModule::class.java).eventWithLive(
        "click/empty_apply_button",
        RefManagerEx.getInstance().currentReportRefInfo,
        mutableMapOf("anchor_uid" to WupHelper.getUid().toString())
    )
}
