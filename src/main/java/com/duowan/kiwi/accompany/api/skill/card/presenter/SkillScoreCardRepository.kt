/*
 * Fetches a user's skill licence list with a remote request and unwraps the licence list from the
 * response. On failure, if the error carries a response with a message, that message replaces the
 * original throwable so callers can show the server's text.
 */
package com.duowan.kiwi.accompany.api.skill.card.presenter

import com.duowan.HUYA.ACSkillLicenceItem
import com.duowan.HUYA.GetACSkillLicenceListReq
import com.duowan.HUYA.GetACSkillLicenceListRsp
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.dallevex.mtp.hyns.wup.WupError
import io.reactivex.Single
import app.core.AppUtils3

object SkillScoreCardRepository {

    fun getSkillLicenseList(uid: Long): Single<out List<ACSkillLicenceItem>> {
        val req = GetACSkillLicenceListReq()
        req.tId = WupHelper.getUserId()
        req.lUid = uid
        return sendRequest("accompanyui", "getACSkillLicenceList", req, GetACSkillLicenceListRsp())
            .map { it.vLicence }
            .onErrorResumeNext { throwable ->
                val error = AppUtils3.getWupError(throwable)
                val response = error?.mResponse as? GetACSkillLicenceListRsp
                val message = response?.sMessage
                // A null or blank message keeps the original throwable, so no detail is lost.
                val replaceError = if (!message.isNullOrBlank()) WupError(message) else throwable
                Single.error(replaceError)
            }
    }
}
