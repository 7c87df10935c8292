/*
 * Shows a one-tap login page for a previously saved account. Once the view exists it asks the
 * login module for stored accounts asynchronously, then picks one account, fills in its avatar,
 * type icon and nickname, and wires the login button to log in with that account's saved
 * credentials. If no usable account is found, the host switches to the account input page instead.
 * Login is gated on privacy agreement, whose state is seeded from the host and kept current
 * through onPrivacyStatusChange. A failed credit login is routed by login type in onLoginFail.
 */
package com.duowan.kiwi.loginui.impl.pages

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.login.api.ILoginHelper
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.data.LoginInfoBuilder
import com.duowan.kiwi.base.login.data.UserAccount
import com.duowan.kiwi.base.login.event.EventLogin.LoginFail
import com.duowan.kiwi.common.helper.LoginRouter
import com.duowan.kiwi.loginui.impl.R
import com.duowan.kiwi.loginui.impl.activity.LoginPageEnum.ACCOUNT_INPUT
import com.duowan.kiwi.loginui.impl.util.UserPrivacyHelper
import com.duowan.kiwi.loginui.impl.view.LoginButton
import com.duowan.kiwi.ui.ViewClickProxy
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.mtp.utils.FP
import com.brisaria.login.LoginInfo.LoginType
import app.core.ImageOptions2
import app.core.KRouterCore
import app.core.ServiceCenter2

/**
 * 跳转登录账号记录界面
 *
 */
class AccountDirectPage : BaseLoginPages() {

    private fun onLoadAccountDown(accountList: MutableList<UserAccount>) {

        // With no saved accounts there is nothing to show, so the host moves straight on to typed
        // account input.
        if (FP.empty(accountList)) {
            mHostActivity?.showFragment(ACCOUNT_INPUT)
            return
        }
        // Sorting in place by UserAccount's own ordering decides which account wins when several
        // match below, since firstOrNull takes the earliest one.
        accountList.sort()
        var account: UserAccount?
        val lastLoginInfo = mLoginModule.lastLoginInfo
        //优先选择最后登录的账号
        account = accountList.firstOrNull() { it.uid == lastLoginInfo.uid }
        // Fallback when the last-login uid is not among the saved accounts: take the first account
        // with a positive uid, so sorted uids [0, 42, 7] give 42.
        if (account == null) {
            account = accountList.firstOrNull() { it.uid > 0 }
        }
        // Reached when no account has a positive uid, so the saved list is treated as unusable.
        if (account == null) {
            //未选择到登录账号，打开下一页
            mHostActivity?.showFragment(ACCOUNT_INPUT)
            return
        }
        //登录信息
        val headUrl = account.avatarUrl
        ImageLoader.getInstance().displayImage(headUrl, view?.findViewById<SimpleDraweeView>(R.id.sdv_user_head), ImageOptions2.progressiveConfig)
        // Stays 0 for login types other than Weibo, QQ and WeChat, which leaves the type icon with
        // no image.
        var drawableId = 0
        if (account.login_type == LoginType.TYPE_WEI_BO.value) {
            drawableId = R.drawable.icon_wei_bo
        } else if (account.login_type == LoginType.TYPE_QQ.value) {
            drawableId = R.drawable.icon_qq
        } else if (account.login_type == LoginType.TYPE_WE_CHAT.value) {
            drawableId = R.drawable.icon_we_chat
        }
        view!!.findViewById<ImageView>(R.id.iv_type).setImageResource(drawableId)
        view!!.findViewById<TextView>(R.id.tv_name).text = account.nickName

        // Marked as a credit login so that onLoginFail below reacts to failures of this request;
        // uid, account and password come straight from the stored record.
        val loginInfo = LoginInfoBuilder().setLastIsCreditLogin(true).setLoginType(account.login_type).setUid(account.uid)
                .setAccount(account.username).setPassword(account.password).createLoginInfo()
        val btnLogin = view!!.findViewById<View>(R.id.mBtnLogin)
        val onClickListener = object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                // The button's own agreement flag decides the path: if not agreed, the privacy
                // dialog opens and login starts only on the positive button; if agreed, login
                // starts at once. Both paths check the network first and show a toast when
                // offline.
                if (!this@AccountDirectPage.view?.findViewById<LoginButton>(R.id.mBtnLogin)?.isUserAgreePolicy!!) {
                    //尚未同意协议
                    UserPrivacyHelper.showAlert(mHostActivity, object : UserPrivacyHelper.UserPrivacyDialogCallBack {
                        override fun onButtonClick(positive: Boolean) {
                            if (positive) {
                                if (ArkUtils.networkAvailable()) {
                                    mLoginModule.login(loginInfo, authStatus)
                                    ServiceCenter2.getService(ILoginHelper::class.java).eventWithPageType("click/login/historylogin/login", "PageHistory")
                                } else {
                                    ToastUtil.showToastResId(R.string.network_offline)
                                }
                            }
                        }

                        override fun setAcceptUserSecret(select: Boolean) {
                            // The agreement choice made in the dialog is handed to the host
                            // activity.
                            mHostActivity?.setAcceptUserSecret(select)
                        }

                    }, "账号一键登录")
                } else {
                    if (ArkUtils.networkAvailable()) {
                        mLoginModule.login(loginInfo, authStatus)
                        ServiceCenter2.getService(ILoginHelper::class.java).eventWithPageType("click/login/historylogin/login", "PageHistory")
                    } else {
                        ToastUtil.showToastResId(R.string.network_offline)
                    }
                }
                // Reported on every click with the press position, whether or not a login was
                // started; code 1 marks this button and 2 the switch-account button.
                ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction("1",
                        downPoint.x, downPoint.y)
            }
        }
        ViewClickProxy(btnLogin, false, onClickListener)
        KLog.info(TAG, "onLoadAccountDown,name:" + account.nickName + ",type:" + account.login_type + ",head:" + headUrl)
        KLog.info(TAG, "onLoadAccountDown,last login info:$lastLoginInfo")
        ServiceCenter2.getService(ILoginHelper::class.java).eventWithPageType("PageView/Login/HistoryLogin", "PageHistory")

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.page_account_direct_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The second argument is true only when authStatus differs from its default of 1.
        mLoginModule.queryAccountListAsync({ list ->
            if (activity != null && !activity!!.isFinishing && !isDetached) {
                onLoadAccountDown(list)
            }
        }, authStatus != 1)
        val btnToAccountInput = this.view!!.findViewById<View>(R.id.mBtnToAccountInput)
        val onClickListener = object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                mHostActivity?.showFragment(ACCOUNT_INPUT)
                ServiceCenter2.getService(ILoginHelper::class.java).eventWithPageType("click/login/historylogin/other", "PageHistory")
                ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction("2",
                        downPoint.x, downPoint.y)
            }
        }
        ViewClickProxy(btnToAccountInput, false, onClickListener)
        // Seeds the button's agreement flag from the host's current status; later changes arrive
        // through onPrivacyStatusChange.
        this.view?.findViewById<LoginButton>(R.id.mBtnLogin)!!.setPolicyAgree(mHostActivity!!.mCurrentUserPrivacyStatus)
    }

    override fun onLoginFail(fail: LoginFail) {
        // Only failures of credit logins, such as the one built above, are handled; any other
        // failure is ignored here.
        if (fail.loginInfo.lastLoginIsCredit) {
            if (LoginType.isThirdType(fail.loginInfo.loginType)) {
                ToastUtil.showToastResId(R.string.login_inactive)
            } else if (fail.loginInfo.loginType == LoginType.TYPE_YY.value) {
                // YY-type failures reopen the new login page with the failed uid, at page number
                // 2.
                KRouterCore.builderFromString("login/newLoginPage")
                        .withLong("uid", fail.loginInfo.uid)
                        .withInt("intent_key_page_num", 2)
                        .navigate(activity)
            } else {
                LoginRouter.toLoginPage(activity, 1)
            }
        }

    }

    companion object {
        const val TAG = "AccountDirectPage"
    }

    /**
     * Keeps the login button's agreement flag in step with the host, and does nothing once the
     * view is gone.
     */
    override fun onPrivacyStatusChange(select: Boolean) {
        view?.findViewById<LoginButton>(R.id.mBtnLogin)?.setPolicyAgree(select)
    }

}
