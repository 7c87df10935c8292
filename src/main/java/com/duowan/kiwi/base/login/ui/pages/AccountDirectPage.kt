/*
 * A login page that offers one-tap login with a previously used account. When the view is created,
 * the page asks the login module for the saved accounts without blocking; the callback picks a
 * default account, shows its avatar, login-type badge and nickname, and wires up the login button
 * with that account's stored credentials. The login button's selected state stands for privacy
 * consent: it is copied from the host login activity at creation and updated through
 * onPrivacyStatusChange, and a click while it is unselected opens the privacy dialog instead. If
 * there are no accounts, or none can be used, the page switches to the account input page.
 */
package com.duowan.kiwi.base.login.ui.pages

import android.app.Activity
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.mtp.utils.FP
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.R
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.data.LoginInfoBuilder
import com.duowan.kiwi.base.login.data.UserAccount
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.base.login.ui.LoginPageEnum
import com.duowan.kiwi.base.login.utils.UserPrivacyHelper
import com.duowan.kiwi.ui.ViewClickProxy
import com.facebook.drawee.view.SimpleDraweeView
import com.brisaria.login.LoginInfo
import ryxq.EventBus
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.image.ImageLoader
import app.core.ServiceCenter2
import ryxq.ImageLoadOptions
import ryxq.LoginFailHelper
import ryxq.LoginReporter
import ryxq.RouterClient
import ryxq.CollectionsKt

class AccountDirectPage : BaseLoginPages() {

    override fun onPrivacyStatusChange(select:Boolean){
        // Returns early when the inflated layout has no login button, so only the button's
        // selected flag is touched.
        if (view.findViewById<TextView>(R.id.mBtnLogin) == null) {
            return
        }
        view.findViewById<TextView>(R.id.mBtnLogin)?.isSelected = select
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        var view: View? = null
        // The layout variant depends on the login component's pitaya() flag; the ids looked up
        // later are read from whichever layout was inflated.
        val layout = if (ServiceCenter2.getService(ILoginComponent::class.java).pitaya()) R.layout.fragment_account_direct_pitaya else
            R.layout.fragment_account_direct
        if (inflater != null) {
            view = inflater.inflate(layout, container, false)
        }
        // With a null inflater, the base page's view is used instead.
        if (view == null) {
            view = super.onCreateView(inflater, container, savedInstanceState)
        }
        return view!!
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mLoginModule.queryAccountListAsync(object : EventLogin.QueryAccountListCallBack {
            override fun onAccountListLoaded(accountList: MutableList<UserAccount>) {
                // The account list arrives asynchronously and may come after the page is gone, so
                // UI work is skipped if the activity is null or finishing, or the fragment is
                // detached.
                if (activity != null && !(activity.isFinishing || isDetached)) {
                    onLoadAccountDown(accountList)
                }
            }
        })

        val tvInputBtn = this.view.findViewById<TextView>(R.id.mBtnToAccountInput)
        ViewClickProxy(tvInputBtn, false, object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
               getLoginActivity()?.showFragment(LoginPageEnum.ACCOUNT_INPUT)
                LoginReporter.instance.report("Click/Login/HistoryLogin/Other", "PageHistory")
                // The action code "2" marks the switch to account input; the login button reports
                // "1", and both send the touch-down coordinates.
                ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction("2", downPoint.x, downPoint.y)
            }
        })

        val tvLoginBtn = this.view.findViewById<TextView>(R.id.mBtnLogin)
        // Starts the button in sync with the host activity's current privacy status;
        // getLoginActivity() must be non-null here or the !! throws.
        tvLoginBtn?.isSelected = getLoginActivity()!!.getMCurrentUserPrivacyStatus()

    }

    private fun onLoadAccountDown(accountList: MutableList<UserAccount>) {
        if (FP.empty(accountList)) {
            getLoginActivity()?.showFragment(LoginPageEnum.ACCOUNT_INPUT)
            return
        }

        CollectionsKt.c(accountList)

        val lastLoginInfo = mLoginModule.lastLoginInfo
        // Prefers the account whose uid matches the last login, otherwise the first one with a
        // positive uid; for uids [0, 42, 7], a last uid of 7 picks 7, while a last uid of 99 picks
        // 42.
        var defaultAccount = accountList.firstOrNull { it.uid == lastLoginInfo.uid }
        if (defaultAccount == null) {
            defaultAccount = accountList.firstOrNull { it.uid > 0 }
        }
        if (defaultAccount == null) {
            getLoginActivity()?.showFragment(LoginPageEnum.ACCOUNT_INPUT)
            return
        }

        val headUrl = defaultAccount.avatarUrl
        ImageLoader.getInstance().displayImage(headUrl, view.findViewById<SimpleDraweeView>(R.id.mIvHead),
                ImageLoadOptions.avatarOptions)
        // Only QQ, Weibo, WeChat and third-party YY logins get a corner badge; any other type maps
        // to 0, which leaves the badge empty.
        val loginTypeBackgroundRes = when (defaultAccount.login_type) {
            LoginInfo.LoginType.TYPE_QQ.value -> R.drawable.login_icon_corner_qq
            LoginInfo.LoginType.TYPE_WEI_BO.value -> R.drawable.login_icon_corner_weibo
            LoginInfo.LoginType.TYPE_WE_CHAT.value -> R.drawable.login_icon_corner_wechat
            LoginInfo.LoginType.TYPE_THIRD_YY.value -> R.drawable.login_icon_corner_yy
            else -> 0
        }
        view.findViewById<ImageView>(R.id.mIvLoginType).setImageResource(loginTypeBackgroundRes)
        view.findViewById<TextView>(R.id.mTvUserName).text = defaultAccount.nickName
        // Built once per load from the chosen account and flagged as a credit login, which is the
        // flag onLoginFail checks.
        val loginInfo = LoginInfoBuilder().setLastIsCreditLogin(true).setLoginType(defaultAccount.login_type).
                setUid(defaultAccount.uid).setAccount(defaultAccount.username).setPassword(defaultAccount.password).createLoginInfo()
        val tvLoginBtn = view.findViewById<TextView>(R.id.mBtnLogin)
        ViewClickProxy(tvLoginBtn, false, object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                // A selected button means the privacy terms were accepted; only then is a login
                // attempted.
                if(tvLoginBtn.isSelected){
                    if (EventBus.isNetworkAvailable()) {
                        mLoginModule.login(loginInfo)
                        LoginReporter.instance.report("Click/Login/HistoryLogin/Login", "PageHistory")
                    } else {
                        ToastUtil.showToast(R.string.no_network)
                    }
                } else {
                    // The host activity is cast both to the dialog's owner and to its result
                    // callback, so it must implement UserPrivacyHelper.UserPrivacyDialogCallBack.
                    UserPrivacyHelper.showPrivacyDialog(getLoginActivity() as Activity?, getLoginActivity() as UserPrivacyHelper.UserPrivacyDialogCallBack?,"账号一键登录")
                }
                // Reported on every click, whichever branch ran.
                ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction("1", downPoint.x, downPoint.y)
            }
        })

        KLog.info(TAG, "onLoadAccountDown,name:${defaultAccount.nickName},type:${defaultAccount.login_type},head:$headUrl")
        KLog.info(TAG, "onLoadAccountDown,last login info:$lastLoginInfo")
        LoginReporter.instance.report("PageView/Login/HistoryLogin", "PageHistory")
    }

    override fun onLoginFail(fail: EventLogin.LoginFail) {
        val loginInfo = fail.loginInfo
        // Only failures of credit logins are handled: third-party types show an expiry toast, YY
        // opens the new login page with the uid and page number 2, and all other types go to
        // LoginFailHelper with code 1.
        if (loginInfo.lastIsCreditLogin) {
            if (LoginInfo.LoginType.isThirdParty(loginInfo.loginType)) {
                ToastUtil.showToast(R.string.login_out_of_data)
            } else if (loginInfo.loginType == LoginInfo.LoginType.TYPE_YY.value) {
                RouterClient.create("login/newLoginPage").putLong("uid", loginInfo.uid).putInt("intent_key_page_num", 2).navigate(activity)
            } else {
                LoginFailHelper.handle(activity, 1)
            }
        }
    }

    companion object {

        private const val TAG = "AccountDirectPage"
    }

}
