/*
 * Runs a combined login and authorization screen. On creation it reads the requested auth status,
 * builds the close button, third-party login strip and agreement view, then queries stored
 * accounts to pick the first login page. Every page switch goes through showFragment, which swaps
 * the fragment in the page container and syncs the agreement checkbox and the report page name to
 * the new page. Login and auth outcomes arrive as event-bus callbacks that clear mIsLoading, pass
 * the event to the current page, and finish with a result for the caller. Privacy-checkbox changes
 * fan out to the listeners held in mUserSecretStatus.
 */
package com.duowan.kiwi.base.login.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.api.ILoginHelper
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.api.IQuickLoginModule
import com.duowan.kiwi.base.login.data.ILoginModel
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.loginui.impl.R
import com.duowan.kiwi.loginui.impl.activity.LoginPageEnum
import com.duowan.kiwi.loginui.impl.activity.UserPrivacyStatus
import com.duowan.kiwi.loginui.impl.pages.BaseLoginPages
import com.duowan.kiwi.loginui.impl.pages.SmsVerifyDialogManager
import com.duowan.kiwi.loginui.impl.util.UserPrivacyHelper
import com.duowan.kiwi.loginui.impl.view.LoginAgreement
import com.duowan.kiwi.loginui.impl.widget.ThirdLoginLayout
import com.duowan.kiwi.ui.fagment.TimeOutProgressDialogProxy
import com.dallevex.mtp.utils.FP
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import org.json.JSONObject
import app.core.AuthFailEvent
import app.core.AuthSuccessEvent
import app.core.LoginResult
import app.core.RegexUtil
import app.core.ListUtils
import app.core.ServiceCenter2
import app.core.ViewInflater

class LoginAndAuthActivity : ILoginPage() {

    private val mLoginModule = ServiceCenter2.getService(ILoginComponent::class.java).loginModule

    private val mQuickLoginModule = ServiceCenter2.getService(IQuickLoginModule::class.java)

    /**
     * Listeners told about privacy checkbox changes; registering one replays the current state to
     * it at once, and the list is cleared in onDestroy.
     */
    private val mUserSecretStatus = arrayListOf<UserPrivacyStatus>()

    /**
     * Page currently shown; handleIntent and showFragment write it, and refreshThirdLoginPageName
     * and onNewIntent read it.
     */
    private var mCurrentTag = LoginPageEnum.ACCOUNT_INPUT

    /**
     * Falls back to "normal" when the intent carries no reportType or an empty one.
     */
    private var mReportType: String? = null

    /**
     * Defaults to 1 when the intent has no value; passed to the third-party strip and put into
     * every page fragment's arguments, and onLogout lowers 3 to 2.
     */
    var authStatus = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be read before initView, because initThirdLogin receives this value.
        authStatus = intent.getIntExtra(PARAMS_AUTH_STATUS, 1)
        // Slides in from the bottom; finish plays the matching slide_out_down.
        overridePendingTransition(com.duowan.biz.util.R.anim.slide_in_down, com.duowan.biz.util.R.anim.stay)
        setContentView(R.layout.trisdk_activity_login_auth)
        initView()
        bindLoginState()
        startLoadingData()
        ServiceCenter2.getService(ILoginHelper::class.java).reportLoginStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        ListUtils.clear(mUserSecretStatus)
    }

    private fun bindLoginState() {
        // Keeps mIsLoading true only while the auth state is Authing; any other state clears it.
        mLifeCycleManager.bind(this, mLoginModule.authStateEntity, object : ViewBinder<LoginAndAuthActivity, EventLogin.AuthState>() {
            override fun bindView(view: LoginAndAuthActivity?, vo: EventLogin.AuthState?): Boolean {
                KLog.info(TAG, "auth state:$vo")
                mIsLoading = vo == EventLogin.AuthState.Authing
                return true
            }
        })
    }

    private fun handleIntent(intent: Intent): Boolean {
        // A page number of 1 selects MOBILE_INPUT; anything else, including a missing extra read
        // as 0, selects ACCOUNT_INPUT. The result is true only when the extra was non-zero, and
        // onNewIntent ignores it.
        val intExtra = intent.getIntExtra("intent_key_page_num", 0)
        mCurrentTag = if (intExtra == 1) {
            LoginPageEnum.MOBILE_INPUT
        } else {
            LoginPageEnum.ACCOUNT_INPUT
        }
        val intentReportType = intent.getStringExtra("reportType")
        mReportType = if (intentReportType.isNullOrEmpty()) "normal" else intentReportType
        return intExtra != 0
    }

    private fun initView() {
        val loginingText = getString(R.string.logining)
        // When the progress dialog times out, it closes this screen and marks the auth as finished
        // in the login module; the Boolean argument is ignored.
        val listener = { _: Boolean -> finish(); ServiceCenter2.getService(ILoginModule::class.java).setAuthFinish() }
        mTimeOutProgressDialogProxy = TimeOutProgressDialogProxy(this, loginingText, mListener = listener)
        findViewById<ImageView>(R.id.login_close_btn).setOnClickListener {
            finish()
        }
        findViewById<ThirdLoginLayout>(R.id.third_party_container).initThirdLogin(this, this, authStatus)
        val layout = findViewById<ThirdLoginLayout>(R.id.third_party_container)
        // Registering the strip pushes the current privacy state to it right away.
        registerUserSecretStatus(layout)
        // Push the page container down so its top sits at a tenth of the long screen side, minus the close button
        val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val topMargin = findViewById<ImageView>(R.id.login_close_btn).height
                // Example: long side 1920 and close button 96 px high gives 192 - 96 = 96 px of
                // top padding; a negative result is clamped to 0 below.
                val paddingTop = ArkValue.gLongSide * 0.1 - topMargin
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "predraw:long side:${ArkValue.gLongSide} close btn height:$topMargin,padding top:$paddingTop")
                }
                val finalTopPadding = if (paddingTop > 0) paddingTop else 0.0
                findViewById<FrameLayout>(R.id.mul_page_container).setPadding(0, finalTopPadding.toInt(), 0, 0)
                val viewTreeObserver = findViewById<ImageView>(R.id.login_close_btn).viewTreeObserver
                // Removing the listener after the first pass means the padding is set only once;
                // the isAlive check avoids calling into a dead observer. Returning true lets the
                // frame draw.
                if (viewTreeObserver.isAlive) {
                    findViewById<ImageView>(R.id.login_close_btn).viewTreeObserver.removeOnPreDrawListener(this)
                }
                return true
            }
        }
        findViewById<ImageView>(R.id.login_close_btn).viewTreeObserver.addOnPreDrawListener(preDrawListener)
        findViewById<LoginAgreement>(R.id.login_page_agreement).setUserPrivacyStatus(this)
    }

    private fun refreshThirdLoginPageName() {
        // Covers all five page values; the chosen name becomes the report page name for the
        // third-party strip.
        val pageName = when (mCurrentTag) {
            LoginPageEnum.ACCOUNT_INPUT -> "PagePassword"
            LoginPageEnum.MOBILE_INPUT -> "PageVerificationCode"
            LoginPageEnum.MOBILE_DIRECT -> "PageSimCard"
            LoginPageEnum.ACCOUNT_DIRECT -> "PageHistory"
            LoginPageEnum.SELECT_LOGIN -> "PageSelectLogin"
        }
        findViewById<ThirdLoginLayout>(R.id.third_party_container).setCurrentReportPageName(pageName)
    }

    private fun startLoadingData() {
        KLog.info(TAG, "startLoadingData")
        // Captured before the async query so the callback can match stored accounts against the
        // last login.
        val lastLoginInfo = mLoginModule.lastLoginInfo
        mLoginModule.queryAccountListAsync({ list ->
            KLog.info(TAG, "queryAccountListAsync done")
            // The callback can arrive after the screen has closed, so no fragment is shown then.
            if (!isFinishing && !this.isActivityDestroyed) {
                if (FP.empty(list)) {
                    showMobileLoginPage()
                } else {
                    // Prefers the account with the last login's uid, otherwise the first account
                    // with a positive uid. Example: uids [0, 42] and last uid 7 picks 42 and opens
                    // ACCOUNT_DIRECT; uids [0] with no match fall back to the mobile page. Only
                    // whether a match exists matters here.
                    val history = list.firstOrNull { item ->
                        item.uid == lastLoginInfo.uid
                    } ?: list.firstOrNull {
                        it.uid > 0
                    }
                    if (history == null) {
                        showMobileLoginPage()
                    } else {
                        showFragment(LoginPageEnum.ACCOUNT_DIRECT)
                    }
                }
            }
        }, false)
    }

    /**
     * The safe cast gives null when the container is empty or holds a fragment that is not a
     * BaseLoginPages.
     */
    private fun findCurrentLoginPage() = supportFragmentManager.findFragmentById(R.id.mul_page_container) as? BaseLoginPages

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val currentFragment = findCurrentLoginPage()
        // The current page gets the key first; default handling runs only if the page does not
        // consume it.
        return if (currentFragment != null && currentFragment.onKeyDown(keyCode, event)) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun finish() {
        // Clears the loading flag before closing. The inflater release runs after super.finish,
        // and the exit slide replaces the default transition.
        mIsLoading = false
        KLog.info(TAG, "auth finish")
        super.finish()
        ViewInflater.release(window.decorView)
        overridePendingTransition(0, com.duowan.biz.util.R.anim.slide_out_down)
    }

    override fun getMessageLifeCycle() = 5

    override fun onButtonClick(isPositive: Boolean) {
        KLog.info(TAG, "onButtonClick:$isPositive")
    }

    override fun showMobileLoginPage() {
        KLog.info(TAG, "loadStep2")
        // A successful phone-info lookup opens the one-tap MOBILE_DIRECT page, a failure opens
        // MOBILE_INPUT; both skip the switch if the screen is closing.
        mQuickLoginModule.getPhoneInfo(object : IQuickLoginModule.GetPhoneInfoListener {
            override fun onFail(json: JSONObject?) {
                KLog.info(TAG, "loadStep2,getPhoneInfo fail")
                if (!isFinishing && !isActivityDestroyed) {
                    showFragment(LoginPageEnum.MOBILE_INPUT)
                }
            }

            override fun onSuccess(securityPhone: String?) {
                KLog.info(TAG, "loadStep2,getPhoneInfo success")
                if (!isFinishing && !isActivityDestroyed) {
                    showFragment(LoginPageEnum.MOBILE_DIRECT)
                }
            }
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent re-reads the page choice and shows it, reusing the fragment if one with
        // that tag already exists.
        intent?.apply {
            handleIntent(this)
            showFragment(mCurrentTag)
        }
    }

    override fun hideBottom() {
        // hideBottom and showBottom always toggle the third-party strip and the agreement
        // together.
        findViewById<ThirdLoginLayout>(R.id.third_party_container).visibility = View.GONE
        findViewById<LoginAgreement>(R.id.login_page_agreement).visibility = View.GONE
    }

    override fun showBottom() {
        findViewById<ThirdLoginLayout>(R.id.third_party_container).visibility = View.VISIBLE
        findViewById<LoginAgreement>(R.id.login_page_agreement).visibility = View.VISIBLE
    }

    override fun setAcceptUserSecret(isAccept: Boolean) {
        findViewById<LoginAgreement>(R.id.login_page_agreement).setAcceptUserSecret(isAccept)
    }

    override fun showFragment(loginPage: LoginPageEnum) {
        // Once instance state has been saved, page switches are skipped entirely.
        if (hasStateSaved()) {
            KLog.error(TAG, "showFragment not work because activity has state saved")
            return
        }
        KLog.info(TAG, "showFragment:${loginPage.name}")
        val tx = supportFragmentManager.beginTransaction()
        val pageTag = loginPage.getTag()
        // Fragments are keyed by the page tag, which also serves as the class name given to
        // instantiate. An existing fragment is only shown; a new one, built with the intent extras
        // as arguments, replaces the container content.
        var loginFragment = supportFragmentManager.findFragmentByTag(pageTag)
        if (loginFragment == null) {
            loginFragment = Fragment.instantiate(BaseApp.gContext, pageTag, intent.extras)
            tx.replace(findViewById<FrameLayout>(R.id.mul_page_container).id, loginFragment, pageTag)
        }
        // Written on every switch so a reused fragment sees the current auth status; skipped when
        // the fragment has no arguments bundle.
        loginFragment?.arguments?.putInt(PARAMS_AUTH_STATUS, authStatus)
        tx.show(loginFragment)
        tx.commitAllowingStateLoss()
        mCurrentTag = loginPage
        // Agreement state per page: ACCOUNT_DIRECT forces acceptance, MOBILE_DIRECT also shows the
        // mobile privacy text, and the other pages reflect the stored policy acceptance.
        // MOBILE_INPUT applies it after a 400 ms delay on the main thread.
        when (loginPage) {
            LoginPageEnum.ACCOUNT_INPUT -> {
                findViewById<LoginAgreement>(R.id.login_page_agreement).setMobilePrivacyVisibility(false)
                findViewById<LoginAgreement>(R.id.login_page_agreement).setAcceptUserSecret(UserPrivacyHelper.isPolicyAccepted())
            }
            LoginPageEnum.ACCOUNT_DIRECT -> {
                findViewById<LoginAgreement>(R.id.login_page_agreement).setMobilePrivacyVisibility(false)
                findViewById<LoginAgreement>(R.id.login_page_agreement).setAcceptUserSecret(true)
            }
            LoginPageEnum.MOBILE_INPUT -> {
                findViewById<LoginAgreement>(R.id.login_page_agreement).setMobilePrivacyVisibility(false)
                ThreadUtils.runOnMainThread({
                    findViewById<LoginAgreement>(R.id.login_page_agreement).setAcceptUserSecret(UserPrivacyHelper.isPolicyAccepted())
                }, 400)
            }
            LoginPageEnum.MOBILE_DIRECT -> {
                findViewById<LoginAgreement>(R.id.login_page_agreement).setMobilePrivacyVisibility(true)
                findViewById<LoginAgreement>(R.id.login_page_agreement).setAcceptUserSecret(UserPrivacyHelper.isPolicyAccepted())
            }
            else -> {
                // do nothing
            }
        }
        refreshThirdLoginPageName()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLoginSuccess(success: LoginResult) {
        // Hides any SMS verify dialog, lets the page react, then returns RESULT_OK to the caller
        // and closes.
        SmsVerifyDialogManager.hide(this)
        findCurrentLoginPage()?.onLoginSuccess()
        mIsLoading = false
        setResult(Activity.RESULT_OK)
        finish()
        KLog.info(TAG, "onLoginSuccess")
    }

    // Block screenshots and recordings while the password is shown in plain text
    override fun onPasswordVisibleChange(isVisible: Boolean) {
        if (isVisible) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLoginVerify(verify: ILoginModel.LoginVerify) {
        // Verify events with no strategies are ignored entirely, leaving the loading flag
        // unchanged.
        if (verify.mStrategies.isEmpty()) {
            return
        }
        this.mIsLoading = false
        findCurrentLoginPage()?.onLoginVerify(verify)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onCheckRegisterResult(event: ILoginModel.CheckRegisterEvent) {
        if (ArkValue.isTestEnv()) {
            // The register check result is toasted only in the test environment.
            ToastUtil.showToast("onCheckRegisterResult:${event.canRegister()}")
        }
        findViewById<LoginAgreement>(R.id.login_page_agreement)?.apply {
            // The agreement is pre-checked when the account cannot register and unchecked when it
            // can.
            setAcceptUserSecret(!event.canRegister())
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    fun onLogout(exitEvent: EventLogin.LoginOut?) {
        KLog.info(this, "onLogout")
        if (authStatus == 3) {
            authStatus = 2
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLoginFail(fail: EventLogin.LoginFail) {
        KLog.info(TAG, "onLoginFail")
        mIsLoading = false
        // The loading flag is always cleared, but failures with error code 60043 or an
        // angle-bracketed description are not passed to the page.
        if (fail.errorCode == 60043) {
            return
        }
        if (RegexUtil.isAngleBracketed(fail.description)) {
            return
        } else {
            findCurrentLoginPage()?.onLoginFail(fail)
        }
    }

    override fun onPrivacyStatusChange(isSelect: Boolean) {
        // Stored first so later registrations receive the latest state, then sent to every
        // registered listener.
        mCurrentUserPrivacyStatus = isSelect
        mUserSecretStatus.forEach {
            it.onPrivacyStatusChange(isSelect)
        }
    }

    override fun registerUserSecretStatus(userPrivacyStatus: UserPrivacyStatus) {
        ListUtils.add(mUserSecretStatus, userPrivacyStatus)
        userPrivacyStatus.onPrivacyStatusChange(mCurrentUserPrivacyStatus)
    }

    override fun unRegisterUserSecretStatus(userPrivacyStatus: UserPrivacyStatus) {
        ListUtils.remove(mUserSecretStatus, userPrivacyStatus)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands activity results to the login module for third-party login flows.
        mLoginModule.onThirdLoginActivityResult(requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onAuthFail(authFailEvent: AuthFailEvent) {
        mIsLoading = false
        val intent = Intent()
        ToastUtil.showToast(authFailEvent.message)
        setResult(AuthActivity.RESULT_CODE_REQUEST_ERROR, intent)
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onAuthSucc(authSuccessEvent: AuthSuccessEvent) {
        mIsLoading = false
        val intent = Intent()
        // Returns nickname, avatar URL, uid and hy id under the AuthActivity keys with the success
        // result code.
        intent.putExtra(AuthActivity.PARAMS_NICK_NAME, authSuccessEvent.nickName)
        intent.putExtra(AuthActivity.PARAMS_AVATAR_URL, authSuccessEvent.avatarUrl)
        intent.putExtra(AuthActivity.PARAMS_UID, authSuccessEvent.uid)
        intent.putExtra(AuthActivity.PARAMS_HY_ID, authSuccessEvent.hyId)
        setResult(AuthActivity.RESULT_CODE_SUCCESS, intent)
        finish()
    }

    companion object {
        const val TAG = "LoginAndAuthActivity"
    }
}
