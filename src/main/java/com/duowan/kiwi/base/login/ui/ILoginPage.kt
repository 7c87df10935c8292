/*
 * Base for login activities: it reads a privacy-consent flag from dynamic config, shows or hides a
 * timeout progress dialog from a loading flag, and leaves the privacy callbacks, the bottom area,
 * fragment and page switching, and password visibility to subclasses.
 */
package com.duowan.kiwi.base.login.ui

import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.ui.KiwiBaseActivity
import com.duowan.kiwi.loginui.impl.activity.LoginPageEnum
import com.duowan.kiwi.loginui.impl.activity.UserPrivacyStatus
import com.duowan.kiwi.loginui.impl.util.UserPrivacyHelper
import com.duowan.kiwi.ui.fagment.TimeOutProgressDialogProxy
import app.core.ServiceCenter2
import kotlin.properties.Delegates

abstract class ILoginPage : KiwiBaseActivity(), UserPrivacyHelper.UserPrivacyDialogCallBack, UserPrivacyStatus {

    companion object {
        val PARAMS_AUTH_STATUS = "auth_status"
    }

    /**
     * Must be assigned before mIsLoading is set, or the observer throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mTimeOutProgressDialogProxy: TimeOutProgressDialogProxy
    /**
     * Read once when the instance is built, and false when the config lacks the key.
     */
    var mCurrentUserPrivacyStatus: Boolean = ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("key_user_secret_check", false)

    // Shows or dismisses the progress dialog whenever the loading state changes.
    var mIsLoading: Boolean by Delegates.observable(false, { _, oldValue, newValue ->
        if (newValue) {
            // The observer runs on every assignment, even an unchanged one, so setting true twice
            // shows twice.
            mTimeOutProgressDialogProxy.showProgressing()
        } else {
            mTimeOutProgressDialogProxy.dismissProgressing()
        }
    })

    abstract override fun onButtonClick(checked: Boolean)

    abstract override fun setAcceptUserSecret(accept: Boolean)

    abstract fun registerUserSecretStatus(userPrivacyStatus: UserPrivacyStatus)

    abstract fun unRegisterUserSecretStatus(userPrivacyStatus: UserPrivacyStatus)

    abstract fun showBottom()

    abstract fun hideBottom()

    abstract fun showFragment(key: LoginPageEnum)

    abstract fun onPasswordVisibleChange(visible: Boolean)

    abstract fun showMobileLoginPage()
}
