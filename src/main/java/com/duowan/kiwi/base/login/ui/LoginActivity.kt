/*
 * Hosts the login screen, choosing which login page fragment to show and keeping the shared bottom
 * area (third-party login row and user agreement) in step with that page. On creation it either
 * opens the page named by the intent or runs an automatic chain: saved accounts first, then a
 * phone-number lookup, then the manual mobile input page. Login progress arrives both through a
 * bound login-state observer and through subscribed login events; each path drives the progress
 * dialog via mIsLoading and forwards results to the current page fragment. The privacy-consent
 * choice is held here and pushed to every registered UserPrivacyStatus listener. On finish it
 * cancels an unfinished login and, for the pitaya variant, either runs the login-success callback
 * or opens the homepage.
 */
package com.duowan.kiwi.base.login.ui

import android.app.Activity
import android.app.AlarmManager
import android.app.Fragment
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView

import com.duowan.ark.app.BaseApp
import com.dallevex.mtp.utils.Config
import com.dallevex.mtp.utils.FP
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.ui.KiwiBaseActivity
import com.duowan.kiwi.base.login.R
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.api.IQuickLoginModule
import com.duowan.kiwi.base.login.data.ILoginModel
import com.duowan.kiwi.base.login.data.UserAccount
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.base.login.ui.pages.BaseLoginPages
import com.duowan.kiwi.base.login.ui.widget.ThirdLoginLayout
import com.duowan.kiwi.base.login.utils.UserPrivacyHelper
import com.duowan.kiwi.base.login.view.LoginAgreement
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.base.report.generalinterface.IReportModule
import com.umeng.socialize.UMShareAPI

import de.greenrobot.event.ThreadMode

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.properties.Delegates

import ryxq.EnvConfig
import ryxq.KeyboardUtil
import ryxq.LifeCycleCallback
import ryxq.LoginErrorHelper
import ryxq.LoginHelper
import ryxq.LoginStatistics
import ryxq.Route
import app.core.ServiceCenter2
import de.greenrobot.event.Subscribe
import ryxq.ThirdLoginHelper
import ryxq.TimeOutProgressDialogProxy
import com.duowan.biz.util.ToastUtil

@Route(path = "login/newLoginPage")
class LoginActivity : KiwiBaseActivity(), UserPrivacyStatus, UserPrivacyHelper.UserPrivacyDialogCallBack {

    /**
     * Set only by parseIntent, which must run before observeLoginState can report a LoggedIn
     * state; an empty or missing "reportType" extra becomes "normal".
     */
    private lateinit var mReportType: String
    private val mLoginModule = ServiceCenter2.getService(ILoginComponent::class.java).loginModule
    private val mQuickLoginModule = ServiceCenter2.getService(IQuickLoginModule::class.java)
    private var mCurrentTag: LoginPageEnum = LoginPageEnum.ACCOUNT_INPUT
    /**
     * Starting consent value, read from dynamic config with a default of true; later replaced by
     * onPrivacyStatusChange and handed to each listener as it registers.
     */
    var mCurrentUserPrivacyStatus: Boolean = ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("key_user_secret_check", true)
    /**
     * The observer runs on every assignment, even when the value does not change, so setting false
     * again calls closeProDialog again; the proxy is created in initView, which must run before
     * the first assignment.
     */
    var mIsLoading: Boolean by Delegates.observable(false) { _, old, new ->
        if (new) {
            mTimeOutProgressDialogProxy.startProDialog()
        } else {
            mTimeOutProgressDialogProxy.closeProDialog()
        }
    }
    private lateinit var mTimeOutProgressDialogProxy: TimeOutProgressDialogProxy

    /**
     * Listeners told about every consent change; cleared in onDestroy.
     */
    private val mUserSecretStatus = ArrayList<UserPrivacyStatus>()

    override fun getMessageLifeCycle(): Int {
        return 5
    }

    companion object {
        private const val TAG = "LoginActivity"
        @JvmField
        var hasStarted = 0
    }

    /**
     * Starts a separate activity in a new, cleared task, so the current task's activities are
     * removed.
     */
    private fun clearTask(context: Context) {
        val intent = Intent()
        intent.setClassName(context, "com.dallevex.pitaya.util.ClearTasktivity")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Sets the page and report type from the intent and returns whether a page was requested
     * explicitly. Example: extra 1 gives MOBILE_INPUT and true; 2 gives ACCOUNT_INPUT and true; a
     * missing extra reads as 0 and gives ACCOUNT_INPUT and false, which sends onCreate to
     * autoLoginAccount.
     */
    private fun parseIntent(intent: Intent): Boolean {
        val pageID = intent.getIntExtra("intent_key_page_num", 0)
        mCurrentTag = if (1 == pageID) {
            LoginPageEnum.MOBILE_INPUT
        } else {
            LoginPageEnum.ACCOUNT_INPUT
        }
        val reportType = intent.getStringExtra("reportType")
        mReportType = if (FP.empty(reportType)) "normal" else reportType
        return pageID != 0
    }

    /**
     * The binding is tied to this activity's lifecycle manager; each callback returns true, and
     * any state other than LoggedIn or Logining turns the progress dialog off.
     */
    private fun observeLoginState() {
        mLifeCycleManager.bind(this as LoginActivity?, mLoginModule.loginStateEntity,
                object : LifeCycleCallback<LoginActivity, EventLogin.LoginState>() {
                    override fun onChanged(loginActivity: LoginActivity?, loginState: EventLogin.LoginState?): Boolean {
                        KLog.info(TAG, "login state:" + loginState)
                        when (loginState) {
                            EventLogin.LoginState.LoggedIn -> {
                                mIsLoading = false
                                setResult(Activity.RESULT_OK)
                                // Reports the login with mReportType, which is why parseIntent has
                                // to run first.
                                ServiceCenter2.getService(IReportModule::class.java).event("GreenBarrageLogin", mReportType)
                                finish()
                                return true
                            }
                            EventLogin.LoginState.Logining -> {
                                mIsLoading = true
                                return true
                            }
                        }
                        mIsLoading = false
                        return true
                    }
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hasStarted = 0
        //过场动画
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.not_change)
        //初始化
        setContentView(R.layout.activity_new_login)
        // initView runs before observeLoginState because the state callback sets mIsLoading, which
        // needs the progress dialog proxy built in initView.
        initView()

        observeLoginState()
        val intent = getIntent()
        if (parseIntent(intent)) {
            showFragment(mCurrentTag)
        } else {
            autoLoginAccount()
        }

        LoginStatistics.onLoginPageCreate()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent ?: return
        // Unlike onCreate, a new intent always shows the parsed page directly and never starts the
        // automatic account lookup.
        parseIntent(intent)
        showFragment(mCurrentTag)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each third-party login path gets the result; the order of these three calls is kept as
        // it stands.
        ThirdLoginHelper.onActivityResult()
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        mLoginModule.onThirdLoginActivityResult(requestCode, resultCode, data)
    }

    override fun finish() {
        // Closes the progress dialog before the activity goes away.
        mIsLoading = false
        //只有未登录时，退出登录界面才调用
        if (!mLoginModule.isLogin) {
            mLoginModule.cancelLogin()

            //只有pitaya才需要处理
            if (ServiceCenter2.getService(ILoginComponent::class.java).pitaya()) {
                // Clearing the task is posted 10 ms later, after this finish call has returned.
                BaseApp.runOnMainThreadDelayed(Runnable {
                    clearTask(BaseApp.gContext)
                }, 10)
            }
        } else {
            KLog.info(TAG, "finish login " + hashCode())
        }

        // Runs before super.finish, while the login state can still be checked.
        handleStartFromThis()
        super.finish()
        val window: Window = getWindow()
        KeyboardUtil.hideKeyboard(window.decorView)
        overridePendingTransition(0, R.anim.slide_out_bottom)
    }

    private fun handleStartFromThis() {
        // All three conditions must hold: logged in, pitaya variant, and no earlier run since the
        // last onCreate.
        if (mLoginModule.isLogin && ServiceCenter2.getService(ILoginComponent::class.java).pitaya() && 0 == hasStarted) {
            KLog.info(TAG, "${hashCode()} startFromThis  hasStarted=${hasStarted}")
            ++hasStarted
            if (ServiceCenter2.getService(ILoginComponent::class.java).loginModule.loginSuccessCallback != null) {
                ServiceCenter2.getService(ILoginComponent::class.java).loginModule.loginSuccessCallback.run()
            } else {
                // Without a success callback the homepage is opened, unless a SplashActivity is on
                // the activity stack.
                if (!BaseApp.gStack.hasActivityMatching("SplashActivity")) {
                    RouterHelper.homepage(BaseApp.gContext, false)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLoginSuccess(success: EventLogin.LoginSuccess) {
        // Notifies the helper and the current page, then closes with RESULT_OK; the login-state
        // observer may call finish too, and handleStartFromThis guards against a second run.
        LoginHelper.onLoginSuccess(this)

        val loginFragment = getCurrentLoginPage()
        loginFragment?.onLoginSuccess()
        mIsLoading = false
        setResult(Activity.RESULT_OK)
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLoginFail(failed: EventLogin.LoginFail) {
        mIsLoading = false

        // Error code 60043 only stops the progress dialog and is not passed to the page.
        if (failed.errorCode == 60043) {
            return
        }

        // 特殊情况
        if (LoginErrorHelper.isSpecialError(failed.description)) {
            return
        }

        val loginFragment = getCurrentLoginPage()
        loginFragment?.onLoginFail(failed)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLoginVerify(verify: ILoginModel.LoginVerify) {
        // With no verification strategies the event is ignored and the progress dialog stays as it
        // is.
        if (verify.mStrategies.isEmpty()) {
            return
        }
        mIsLoading = false

        val loginFragment = getCurrentLoginPage()
        loginFragment?.onLoginVerify(verify)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val loginFragment = getCurrentLoginPage()
        // The current page gets the key first; only if it does not return true does the default
        // handling run.
        return if (loginFragment?.onKeyDown(keyCode, event) == true) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    private fun initView() {
        // On either cancel by the user or timeout the login is logged out; the timeout toast
        // appears only while the activity is resumed, while the cancel toast always shows.
        mTimeOutProgressDialogProxy = TimeOutProgressDialogProxy(this, getString(R.string.logining)) { isCancelByUser ->
            if (isCancelByUser) {
                mLoginModule.logOut()
                ToastUtil.showToast(R.string.login_cancel)
            } else {
                mLoginModule.logOut()
                if (isActivityResumed) {
                    ToastUtil.showToast(R.string.login_timeout)
                }
            }
        }
        findViewById<FrameLayout>(R.id.mCloseBtn).setOnClickListener {
            finish()
        }

        // The debug button steps through pages in the order given by getNextPage.
        findViewById<TextView>(R.id.mDebugBtn).visibility = if (EnvConfig.isDebugEntryEnabled()) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.mDebugBtn).setOnClickListener {
            showFragment(mCurrentTag.getNextPage())
        }

        findViewById<CheckBox>(R.id.mTestEnv).visibility = if (EnvConfig.canSwitchTestEnv()) {
            findViewById<CheckBox>(R.id.mTestEnv).isChecked = EnvConfig.isTestEnv()
            findViewById<CheckBox>(R.id.mTestEnv).setOnCheckedChangeListener { buttonView, isChecked ->
                EnvConfig.setTestEnv(isChecked)
                // Switching environment restarts the whole app 300 ms after the change, through
                // restart.
                BaseApp.runOnMainThreadDelayed(Runnable { restart() }, 300)
            }
            View.VISIBLE
        } else {
            View.GONE
        }

        findViewById<ThirdLoginLayout>(R.id.mThirdLoginLayout).initThirdLogin(this, this)
        findViewById<ThirdLoginLayout>(R.id.mThirdLoginLayout).let {
            // Registration also pushes the current consent value into the layout at once.
            registerUserSecretStatus(it)
        }
        val onPreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val closeBtn = findViewById<FrameLayout>(R.id.mCloseBtn)
                val closeBtnHeight = closeBtn.height
                val ratio = 0.1

                // Top padding brings the fragment area down to 10% of the long screen side,
                // counted below the close button. Example: long side 1920 and button height 100
                // give 192 - 100 = 92 px; if the button is 200 px tall the result is negative and
                // padding becomes 0.
                val padding = (EnvConfig.longSide * ratio) - closeBtnHeight
                KLog.debug("LoginActivity", "predraw:long side:${EnvConfig.longSide} close btn height:$closeBtnHeight,padding top:$padding")

                findViewById<FrameLayout>(R.id.mFragmentContainer).run {
                    setPadding(0, if (padding > 0) padding.toInt() else 0, 0, 0)
                }


                findViewById<FrameLayout>(R.id.mCloseBtn).also {
                    // The listener removes itself after the first pass, so padding is computed
                    // once when the button height is first known.
                    it.viewTreeObserver.removeOnPreDrawListener(this)
                }
                return true
            }
        }

        findViewById<FrameLayout>(R.id.mCloseBtn).also {
            it.viewTreeObserver.addOnPreDrawListener(onPreDrawListener)
        }

        // 用户协议
        findViewById<LoginAgreement>(R.id.mLoginAgreement).setUserPrivacyStatus(this)
    }

    fun showFragment(key: LoginPageEnum) {
        // After state is saved the page is not changed and mCurrentTag is kept as it was.
        if (hasStateSaved()) {
            KLog.error(TAG, "showFragment not work because activity has state saved")
            return
        }
        KLog.info(TAG, "showFragment:${key.name}")
        val manager = fragmentManager
        val transaction = manager.beginTransaction()
        val name = key.getFragmentClassName()
        // Fragments are found by class-name tag; a new one is created from the activity's intent
        // extras and replaces the container contents, while an existing one is only shown again.
        var fragment = manager.findFragmentByTag(name)
        if (fragment == null) {
            fragment = Fragment.instantiate(BaseApp.gContext, name, intent.extras)
            transaction.replace(findViewById<FrameLayout>(R.id.mFragmentContainer).id, fragment, name)
        }
        transaction.show(fragment)
        // Committed allowing state loss, though the hasStateSaved check above already returns
        // early in that case.
        transaction.commitAllowingStateLoss()

        // The tag is updated before the agreement setup and updateReportPageName, which both
        // depend on it.
        mCurrentTag = key
        when (key) {
            LoginPageEnum.ACCOUNT_DIRECT -> {
                findViewById<LoginAgreement>(R.id.mLoginAgreement).setMobilePrivacyVisibility(false)
            }
            LoginPageEnum.ACCOUNT_INPUT -> {
                findViewById<LoginAgreement>(R.id.mLoginAgreement).setMobilePrivacyVisibility(false)
                findViewById<LoginAgreement>(R.id.mLoginAgreement).setAcceptUserSecret(true)
            }
            LoginPageEnum.MOBILE_DIRECT -> {
                findViewById<LoginAgreement>(R.id.mLoginAgreement).setMobilePrivacyVisibility(true)
                // On the SIM page the agreement tick comes from dynamic config, ticked by default;
                // ACCOUNT_DIRECT leaves the tick unchanged.
                findViewById<LoginAgreement>(R.id.mLoginAgreement).setAcceptUserSecret(ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("key_privacy_default_tick_in_phone_direct_page", true))
            }
            LoginPageEnum.MOBILE_INPUT -> {
                findViewById<LoginAgreement>(R.id.mLoginAgreement).setMobilePrivacyVisibility(false)
                // On the code input page the tick is set through ThreadUtils with 400, not at
                // once.
                ThreadUtils.runOnMainThread(Runnable { findViewById<LoginAgreement>(R.id.mLoginAgreement).setAcceptUserSecret(true) }, 400)
            }
        }
        updateReportPageName()
    }

    fun showBottom() {
        findViewById<ThirdLoginLayout>(R.id.mThirdLoginLayout).visibility = View.VISIBLE
        findViewById<LoginAgreement>(R.id.mLoginAgreement).visibility = View.VISIBLE
    }

    fun hideBottom() {
        findViewById<ThirdLoginLayout>(R.id.mThirdLoginLayout).visibility = View.GONE
        findViewById<LoginAgreement>(R.id.mLoginAgreement).visibility = View.GONE
    }

    private fun getCurrentLoginPage(): BaseLoginPages? {
        // Takes whatever fragment is in the container; any fragment that is not a BaseLoginPages
        // gives null, and callers then skip the page callback.
        val fragment = fragmentManager.findFragmentById(R.id.mFragmentContainer)
        return fragment as? BaseLoginPages
    }

    private fun autoLoginAccount() {
        //账号->手机号信息->手机号登录输入
        KLog.info(TAG, "startLoadingData")
        val loginInfo = mLoginModule.lastLoginInfo
        mLoginModule.queryAccountListAsync(object : EventLogin.QueryAccountListCallBack {
            override fun onAccountListLoaded(list: List<UserAccount>) {
                KLog.info(TAG, "queryAccountListAsync done")
                // The lookup is asynchronous, so a result that comes back after the activity is
                // closing is dropped.
                if (isFinishing || isActivityDestroyed) {
                    return
                }
                if (FP.empty(list)) {
                    loadPhoneInfo()
                    return
                }
                //有账号,判断最后登录账号状态
                var target = list.firstOrNull { it -> it.uid == loginInfo.uid }
                if (null == target) {
                    target = list.firstOrNull { it -> it.uid > 0 }
                }
                if (null == target) {
                    loadPhoneInfo()
                    return
                }
                showFragment(LoginPageEnum.ACCOUNT_DIRECT)
            }
        })
    }

    private fun loadPhoneInfo() {
        KLog.info(TAG, "loadStep2")
        // Success opens the SIM page and failure the manual code input page; neither changes the
        // page once the activity is closing.
        mQuickLoginModule.getPhoneInfo(object : IQuickLoginModule.GetPhoneInfoListener {
            override fun onSuccess(string: String?) {
                KLog.info(TAG, "loadStep2,getPhoneInfo success")
                if (isFinishing || isActivityDestroyed) {
                    return
                }
                showFragment(LoginPageEnum.MOBILE_DIRECT)
            }

            override fun onFail() {
                KLog.info(TAG, "loadStep2,getPhoneInfo fail")
                if (isFinishing || isActivityDestroyed) {
                    return
                }
                showFragment(LoginPageEnum.MOBILE_INPUT)
            }
        })
    }

    private fun updateReportPageName() {
        // Maps every page to the name the third-party login row reports.
        val name = when (mCurrentTag) {
            LoginPageEnum.ACCOUNT_INPUT -> {
                "PagePassword"
            }
            LoginPageEnum.ACCOUNT_DIRECT -> {
                "PageHistory"
            }
            LoginPageEnum.MOBILE_INPUT -> {
                "PageVerificationCode"
            }
            LoginPageEnum.MOBILE_DIRECT -> {
                "PageSimCard"
            }
        }

        findViewById<ThirdLoginLayout>(R.id.mThirdLoginLayout).setCurrentReportPageName(name)
    }

    override fun onPrivacyStatusChange(select: Boolean) {
        // Stores the new choice so that listeners registering later get it too.
        mCurrentUserPrivacyStatus = select
        mUserSecretStatus.forEach {
            it.onPrivacyStatusChange(select)
        }
    }

    fun registerUserSecretStatus(userPrivacyStatus: UserPrivacyStatus) {
        mUserSecretStatus.add(userPrivacyStatus)
        // A new listener gets the current value right away rather than waiting for the next
        // change.
        userPrivacyStatus.onPrivacyStatusChange(mCurrentUserPrivacyStatus)
    }

    fun unRegisterUserSecretStatus(userPrivacyStatus: UserPrivacyStatus) {
        mUserSecretStatus.remove(userPrivacyStatus)
    }

    override fun setAcceptUserSecret(acceptUserSecret: Boolean) {
        findViewById<LoginAgreement>(R.id.mLoginAgreement).setAcceptUserSecret(acceptUserSecret)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onCheckRegisterResult(result: ILoginModel.CheckRegisterEvent) {
        if (EnvConfig.isTestEnv()) {
            ToastUtil.showDebugToast("onCheckRegisterResult:${result.canRegister()}")
        }
        findViewById<LoginAgreement>(R.id.mLoginAgreement)?.run {
            // The agreement ends up ticked only when the result says registration is not possible;
            // canRegister true clears the tick.
            setAcceptUserSecret(!result.canRegister())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears after super.onDestroy, dropping references to the registered listeners.
        mUserSecretStatus.clear()
    }

    fun restart() {
        KLog.info(TAG, "restart")
        val ctx = BaseApp.gContext
        val intent = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)

        // The launcher intent is fired by an alarm one second from now, after leaveApp has closed
        // all activities and cleared the task.
        val restartIntent = PendingIntent.getActivity(ctx, 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK)
        val mgr = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(1), restartIntent) // 1秒钟后重启应用

        leaveApp()
    }

    fun leaveApp() {
        // Run on the main thread: it marks the app as not in the foreground in Config, finishes
        // every stacked activity, then clears the task.
        BaseApp.runOnMainThread(Runnable {
            KLog.info(TAG, "leaveApp enter")
            Config.getInstance(BaseApp.gContext).setBoolean("foreGround", false)
            BaseApp.gStack.finishAll()
            clearTask(BaseApp.gContext)
            KLog.info(TAG, "leaveApp done")
        })
    }
}
