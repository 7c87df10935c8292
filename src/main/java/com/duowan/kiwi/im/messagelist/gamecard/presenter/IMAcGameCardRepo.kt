/*
 * Wraps four pitaya_ui service calls for game ID cards: fetch a card, fetch edit options with the
 * current settings, send a card into a chat, and save settings. Each returns an RxJava Single.
 * Every request sets tId from WupHelper.getUserId(). The two fetch calls ask for a single skill id
 * and read the answer back from the response map under that id, passing a missing entry to
 * ArkUtils.crashIfDebug. Only the send call rewrites server errors, so callers can show their
 * message directly.
 */
package com.duowan.kiwi.im.messagelist.gamecard.presenter

import android.annotation.SuppressLint
import app.core.ServiceCenter2
import app.core.AppUtils3
import com.duowan.HUYA.ACGameIdInfoCardSetting
import com.duowan.HUYA.ACMsgGameIdInfoCard
import com.duowan.HUYA.GetACGameIdInfoCardSettingOptionReq
import com.duowan.HUYA.GetACGameIdInfoCardSettingOptionRsp
import com.duowan.HUYA.GetACMsgGameIdInfoCardReq
import com.duowan.HUYA.GetACMsgGameIdInfoCardRsp
import com.duowan.HUYA.SendACMsgGameIdInfoCardReq
import com.duowan.HUYA.SendACMsgGameIdInfoCardRsp
import com.duowan.HUYA.SetACGameIdInfoCardSettingReq
import com.duowan.HUYA.SetACGameIdInfoCardSettingRsp
import com.duowan.ark.ArkUtils
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.im.messagelist.gamecard.model.GameCardNotExistException
import com.duowan.kiwi.im.messagelist.gamecard.model.IMAcGameCardSettingOption
import com.dallevex.mtp.data.exception.DataException
import io.reactivex.Single

@SuppressLint("AvoidJavaCollection")
object IMAcGameCardRepo {

    /**
     * The default uid is read from the login module at each call, so it reflects whoever is logged
     * in at that moment. A 5000 ms timeout is passed to sendRequest. If mCard has no entry for
     * skillId, a GameCardNotExistException is handed to crashIfDebug.
     */
    fun getGameCard(
        skillId: Int,
        uid: Long = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.getUid()
    ): Single<ACMsgGameIdInfoCard?> =
        sendRequest(
            "pitaya_ui",
            "getACMsgGameIdInfoCard",
            GetACMsgGameIdInfoCardReq()
                .apply {
                    tId = WupHelper.getUserId()
                    lUid = uid
                    vSkillId = arrayListOf(skillId)
                },
            GetACMsgGameIdInfoCardRsp(),
            timeout = 5_000
        )
            .map { rsp ->
                rsp.mCard[skillId].also {
                    if (it == null) {
                        ArkUtils.crashIfDebug("LintAutoFix", GameCardNotExistException())
                    }
                }
            }

    fun getGameCardSetting(
        skillId: Int,
        uid: Long = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.getUid()
    ): Single<IMAcGameCardSettingOption?> =
        sendRequest(
            "pitaya_ui",
            "getACGameIdInfoCardSettingOption",
            GetACGameIdInfoCardSettingOptionReq()
                .apply {
                    tId = WupHelper.getUserId()
                    lUid = uid
                    vSkillId = arrayListOf(skillId)
                },
            GetACGameIdInfoCardSettingOptionRsp()
        )
            .map { rsp ->
                rsp.mOption?.get(skillId)?.let {
                    IMAcGameCardSettingOption(it, rsp.mSetting?.get(skillId))
                }.also {
                    if (it == null) {
                        // The raw option and setting maps go into the exception message, so the
                        // debug report shows what the server returned.
                        ArkUtils.crashIfDebug(
                            "LintAutoFix",
                            NullPointerException("option = ${rsp.mOption}, setting = ${rsp.mSetting}")
                        )
                    }
                }
            }

    /**
     * The presenter passes the target chat's session id as uid.
     */
    fun sendGameCardToIM(skillId: Int, uid: Long): Single<ACMsgGameIdInfoCard> =
        sendRequest(
            "pitaya_ui",
            "sendACMsgGameIdInfoCard",
            SendACMsgGameIdInfoCardReq()
                .apply {
                    tId = WupHelper.getUserId()
                    lUid = uid
                    iSkillId = skillId
                },
            SendACMsgGameIdInfoCardRsp()
        )
            .map { it.tCard }
            .onErrorResumeNext { error: Throwable ->
                AppUtils3.getWupError(error)?.let { wupError ->
                    val message = (wupError.mResponse as? SendACMsgGameIdInfoCardRsp)?.sMessage
                        ?.takeUnless(String::isBlank)
                        ?: "发送失败"
                    Single.error<ACMsgGameIdInfoCard>(DataException(message))
                } ?: Single.error<ACMsgGameIdInfoCard>(error)
            }

    /**
     * Only tId, the skill id and the new settings are sent, and the Single yields the card as the
     * server returns it after the update.
     */
    fun setGameCardSetting(
        skillId: Int,
        settings: ACGameIdInfoCardSetting
    ): Single<ACMsgGameIdInfoCard?> =
        sendRequest(
            "pitaya_ui",
            "setACGameIdInfoCardSetting",
            SetACGameIdInfoCardSettingReq()
                .apply {
                    tId = WupHelper.getUserId()
                    iSkillId = skillId
                    tSetting = settings
                },
            SetACGameIdInfoCardSettingRsp()
        ).map { it.tCard }
}
