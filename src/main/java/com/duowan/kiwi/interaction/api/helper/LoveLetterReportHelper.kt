/*
 * Sends a click report for the private-message entrance, tagged with an unbound view reference.
 */
package com.duowan.kiwi.interaction.api.helper

import com.duowan.ark.util.ref.RefManagerEx
import com.duowan.base.report.generalinterface.INewReportModule
import app.core.ServiceCenter2

object LoveLetterReportHelper {

    @JvmStatic
    fun onClickLoveLetterEntrance() {
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("click/love_letter_info_entrance", RefManagerEx.getInstance().getUnBindViewRef("私信消息入口"))
    }
}
