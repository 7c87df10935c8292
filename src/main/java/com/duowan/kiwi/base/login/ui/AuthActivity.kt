/*
 * Runs the consent screen through which a calling app gets an authorization code for the signed-in
 * user, returned to it with setResult. onCreate waits briefly for Fresco, reads the client id and
 * package name from the launch Intent, and checkThirdAppInfo sends the caller's signing signature
 * to IAuthModule before showing the app's name and icon. onResume binds to login state: a
 * logged-out user is sent to LoginAndAuthActivity, and a logged-in user is loaded by
 * refreshLocalUserInfo. Once a uid is known, refreshAuthButton enables the button, whose click
 * requests a login code. onAuthSuccess returns that code, and most error paths end in
 * onAuthFail(Int, String), which sets a result and finishes.
 */
package com.duowan.kiwi.base.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.ui.KiwiBaseActivity
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.login.api.IAuthModule
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.ui.widget.CircleImageView
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.mtp.utils.Config
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.mtp.utils.StringUtils
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import app.core.AppUtils3
import app.core.AuthFailEvent
import app.core.AuthSuccessEvent
import app.core.ServiceCenter2
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashSet

class AuthActivity : KiwiBaseActivity() {
    val TAG = "kiwiauth"
    companion object {
        val PARAMS_CLIENT_ID = "client_id"

        val PARAMS_PACKAGE_NAME = "package_name"

        val PARAMS_AUTH_CODE = "auth_code"

        val PARAMS_AUTH_MESSAGE = "message"

        val PARAMS_UID = "uid"

        val PARAMS_HY_ID = "hy_id"

        val PARAMS_AVATAR_URL = "avatar_url"

        val PARAMS_NICK_NAME = "nickname"

        /**
         * Request code passed to startActivityForResult when LoginAndAuthActivity is opened;
         * onActivityResult handles the result without checking it.
         */
        val REQUEST_CODE = 1997

        /**
         * Result codes handed back to the caller through setResult: success is 1 and the failure
         * codes are negative. onActivityResult also passes any other resultCode from
         * LoginAndAuthActivity straight through.
         */
        val RESULT_CODE_SUCCESS = 1

        val RESULT_CODE_USER_CANCEL = -1

        val RESULT_CODE_SIGN_ERROR = -2

        val RESULT_CODE_UNDEFINE_ERROR = -3

        val RESULT_CODE_REQUEST_ERROR = -4

        val RESULT_CODE_NETWORK_ERROR = -5

    }

    lateinit var mAuthButton: TextView

    lateinit var mAvatar: CircleImageView

    lateinit var mHuyaId: TextView

    lateinit var mNickName: TextView

    var mScopeSet: HashSet<String> = HashSet()

    /**
     * Zero means no user is known yet. refreshAuthButton keeps the button disabled while it is
     * zero, and refreshUserInfoToView ignores a uid of zero.
     */
    var mCurrentUid: Long = 0

    lateinit var mPackageName: String

    lateinit var clientId: String

    /**
     * Set only after the server accepts the caller's client id, package and signature. Until then
     * refreshAuthButton leaves the loading overlay showing.
     */
    var appInfoChecked: Boolean = false

    lateinit var mLoading: View

    /**
     * Records a refreshAuthButton call made while the screen was not visible, so onResume can
     * replay it once acVisible is true again.
     */
    var needRefresh = false

    var acVisible = false

    /**
     * True when BaseApp.gStack reports an activity below this one at creation; when false,
     * onDestroy tears down the whole task.
     */
    var applicationRuning = false

    /**
     * Counts user-info fetch attempts and is never reset. Starting at 1, a null result retries
     * while the count is 3 or less, so 4 failed fetches in a row (counts 1 to 4) end in
     * onAuthFail.
     */
    var refreshUserTime = 1

    /**
     * Runs on the main thread. It marks the app as not in the foreground in Config, finishes every
     * activity in BaseApp.gStack, then starts ClearTasktivity with CLEAR_TASK plus NEW_TASK;
     * Android honours CLEAR_TASK only together with NEW_TASK.
     */
    private fun clearTask(context: Context) {
        BaseApp.runOnMainThread(Runnable {
            Config.getInstance(BaseApp.gContext).setBoolean("foreGround", false)
            BaseApp.gStack.finishAll()
            val intent = Intent()
            intent.setClassName(context, "com.duowan.kiwi.app.ClearTasktivity")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        })
    }

    /**
     * The checks run in order: a hidden screen defers the work, an unknown user disables the
     * button, and otherwise the button is enabled. Its click listener is replaced on every call.
     */
    private fun refreshAuthButton() {
        if (!acVisible) {
            needRefresh = true
            return
        }
        if (mCurrentUid == 0L) {
            mAuthButton.isEnabled = false
            return
        }
        mAuthButton.isEnabled = true
        // The loading overlay stays until both the app info check and a known user are in place,
        // whichever finishes last.
        if (appInfoChecked && mLoading != null) {
            mLoading.setVisibility(View.GONE)
        }
        mAuthButton.setOnClickListener(View.OnClickListener {

            // Disabled so a second tap cannot start another request while one is pending. It is
            // re-enabled only on success; every failure finishes the activity.
            mAuthButton.isEnabled = false
            val authAppCommonData = ServiceCenter2.getService(IAuthModule::class.java).getAuthAppCommonData(mCurrentUid)
            // The common auth data is logged only in debuggable builds; release builds log just
            // the uid.
            if (ArkValue.debuggable()) {
                KLog.info(TAG, "Auth click:" + "commonData:" + authAppCommonData + "|uid:" + mCurrentUid + "|")
            } else {
                KLog.info(TAG, "Auth click:" + "uid:" + mCurrentUid + "|")
            }
            // The callback may arrive on another thread, so its handling is posted to the main
            // thread before views or the result are touched.
            ServiceCenter2.getService(IAuthModule::class.java).getAuthLoginCode(authAppCommonData, clientId, ArrayList(),
                { res ->
                    ThreadUtils.runOnMainThread(Runnable {
                        try {
                            // A response code of 0 means success. A null response or any other
                            // code fails with RESULT_CODE_UNDEFINE_ERROR and the server message,
                            // or an empty string if there is none.
                            if (res != null && res.code == 0) {
                                var code = res.getData().code
                                onAuthSuccess(code)
                                KLog.info(TAG, "AuthSuccess" + ",uid:" + mCurrentUid + "")
                                mAuthButton.isEnabled = true
                                return@Runnable
                            } else {
                                onAuthFail(RESULT_CODE_UNDEFINE_ERROR, res?.msg ?: "")
                            }
                        } catch (e: Exception) {
                            // Any exception while reading the response, such as getData()
                            // throwing, is reported as RESULT_CODE_UNDEFINE_ERROR with the
                            // exception message.
                            KLog.error(TAG, "getAuthLoginCode,error:" + e.message)
                            onAuthFail(RESULT_CODE_UNDEFINE_ERROR, e.message ?: "")

                            return@Runnable
                        }
                    })
                })
        })
    }

    /**
     * Shows the caller's name and icon as returned by the server; the image listener ignores every
     * load event. The closing refreshAuthButton call is where the loading overlay can first be
     * hidden, since appInfoChecked is already true.
     */
    fun bindThirdAppInfo(appName: String, appIcon: String) {
        val textViewName = findViewById<TextView>(R.id.name)
        textViewName.text = appName
        ImageLoader.getInstance().displayImage(appIcon, findViewById<SimpleDraweeView>(R.id.iconImgNew), object : IImageLoaderStrategy.ImageLoadListener {
            override fun onLoadingCancelled(sourceUri: String?, reference: WeakReference<View?>?) {
            }

            override fun onLoadingComplete(sourceUri: String?, reference: WeakReference<View?>?, isPrefetch: Boolean) {
            }

            override fun onLoadingFailed(sourceUri: String?, reference: WeakReference<View?>?, cause: Throwable?, isPrefetch: Boolean) {
            }

            override fun onLoadingStarted(sourceUri: String?, reference: WeakReference<View?>?, isPrefetch: Boolean) {
            }

        })
        refreshAuthButton()
    }

    /**
     * Computes the signing signature of mPackageName locally and sends it with clientId to
     * getAuthAppInfo. The inner catch covers signature lookup failures, and the outer catch covers
     * anything getAuthAppInfo throws synchronously.
     */
    fun checkThirdAppInfo() {
        try {
            var signature = ""
            try {
                signature = AppUtils3.getRealSignature(this, mPackageName)
            } catch (e: Throwable) {
                KLog.error("authdebug", "get sign error:" + e.message)
                onAuthFail(RESULT_CODE_REQUEST_ERROR, "校验app信息错误")
                return
            }

            KLog.error(TAG, "sign:" + signature + "|package:" + mPackageName)
            ServiceCenter2.getService(IAuthModule::class.java).getAuthAppInfo(this, clientId, mPackageName, signature, object : IAuthModule.IAuthAppCallback {
                override fun onResponse(retData: IAuthModule.KiwiAuthAppInfoRes?) {
                    KLog.info(TAG, "getAuthAppInfo:" + "onResponse,code:" + retData?.code + "|data:" + retData?.data)
                    // A null response or a non-zero code means the server did not accept this
                    // client id, package and signature.
                    if (retData == null || retData.code != 0) {
                        onAuthFail(RESULT_CODE_SIGN_ERROR, "校验app信息错误")
                        return
                    }
                    // Set before posting to the main thread, so the refreshAuthButton call inside
                    // bindThirdAppInfo already sees it as true.
                    appInfoChecked = true
                    ThreadUtils.runOnMainThread(Runnable {
                        var appName = retData.getData().getAppName()
                        var appLogo = retData.getData().getAppLogo()
                        bindThirdAppInfo(appName, appLogo)
                    })
                }
            })
        } catch (e: Throwable) {
            onAuthFail(RESULT_CODE_REQUEST_ERROR, "校验app信息错误")
            KLog.error(TAG, "checkThirdAppInfo error:" + e.message)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        KLog.info(TAG, "onActivityResult")
        // A null Intent means the login screen closed without returning data. If the user is still
        // not logged in this counts as a cancel; otherwise the user info is reloaded only when the
        // logged-in uid differs from mCurrentUid, for example after switching accounts.
        if (data == null) {
            KLog.info(TAG, "onActivityResult data null")
            if (!ServiceCenter2.getService(ILoginModule::class.java).isLogin()) {
                KLog.info(TAG, "onActivityResult data null not login")
                onAuthFail(RESULT_CODE_USER_CANCEL, "取消登录")
            }
            mLoading.setVisibility(View.GONE)
            if (mCurrentUid != ServiceCenter2.getService(ILoginModule::class.java).getUid()) {
                refreshLocalUserInfo()
            }
            return
        }
        try {
            // A success result carries the user's fields. Missing strings become "" and a missing
            // uid becomes 0, which refreshUserInfoToView ignores.
            if (resultCode == AuthActivity.RESULT_CODE_SUCCESS) {
                val uid = data.getLongExtra(PARAMS_UID, 0)
                val huyaId = data.getStringExtra(PARAMS_HY_ID) ?: ""
                val nickName = data.getStringExtra(PARAMS_NICK_NAME) ?: ""
                val avatarUrl = data.getStringExtra(PARAMS_AVATAR_URL) ?: ""
                refreshUserInfoToView(uid, huyaId, nickName, avatarUrl)
            } else {
                // Any other result code from the login screen is forwarded to the caller
                // unchanged, with an empty message.
                onAuthFail(resultCode, "")
            }
        } catch (e: Exception) {

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Event-bus handler that only shows a toast, adding the event message in test environments. It
     * neither sets a result nor finishes.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onAuthFail(event: AuthFailEvent) {
        KLog.info(TAG, "onAuthFail")
        if (ArkValue.isTestEnv()) {
            ToastUtil.showToast("授权失败请重试 test info:" + event.message)
        } else {
            ToastUtil.showToast("授权失败请重试")
        }

    }

    /**
     * Event-bus handler that takes the user fields from the event and updates the view the same
     * way a successful login result does.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onAuthSucc(event: AuthSuccessEvent) {
        KLog.info(TAG, "onAuthSucc")
        var uid = event.uid
        var nickName = event.nickName
        var avatarUrl = event.avatarUrl
        var huyaId = event.hyId
        refreshUserInfoToView(uid, huyaId, nickName, avatarUrl)
    }

    /**
     * An empty or null code becomes a failure. Otherwise the code goes back to the caller under
     * PARAMS_AUTH_CODE with RESULT_CODE_SUCCESS, and the activity finishes.
     */
    fun onAuthSuccess(authCode: String) {
        if (ArkValue.debuggable()) {
            KLog.info(TAG, "onAuthSuccess:" + authCode)
        }
        if (StringUtils.isNullOrEmpty(authCode)) {
            onAuthFail(RESULT_CODE_UNDEFINE_ERROR, "code null")
            return
        }
        var intent = Intent()
        intent.putExtra(PARAMS_AUTH_CODE, authCode)
        setResult(RESULT_CODE_SUCCESS, intent)
        finish()
    }

    /**
     * Back is reported to the caller as a user cancel. super is not called, so onAuthFail's finish
     * closes the screen.
     */
    override fun onBackPressed() {
        onAuthFail(RESULT_CODE_USER_CANCEL, "取消登录")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applicationRuning = BaseApp.gStack.getBelowActivity(1) != null
        // Give Fresco a short while to finish initializing before inflating the layout
        var flag = false
        if (Fresco.hasBeenInitialized()) {
            flag = true
        }
        // Polls at most 10 times with a 200 ms sleep each, about 2 seconds on the main thread. The
        // layout is inflated even if Fresco never reports ready.
        var waitTime = 10
        while (!flag && waitTime > 0) {
            KLog.info(TAG, "waiting:" + waitTime)
            Thread.sleep(200)
            if (Fresco.hasBeenInitialized()) {
                flag = true
            }
            waitTime--
        }
        setContentView(R.layout.activity_third_party_authorization)
        // With no network, the error is sent 1500 ms later so the toast can be seen. Returning
        // here leaves the views unbound, which onResume detects through mAuthButton.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(R.string.network_unavailable)
            ThreadUtils.runOnMainThread(Runnable {
                onAuthFail(RESULT_CODE_NETWORK_ERROR, "无网络")
            } ,1500L)
            return
        }
        ServiceCenter2.startService(ILoginModule::class.java)
        mAuthButton = findViewById(R.id.auth)
        mAvatar = findViewById(R.id.user_icon)
        mHuyaId = findViewById(R.id.hy_id)
        mNickName = findViewById(R.id.user_nickname)
        mLoading = findViewById(R.id.loading)
        val data = intent.data
        // The client id and package are read from the Intent's data URI; without a URI there is
        // nothing to check.
        if (data == null) {
            onAuthFail(RESULT_CODE_REQUEST_ERROR, "url null")
            return
        }
        // A missing client_id becomes "", and it is still sent to the server check.
        clientId = data.getQueryParameter(PARAMS_CLIENT_ID) ?: ""
        // callingActivity is set only when the caller used startActivityForResult, and its package
        // is preferred over the package_name query parameter. If neither is present, the request
        // fails.
        mPackageName = callingActivity?.getPackageName()
                ?: data.getQueryParameter(PARAMS_PACKAGE_NAME)
                ?: run {
                    onAuthFail(RESULT_CODE_REQUEST_ERROR, "package null")
                    return
                }
        if (ArkValue.debuggable()) {
            KLog.error(TAG, "clientID:" + clientId + "|package:" + mPackageName)
        }
        checkThirdAppInfo()
        KLog.info(TAG, "isApplicationRuning:" + applicationRuning)
        // Tapping the top navigation bar cancels with RESULT_CODE_USER_CANCEL.
        findViewById<View>(R.id.rl_top_navigation).setOnClickListener {
            onAuthFail(RESULT_CODE_USER_CANCEL, "cancel")
        }

        findViewById<View>(R.id.la_sp_switch_relogin).setOnClickListener {
            startLoginOnlyAuth()
        }

    }

    override fun onDestroy() {
        // If this screen was launched with nothing beneath it, the task is cleared on exit so no
        // other app screen is left behind.
        if (!applicationRuning) {
            clearTask(this)
        }
        super.onDestroy()
    }

    override fun onPause() {
        // Cleared before anything else, so refreshAuthButton calls made while paused are deferred.
        // The login-state binding is dropped here and made again in onResume.
        acVisible = false
        super.onPause()
        ServiceCenter2.getService(ILoginModule::class.java).unBindLoginState(this)
    }

    override fun onResume() {
        super.onResume()
        // The views are not bound when onCreate returned early for lack of network, so binding to
        // login state is skipped.
        if (!this::mAuthButton.isInitialized) {
            return
        }
        acVisible = true
        if (needRefresh) {
            refreshAuthButton()
            needRefresh = false
        }
        ServiceCenter2.getService(ILoginModule::class.java).bindLoginState(this, object : ViewBinder<AuthActivity, EventLogin.LoginState>() {
            var firstTime = true
            // Evaluated once when binding: if a user is already logged in and known, the LoggedIn
            // state is not reloaded.
            var needIgnore = ServiceCenter2.getService(ILoginModule::class.java).isLogin() && mCurrentUid != 0L

            override fun bindView(view: AuthActivity?, state: EventLogin.LoginState?): Boolean {
                when (state) {
                    EventLogin.LoginState.NoLogin -> {
                        // While auto-login is running, the activity waits for the next state.
                        // Otherwise the login screen opens only when this screen is visible.
                        if (ServiceCenter2.getService(ILoginModule::class.java).isAutoLogging()) {
                            KLog.info(TAG, " Login status autoLogging ")
                        } else {
                            KLog.info(TAG, " Login status NoLogin")
                            if (acVisible) {
                                startLoginForLoginAndAuth()
                            }
                        }
                    }
                    EventLogin.LoginState.Logining -> {
                        KLog.info(TAG, " Login status Logining")
                    }
                    EventLogin.LoginState.LoggedIn -> {
                        firstTime = false
                        KLog.info(TAG, " Login status LoggedIn")
                        if (!needIgnore) {
                            refreshLocalUserInfo()
                        }
                    }
                    else -> {
                    }
                }
                return true
            }
        })
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Opens LoginAndAuthActivity with auth status 2 and shows the loading overlay. A null result
     * or the later user refresh hides it again.
     */
    private fun startLoginForLoginAndAuth() {
        KLog.info(TAG, "startLoginForLoginAndAuth")
        val intent = Intent(this, LoginAndAuthActivity::class.java)
        intent.putExtra(ILoginPage.PARAMS_AUTH_STATUS, 2)
        startActivityForResult(intent, REQUEST_CODE)
        mLoading.setVisibility(View.VISIBLE)
    }

    /**
     * Same as startLoginForLoginAndAuth but with auth status 3; it is triggered from the relogin
     * switch.
     */
    private fun startLoginOnlyAuth() {
        KLog.info(TAG, "startLoginOnlyAuth")
        val intent = Intent(this, LoginAndAuthActivity::class.java)
        intent.putExtra(ILoginPage.PARAMS_AUTH_STATUS, 3)
        startActivityForResult(intent, REQUEST_CODE)
        mLoading.setVisibility(View.VISIBLE)
    }

    fun refreshLocalUserInfo() {
        // When logged in, it stores the uid and fetches user info asynchronously; when logged out,
        // a uid of 0 disables the button. The refreshAuthButton at the end runs before the fetch
        // returns, with the new uid already set.
        synchronized(this@AuthActivity) {
            var loginModule = ServiceCenter2.getService(ILoginModule::class.java)
            if (loginModule.isLogin()) {
                mCurrentUid = loginModule.getUid()
                ServiceCenter2.getService(IUserInfoModule::class.java).getOhterUserInfo(mCurrentUid) { baseUserInfo ->
                    if (baseUserInfo == null) {
                        if (refreshUserTime > 3) {
                            onAuthFail(RESULT_CODE_NETWORK_ERROR, "获取用户信息失败")
                        } else {
                            refreshUserTime++
                            ThreadUtils.runOnMainThread(Runnable { refreshLocalUserInfo() })
                        }
                        return@getOhterUserInfo
                    }
                    refreshUserInfoToView(mCurrentUid,
                            baseUserInfo.sHuyaId ?: "",
                            baseUserInfo.sNickName ?: "",
                            baseUserInfo.sAvatarUrl ?: "")
                }
            } else {
                mCurrentUid = 0
            }
            refreshAuthButton()
        }
    }

    /**
     * A uid of 0 leaves the view unchanged. Otherwise the user fields are shown, the avatar load
     * ignores its events, and the button state is refreshed.
     */
    fun refreshUserInfoToView(uid: Long, huyaId: String, nickName: String, avatarUrl: String) {
        KLog.info(TAG, "refresh userinfo:" + uid)
        if (uid == 0L) {
            return
        }
        mCurrentUid = uid
        mHuyaId.text = huyaId
        mNickName.text = nickName
        ImageLoader.getInstance().displayImage(avatarUrl, mAvatar, object : IImageLoaderStrategy.ImageLoadListener {
            override fun onLoadingCancelled(sourceUri: String?, reference: WeakReference<View?>?) {
            }

            override fun onLoadingComplete(sourceUri: String?, reference: WeakReference<View?>?, isPrefetch: Boolean) {
            }

            override fun onLoadingFailed(sourceUri: String?, reference: WeakReference<View?>?, cause: Throwable?, isPrefetch: Boolean) {
            }

            override fun onLoadingStarted(sourceUri: String?, reference: WeakReference<View?>?, isPrefetch: Boolean) {
            }

        })
        refreshAuthButton()
    }

    /**
     * Common exit for failures: the message goes under PARAMS_AUTH_MESSAGE, errorCode becomes the
     * result code, and the activity finishes.
     */
    fun onAuthFail(errorCode: Int, message: String) {
        KLog.error(TAG, "onAuthFail:" + message)
        val intent = Intent()
        intent.putExtra(AuthActivity.PARAMS_AUTH_MESSAGE, message)
        setResult(errorCode, intent)
        finish()
    }
}
