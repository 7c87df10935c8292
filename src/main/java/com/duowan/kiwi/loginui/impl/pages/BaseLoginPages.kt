/*
 * Shared base for login flow fragments: it reads the auth status argument, keeps the hosting login
 * activity, and subscribes to that host's privacy status changes from view creation until destroy.
 * Subclasses must handle login failure and may override the success, verification and key
 * handlers.
 */
package com.duowan.kiwi.loginui.impl.pages

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.duowan.ark.ui.BaseFragment
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.data.ILoginModel
import com.duowan.kiwi.base.login.event.EventLogin.LoginFail
import com.duowan.kiwi.base.login.ui.ILoginPage
import com.duowan.kiwi.base.login.ui.LoginAndAuthActivity
import com.duowan.kiwi.loginui.impl.activity.LoginActivity
import com.duowan.kiwi.loginui.impl.activity.UserPrivacyStatus
import app.core.ServiceCenter2

/**
 * Login related pages inherit this class.
 *
 */
abstract class BaseLoginPages : BaseFragment(), UserPrivacyStatus {

    var mHostActivity: ILoginPage? = null
    val mLoginModule = ServiceCenter2.getService(ILoginComponent::class.java).loginModule
    var authStatus: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 1 when there are no arguments or the key is absent.
        authStatus = arguments?.getInt(ILoginPage.PARAMS_AUTH_STATUS, 1) ?: 1
        // mHostActivity stays null when the activity does not implement ILoginPage.
        if (activity is ILoginPage) {
            mHostActivity = activity as ILoginPage
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mHostActivity!!.unRegisterUserSecretStatus(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only these two host types register the page for privacy status changes.
        if (mHostActivity is LoginActivity || mHostActivity is LoginAndAuthActivity) {
            mHostActivity!!.registerUserSecretStatus(this)
        }
    }

    /**
     * Used by the sub-page to deal with a failed login
     */
    abstract fun onLoginFail(fail: LoginFail)

    /**
     * Use this when a sub-page logs in and succeeds
     */
    open fun onLoginSuccess() {}

    open fun onLoginVerify(loginVerify: ILoginModel.LoginVerify) {}


    open fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // By default the key event is left unhandled.
        return false
    }


}
