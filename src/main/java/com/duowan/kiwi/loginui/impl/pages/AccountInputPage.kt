/*
 * Runs the account-and-password login screen. It loads up to five saved accounts into a picker,
 * prefills the fields, builds login requests, and reacts to login events by switching among
 * verification views. One state field records which check is active. Each state method shows its
 * own views and wires the login button to that state's action, such as a picture-code or token
 * submit. Async results arrive through the overridden login callbacks and the main-thread event
 * subscribers, and they drive the next state. Text watchers are attached only after the saved
 * accounts are filled in, and a placeholder password marks a field that should use stored
 * credentials.
 */
package com.duowan.kiwi.loginui.impl.pages

import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ServiceCenter2
import app.core.ViewInflater
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.api.ILoginHelper
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.api.IQuickLoginModule
import com.duowan.kiwi.base.login.data.ILoginModel
import com.duowan.kiwi.base.login.data.LoginInfoBuilder
import com.duowan.kiwi.base.login.data.UserAccount
import com.duowan.kiwi.base.login.data.VerifyStrategy
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.common.event.Event_Web
import com.duowan.kiwi.common.helper.LoginRouter
import com.duowan.kiwi.kotlinext.afterTextChange
import com.duowan.kiwi.loginui.impl.R
import com.duowan.kiwi.loginui.impl.activity.LoginPageEnum
import com.duowan.kiwi.loginui.impl.util.UserPrivacyHelper
import com.duowan.kiwi.loginui.impl.view.LoginButton
import com.duowan.kiwi.ui.ViewClickProxy
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.NetworkUtils
import com.brisaria.login.LoginInfo
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import kotlin.properties.Delegates
import org.json.JSONObject
import java.util.Locale

class AccountInputPage : BaseLoginPages() {

    companion object {
        const val TAG = "AccountInputPage"

        /**
         * Placeholder put into the password field when a saved account is shown. doLoginInner
         * swaps it for the stored password of the matching account, and focusing the field clears
         * it so the user can type a real one.
         */
        const val FAKE_PASSWORD = "^*%#)@^$"

        /**
         * The current verification step. onLoginVerify reads it to tell a first picture challenge
         * from a retry, and onLoginSuccess reads it to report which security check passed.
         */
        enum class AccountInputPageState {
            NOT_INIT,
            INIT,           //初始态
            VERIFY_PIC,     //图片验证码 输入
            VERIFY_PIC_ERROR,   //图片验证码 错误
            VERIFY_TOKEN,       //令牌验证 输入
            VERIFY_TOKEN_ERROR, //令牌验证 错误
            VERIFY_SMS,         //短信验证
            ERROR,              //未处理的 错误，直接展示文字
        }

        /**
         * Only web-quit events whose source equals this value trigger a login in onWebQuit.
         */
        const val JS_QUIT_PW_LGN = "passwordLgn"
    }

    /**
     * Starts as NOT_INIT and is changed only by the changeStateTo methods. The observer logs every
     * assignment, old and new name, so the flow can be traced in logs.
     */
    private var mCurrentState by Delegates.observable(AccountInputPageState.NOT_INIT) { property, oldValue, newValue ->
        KLog.info(TAG, "change state from ${oldValue.name} to ${newValue.name}")
    }

    /**
     * Saved accounts of type TYPE_YY, at most five, in sorted order. The same list instance is
     * handed to AccountListAdapter, so removals here are what the picker shows after its next
     * notifyDataSetChanged.
     */
    private val mAccountList: MutableList<UserAccount> = arrayListOf()
    /**
     * Read once when the page is constructed, false when the config has no value. Together with
     * mIsGetPhoneSuccess it decides whether the verification-code entry opens MOBILE_DIRECT or
     * MOBILE_INPUT.
     */
    private val mIsRouteToMobileDirect = ServiceCenter2.getService(IDynamicConfigModule::class.java)
        .getBoolean("hyadr_login_verify_login_route_to_mobile_direct", false)
    /**
     * Set by the getPhoneInfo callbacks in requestData. It stays false until a success arrives, so
     * a tap before that callback routes to MOBILE_INPUT.
     */
    private var mIsGetPhoneSuccess = false

    /**
     * Reached only for UdbAuthFail. It clears the verification views, shows the failure
     * description and points the login button back at a plain login() retry.
     */
    private fun changeStateToError(fail: EventLogin.LoginFail) {
        mCurrentState = AccountInputPageState.ERROR

        hideAllStatefulView()

        requireView().findViewById<TextView>(R.id.error_text).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.error_text).text = fail.description

        ViewClickProxy(requireView().findViewById(R.id.mBtnLogin), false, object : ViewClickProxy.OnClickListener {
            override fun onClick(v: View, touchPointDown: Point, touchPointUp: Point) {
                login()
                ServiceCenter2.getService(ILoginModule::class.java)
                    .reportLoginUserAction("11", touchPointDown.x, touchPointDown.y)
            }
        })
    }

    /**
     * Returns to the plain account-and-password form. It is called on any user-name change, when
     * the password switches between empty and non-empty, on an account pick, when the SMS dialog
     * closes, and for an unhandled strategy.
     */
    private fun changeStateToInit() {
        mCurrentState = AccountInputPageState.INIT

        reset()
    }

    /**
     * First picture challenge: shows the image and code input and reports the security-check page
     * view. A further challenge while already in a picture state goes to
     * changeStateToVerifyPicError instead, which does not report again.
     */
    private fun changeStateToVerifyPic(picCode: VerifyStrategy.PicCode, uid: Long) {
        mCurrentState = AccountInputPageState.VERIFY_PIC

        showVerifyPicViews(uid, picCode)

        ServiceCenter2.getService(ILoginHelper::class.java).reportSecurityCheckPageView("Pic")
    }

    private fun changeStateToVerifyPicError(picCode: VerifyStrategy.PicCode, uid: Long) {
        mCurrentState = AccountInputPageState.VERIFY_PIC_ERROR

        showVerifyPicViews(uid, picCode)

        requireView().findViewById<TextView>(R.id.error_text).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.error_text).text = getString(R.string.login_picture_error_tips)
    }

    /**
     * The SMS check lives in a dialog, so the inline verification views are hidden, and
     * onSmsVerifyDialogDismiss returns the page to INIT when the dialog closes. Without an
     * activity the state still becomes VERIFY_SMS, but no dialog is shown.
     */
    private fun changeStateToVerifySms(verifyStrategy: VerifyStrategy.SmsDown, uid: Long) {
        mCurrentState = AccountInputPageState.VERIFY_SMS

        hideAllStatefulView()

        activity?.let {
            SmsVerifyDialogManager.show(it, verifyStrategy, uid)
        }

        ServiceCenter2.getService(ILoginHelper::class.java).reportSecurityCheckPageView("Message")
    }

    /**
     * Token check: the verify_input field is cleared and focused, and a login-button tap now
     * submits its text with mobileCodeVerify for this uid instead of logging in.
     */
    private fun changeStateToVerifyToken(uid: Long) {
        mCurrentState = AccountInputPageState.VERIFY_TOKEN

        hideAllStatefulView()

        requireView().findViewById<EditText>(R.id.verify_input).visibility = View.VISIBLE
        requireView().findViewById<EditText>(R.id.verify_input).setText("")
        requireView().findViewById<EditText>(R.id.verify_input).requestFocus()

        ViewClickProxy(requireView().findViewById(R.id.mBtnLogin), false, object : ViewClickProxy.OnClickListener {
            override fun onClick(v: View, touchPointDown: Point, touchPointUp: Point) {
                if (checkNetworkOrToast()) {
                    mLoginModule.mobileCodeVerify(
                        uid,
                        requireView().findViewById<EditText>(R.id.verify_input).text.toString()
                    )
                    // Marks the host as loading; onVerifyFail clears this flag when the check is
                    // rejected.
                    mHostActivity?.mIsLoading = true
                }
                ServiceCenter2.getService(ILoginModule::class.java)
                    .reportLoginUserAction("11", touchPointDown.x, touchPointDown.y)
            }
        })

        ServiceCenter2.getService(ILoginHelper::class.java).reportSecurityCheckPageView("Staff")
    }

    /**
     * Retry after a rejected token: the input is cleared and focused again, and the button keeps
     * submitting to mobileCodeVerify for the same uid.
     */
    private fun changeStateToVerifyTokenError(uid: Long) {
        mCurrentState = AccountInputPageState.VERIFY_TOKEN_ERROR

        requireView().findViewById<EditText>(R.id.verify_input).visibility = View.VISIBLE
        requireView().findViewById<EditText>(R.id.verify_input).setText("")
        requireView().findViewById<EditText>(R.id.verify_input).requestFocus()

        ViewClickProxy(requireView().findViewById(R.id.mBtnLogin), false, object : ViewClickProxy.OnClickListener {
            override fun onClick(v: View, touchPointDown: Point, touchPointUp: Point) {
                // Like the first token attempt, a retry checks the network before submitting.
                if (checkNetworkOrToast()) {
                    mLoginModule.mobileCodeVerify(uid, requireView().findViewById<EditText>(R.id.verify_input).text.toString())
                    mHostActivity?.mIsLoading = true
                }
                ServiceCenter2.getService(ILoginModule::class.java)
                    .reportLoginUserAction("11", touchPointDown.x, touchPointDown.y)
            }
        })
    }

    /**
     * Returns true when the network is available. Otherwise it shows the no-network toast and
     * returns false, so callers skip their request.
     */
    private fun checkNetworkOrToast(): Boolean {
        return if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(R.string.login_no_network_tips)
            false
        } else {
            true
        }
    }

    /**
     * Moves focus to the root layout, drops it from both inputs and hides the soft keyboard. These
     * focus changes fire the fields' focus listeners, which refresh the picker and delete icons.
     */
    private fun clearInputFocus() {
        requireView().findViewById<ConstraintLayout>(R.id.rootView).requestFocus()
        requireView().findViewById<EditText>(R.id.mEtUserName).clearFocus()
        requireView().findViewById<EditText>(R.id.mEtPassword).clearFocus()
        ViewInflater.hideKeyboard(requireView().findViewById(R.id.rootView))
    }

    /**
     * Removes the account from the shared list and refills the fields from what remains, then
     * removes the stored copy asynchronously. If the list becomes empty, the fields are cleared
     * and the user name gets focus.
     */
    private fun deleteAccount(account: UserAccount) {
        hideAccountList()
        mAccountList.remove(account)
        fillPageWithAccountList()
        ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().removeAccountAsync(account)
    }

    /**
     * Builds a LoginInfo from the field values and starts the login. An empty user name or
     * password returns without reporting the click. Example: with saved accounts [a, b] and b
     * picked, the password is the placeholder but b is not the first account, so the lookup finds
     * b and uses its stored password and login type. If the user typed b with a real password
     * instead, a new TYPE_YY request with that password is built.
     */
    private fun doLoginInner(userName: String, password: String) {
        if (userName.isEmpty()) {
            return
        }
        if (password.isEmpty()) {
            return
        }
        // Hides the error text of a previous attempt before the new one.
        requireView().findViewById<TextView>(R.id.error_text).visibility = View.INVISIBLE
        // The else branch covers the first saved account shown with the placeholder. Every other
        // case looks the name up and uses stored credentials only if the placeholder is still in
        // the password field.
        val loginInfo = if (mAccountList.isEmpty() || !isLastAccount(userName, password)) {
            val account = mAccountList.find { it.username == userName }
            if (account != null && password == FAKE_PASSWORD) {
                LoginInfoBuilder()
                    .setAccount(userName)
                    .setPassword(account.password)
                    .setLoginType(account.login_type)
                    .createLoginInfo()
            } else {
                LoginInfoBuilder()
                    .setAccount(userName)
                    .setPassword(password)
                    .setLoginType(LoginInfo.LoginType.TYPE_YY.value)
                    .createLoginInfo()
            }
        } else {
            val account = mAccountList.first()
            LoginInfoBuilder()
                .setAccount(account.username)
                .setPassword(account.password)
                .setLoginType(account.login_type)
                .createLoginInfo()
        }
        KLog.verbose(TAG, "start login,login info:$loginInfo")
        // If the builder yields null, no login starts and a toast asks for an account; the click
        // is still reported below.
        if (loginInfo == null) {
            ToastUtil.showToastResId(R.string.tips_input_account)
        } else {
            mLoginModule.login(loginInfo, authStatus)
        }
        ServiceCenter2.getService(IReportModule::class.java).event("click/login/passwordLogin/login")
    }

    /**
     * Prefills the form from the saved accounts, using the placeholder as the password. The
     * dependent buttons are refreshed at the end, once both fields hold their final text.
     */
    private fun fillPageWithAccountList() {
        if (FP.empty(mAccountList)) {
            requireView().findViewById<EditText>(R.id.mEtUserName).setText("")
            requireView().findViewById<EditText>(R.id.mEtPassword).setText("")
            requireView().findViewById<EditText>(R.id.mEtUserName).requestFocus()
        } else {
            // An account whose uid equals the uid argument wins. Without arguments the comparison
            // is against null and never matches, so the first account is used.
            val userAccount = mAccountList.find { arguments?.getLong("uid", 0L) == it.uid }
            val autoInput = userAccount?.let {
                // Consumes the uid argument, so later refills, such as after a delete, fall back
                // to the first account.
                arguments?.putLong("uid", 0)
                it.username
            } ?: mAccountList.first().username

            requireView().findViewById<EditText>(R.id.mEtUserName).setText(autoInput)
            requireView().findViewById<EditText>(R.id.mEtPassword).setText(FAKE_PASSWORD)
            clearInputFocus()
        }

        refreshUserNameBtnState()
        refreshLoginBtn()
        refreshPasswordBtn()
        refreshPasswordDeleteBtn()
    }

    /**
     * Closes the account picker, switches its icon to the off image and lets the host show its
     * bottom area again.
     */
    private fun hideAccountList() {
        requireView().findViewById<RecyclerView>(R.id.account_list).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.mBtnUserNamePick).setImageResource(R.drawable.lgn_bg_account_btn_off)
        mHostActivity?.showBottom()
    }

    /**
     * Hides the views of every verification state. error_text becomes INVISIBLE rather than GONE,
     * so it keeps its space in the layout.
     */
    private fun hideAllStatefulView() {
        requireView().findViewById<EditText>(R.id.verify_input).visibility = View.GONE
        requireView().findViewById<EditText>(R.id.pic_verify_code_input).visibility = View.GONE
        requireView().findViewById<SimpleDraweeView>(R.id.pic_img).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.error_text).visibility = View.INVISIBLE
    }

    /**
     * Wires the listeners that don't depend on saved accounts. It runs from onViewCreated before
     * requestData, and it needs mHostActivity to be set.
     */
    private fun initView() {
        // With the config flag on, which is also the default when it is missing, the general
        // account hint is used; otherwise the YY-specific hint.
        if (ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("thirdLogin/yy", true)) {
            requireView().findViewById<EditText>(R.id.mEtUserName)
                .setHint(R.string.account_hint)
        } else {
            requireView().findViewById<EditText>(R.id.mEtUserName)
                .setHint(R.string.account_hint_yy)
        }

        ViewClickProxy(requireView().findViewById(R.id.mEtUserName), false,
            object : ViewClickProxy.OnClickListener {
                override fun onClick(v: View, touchPointDown: Point, touchPointUp: Point) {
                    ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction(
                        "7", touchPointDown.x, touchPointDown.y
                    )
                }
            })
        // Returning false lets the touch go on to the views after focus is cleared and the picker
        // closed.
        requireView().findViewById<ConstraintLayout>(R.id.rootView).setOnTouchListener { _, _ ->
            clearInputFocus()
            hideAccountList()
            false
        }
        requireView().findViewById<RecyclerView>(R.id.account_list).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.account_list).adapter = AccountListAdapter(this, mAccountList)
        requireView().findViewById<RecyclerView>(R.id.account_list).setOnTouchListener { _, _ ->
            hideAccountList()
            false
        }
        // Toggles the eye icon's selected state, where selected means the password shows as plain
        // text. After the transformation swap the cursor is put back at the end and the field is
        // refocused.
        requireView().findViewById<ImageView>(R.id.btn_password_show_hide).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.btn_password_show_hide).apply {
                isSelected = !isSelected
            }
            mHostActivity?.onPasswordVisibleChange(requireView().findViewById<ImageView>(R.id.btn_password_show_hide).isSelected)
            if (requireView().findViewById<ImageView>(R.id.btn_password_show_hide).isSelected) {
                requireView().findViewById<EditText>(R.id.mEtPassword).transformationMethod = HideReturnsTransformationMethod.getInstance()
                requireView().findViewById<ImageView>(R.id.btn_password_show_hide).setImageResource(R.drawable.lgn_bg_pwd_show_btn)
            } else {
                requireView().findViewById<EditText>(R.id.mEtPassword).transformationMethod = PasswordTransformationMethod.getInstance()
                requireView().findViewById<ImageView>(R.id.btn_password_show_hide).setImageResource(R.drawable.lgn_bg_pwd_hide_btn)
            }
            requireView().findViewById<EditText>(R.id.mEtPassword).setSelection(requireView().findViewById<EditText>(R.id.mEtPassword).text.length)
            requireView().findViewById<EditText>(R.id.mEtPassword).requestFocus()
        }
        // Tells the host that the password starts hidden, matching the unselected icon.
        mHostActivity?.onPasswordVisibleChange(false)
        ViewClickProxy(requireView().findViewById(R.id.mEtPassword), false,
            object : ViewClickProxy.OnClickListener {
                override fun onClick(v: View, touchPointDown: Point, touchPointUp: Point) {
                    ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction(
                        "8", touchPointDown.x, touchPointDown.y
                    )
                }
            })
        requireView().findViewById<ImageView>(R.id.delete_pwd).setOnClickListener {
            requireView().findViewById<EditText>(R.id.mEtPassword).setText("")
        }
        ViewClickProxy(requireView().findViewById(R.id.mTvFogetPassword), false, object : ViewClickProxy.OnClickListener {
            override fun onClick(v: View, touchPointDown: Point, touchPointUp: Point) {
                ServiceCenter2.getService(IReportModule::class.java).event("reset_pwd_entry")
                ServiceCenter2.getService(IReportModule::class.java).event("Click/ForgetPassword")
                activity?.let {
                    LoginRouter.findLoginPwd(it, authStatus)
                }
                ServiceCenter2.getService(IReportModule::class.java).event("Click/Login/PasswordLogin/ForgotPassword")
                ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction(
                    "13", touchPointDown.x, touchPointDown.y
                )
            }
        })

        ViewClickProxy(requireView().findViewById(R.id.mTvVerifyLoginEntry), false, object : ViewClickProxy.OnClickListener {

            override fun onClick(v: View, touchPointDown: Point, touchPointUp: Point) {
                // MOBILE_DIRECT is chosen only when the config switch is on and the phone lookup
                // has succeeded. For example, with the switch on but the lookup still pending,
                // this gives MOBILE_INPUT and reports ABTest SimCard with next page vCode.
                val isVerifyNext = mIsRouteToMobileDirect && mIsGetPhoneSuccess
                val actId =
                        if (isVerifyNext)
                            LoginPageEnum.MOBILE_DIRECT
                        else
                            LoginPageEnum.MOBILE_INPUT

                mHostActivity?.showFragment(actId)
                ServiceCenter2.getService(IReportModule::class.java).event("click/login/passwordlogin/verificationcodelogin")
                ServiceCenter2.getService(IReportModule::class.java)
                    .eventDelegate("Click/ABTest/Login/PasswordLogin/VerificationCodeLogin")
                    .put("ABTest", if (mIsRouteToMobileDirect) "SimCard" else "vCode")
                    .put("AbTestNextPage", if (isVerifyNext) "SimCard" else "vCode")
                    .send()
                ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction(
                    "12", touchPointDown.x, touchPointDown.y
                )
            }
        })

        // The button starts with the host's current privacy-consent status.
        requireView().findViewById<LoginButton>(R.id.mBtnLogin).setPolicyAgree(mHostActivity!!.mCurrentUserPrivacyStatus)
    }
    /**
     * True from onCreateView until the first refreshLoginBtn call; that first call ignores the
     * privacy status.
     */
    var mFirst = true
    /**
     * True only when the list is non-empty, its first account has a non-empty name equal to
     * userName, and the password is the placeholder.
     */
    private fun isLastAccount(userName: String, password: String?): Boolean {
        if (mAccountList.isEmpty()) {
            return false
        }
        val account = mAccountList.first()

        return !TextUtils.isEmpty(account.username) && userName == account.username && FAKE_PASSWORD == password
    }

    /**
     * Reads both fields, lowercasing the name with Locale.CHINA, so doLoginInner compares saved
     * names with the lowercased text. Without policy consent a privacy dialog is shown, and
     * agreeing there calls doLoginInner directly. With consent, the network is checked first.
     */
    private fun login() {
        val username = requireView().findViewById<EditText>(R.id.mEtUserName).text.toString().lowercase(Locale.CHINA)
        val password = requireView().findViewById<EditText>(R.id.mEtPassword).text.toString()
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "start login,user name:$username")
        }

        if (!requireView().findViewById<LoginButton>(R.id.mBtnLogin).isUserAgreePolicy()) {
            UserPrivacyHelper.showAlert(mHostActivity, object : UserPrivacyHelper.UserPrivacyDialogCallBack{
                override fun onButtonClick(isAgree: Boolean) {
                    if (isAgree) {
                        doLoginInner(username, password)
                    }
                }

                override fun setAcceptUserSecret(isSelected: Boolean) {
                    mHostActivity?.setAcceptUserSecret(isSelected)
                }
            }, "账号密码输入登录")

            return
        }

        if (!checkNetworkOrToast()) {
            return
        }

        doLoginInner(username, password)
    }

    /**
     * Attaches the field listeners after the saved accounts are filled in. If they were attached
     * earlier, filling the user name would fire the watcher that clears the password and wipe the
     * placeholder. It ends with reset(), so the login button runs login().
     */
    private fun onLoadFinish() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onLoadFinish")
        }

        // Any user-name change resets the page to INIT and empties the password, so the
        // placeholder cannot stay next to a different name. This is why onAccountPick sets the
        // name before the placeholder.
        requireView().findViewById<EditText>(R.id.mEtUserName).afterTextChange {
            if (activity?.isFinishing == false) {
                refreshUserNameBtnState()
                refreshLoginBtn()
                changeStateToInit()
                requireView().findViewById<EditText>(R.id.mEtPassword).setText("")
                if (it.isEmpty()) {
                    requireView().findViewById<ImageView>(R.id.delete_username).visibility = View.GONE
                } else {
                    requireView().findViewById<ImageView>(R.id.delete_username).visibility = View.VISIBLE
                }
            }
        }
        requireView().findViewById<EditText>(R.id.mEtUserName).setOnFocusChangeListener { _, hasFocus ->
            refreshUserNameBtnState()
        }
        requireView().findViewById<ImageView>(R.id.delete_username).setOnClickListener {
            requireView().findViewById<EditText>(R.id.mEtUserName).setText("")
        }
        ViewClickProxy(requireView().findViewById(R.id.mBtnUserNamePick), false, object : ViewClickProxy.OnClickListener {
            override fun onClick(v: View, touchPointDown: Point, touchPointUp: Point) {
                val visible = requireView().findViewById<RecyclerView>(R.id.account_list).visibility == View.VISIBLE
                if (visible) {
                    hideAccountList()
                } else {
                    showAccountList()
                }
                ServiceCenter2.getService(ILoginModule::class.java)
                    .reportLoginUserAction("9", touchPointDown.x, touchPointDown.y)
            }
        })

        // Refreshes only when the text switches between empty and non-empty. Example: typing into
        // an empty field, before is empty, so the buttons refresh and the state returns to INIT.
        // Typing a second character, before has one character and after has two, so nothing runs.
        requireView().findViewById<EditText>(R.id.mEtPassword).addTextChangedListener(object : TextWatcher {

            var before: String = ""
            var after: String = ""

            override fun afterTextChanged(s: Editable?) {
                if (activity?.isFinishing == false) {
                    after = s.toString()
                    if (before.isEmpty() || after.isEmpty()) {
                        refreshPasswordBtn()
                        refreshPasswordDeleteBtn()
                        refreshLoginBtn()
                        changeStateToInit()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                before = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        requireView().findViewById<EditText>(R.id.mEtUserName).setOnFocusChangeListener { _, _ ->
            if (activity?.isFinishing == false) {
                refreshUserNameBtnState()
            }
        }
        // Gaining focus with the placeholder present empties the field so the user can type a real
        // password. That switch to empty also fires the watcher's refresh and a return to INIT.
        requireView().findViewById<EditText>(R.id.mEtPassword).setOnFocusChangeListener { _, hasFocus ->
            if (activity?.isFinishing == false) {
                if (hasFocus) {
                    if (requireView().findViewById<EditText>(R.id.mEtPassword).text.toString() == FAKE_PASSWORD) {
                        requireView().findViewById<EditText>(R.id.mEtPassword).setText("")
                    }
                }
                refreshPasswordDeleteBtn()
            }
        }

        reset()
    }

    /**
     * Enabled when both fields have text. After the first call it is also enabled whenever the
     * host's privacy status is true. Example: both fields empty gives disabled on the first call,
     * while a later call with the same fields and privacy status true gives enabled.
     */
    private fun refreshLoginBtn() {
        val loginName = requireView().findViewById<EditText>(R.id.mEtUserName).text
        val loginPassword = requireView().findViewById<EditText>(R.id.mEtPassword).text
        val activated = loginName.length > 0 && loginPassword.length > 0

        requireView().findViewById<LoginButton>(R.id.mBtnLogin).isEnabled =
                if (mFirst) { activated || false }
                else { activated || mHostActivity!!.mCurrentUserPrivacyStatus }
        mFirst = false
    }

    /**
     * Hides the show/hide toggle and the delete icon when the field is empty or holds the
     * placeholder, so the placeholder can't be shown in plain text. A non-empty real password
     * shows only the toggle; the delete icon is left to refreshPasswordDeleteBtn.
     */
    private fun refreshPasswordBtn() {
        val passwordEditText =
            requireView().findViewById<EditText>(R.id.mEtPassword)
        val password = passwordEditText.text
        if (password == null || password.isEmpty() || password.toString() == FAKE_PASSWORD) {
            requireView().findViewById<ImageView>(R.id.btn_password_show_hide).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.delete_pwd).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.btn_password_show_hide).visibility = View.VISIBLE
        }
    }

    /**
     * The delete icon shows only while the password field has focus and contains text.
     */
    private fun refreshPasswordDeleteBtn() {
        if (requireView().findViewById<EditText>(R.id.mEtPassword).hasFocus()) {
            val password = requireView().findViewById<EditText>(R.id.mEtPassword).text
            if (password.length > 0) {
                requireView().findViewById<ImageView>(R.id.delete_pwd).visibility = View.VISIBLE
                return
            }
        }
        requireView().findViewById<ImageView>(R.id.delete_pwd).visibility = View.GONE
    }

    /**
     * A focused user-name field closes the picker; an unfocused one shows the picker icon only
     * when saved accounts exist. The name's delete icon follows the same focus-and-text rule as
     * the password's.
     */
    private fun refreshUserNameBtnState() {
        val hasAccountHistory = !mAccountList.isEmpty()
        val hasFocus = requireView().findViewById<EditText>(R.id.mEtUserName).hasFocus()
        if (hasFocus) {
            hideAccountList()
        } else if (hasAccountHistory) {
            requireView().findViewById<ImageView>(R.id.mBtnUserNamePick).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.mBtnUserNamePick).visibility = View.GONE
        }
        if (hasFocus) {
            val userName = requireView().findViewById<EditText>(R.id.mEtUserName).text
            if (userName.length > 0) {
                requireView().findViewById<ImageView>(R.id.delete_username).visibility = View.VISIBLE
                return
            }
        }
        requireView().findViewById<ImageView>(R.id.delete_username).visibility = View.GONE
    }

    /**
     * Loads the saved accounts and, when the config switch is on, asks for the phone info that
     * decides the verification-code route.
     */
    private fun requestData() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "requestData")
        }

        mLoginModule.queryAccountListAsync({
            // Skips the result when the activity is finishing or the fragment is detached, because
            // the handling below works on the views.
            if (activity?.isFinishing == false && !isDetached) {
                // Sorts the received list in place, then keeps only TYPE_YY accounts, at most five
                // of them. For example, seven TYPE_YY accounts plus two of another type leave the
                // first five TYPE_YY accounts in sorted order.
                it.sort()
                mAccountList.clear()
                mAccountList.addAll(it.filter { account ->
                    account.login_type == LoginInfo.LoginType.TYPE_YY.value
                }.take(5))
                // The fields are filled before onLoadFinish attaches the text watchers.
                fillPageWithAccountList()
                onLoadFinish()
            }
        }, false)

        if (mIsRouteToMobileDirect) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "requestData,mIsRouteToMobileDirect:$mIsRouteToMobileDirect")
            }

            ServiceCenter2.getService(IQuickLoginModule::class.java)
                .getPhoneInfo(object : IQuickLoginModule.GetPhoneInfoListener {
                    override fun onSuccess(securityPhone: String?) {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "requestData,get phone success")
                        }

                        mIsGetPhoneSuccess = true
                    }

                    override fun onFail(json: JSONObject) {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "requestData,get phone fail")
                        }

                        mIsGetPhoneSuccess = false
                    }

                })
        }
    }

    /**
     * Hides the verification views and points the login button back at login(), reporting each
     * tap.
     */
    private fun reset() {
        hideAllStatefulView()

        ViewClickProxy(requireView().findViewById(R.id.mBtnLogin), false, object : ViewClickProxy.OnClickListener {
            override fun onClick(v: View, touchPointDown: Point, touchPointUp: Point) {
                login()
                ServiceCenter2.getService(ILoginModule::class.java)
                    .reportLoginUserAction("11", touchPointDown.x, touchPointDown.y)
            }
        })
    }

    /**
     * Refreshes the adapter before showing the list, so it reflects deletions from the shared
     * list, and asks the host to hide its bottom area while the list is open.
     */
    private fun showAccountList() {
        requireView().findViewById<RecyclerView>(R.id.account_list).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.account_list).adapter!!.notifyDataSetChanged()
        requireView().findViewById<ImageView>(R.id.mBtnUserNamePick).setImageResource(R.drawable.lgn_bg_account_btn_on)
        mHostActivity?.hideBottom()
        ServiceCenter2.getService(IReportModule::class.java).event("Click/Login/PasswordLogin/Another")
    }

    /**
     * Asks for confirmation with the account name formatted into the message; only the positive
     * button deletes the account.
     */
    private fun showDeleteAffirm(account: UserAccount) {
        KiwiAlert.Builder(activity)
            .setMessage(String.format(getString(R.string.delete_user), account.username))
            .setNegativeButton(android.R.string.cancel)
            .setPositiveButton(android.R.string.ok)
            .setOnClickListener { _, which ->
                if (DialogInterface.BUTTON_POSITIVE == which) {
                    deleteAccount(account)
                }
            }
            .show()
    }

    /**
     * Used by both picture states: it shows the image and a cleared, focused code input. Tapping
     * the image requests a new picture for the uid, and the new bitmap arrives in
     * onRefreshPicCode. The login button submits the trimmed code with picCodeVerify, and shows a
     * toast instead when the code is empty or the network is down.
     */
    private fun showVerifyPicViews(uid: Long, picCode: VerifyStrategy.PicCode) {
        hideAllStatefulView()

        requireView().findViewById<EditText>(R.id.pic_verify_code_input).visibility = View.VISIBLE
        requireView().findViewById<EditText>(R.id.pic_verify_code_input).requestFocus()
        requireView().findViewById<EditText>(R.id.pic_verify_code_input).setText("")
        requireView().findViewById<SimpleDraweeView>(R.id.pic_img).visibility = View.VISIBLE
        requireView().findViewById<SimpleDraweeView>(R.id.pic_img).setOnClickListener {
            if (checkNetworkOrToast()) {
                requireView().findViewById<EditText>(R.id.pic_verify_code_input).setText("")
                ServiceCenter2.getService(ILoginModule::class.java).reqPicLogin(uid)
            }
        }
        requireView().findViewById<SimpleDraweeView>(R.id.pic_img).setImageBitmap(picCode.picCode)

        ViewClickProxy(requireView().findViewById(R.id.mBtnLogin), false, object : ViewClickProxy.OnClickListener {
            override fun onClick(v: View, touchPointDown: Point, touchPointUp: Point) {
                ServiceCenter2.getService(ILoginModule::class.java)
                    .reportLoginUserAction("11", touchPointDown.x, touchPointDown.y)
                val input = requireView().findViewById<EditText>(R.id.pic_verify_code_input).text.toString().trim()
                if (input.isEmpty()) {
                    ToastUtil.showToastResId(R.string.please_input_image_verify_code)
                    return
                }

                if (checkNetworkOrToast()) {
                    mLoginModule.picCodeVerify(uid, input)
                    mHostActivity?.mIsLoading = true
                }
            }
        })
    }

    /**
     * Called from the account list to delete an entry after confirmation.
     */
    fun onAccountDelete(userAccount: UserAccount) {
        showDeleteAffirm(userAccount)
        ServiceCenter2.getService(IReportModule::class.java)
            .event("Click/Login/PasswordLogin/Another/List/Delete")
    }

    /**
     * Picking an account logs in right away with the placeholder password. The name is set before
     * the placeholder because a name change clears the password field. Masking is set again in
     * case the toggle had switched to plain text.
     */
    fun onAccountPick(userAccount: UserAccount) {
        changeStateToInit()
        hideAccountList()
        requireView().findViewById<EditText>(R.id.mEtUserName).setText(userAccount.username)
        requireView().findViewById<EditText>(R.id.mEtPassword).setText(FAKE_PASSWORD)
        requireView().findViewById<EditText>(R.id.mEtPassword).transformationMethod =
            PasswordTransformationMethod.getInstance()
        login()
        refreshUserNameBtnState()
        ServiceCenter2.getService(IReportModule::class.java).event("Click/Login/PasswordLogin/Another/List")
    }

    /**
     * Resets mFirst for each new view, so the first login-button refresh ignores the privacy
     * status again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mFirst = true
        return inflater.inflate(R.layout.lgn_fragment_account_input, container, false)
    }

    /**
     * A back press while the account list is open only closes the list and consumes the event;
     * otherwise the base class handles it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null) {
            if (KeyEvent.ACTION_DOWN == event.action) {
                val accountListVisible = (requireView().findViewById<RecyclerView>(R.id.account_list).visibility == View.VISIBLE)
                if (accountListVisible) {
                    hideAccountList()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Only UdbAuthFail is shown on this page; other reasons leave the page as it is.
     */
    override fun onLoginFail(fail: EventLogin.LoginFail) {
        KLog.info(TAG, "onLoginFail:$fail")
        if (fail.reason == EventLogin.LoginFail.Reason.UdbAuthFail) {
            changeStateToError(fail)
        }
    }

    /**
     * Reports which security check led to the success, based on the state when the event arrives.
     * The error states and INIT report nothing.
     */
    override fun onLoginSuccess() {
        super.onLoginSuccess()

        val type = when (mCurrentState) {
            AccountInputPageState.VERIFY_PIC -> {
                "Pic"
            }
            AccountInputPageState.VERIFY_SMS -> {
                "Message"
            }
            AccountInputPageState.VERIFY_TOKEN -> {
                "Staff"
            }
            else -> {
                ""
            }
        }

        if (type.isNotEmpty())
            ServiceCenter2.getService(ILoginHelper::class.java).reportSecurityCheckSuccess(type)
    }

    /**
     * Closes any SMS dialog, then acts on the first strategy only, which requires a non-empty
     * list. A picture challenge that arrives while a picture state is active is treated as a wrong
     * code. JumpUrl leaves the state unchanged, and strategies not listed return to INIT.
     */
    override fun onLoginVerify(loginVerify: ILoginModel.LoginVerify) {
        super.onLoginVerify(loginVerify)

        SmsVerifyDialogManager.hide(activity)

        when (val strategy = loginVerify.mStrategies.first()) {
            is VerifyStrategy.PicCode -> {
                if (mCurrentState == AccountInputPageState.VERIFY_PIC || mCurrentState == AccountInputPageState.VERIFY_PIC_ERROR) {
                    changeStateToVerifyPicError(strategy, loginVerify.mUid)
                } else {
                    changeStateToVerifyPic(strategy, loginVerify.mUid)
                }
            }
            is VerifyStrategy.MobileCode -> {
                changeStateToVerifyToken(loginVerify.mUid)
            }
            is VerifyStrategy.SmsDown -> {
                changeStateToVerifySms(strategy, loginVerify.mUid)
            }
            is VerifyStrategy.JumpUrl -> {
            }
            else -> {
                changeStateToInit()
            }
        }
    }

    /**
     * Updates the login button when the privacy choice changes. The view? checks make this a no-op
     * when there is no view or a widget is missing. On agree, the button is enabled when both
     * fields have text or when the host's stored status is false. On disagree, only filled fields
     * enable it.
     */
    override fun onPrivacyStatusChange(select: Boolean) {
        if (select == true
            && view?.findViewById<LoginButton>(R.id.mBtnLogin) != null
            && view?.findViewById<EditText>(R.id.mEtUserName) != null
            && view?.findViewById<EditText>(R.id.mEtPassword) != null
        ) {
            requireView().findViewById<LoginButton>(R.id.mBtnLogin).setPolicyAgree(select)
            val loginName = requireView().findViewById<EditText>(R.id.mEtUserName).text
            val loginPassword = requireView().findViewById<EditText>(R.id.mEtPassword).text
            var activated = loginName.length > 0 && loginPassword.length > 0
            requireView().findViewById<LoginButton>(R.id.mBtnLogin).isEnabled = activated || !mHostActivity!!.mCurrentUserPrivacyStatus
            return
        }

        if (select == false
            && view?.findViewById<LoginButton>(R.id.mBtnLogin) != null
            && view?.findViewById<EditText>(R.id.mEtUserName) != null
            && view?.findViewById<EditText>(R.id.mEtPassword) != null
        ) {
            requireView().findViewById<LoginButton>(R.id.mBtnLogin).setPolicyAgree(select)
            val loginName = requireView().findViewById<EditText>(R.id.mEtUserName).text
            val loginPassword = requireView().findViewById<EditText>(R.id.mEtPassword).text
            var activated = loginName.length > 0 && loginPassword.length > 0
            requireView().findViewById<LoginButton>(R.id.mBtnLogin).isEnabled = activated
        }
    }


    /**
     * A null bitmap means the refresh failed, and a toast is shown. Otherwise the image is
     * replaced only while it is visible, so a result that arrives after leaving the picture state
     * is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onRefreshPicCode(loginPicCode: ILoginModel.LoginPicCode) {
        if (loginPicCode.getBitmap() == null) {//获取图片验证码失败
            ToastUtil.showToastResId(R.string.login_get_pic_code_fail)
        } else {
            if (requireView().findViewById<SimpleDraweeView>(R.id.pic_img).visibility == View.VISIBLE) {
                requireView().findViewById<SimpleDraweeView>(R.id.pic_img).setImageBitmap(loginPicCode.getBitmap())
            }
        }
    }

    /**
     * Closing the SMS dialog returns the page to INIT.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onSmsVerifyDialogDismiss(event: SmsVerifyDialogDismissEvent) {
        changeStateToInit()
    }

    /**
     * Ends the loading set by the verify submits, clears the token input and shows the failure's
     * description when it has one. The state is kept, so the button still submits verification.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onVerifyFail(verifyFail: ILoginModel.LoginVerifyFail) {
        mHostActivity?.mIsLoading = false
        requireView().findViewById<EditText>(R.id.verify_input).setText("")
        if (!FP.empty(verifyFail.errorDes)) {
            requireView().findViewById<TextView>(R.id.error_text).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.error_text).text = verifyFail.errorDes
        }
    }

    /**
     * Sets up the view in order: first the listeners that need no data, then the async account
     * load, which attaches the rest.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        requestData()
        ServiceCenter2.getService(IReportModule::class.java).event("PageView/Login/PasswordLogin")
    }

    /**
     * Reacts only to the password-login source carrying String data. The data is only logged,
     * because login() reads the credentials from the fields.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onWebQuit(event: Event_Web.WebQuitEvent2) {
        if (JS_QUIT_PW_LGN != event.source) {
            KLog.info(TAG, "onWebQuit, source: %s", event.source)
            return
        }

        if (ArkValue.debuggable()) KLog.debug(TAG, "onWebQuit, data is %s", event.data)
        if (event.data !is String) {
            KLog.info(TAG, "onWebQuit, data: %s, invalid", event.data)
            return
        }
        mHostActivity?.mIsLoading = true
        login()

        if (ArkValue.debuggable()) KLog.debug(TAG, "udbCode=%s", event.data)
    }

}
