/*
 * Shows the phone number returned by the quick-login service and logs in with it through
 * mLoginModule.quickLogin. When the view is created it requests phone info: on failure the host
 * switches to the MOBILE_INPUT page, and on success the number fills txt_phone_number. Also on
 * success, when a dynamic config flag is off, agreement is restored if that number is already a
 * saved direct account. A tap on the login button needs policy agreement; without it a privacy
 * dialog is shown, and its confirm path runs the same network and number checks before logging in.
 * Privacy changes save the displayed number as a direct account.
 */
package com.duowan.kiwi.loginui.impl.pages

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginHelper
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.api.IQuickLoginModule
import com.duowan.kiwi.base.login.data.PhoneDirectAccount
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.loginui.impl.activity.LoginActivity
import com.duowan.kiwi.loginui.impl.activity.LoginPageEnum
import com.duowan.kiwi.loginui.impl.util.UserPrivacyHelper
import com.duowan.kiwi.loginui.impl.view.LoginButton
import com.duowan.kiwi.ui.ViewClickProxy
import com.dallevex.mtp.utils.FP
import org.json.JSONObject

/**
 * 手机号能获取到SimCard,用户一键登陆的页面
 */
class MobileDirectPage : BaseLoginPages() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.ui_login_page_mobile_direct, container, false)
    }

    override fun onLoginFail(fail: EventLogin.LoginFail) {
        KLog.info(TAG, "onLoginFail,fail:${fail.reason}")
    }

    override fun onPrivacyStatusChange(select: Boolean) {
        // Privacy status can change before the view exists or after it is gone, so return early
        // here because requireView below would throw.
        if (view?.findViewById<View>(R.id.mBtnLogin) == null) {
            return
        }
        requireView().findViewById<LoginButton>(R.id.mBtnLogin).setPolicyAgree(select)
        val phoneNum = requireView().findViewById<TextView>(R.id.txt_phone_number).text.toString()
        // The number is saved only when it is non-empty, the user has agreed and this page is
        // visible, so a hidden page in the host records nothing.
        if (!FP.empty(phoneNum) && select && isVisible) {
            mLoginModule.saveAccount(PhoneDirectAccount(requireView().findViewById<TextView>(R.id.txt_phone_number).text.toString()))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback may arrive after the view is destroyed; the success path reaches the text
        // view through view?. so nothing is written then.
        ServiceCenter2.getService(IQuickLoginModule::class.java).getPhoneInfo(object : IQuickLoginModule.GetPhoneInfoListener {
            override fun onFail(json: JSONObject) {
                mHostActivity?.showFragment(LoginPageEnum.MOBILE_INPUT)
            }

            override fun onSuccess(securityPhone: String?) {
                this@MobileDirectPage.view?.findViewById<TextView?>(R.id.txt_phone_number)?.also {
                    it.setText(securityPhone)
                }
                // The config value defaults to true, so the saved-account lookup runs only when
                // the key is explicitly set to false.
                if (!ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("key_privacy_default_tick_in_phone_direct_page", true)) {
                    mLoginModule.queryPhoneDirectAccountListAsync {
                        // Agreement is restored only for a number already in the saved list and
                        // only when hosted by LoginActivity, which the cast below needs.
                        if (it.contains(PhoneDirectAccount(securityPhone)) && activity is LoginActivity) {
                            (activity as LoginActivity).setAcceptUserSecret(true)
                        }
                    }
                }
            }
        })

        val mBtnLogin: View = requireView().findViewById<View>(R.id.mBtnLogin)
        ViewClickProxy(mBtnLogin, false, object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                val loginButton = requireView().findViewById<LoginButton>(R.id.mBtnLogin)
                // Without agreement nothing logs in yet; login runs from the dialog callback, and
                // only if the user confirms.
                if (!loginButton.isUserAgreePolicy()) {
                    UserPrivacyHelper.showAlert(mHostActivity, object : UserPrivacyHelper.UserPrivacyDialogCallBack {
                        override fun onButtonClick(doAction: Boolean) {
                            if (doAction) {
                                // The early return is reached only after quickLogin, so both no
                                // network and an empty number fall through to the toast below.
                                if (ArkUtils.networkAvailable()) {
                                    val phoneNum: String = requireView().findViewById<TextView>(R.id.txt_phone_number).text.toString()
                                    if (!FP.empty(phoneNum)) {
                                        mLoginModule.quickLogin(activity, requireView().findViewById<TextView>(R.id.txt_phone_number).text.toString())
                                        ServiceCenter2.getService(ILoginHelper::class.java).eventWithPageType("click/login/simcardlogin/login", "PageSimCard")
                                        return
                                    }
                                }
                                ToastUtil.showToastResId(R.string.hy_login_network_unavailable_tip)
                            }
                        }

                        // Passes the agreement chosen in the dialog up to the host activity.
                        override fun setAcceptUserSecret(isUerAgree: Boolean) {
                            mHostActivity?.setAcceptUserSecret(isUerAgree)
                        }
                    }, "手机号一键登录")
                } else {
                    // An empty number shows the same network tip as an offline device does.
                    if (ArkUtils.networkAvailable()) {
                        val phoneNum: String = requireView().findViewById<TextView>(R.id.txt_phone_number).text.toString()
                        if (!FP.empty(phoneNum)) {
                            mLoginModule.quickLogin(activity, requireView().findViewById<TextView>(R.id.txt_phone_number).text.toString())
                            ServiceCenter2.getService(ILoginHelper::class.java).eventWithPageType("click/login/simcardlogin/login", "PageSimCard")
                        } else {
                            ToastUtil.showToastResId(R.string.hy_login_network_unavailable_tip)
                        }
                    } else {
                        ToastUtil.showToastResId(R.string.hy_login_network_unavailable_tip)
                    }
                }
                // Runs after either branch, so a tap is reported even when it only opened the
                // dialog, using the press-down coordinates.
                ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction("14", downPoint.x, downPoint.y)
            }
        })
        // Always switches to manual input, whatever phone info was fetched.
        ViewClickProxy(requireView().findViewById<View>(R.id.mBtnOtherAccount), false, object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                mHostActivity?.showFragment(LoginPageEnum.MOBILE_INPUT)
                ServiceCenter2.getService(ILoginHelper::class.java).eventWithPageType("click/login/simcardlogin/other", "PageSimCard")
                ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction("15", downPoint.x, downPoint.y)
            }

        })
        // Sent once each time the view is created.
        ServiceCenter2.getService(ILoginHelper::class.java).eventWithPageType("PageView/Login/SimCardLogin", "PageSimCard")
    }


    /**
     * TAG labels this page's log lines.
     */
    companion object {
        const val TAG = "MobileDirectPage"
    }
}
