/*
 * Lets the user pick WeChat login or phone login. onCreate starts a phone-info request whose
 * result only sets a flag, and the phone entry later reads that flag to open either the one-key
 * MOBILE_DIRECT page or the MOBILE_INPUT page. Privacy status reaches the page through
 * onPrivacyStatusChange and gates WeChat login. Without agreement a privacy dialog is shown, and
 * confirming it starts WeChat login straight from the callback.
 */
package com.duowan.kiwi.loginui.impl.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.core.ServiceCenter2
import app.core.SocialLoginManager
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.api.IQuickLoginModule
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.loginui.impl.activity.LoginPageEnum
import com.duowan.kiwi.loginui.impl.util.UserPrivacyHelper
import com.brisaria.login.LoginInfo
import org.json.JSONObject

/**
 * 登陆方式选择页面：微信登陆或手机号登陆
 */
class SelectLoginPage : BaseLoginPages() {
    /**
     * Set only by the phone-info callback and false until it fires, so a phone tap before then
     * routes to manual input.
     */
    @JvmField
    var getPhoneSuccess = false
    /**
     * Holds the last privacy status reported by the host; it starts false, so WeChat taps show the
     * dialog until agreement is reported.
     */
    @JvmField
    var mUserPrivacyStatus = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate, before the view exists; the callback writes only the flag, so it
        // needs no view.
        ServiceCenter2.getService(IQuickLoginModule::class.java).getPhoneInfo(object : IQuickLoginModule.GetPhoneInfoListener {
            override fun onFail(json: JSONObject) {
                getPhoneSuccess = false
            }

            override fun onSuccess(securityPhone: String?) {
                getPhoneSuccess = true
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.ui_login_page_select_login, container, false)
    }

    override fun onPrivacyStatusChange(select: Boolean) {
        this.mUserPrivacyStatus = select
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<LinearLayout>(R.id.llWechat).setOnClickListener(View.OnClickListener {
            if (!mUserPrivacyStatus) {
                // The confirm path calls thirdLogin without the WeChat-installed check that the
                // agreed branch does.
                UserPrivacyHelper.showAlert(activity, object : UserPrivacyHelper.UserPrivacyDialogCallBack {
                    override fun onButtonClick(doAction: Boolean) {
                        if (doAction) {
                            ServiceCenter2.getService(ILoginComponent::class.java).loginModule.thirdLogin(activity, LoginInfo.LoginType.TYPE_WE_CHAT)
                            (ServiceCenter2.getService(IReportModule::class.java)).event("Click/Login/ThirdParty", "weixin")
                            return
                        }
                    }

                    // Passes the agreement chosen in the dialog up to the host activity.
                    override fun setAcceptUserSecret(isUerAgree: Boolean) {
                        mHostActivity?.setAcceptUserSecret(isUerAgree)
                    }
                }, "微信")
                return@OnClickListener
            } else {
                // With agreement given, WeChat must be installed; otherwise a long toast is shown
                // and login stops.
                if (!SocialLoginManager.isWeChatInstalled(activity)) {
                    ToastUtil.showLongToastResId(R.string.hy_wechat_not_installed_hint)
                    return@OnClickListener
                }
                ServiceCenter2.getService(ILoginComponent::class.java).loginModule.thirdLogin(activity, LoginInfo.LoginType.TYPE_WE_CHAT)
                (ServiceCenter2.getService(IReportModule::class.java)).event("Click/Login/ThirdParty", "weixin")
            }
        })
        // The route chosen depends on whether the phone-info request has succeeded by the time of
        // the tap.
        requireView().findViewById<LinearLayout>(R.id.llPhone).setOnClickListener {
            if (getPhoneSuccess) {
                mHostActivity?.showFragment(LoginPageEnum.MOBILE_DIRECT)
            } else {
                mHostActivity?.showFragment(LoginPageEnum.MOBILE_INPUT)
            }
        }
    }

    override fun onLoginFail(fail: EventLogin.LoginFail) {
        // ignore
    }
}
