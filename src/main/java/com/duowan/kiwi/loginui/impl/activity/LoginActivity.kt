/*
 * Runs the login screen: it picks a login page fragment from intent extras or from the stored
 * account list, swaps it into one container, and routes login events to that page. Login module
 * state drives it: an observer bound in onCreate and unbound in onDestroy closes the screen with
 * RESULT_OK once the state becomes LoggedIn. Event-bus subscribers forward failure and
 * verification events to whichever BaseLoginPages is in the container. Privacy-consent listeners
 * are kept in a list, and each one receives the current consent state when it registers and on
 * every later change. The bottom widgets (third-party login row and agreement) are reset for each
 * page in showFragment.
 */
package com.duowan.kiwi.loginui.impl.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.api.ILoginHelper
import com.duowan.kiwi.base.login.api.IQuickLoginModule
import com.duowan.kiwi.base.login.data.ILoginModel
import com.duowan.kiwi.base.login.data.UserAccount
import com.duowan.kiwi.base.login.event.EventLogin.LoginFail
import com.duowan.kiwi.base.login.event.EventLogin.LoginState
import com.duowan.kiwi.base.login.ui.ILoginPage
import com.duowan.kiwi.loginui.impl.pages.BaseLoginPages
import com.duowan.kiwi.loginui.impl.pages.SmsVerifyDialogManager
import com.duowan.kiwi.loginui.impl.view.LoginAgreement
import com.duowan.kiwi.loginui.impl.widget.ThirdLoginLayout
import com.duowan.kiwi.ui.fagment.TimeOutProgressDialogProxy
import com.duowan.system.restart
import com.dallevex.mtp.utils.FP
import com.dallevex.pitaya.my.PitayaSettingActivity
import com.draviria.krouter.annotation.RouterPath
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import org.json.JSONObject
import app.core.DisplayTimeReporter
import app.core.RegexUtil
import app.core.ServiceCenter2
import app.core.ViewInflater

/**
 * Reached through the router path; mLifeCycleManager, mIsLoading, mTimeOutProgressDialogProxy and
 * mCurrentUserPrivacyStatus are not declared here and come from the ILoginPage side.
 */
@RouterPath(path = "login/newLoginPage")
class LoginActivity : ILoginPage() {

    companion object {
        const val TAG = "LoginActivity"

        /**
         * Reset to 0 on every onCreate; nothing in this class reads it.
         */
        @JvmField
        var hasStarted = 0
    }

    /**
     * Fetched once when the activity is built; every login, logout and cancel call below goes
     * through this instance.
     */
    private val mLoginModule =
        ServiceCenter2.getService(ILoginComponent::class.java).loginModule
    private val mQuickLoginModule = ServiceCenter2.getService(IQuickLoginModule::class.java)

    private lateinit var mThirdLoginLayout: ThirdLoginLayout
    /**
     * Consent listeners in registration order; add does not check for duplicates, so a listener
     * registered twice is notified twice.
     */
    private val mUserSecretStatus = arrayListOf<UserPrivacyStatus>()
    /**
     * Page shown now; written by handleIntent and showFragment, and read by
     * refreshThirdLoginPageName for reporting.
     */
    private var mCurrentTag: LoginPageEnum = LoginPageEnum.ACCOUNT_INPUT

    // 这个参数用来上报
    private lateinit var mReportType: String

    /**
     * Acts only on LoggedIn and ignores other states. It hides the SMS dialog, reports with
     * mReportType, lets the current page react, then sets the result before finish so the caller
     * gets RESULT_OK.
     */
    private val onLoginSuccessObserver = object :
        DependencyProperty.Observer<LoginState>() {
        override fun onPropChange(value: LoginState?) {
            if (value == LoginState.LoggedIn) {
                SmsVerifyDialogManager.hide(this@LoginActivity)

                val reportModule = ServiceCenter2.getService(IReportModule::class.java)
                reportModule.event("GreenBarrageLogin", mReportType)

                val loginPage = findCurrentLoginPage()
                loginPage?.onLoginSuccess()

                setResult(RESULT_OK)
                finish()
            }
        }
    }
    /**
     * Makes the display-time report in onWindowFocusChanged fire only on the first gain of focus.
     */
    private var firstFocus = true

    /**
     * Only ever sets mIsLoading to true (on Logining); onLoginFail and onLoginVerify are what
     * clear it.
     */
    private fun bindLoginState() {
        mLifeCycleManager.bind(this, mLoginModule.loginStateEntity,
            object : ViewBinder<LoginActivity, LoginState>() {
                override fun bindView(view: LoginActivity?, vo: LoginState?): Boolean {
                    KLog.info(TAG, "login state:$vo")
                    if (vo == LoginState.Logining) {
                        mIsLoading = true
                    }
                    return true
                }
            })
    }

    /**
     * Returns null when the container is empty or holds a fragment that is not a BaseLoginPages,
     * so callers use safe calls.
     */
    private fun findCurrentLoginPage(): BaseLoginPages? {
        val fragment = supportFragmentManager.findFragmentById(R.id.login_fragment_container)

        if (fragment is BaseLoginPages) {
            return fragment as BaseLoginPages
        } else {
            return null
        }
    }

    /**
     * Example: page num 1 gives MOBILE_INPUT and returns true; a missing extra reads as 0, giving
     * ACCOUNT_INPUT and false; 2 also gives ACCOUNT_INPUT but returns true. A null or empty
     * reportType becomes "normal".
     */
    private fun handleIntent(intent: Intent): Boolean {
        val pageNum = intent.getIntExtra("intent_key_page_num", 0)
        mCurrentTag = when (pageNum) {
            1 -> LoginPageEnum.MOBILE_INPUT
            else -> LoginPageEnum.ACCOUNT_INPUT
        }
        val reportType = intent.getStringExtra("reportType")
        mReportType = if (reportType != null && reportType.isNotEmpty()) {
            reportType
        } else {
            "normal"
        }

        // true tells onCreate to show mCurrentTag directly; false makes it query the account list
        // first.
        return pageNum != 0
    }

    private fun initView() {
        mThirdLoginLayout = findViewById<ThirdLoginLayout>(R.id.mThirdLoginLayout)
        val loadingTxt = getString(R.string.logining)
        // Both outcomes log out. A timeout always toasts, while a cancel toasts only if the
        // activity is resumed, so no toast appears over another screen.
        mTimeOutProgressDialogProxy =
            TimeOutProgressDialogProxy(
                this, loadingTxt,
                mListener = { isTimeout ->
                    if (isTimeout) {
                        mLoginModule.logOut()
                        ToastUtil.showToastRes(R.string.login_timeout_tip)
                    } else {
                        mLoginModule.logOut()
                        if (isActivityResumed) {
                            ToastUtil.showToastRes(R.string.login_has_cancel)
                        }
                    }
                })

        // finish runs before the report, so an unfinished login is cancelled when the user closes
        // the page.
        val button = findViewById<ImageView>(R.id.close_button)
        button.setOnClickListener {
            finish()
            val reportModule = ServiceCenter2.getService(IReportModule::class.java)
            reportModule.event("usr/click/cancel/login")
        }

        // The environment checkbox exists only in debuggable builds; toggling it switches the test
        // environment and restarts the app 300 ms later.
        val checkboxDebugEnable = findViewById<CheckBox>(R.id.checkbox_debug_env)
        val debugEnable = ArkValue.debuggable()
        checkboxDebugEnable.visibility =
            if (debugEnable) View.VISIBLE else View.GONE
        if (debugEnable) {
            findViewById<CheckBox>(R.id.checkbox_debug_env).isChecked = ArkValue.isTestEnv()
            findViewById<CheckBox>(R.id.checkbox_debug_env).setOnCheckedChangeListener { buttonView, isChecked ->
                ArkValue.switchTestEnv(isChecked)
                BaseApp.runOnMainThreadDelayed({
                    restart()
                }, 300)
            }
        }
        // Registered as a consent listener right away, so the third-party buttons start from the
        // current consent state.
        mThirdLoginLayout.initThirdLogin(this, this)
        registerUserSecretStatus(mThirdLoginLayout)

        findViewById<TextView>(R.id.debug_entrance).setOnClickListener { v: View ->
            val intent = Intent(v.context, PitayaSettingActivity::class.java)
            v.context.startActivity(intent)
        }

        // 布局绘制前，根据屏幕长边和关闭按钮高度设置fragment容器的顶部padding
        findViewById<ImageView>(R.id.close_button).viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val closeButtonHeight = findViewById<ImageView>(R.id.close_button).height
                // Example: a long side of 2400 gives 240; with a 96 px close button the padding is
                // 144. If the button is taller than 10% of the long side, the padding is clamped
                // to 0.
                val paddingTop = ArkValue.gLongSide * 0.1 - closeButtonHeight
                if (ArkValue.debuggable()) {
                    KLog.debug(
                        TAG, "predraw:long side:${ArkValue.gLongSide} close btn height:${closeButtonHeight},padding top:${paddingTop}"
                    )
                }
                findViewById<FrameLayout>(R.id.login_fragment_container).setPadding(
                    0, if (paddingTop > 0) paddingTop.toInt() else 0, 0, 0
                )
                // Removed after the first pass so the padding is computed once; returning true
                // lets that frame draw.
                if (findViewById<ImageView>(R.id.close_button).viewTreeObserver.isAlive) {
                    findViewById<ImageView>(R.id.close_button).viewTreeObserver.removeOnPreDrawListener(
                        this
                    )
                }
                return true
            }
        })
        // The agreement view reports consent changes back through onPrivacyStatusChange.
        findViewById<LoginAgreement>(R.id.agreement).setUserPrivacyStatus(this)
    }

    /**
     * The when covers all five pages as an expression, so a new page value needs its own report
     * name here.
     */
    private fun refreshThirdLoginPageName() {
        val pageName = when (mCurrentTag) {
            LoginPageEnum.ACCOUNT_INPUT -> "PagePassword"
            LoginPageEnum.ACCOUNT_DIRECT -> "PageHistory"
            LoginPageEnum.MOBILE_INPUT -> "PageVerificationCode"
            LoginPageEnum.MOBILE_DIRECT -> "PageSimCard"
            LoginPageEnum.SELECT_LOGIN -> "PageSelectLogin"
        }
        mThirdLoginLayout.setCurrentReportPageName(pageName)
    }

    /**
     * Picks the account whose uid matches the last login, or else the first with uid above 0.
     * Example: uids [0, 42] with a last uid of 7 gives 42, so ACCOUNT_DIRECT is shown. An empty
     * list or no positive uid gives SELECT_LOGIN. Only whether such an account exists decides the
     * page. The result is dropped if the activity is finishing or destroyed.
     */
    private fun startLoadingData() {
        KLog.info(TAG, "startLoadingData")

        val lastLoginAccount = mLoginModule.lastLoginInfo
        mLoginModule.queryAccountListAsync({ accountList ->
            KLog.info(TAG, "queryAccountListAsync done")
            if (isFinishing || isActivityDestroyed) {
                return@queryAccountListAsync
            }
            if (!FP.empty(accountList)) {
                var account: UserAccount? =
                    accountList.firstOrNull { (it as UserAccount).uid == lastLoginAccount.uid }
                if (account == null) {
                    account = accountList.firstOrNull {
                        (it as UserAccount).uid > 0
                    }
                }

                if (account == null) {
                    showFragment(LoginPageEnum.SELECT_LOGIN)
                } else {
                    showFragment(LoginPageEnum.ACCOUNT_DIRECT)
                }
            } else {
                showFragment(LoginPageEnum.SELECT_LOGIN)
            }
        }, false)
    }

    /**
     * Cancels any pending login unless already logged in. The view tree is released after
     * super.finish, and only the exit animation is overridden.
     */
    override fun finish() {
        if (!mLoginModule.isLogin()) {
            mLoginModule.cancelLogin()
        }
        super.finish()
        ViewInflater.releaseViewTree(window.decorView)
        overridePendingTransition(0, R.anim.login_page_pop_exit_anim_translate)
    }

    // 隐藏页面底部ui
    override fun hideBottom() {
        mThirdLoginLayout.visibility = View.GONE
        findViewById<LoginAgreement>(R.id.agreement).visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands every activity result to the login module so third-party login flows started from
        // this screen can finish.
        mLoginModule.onThirdLoginActivityResult(requestCode, resultCode, data)
    }

    override fun onButtonClick(positive: Boolean) {
        KLog.info(TAG, "onButtonClick:$positive")
    }

    // 检查是否可注册的回调
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onCheckRegisterResult(event: ILoginModel.CheckRegisterEvent) {
        // Shown only in the test environment.
        if (ArkValue.isTestEnv()) {
            ToastUtil.showToast("onCheckRegisterResult:${event.canRegister()}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound before the layout exists and unbound in onDestroy, so login success is caught for
        // the activity's whole life.
        ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().getLoginStateEntity().bind(onLoginSuccessObserver)
        hasStarted = 0
        overridePendingTransition(R.anim.login_page_push_enter_anim_translate, R.anim.disappear)
        setContentView(R.layout.activity_login)

        initView()

        bindLoginState()

        // 解析intent参数，确定展示的是哪个fragment
        val intent = intent
        // With no page number, the page is chosen by the async account query; otherwise it is
        // shown at once.
        if (!handleIntent(intent)) {
            startLoadingData()
        } else {
            showFragment(mCurrentTag)
        }
        // The helper service may be null, in which case the start report is skipped.
        ServiceCenter2.getService(ILoginHelper::class.java)?.reportLoginStart()
    }

    override fun onDestroy() {
        ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().getLoginStateEntity().unbind(onLoginSuccessObserver)
        super.onDestroy()
    }

    // 兼容后退时按键事件
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val currentLoginPage = findCurrentLoginPage()
        // The current page gets the key first; if it returns true the event is consumed and the
        // activity does not handle it.
        if (currentLoginPage?.onKeyDown(keyCode, event) == true) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 登录失败
     */
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLoginFail(fail: LoginFail) {
        // The loading flag is cleared before the filters below, so it also resets for failures the
        // page never sees.
        mIsLoading = false

        // 以下两种失败不交给当前页面处理
        if (fail.errorCode == 60043) {
            return
        }
        // Descriptions wrapped in angle brackets are filtered like the error code above.
        if (RegexUtil.isAngleBracketed(fail.description)) {
            return
        }
        val currentLoginPage = findCurrentLoginPage()
        currentLoginPage?.onLoginFail(fail)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLoginVerify(verify: ILoginModel.LoginVerify) {
        // A verify event with no strategies is ignored and leaves mIsLoading unchanged.
        if (verify.mStrategies.isEmpty()) {
            return
        }
        mIsLoading = false
        val currentLoginPage = findCurrentLoginPage()
        currentLoginPage?.onLoginVerify(verify)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Re-parses the extras and shows the page directly, with no account-list query even when
        // the page number is 0.
        intent ?: return
        handleIntent(intent)
        showFragment(mCurrentTag)
    }

    /**
     * FLAG_SECURE blocks screenshots and screen recording of this window while the password is
     * shown in plain text.
     */
    override fun onPasswordVisibleChange(visible: Boolean) {
        if (visible) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * The stored state is what later registrations receive.
     */
    override fun onPrivacyStatusChange(select: Boolean) {
        mCurrentUserPrivacyStatus = select

        for (status in mUserSecretStatus) {
            status.onPrivacyStatusChange(select)
        }
    }

    override fun onStop() {
        super.onStop()
        // Once the app is no longer in the foreground after stopping, a toast warns the user to
        // watch their account security.
        if (!BaseApp.isForeGround()) {
            ToastUtil.showToast("${getString(R.string.app_name)}进入到后台运行, 请注意账号安全")
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && firstFocus) {
            firstFocus = false
            DisplayTimeReporter.getInstance().addCurrentStartPath("onWindowFocusChanged", "LoginPage")
        }
    }

    /**
     * Syncs the new listener with the current consent state at once, so it never waits for the
     * next change.
     */
    override fun registerUserSecretStatus(userPrivacyStatus: UserPrivacyStatus) {
        mUserSecretStatus.add(userPrivacyStatus)
        userPrivacyStatus.onPrivacyStatusChange(mCurrentUserPrivacyStatus)
    }

    override fun setAcceptUserSecret(accept: Boolean) {
        findViewById<LoginAgreement>(R.id.agreement).setAcceptUserSecret(accept)
    }


    override fun showBottom() {
        mThirdLoginLayout.visibility = View.VISIBLE
        findViewById<LoginAgreement>(R.id.agreement).visibility = View.VISIBLE
    }

    /**
     * Reuses the fragment found by tag, or builds it with the intent extras and replaces the
     * container. Pages are not added to the back stack. Each page then sets the agreement view:
     * MOBILE_INPUT applies consent 400 ms later, and SELECT_LOGIN only hides the back button,
     * which no branch here shows again.
     */
    override fun showFragment(key: LoginPageEnum) {
        // activity状态已保存后不能再提交fragment事务
        if (hasStateSaved()) {
            KLog.error(TAG, "showFragment not work because activity has state saved")
            return
        }

        KLog.info(TAG, "showFragment:${key.name}")
        val manager = supportFragmentManager.beginTransaction()
        // The tag also serves as the fragment class name given to Fragment.instantiate.
        val tag = key.getTag()
        // 不添加动画效果
        var find = supportFragmentManager.findFragmentByTag(tag)
        if (find == null) {
            find = Fragment.instantiate(BaseApp.gContext, tag, intent.extras)
            manager.replace(findViewById<FrameLayout>(R.id.login_fragment_container).id, find, tag)
        }
        manager.show(find)
        manager.commitAllowingStateLoss()
        mCurrentTag = key
        when (key) {
            LoginPageEnum.ACCOUNT_INPUT -> {
                findViewById<LoginAgreement>(R.id.agreement).setMobilePrivacyVisibility(false)
                findViewById<LoginAgreement>(R.id.agreement).setAcceptUserSecret(true, true)
            }
            LoginPageEnum.ACCOUNT_DIRECT -> {
                findViewById<LoginAgreement>(R.id.agreement).setMobilePrivacyVisibility(false)
                findViewById<LoginAgreement>(R.id.agreement).setAcceptUserSecret(true, true)
            }
            LoginPageEnum.MOBILE_INPUT -> {
                findViewById<LoginAgreement>(R.id.agreement).setMobilePrivacyVisibility(false)
                ThreadUtils.runOnMainThread({
                    findViewById<LoginAgreement>(R.id.agreement).setAcceptUserSecret(
                        true,
                        true
                    )
                }, 400)
            }
            LoginPageEnum.MOBILE_DIRECT -> {
                findViewById<LoginAgreement>(R.id.agreement).setMobilePrivacyVisibility(true)
                findViewById<LoginAgreement>(R.id.agreement).setAcceptUserSecret(true, true)
            }
            LoginPageEnum.SELECT_LOGIN -> {
                mThirdLoginLayout.findViewById<ImageButton>(R.id.back_button).visibility = View.GONE
            }
        }
        refreshThirdLoginPageName()
    }

    override fun getMessageLifeCycle(): Int {
        return 5
    }

    /**
     * Asks the quick-login module for phone info: success shows MOBILE_DIRECT and failure shows
     * MOBILE_INPUT. Both are skipped once the activity is finishing or destroyed.
     */
    override fun showMobileLoginPage() {
        KLog.info(com.duowan.kiwi.loginui.impl.activity.LoginActivity.Companion.TAG, "loadStep2")
        mQuickLoginModule.getPhoneInfo(object : IQuickLoginModule.GetPhoneInfoListener {
            override fun onFail(json: JSONObject) {
                KLog.info(com.duowan.kiwi.loginui.impl.activity.LoginActivity.Companion.TAG, "loadStep2,getPhoneInfo fail");
                if (isFinishing || isActivityDestroyed) {
                    return
                }
                showFragment(LoginPageEnum.MOBILE_INPUT)
            }

            override fun onSuccess(securityPhone: String?) {
                KLog.info(com.duowan.kiwi.loginui.impl.activity.LoginActivity.Companion.TAG, "loadStep2,getPhoneInfo success");
                if (isFinishing || isActivityDestroyed) {
                    return
                }
                showFragment(LoginPageEnum.MOBILE_DIRECT)
            }


        })
    }

    /**
     * Removes only the first matching entry, so a listener registered twice stays once.
     */
    override fun unRegisterUserSecretStatus(userPrivacyStatus: UserPrivacyStatus) {
        mUserSecretStatus.remove(userPrivacyStatus)
    }
}
