/*
 * Sends a skill licence card into an IM private chat. sendCard reports a click and asks the server
 * to share the licence as a message. On success the returned server message becomes a local
 * message record that is broadcast through ArkUtils. On failure, the server's message text or a
 * fixed fallback text is rethrown as a WupError. The sessionId given at construction is used both
 * as the request's target uid and as the session of the built record.
 */
package com.dallevex.pitaya.im.impl.card.skillscorecard

import android.content.Context
import app.core.MsgRecord
import app.core.ServiceCenter2
import app.core.AppUtils3
import com.duowan.HUYA.ACSkillLicenceItem
import com.duowan.HUYA.MsgItem
import com.duowan.HUYA.ShareSkillLicenceToMsgReq
import com.duowan.HUYA.ShareSkillLicenceToMsgRsp
import com.duowan.ark.ArkUtils
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.accompany.api.skill.card.presenter.SkillScoreCardPresenter
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.im.api.IImModel
import com.dallevex.mtp.hyns.wup.WupError
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * @purpose IM私聊[SkillScoreCardPresenter]实现类
 */
class IMSkillScoreCardPresenter(val sessionId: Long) : SkillScoreCardPresenter() {

    /**
     * Copies each field from the server message and uses zero defaults when the server item is
     * null. The status is set to SENDING_SUCCESS because this runs only after the server call has
     * returned.
     */
    private fun buildMsgItem(uid: Long, sessionId: Long, serverMsgItem: MsgItem?): IImModel.MsgItem {
        return IImModel.MsgItem().apply {
            loginUid = uid
            msgId = serverMsgItem?.lMsgId ?: 0L
            sndrUid = serverMsgItem?.lSndrUid ?: 0L
            rcvrUid = serverMsgItem?.lRcvrUid ?: 0L
            msgType = serverMsgItem?.iDataType ?: 0
            bubbleId = serverMsgItem?.lBubbleId ?: 0L
            // With a server item the local id equals the server msgId; only a missing item makes
            // it fall back to the current time in milliseconds.
            localMsgId = serverMsgItem?.lMsgId ?: System.currentTimeMillis()
            time = serverMsgItem?.lTime ?: System.currentTimeMillis()
            this.sessionId = sessionId
            msgStatus = IImModel.MsgItem.Status.SENDING_SUCCESS.ordinal
            // A null item or null vData gives an empty byte array instead of null.
            datas = serverMsgItem?.vData ?: ByteArray(0)
        }
    }

    private fun shareSkillLicenseToIm(uid: Long, skillId: Int):Single<MsgItem> {
        val req = ShareSkillLicenceToMsgReq().apply {
            tId = WupHelper.getUserId()
            lUid = uid
            iSkillId = skillId
        }
        return sendRequest("pitaya_ui", "shareSkillLicenceToMsg", req, ShareSkillLicenceToMsgRsp()).map {
            // The record's owner is the logged-in user looked up here, not the uid that was sent
            // in the request.
            val uid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
            val item = buildMsgItem(uid, sessionId, it.tMsgItem)
            ArkUtils.send(MsgRecord(sessionId, uid, item, true))
            it.tMsgItem
        }.observeOn(Schedulers.io()).onErrorResumeNext { throwable ->
            val error = AppUtils3.getWupError(throwable)
            val rsp = error?.mResponse as? ShareSkillLicenceToMsgRsp
            val message = rsp?.sMessage?.takeIf { it.isNotBlank() } ?: "发送失败，稍后再试试哦~"
            Single.error(
                WupError(message)
            )
        }
    }

    override fun sendCard(licence: ACSkillLicenceItem): Completable {
        IMSkillCardStatistic.clickSend()
        // The message is dropped with ignoreElement, so callers see only completion or the
        // WupError built above.
        return shareSkillLicenseToIm(sessionId, licence.iId)
            .ignoreElement()
    }

    override fun toApplySkillLicence(context: Context) {
        super.toApplySkillLicence(context)
        IMSkillCardStatistic.applySkill()
    }
}
