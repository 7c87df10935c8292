/*
 * Translates authentication SDK events into calls on the single HuyaLoginProxy.Callback given at
 * construction. onEvent is the only public entry point. It switches first on the event's runtime
 * type and then on its integer uiAction code: 0 leads to success callbacks, 2 to further
 * verification, and other codes to failure callbacks. Login events whose context is exactly "auth"
 * take a separate branch that returns early. Other login events may first store third-party
 * nickname and avatar in Config before the result is dispatched. Requested verifications become
 * VerifyStrategy values through createVerifyItem.
 */
package com.duowan.kiwi.base.login.udb

import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.data.ILoginModel
import com.duowan.kiwi.base.login.data.VerifyStrategy
import com.duowan.kiwi.base.login.event.EventLogin
import com.dallevex.mtp.utils.Config
import com.dallevex.mtp.utils.DecimalUtils
import com.dallevex.mtp.utils.StringUtils
import com.sydarel.core.AuthEvent
import app.core.ParseUtil2

class UdbEventParser(val mCallback: HuyaLoginProxy.Callback) {
    val TAG = "UdbEventParser"

    /**
     * Maps each power-of-two strategy code to one VerifyStrategy subtype by exact match only, so a
     * combined value such as 3 (1 plus 2) falls to Unknown. PicCode also carries the bitmap,
     * SlideCode and JumpUrl carry data, and JumpUrl drops the three titles.
     */
    private fun createVerifyItem(nv: AuthEvent.NextVerify): VerifyStrategy {
        return when (nv.strategy) {
            1 -> VerifyStrategy.PicCode(nv.selectTitle, nv.promptTitle, nv.promptContent, nv.pictureCodeBitmap)
            2 -> VerifyStrategy.MobileCode(nv.selectTitle, nv.promptTitle, nv.promptContent)
            4 -> VerifyStrategy.HwCode(nv.selectTitle, nv.promptTitle, nv.promptContent)
            8 -> VerifyStrategy.SmsDown(nv.selectTitle, nv.promptTitle, nv.promptContent)
            16 -> VerifyStrategy.SlideCode(nv.selectTitle, nv.promptTitle, nv.promptContent, nv.data)
            32 -> VerifyStrategy.SmsUp(nv.selectTitle, nv.promptTitle, nv.promptContent)
            64 -> VerifyStrategy.JumpUrl(nv.data)
            else -> VerifyStrategy.Unknown(nv.selectTitle, nv.promptTitle, nv.promptContent)
        }
    }

    private fun onRequestSmsVerify(event: AuthEvent.SendSmsEvent) {
        // Only the first offered verification is used. A null list and an empty list both give
        // null here and end in onRequestSmsFail with code -1 and a final argument of false.
        val verify = event.nextVerifies?.firstOrNull()
        when (verify) {
            null -> {
                KLog.error(TAG, "onRequestSmsVerify fail")
                mCallback.onRequestSmsFail(-1, "需要验证单验证策略为空", false)
            }
            else -> {
                val strategy = createVerifyItem(verify)
                mCallback.onRequestSmsNeedVerify(strategy)
            }
        }
    }

    private fun onVerify(et: AuthEvent.LoginEvent, callback: HuyaLoginProxy.Callback) {
        // A null nextVerifies stays null rather than becoming an empty list, and is passed that
        // way into LoginVerify.
        val nextVerifies = et.nextVerifies?.map { createVerifyItem(it) }
        KLog.info(TAG, "[onVerify]: $nextVerifies")
        // uid arrives as a string, and a missing or unparseable value becomes 0.
        val data = ILoginModel.LoginVerify(DecimalUtils.safelyParseLong(et.uid, 0),
                et.errCode, et.description, nextVerifies)
        callback.onLoginVerify(data)
    }

    private fun onVerifyFailed(et: AuthEvent.LoginEvent, callback: HuyaLoginProxy.Callback) {
        // If the failed event still offers strategies, it is handled as another verify request and
        // onVerifyFail is not called. A null or empty list falls through to the failure path.
        et.nextVerifies?.let {
            if (it.isNotEmpty()) {
                this.onVerify(et, callback)
                return
            }
        }
        val data = ILoginModel.LoginVerifyFail(
                DecimalUtils.safelyParseLong(et.uid, 0),
                et.errCode,
                et.description
        )
        KLog.info(TAG, "[onVerifyFailed],des:" + et.description)
        callback.onVerifyFail(data)
    }

    private fun parseLoginEvent(et: AuthEvent.LoginEvent, callback: HuyaLoginProxy.Callback) {
        KLog.info(TAG, "authStatus:" + et.context)
        // Codes other than 0, 1 and 2 are ignored in the auth flow. The return skips onAuthFinish,
        // the third-party save and the login dispatch below.
        if ("auth" == et.context) {
            when (et.uiAction) {
                // The auth path parses uid with ParseUtil2, while the login paths use
                // DecimalUtils. Both default to 0.
                0 -> callback.onAuthSuccess(ParseUtil2.parseLong(et.uid, 0L), et.userId)
                1 -> callback.onAuthFail(BaseApp.gContext.resources.getString(2131820978))
                2 -> onVerify(et, callback)
            }
            return
        }
        // A context that merely contains "auth" without equalling it gets onAuthFinish and then
        // still continues through the normal login dispatch.
        if (!StringUtils.isNullOrEmpty(et.context) && et.context.contains("auth")) {
            callback.onAuthFinish()
        }
        KLog.info(TAG, "[parseLoginEvent], loginResult: ui action:" + et.uiAction + ", uid: " + et.uid + ", des: "
                + et.description)

        // Nickname and avatar are written before the result callback, so they are stored whether
        // the login then succeeds or fails.
        if (et.thirdPartyInfo != null) {
            KLog.debug(TAG, "[parseLoginEvent], thirdPartyInfo:ThirdPartyInfo{nickname='" + et.thirdPartyInfo.nickname
                    + "', imageUrl='" + et.thirdPartyInfo.imageUrl + "', gender='" + et.thirdPartyInfo.gender + "'}")
            KLog.info(TAG, String.format("saveUserInfo name = %s , avatar = %s", et.thirdPartyInfo.nickname, et.thirdPartyInfo.imageUrl))
            Config.getInstance(BaseApp.gContext).run {
                setString("lastThirdNick", et.thirdPartyInfo.nickname)
                setString("lastThirdAvatar", et.thirdPartyInfo.imageUrl)
            }
        }

        when (et.uiAction) {
            0 -> callback.onLoginSuccess(DecimalUtils.safelyParseLong(et.getUid(), 0), et.passport, et.isNewUser, et.description, et.userId, et.userIdState)
            1 -> callLoginFail(et, callback)
            2 -> onVerify(et, callback)
            // Code 3 is reported with reason TokenInvalid, while 1 and any unlisted code are
            // reported as UdbAuthFail.
            3 -> {
                KLog.info(TAG, "creditInvalid, %s, (%d)", et.description, et.errCode)
                callLoginFail(et, callback, true)
            }
            // Code 4 may still end in onLoginVerify rather than onVerifyFail when more strategies
            // are offered.
            4 -> onVerifyFailed(et, callback)
            else -> callLoginFail(et, callback)
        }
    }

    /**
     * The flag only selects the reason, and description and errCode pass through unchanged.
     */
    private fun callLoginFail(event: AuthEvent.LoginEvent, callback: HuyaLoginProxy.Callback, isTokenInvalid: Boolean = false) {
        KLog.info(TAG, "[onLoginFail], %s, (%d)", event.description, event.errCode)
        if (isTokenInvalid) {
            callback.onLoginFail(EventLogin.LoginFail.Reason.TokenInvalid, event.description, event.errCode)
        } else {
            callback.onLoginFail(EventLogin.LoginFail.Reason.UdbAuthFail, event.description, event.errCode)
        }
    }

    /**
     * Event types not matched below are dropped without any callback.
     */
    fun onEvent(base: AuthEvent.AuthBaseEvent) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "AuthBaseEvent: " + base.toString())
        }
        when (base) {
            is AuthEvent.LoginEvent -> this.parseLoginEvent(base, mCallback)
            is AuthEvent.SendSmsEvent -> {
                KLog.info(TAG, "SendSmsEvent: %d, des: %s", base.uiAction, base.description)
                // For SMS events, every code other than 0 and 2 fails, and the last argument is
                // true only when context is exactly "auth".
                when (base.uiAction) {
                    0 -> mCallback.onRequestSmsSuccess()
                    2 -> onRequestSmsVerify(base)
                    else -> mCallback.onRequestSmsFail(base.errCode, base.description, "auth" == base.context)
                }
            }
            is AuthEvent.AnonymousEvent -> {
                KLog.info(TAG, "[AnonymousEvent]: %d, des: %s", base.uiAction, base.description)
                when (base.uiAction) {
                    0 -> mCallback.onAnonymousLoginSuccess(base.uid)
                    // Codes 2 and 4 are not expected for anonymous login. They are only logged,
                    // and no callback reaches mCallback, so the caller receives no result for
                    // them.
                    2, 4 -> {
                        ArkUtils.crashIfDebug("Login SDK pass NEXT_VERIFY or VERIFY_FAILED,please check")
                        KLog.error(TAG, "Login SDK pass NEXT_VERIFY or VERIFY_FAILED,please check")
                    }
                    else -> mCallback.onAnonymousLoginFail(EventLogin.AnonymousLoginFail.Reason.Unknown, base.errCode)
                }
            }
            is AuthEvent.TimeoutEvent -> {
                mCallback.onTimeOut()
            }
            is AuthEvent.RefreshPicEvent -> {
                KLog.info(TAG, "loginResult: %d, des: %s", base.uiAction, base.description)
                when (base.uiAction) {
                    // Any non-zero code passes null instead of a bitmap.
                    0 -> mCallback.onRefreshPic(base.pictureCodeBitmap)
                    else -> mCallback.onRefreshPic(null)
                }
            }
            is AuthEvent.CheckRegisterEvent -> {
                // Only uiAction 0 reports true, and every other code reports false.
                if (base.uiAction == 0) {
                    mCallback.onRegisterResult(true)
                } else {
                    mCallback.onRegisterResult(false)
                }
            }
        }
    }

}
