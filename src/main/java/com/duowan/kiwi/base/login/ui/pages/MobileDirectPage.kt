/*
 * Shows a one-tap login page for the phone number found on the device. Once the view exists, it
 * asks the quick-login service for the masked number and shows it, or switches to the manual
 * number-input page if that lookup fails. The login button's selected state doubles as the
 * privacy-consent flag: onPrivacyStatusChange sets it, and the click handler either opens the
 * privacy dialog or starts quick login with the displayed number. Both buttons send report events
 * along with the touch-down coordinates.
 */
package com.duowan.kiwi.base.login.ui.pages

import android.app.Activity
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dallevex.mtp.utils.FP
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.base.login.R
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.api.IQuickLoginModule
import com.duowan.kiwi.base.login.data.PhoneDirectAccount
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.base.login.ui.LoginActivity
import com.duowan.kiwi.base.login.ui.LoginPageEnum
import com.duowan.kiwi.base.login.utils.UserPrivacyHelper
import com.duowan.kiwi.ui.ViewClickProxy
import com.dallevex.mtp.utils.NetworkUtils
import util.ReportManager
import app.core.ServiceCenter2
import util.ToastUtil

class MobileDirectPage : BaseLoginPages() {

    companion object {
        private const val TAG = "MobileDirectPage"
    }

    override fun onPrivacyStatusChange(select: Boolean) {
        // Returns early when the layout has no login button, so consent changes are applied only
        // to a page whose view holds that button.
        requireView().findViewById<TextView>(R.id.mBtnLogin) ?: return
        requireView().findViewById<TextView>(R.id.mBtnLogin)?.isSelected = select
        val account = requireView().findViewById<TextView>(R.id.mTvMobileMask).text.toString()
        // An empty mask text, meaning no number has been shown yet, skips saving. A number is
        // saved only when consent is given while the page is visible.
        if (!FP.empty(account)) {
            if (select && isVisible) {
                getLoginModule().saveAccount(PhoneDirectAccount(requireView().findViewById<TextView>(R.id.mTvMobileMask).text.toString()))
            }
        }
    }



    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Either layout must contain the ids this page looks up later, because
        // requireView().findViewById is used on them without a fallback.
        val isPitaya = ServiceCenter2.getService(ILoginComponent::class.java).pitaya()
        val layoutId = if (isPitaya) R.layout.fragment_mobile_direct_pitaya else R.layout.fragment_mobile_direct
        // Falls back to the superclass view only when no inflater is passed in.
        return inflater?.inflate(layoutId, container, false) ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ServiceCenter2.getService(IQuickLoginModule::class.java).getPhoneInfo(object : IQuickLoginModule.GetPhoneInfoListener {
            override fun onPhoneInfoLoaded(phone: String?) {
                // This runs asynchronously; the view may have been destroyed before the result
                // arrives, in which case the number is not shown.
                this@MobileDirectPage.view?.findViewById<TextView>(R.id.mTvMobileMask)?.text = phone
                // The config default is true, so the saved-account check runs only when the flag
                // is explicitly set to false.
                if (!ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("key_privacy_default_tick_in_phone_direct_page", true)) {
                    // Accept the privacy terms automatically for a number that was already saved
                    getLoginModule().queryPhoneDirectAccountListAsync(object : EventLogin.QueryPhoneDirectAccountListCallBack {
                        override fun onPhoneDirectAccountListLoaded(list: List<PhoneDirectAccount>) {
                            // Consent is accepted only when a saved account equals one built from
                            // the same phone string and the host is a LoginActivity.
                            if (list.contains(PhoneDirectAccount(phone)) && activity is LoginActivity) {
                                (activity as LoginActivity).setAcceptUserSecret(true)
                            }
                        }
                    })
                }
            }

            override fun onPhoneInfoFailed() {
                loginActivity?.showFragment(LoginPageEnum.MOBILE_INPUT)
            }
        })

        ViewClickProxy(requireView().findViewById(R.id.mBtnLogin), false, object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                // An unselected button means consent has not been given yet, so the privacy dialog
                // is shown instead of starting login.
                if (!requireView().findViewById<TextView>(R.id.mBtnLogin).isSelected) {
                    UserPrivacyHelper.showPrivacyDialog(loginActivity as Activity?, loginActivity as UserPrivacyHelper.UserPrivacyDialogCallBack?, "手机号一键登录")
                } else {
                    if (NetworkUtils.isNetworkAvailable()) {
                        // Passes whatever number text is currently displayed in the mask view.
                        getLoginModule().quickLogin(activity, requireView().findViewById<TextView>(R.id.mTvMobileMask).text.toString())
                        ReportManager.instance.report("Click/Login/SimCardLogin/Login", "PageSimCard")
                    } else {
                        ToastUtil.show(R.string.no_network)
                    }
                }
                // Runs after either branch, so every click is reported with action code "14". The
                // other-account button reports "15".
                ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction("14", downPoint.x, downPoint.y)
            }
        })

        ViewClickProxy(requireView().findViewById(R.id.mBtnOtherAccount), false, object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                loginActivity?.showFragment(LoginPageEnum.MOBILE_INPUT)
                ReportManager.instance.report("Click/Login/SimCardLogin/Other", "PageSimCard")
                ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction("15", downPoint.x, downPoint.y)
            }
        })

        ReportManager.instance.report("PageView/Login/SimCardLogin", "PageSimCard")
    }

    /**
     * A failed login is only logged, and the page stays as it is.
     */
    override fun onLoginFail(fail: EventLogin.LoginFail) {
        KLog.info(TAG, "onLoginFail,fail:${fail.reason}")
    }
}
