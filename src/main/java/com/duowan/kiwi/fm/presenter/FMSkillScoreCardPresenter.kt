/*
 * Shares a skill licence card into an FM room's message list and reports the related clicks.
 * sendCard logs an event and calls shareSkillLicenseToFm, which posts a request for the room pid
 * and the skill. A success code turns the returned notice into a SkillLicenceMessage through
 * parseNotice and posts it with ArkUtils.send; any other code only shows the server message.
 * Request errors become a WupError that carries the server message, or a fixed fallback text when
 * that message is blank.
 */
package com.duowan.kiwi.fm.presenter

import android.content.Context
import com.duowan.HUYA.ACSkillLicenceItem
import com.duowan.HUYA.MessageNotice
import com.duowan.HUYA.ShareSkillLicenceToMessageReq
import com.duowan.HUYA.ShareSkillLicenceToMessageRsp
import com.duowan.ark.ArkUtils
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.accompany.api.skill.card.presenter.SkillScoreCardPresenter
import com.duowan.kiwi.fm.chatlist.message.SkillLicenceMessage
import com.duowan.taf.jce.JceParser
import com.dallevex.mtp.hyns.wup.WupError
import io.reactivex.Completable
import io.reactivex.Single
import app.core.ArgbColors
import app.core.ServiceCenter2
import app.core.AppUtils3

class FMSkillScoreCardPresenter(
    val pid: Long
) : SkillScoreCardPresenter() {

    companion object {
        /**
         * Value of iCode that marks a successful share.
         */
        const val SEND_SUCCESS = 0
    }

    private fun parseNotice(notice: MessageNotice) : SkillLicenceMessage {
        // Missing user info gives uid 0 and a null avatar and nickname; a missing format passes -1
        // to toOpaque.
        val uid = notice.tUserInfo?.lUid ?: 0L
        val avatarUrl = notice.tUserInfo?.sAvatarUrl
        val nickName = notice.tUserInfo?.sNickName
        val color = ArgbColors.toOpaque(notice.tFormat?.iNickNameFontColor ?: -1)
        val content = notice.sContent
        val vDecorationPrefix = notice.vDecorationPrefix
        val vDecorationSuffix = notice.vDecorationSuffix
        // The licence payload is decoded only when the expand block's app id is 100; otherwise an
        // empty item is used.
        val licence = if (notice.tContentExpand?.iAppId == 100) {
            JceParser.parseJce(notice.tContentExpand?.vData, ACSkillLicenceItem())
        } else {
            ACSkillLicenceItem()
        }
        return SkillLicenceMessage(uid, avatarUrl, nickName, color, content, true, false, vDecorationPrefix, vDecorationSuffix, licence)

    }

    private fun shareSkillLicenseToFm(pid: Long, skillId: Int): Single<Unit> {
        val req = ShareSkillLicenceToMessageReq()
        req.tId = WupHelper.getUserId()
        req.lPid = pid
        req.iSkillId = skillId
        return sendRequest("pitaya_ui", "shareSkillLicenceToMessage", req, ShareSkillLicenceToMessageRsp())
            .map {
                // A non-zero code still completes the Single normally, so callers see success
                // while the user only gets a toast.
                if (it.iCode == SEND_SUCCESS) {
                    val message = parseNotice(it.tNotice)
                    ArkUtils.send(message)
                } else {
                    ToastUtil.showToast(it.sMsg)
                }
            }
            .onErrorResumeNext {
                val err = AppUtils3.getWupError(it)
                val rsp = err?.mResponse as? ShareSkillLicenceToMessageRsp
                return@onErrorResumeNext Single.error(WupError(rsp?.sMsg.takeIf { !it.isNullOrBlank() } ?: "发送失败，稍后再试试哦~"))
            }
    }

    override fun sendCard(licence: ACSkillLicenceItem): Completable {
        ServiceCenter2.getService(IReportModule::class.java).event("usr/click/sendbutton/zhanjipage/liveroom")
        // The click event is reported when sendCard is called, before the returned Completable is
        // subscribed.
        return shareSkillLicenseToFm(pid, licence.iId).ignoreElement()
    }

    override fun toApplySkillLicence(context: Context) {
        super.toApplySkillLicence(context)
        ServiceCenter2.getService(IReportModule::class.java).event("usr/click/applybutton/zhanjipage/liveroom")
    }
}
