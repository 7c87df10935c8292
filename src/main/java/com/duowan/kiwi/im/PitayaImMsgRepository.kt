package com.duowan.kiwi.im

import com.duowan.HUYA.SetAcMsgTopUserReq
import com.duowan.HUYA.SetAcMsgTopUserRsp
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import io.reactivex.Single

/**
 * 陪玩 IM 会话在服务端的设置
 */
object PitayaImMsgRepository {

    /**
     * 会话置顶：action 1 置顶，2 取消置顶
     */
    fun setAcMsgTopUser(action: Int, sessionId: String): Single<SetAcMsgTopUserRsp> {
        val req = SetAcMsgTopUserReq().also {
            it.tId = WupHelper.getUserId()
            it.iAction = action
            it.sSessionId = sessionId
        }
        return sendRequest("pitaya_ui", "setAcMsgTopUser", req, SetAcMsgTopUserRsp())
    }
}
