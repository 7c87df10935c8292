/*
 * Turns login, logout and bind-phone outcomes into user-facing feedback by handing them to
 * LoginHelper, the springboard service or a toast. Each public method is a separate entry point
 * that holds no state of its own. Each one decides from the event's reason, error code,
 * description, app foreground state and the top activity whether to show anything at all.
 */
package com.duowan.kiwi.base.login.module

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo
import app.core.LoginKickOffEvent
import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.base.login.event.EventLogin.LoginFail
import com.duowan.kiwi.base.login.event.EventLogin.LoginOut
import com.duowan.kiwi.base.login.utils.LoginHelper
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.Utils

/**
 * request and show the UI
 */
class LoginCallUICenter {

    companion object {
        const val TAG = "LoginCallUICenter"
    }

    /**
     * 验证码相关的失败不再弹提示，返回 true 表示已处理
     *
     * @param loginfail 失败信息
     */
    private fun fixShowingToast(loginfail: LoginFail?): Boolean {
        // Only these two exact pairs of error code and description are suppressed, for example
        // 210009 with any other description still returns false and the caller shows it; a true
        // result tells onLoginFail to skip its message.
        if (loginfail != null && loginfail.errorCode == 210009 && !TextUtils.isEmpty(loginfail.description) && "验证码错误" == loginfail.description) {
            KLog.error(TAG, "onLoginFailed with verify failed")
            return true
        }else if(loginfail != null && loginfail.errorCode == 210008 && !TextUtils.isEmpty(loginfail.description) && "请重新获取验证码" == loginfail.description){
            KLog.error(TAG, "onLoginFailed with verification code error")
            return true
        }

        return false
    }

    fun onLoginFail(loginFail: LoginFail) {
        KLog.info(TAG, "onLoginFail,des:${loginFail.description}")

        // A message is shown only when all three hold: the description is non-empty, the failure
        // is not from auto login, and the code is not 60043; failures that miss any of these stay
        // silent except for the log line above.
        if (!FP.empty(loginFail.description) && loginFail.reason != EventLogin.LoginFail.Reason.AutoLoginFail && loginFail.errorCode != 60043) {
            if (fixShowingToast(loginFail)) {
                return
            }
            LoginHelper.showLoginExtraInfo(loginFail.description)
        }
    }

    fun onLoginSuccess(des: String?) {
        // The open alert is dismissed before the success alert is shown.
        LoginHelper.dismissAlert()
        LoginHelper.showLoginSuccessAlert(des)
    }

    fun onLogout(loginOut: LoginOut) {
        val loginOutReason = loginOut.reason
        // KickOff and PwdChange both choose the UI by where the user is: a dialog when the app is
        // in the foreground, a toast only when the floating video is shown, and nothing otherwise.
        if (loginOutReason == LoginOut.Reason.KickOff) {
            // The kick-off event is sent in every KickOff case, before and regardless of which UI
            // branch runs.
            ArkUtils.send(LoginKickOffEvent())
            if (Utils.isForeground(BaseApp.gContext)) {
                LoginHelper.showOtherLogin(loginOut.loginType)
            } else if (ServiceCenter2.getService(IFloatingPermissionVideo::class.java).isShown) {
                ToastUtil.showToastResId(R.string.kiwi_login_logout)
            }
        } else if (loginOutReason == LoginOut.Reason.PwdChange) {
            if (Utils.isForeground(BaseApp.gContext)) {
                LoginHelper.showPwdChange(loginOut.description)
            } else if (ServiceCenter2.getService(IFloatingPermissionVideo::class.java).isShown) {
                ToastUtil.showToastResId(R.string.kiwi_login_logout)
            }
        } else if (!FP.empty(loginOut.description)) {
            LoginHelper.showLoginExtraInfo(loginOut.description)
        }
    }

    fun onRefreshDialogPicCode(loginPicCode: Bitmap) {
        LoginHelper.onRefreshDialogPicCode(loginPicCode)
    }

    fun onThirdLoginBindPhone(des: String) {
        if (FP.empty(des)) {
            KLog.error(TAG, "onThirdLoginBindPhone with an empty uri")
            return
        }

        val topActivity = BaseApp.gStack.topContext
        // A prefix check, so both http and https strings take the web route, and so does any text
        // that starts with those four letters.
        if (des.startsWith("http")) {
            KLog.info(TAG, "onThirdLoginBindPhone,show with web view")
            // The springboard needs an Activity, so a null or non-Activity top context drops the
            // request with only a warning.
            if (topActivity == null || topActivity !is Activity) {
                KLog.warn(TAG, "onThirdLoginBindPhone top activity is null")
                return
            }
            KLog.info(TAG, "onThirdLoginBindPhone,url:$des")
            ServiceCenter2.getService(ISpringBoard::class.java).iStart(topActivity, des)
        } else {
            KLog.info(TAG, "onThirdLoginBindPhone,show with alert or toast")
            // Here topActivity is passed as it is and may be null or not an Activity.
            LoginHelper.showLoginExtraInfo(des,topActivity)
        }
    }
}
