package com.duowan.kiwi.im

import app.core.ServiceCenter2
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.base.report.hiido.api.ReportConst
import com.duowan.kiwi.im.api.IImModel

/**
 * 私信收消息的统计：拉到的会话里有未读的自定义系统消息（会话类型 1）时上报一次
 */
object ImReporter {
    private const val SESSION_TYPE_SYSTEM_DEFINED = 1

    fun onNewMsgNotify(sessions: List<IImModel.MsgSession>, notifiedOff: Boolean) {
        val received = sessions.any { it.sessionType == SESSION_TYPE_SYSTEM_DEFINED && it.newMsgCount > 0 }
        if (received) {
            ServiceCenter2.getService(IReportModule::class.java)
                .event(ReportConst.RECEIVE_NOTICECENTER_SYSTEM_DEFINED_MESSAGE, if (notifiedOff) "关" else "开")
        }
    }
}
