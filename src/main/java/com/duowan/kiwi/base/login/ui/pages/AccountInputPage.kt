/*
 * Drives the username and password login page, a small state machine in which the login callbacks
 * and bus events move mCurrentState between a plain form, a picture-code check, a mobile-token
 * check, an SMS dialog and an error display. Each transition hides the stateful views, shows the
 * ones the new state needs and attaches a fresh ViewClickProxy listener to the login button, so
 * what a tap does depends on the last state entered. Saved accounts load asynchronously in
 * requestData, are filtered to YY accounts and capped at five, then fill the username field and
 * put FAKE_PASSWORD in the password field. login() turns FAKE_PASSWORD back into the stored
 * password of the matching saved account before calling the login module. The text and focus
 * watchers are installed in onLoadFinish, only after the first fill, so that fill does not reset
 * the state or clear the password.
 */
package com.duowan.kiwi.base.login.ui.pages

import android.content.DialogInterface
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.duowan.ark.app.BaseApp
import com.dallevex.mtp.utils.FP
import com.duowan.ark.util.KLog
import com.dallevex.mtp.utils.NetworkUtils
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.base.login.R
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.api.IQuickLoginModule
import com.duowan.kiwi.base.login.data.ILoginModel
import com.duowan.kiwi.base.login.data.LoginInfoBuilder
import com.duowan.kiwi.base.login.data.UserAccount
import com.duowan.kiwi.base.login.data.VerifyStrategy
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.base.login.ui.LoginPageEnum
import com.duowan.kiwi.base.login.ui.pages.AccountInputPage.Companion.AccountInputPageState.*
import com.duowan.kiwi.base.login.utils.UserPrivacyHelper
import com.duowan.kiwi.common.event.Event_Web
import com.duowan.kiwi.ui.ViewClickProxy
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.duowan.base.report.generalinterface.IReportModule
import com.facebook.drawee.view.SimpleDraweeView
import com.brisaria.login.LoginInfo
import de.greenrobot.event.ThreadMode
import com.duowan.kiwi.loginui.impl.pages.AccountListAdapter
import ryxq.EventSubscriber
import ryxq.ForgetPasswordHelper
import ryxq.KeyboardHelper
import ryxq.RefreshPicCodeRequest
import app.core.ServiceCenter2
import ryxq.SmsVerifyDialogDismissEvent
import ryxq.SmsVerifyDialogHelper
import ryxq.ThirdAnalysis
import com.duowan.biz.util.ToastUtil
import ryxq.onTextChange
import java.util.ArrayList
import java.util.Locale
import kotlin.properties.Delegates

/**
 * 页面：账号密码输入界面
 *
 * - [onLoginVerify]
 *   - 无需验证 [AccountInputPageState#INIT]
 *   - 需要验证图片 [AccountInputPageState#VERIFY_PIC]
 *   - 需要验证图片但失败了 [AccountInputPageState#VERIFY_PIC_ERROR]
 *   - 需要验证token [AccountInputPageState#VERIFY_TOKEN]
 *     - 验证失败 [AccountInputPageState#VERIFY_TOKEN_ERROR]
 *   - 需要挑战到短信界面 [AccountInputPageState#VERIFY_SMS]
 * - [onLoginFail]
 *   - 账号密码错误 [AccountInputPageState#ERROR]
 * - [onLoginSuccess]
 */
class AccountInputPage : BaseLoginPages() {
    /**
     * Holds the log tag, the web quit source key, the placeholder password and the page states.
     */
    companion object {
        private const val TAG = "AccountInputPage"

        /**
         * 网页退出事件中表示密码登录的来源
         */
        private const val JS_QUIT_PW_LGN = "passwordLgn"

        /** 标志用户曾经保存过账号密码的fake password */
        private const val FAKE_PASSWORD = "^*%#)@^$"

        /**
         * NOT_INIT is the value until the first transition; reset() on its own changes views and
         * the button listener but leaves the state unchanged.
         */
        enum class AccountInputPageState {
            NOT_INIT,
            INIT,

            VERIFY_PIC,
            VERIFY_PIC_ERROR,

            VERIFY_TOKEN,
            VERIFY_TOKEN_ERROR,

            VERIFY_SMS,

            ERROR,
        }
    }

    /**
     * 状态机
     */
    private var mCurrentState by Delegates.observable(NOT_INIT) { _, oldValue, newValue ->
        KLog.debug(TAG, "state change, %s -> %s", oldValue, newValue)
    }
    /**
     * Written asynchronously by the phone info callback in requestData; until that callback fires
     * it stays false, so the verification-code entry opens MOBILE_INPUT.
     */
    private var mIsGetPhoneSuccess = false

    /**
     * Shared with AccountListAdapter, so entries are changed in place (clear, addAll, remove) and
     * the adapter is notified rather than replaced.
     */
    private val mAccountList: MutableList<UserAccount> = ArrayList()

    /**
     * Read once when the page is built from dynamic config, defaulting to false; it gates both the
     * phone info request and the direct mobile route.
     */
    private val mIsRouteToMobileDirect = ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("hyadr_login_verify_login_route_to_mobile_direct", false)

    /**
     * The pitaya() flag picks between two layouts; both must define the view ids looked up below,
     * because every lookup uses requireView().
     */
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutId = if (ServiceCenter2.getService(ILoginComponent::class.java).pitaya())
            R.layout.fragment_account_input_pitaya else R.layout.fragment_account_input
        // Falls back to the super implementation only when the inflater is null.
        return inflater?.inflate(layoutId, container, false)
                ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * initView must run before requestData, because the account callback fills views and relies on
     * the adapter and layout manager set in initView.
     */
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        requestData()
        ThirdAnalysis.reporter().event("PageView/Login/PasswordLogin")
    }

    /**
     * A back press is consumed while the account dropdown is open, so the first back closes the
     * list and only a second back reaches the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event != null && event.action == MotionEvent.ACTION_DOWN) {
            val accountList = requireView().findViewById<RecyclerView>(R.id.mRvAccountList)
            if (accountList.visibility == View.VISIBLE) {
                //账号列表可见，把列表收起，不退出当前Activity
                hideAccountList()
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * 登陆失败
     */
    override fun onLoginFail(fail: EventLogin.LoginFail) {
        // Only UdbAuthFail switches the page to ERROR; any other reason is logged and leaves the
        // current state and views unchanged.
        KLog.info(TAG, "onLoginFail:$fail")

        if (fail.reason == EventLogin.LoginFail.Reason.UdbAuthFail) {
            //登陆失败，输入账号密码错误
            changeStateToError(fail)
            return
        }

    }

    /**
     * The verify type is taken from the state at the moment of success, so no transition may reset
     * mCurrentState before this runs; INIT, ERROR and the other states report nothing.
     */
    override fun onLoginSuccess() {
        super.onLoginSuccess()
        val component = when (mCurrentState) {
            VERIFY_PIC -> "Pic"
            VERIFY_SMS -> "Message"
            VERIFY_TOKEN -> "Staff"
            else -> ""
        }
        if (component.isNotEmpty()) {
            ThirdAnalysis.successLoginVerify(component)
        }
    }

    /**
     * 登陆需要多重验证的情况
     *
     * @see ILoginModel.LoginVerify 登陆需要多重认证结构体
     */
    override fun onLoginVerify(loginVerify: ILoginModel.LoginVerify) {
        // Any SMS dialog from a previous round is closed before the next step is chosen.
        super.onLoginVerify(loginVerify)
        SmsVerifyDialogHelper.dismiss(this.getActivity())
        // Only the first strategy is acted on; first() throws NoSuchElementException if
        // mStrategies is empty.
        val strategy = loginVerify.mStrategies.first()
        when (strategy) {
            is VerifyStrategy.PicCode -> if (mCurrentState != VERIFY_PIC && mCurrentState != VERIFY_PIC_ERROR) {
                //第一次进入需要验证图片的时候
                changeStateToVerifyPic(strategy, loginVerify.mUid)
            } else {
                //验证图片后，还需要继续验证图片的话
                changeStateToVerifyPicError(strategy, loginVerify.mUid)
            }
            is VerifyStrategy.MobileCode -> changeStateToVerifyToken(loginVerify.mUid)
            is VerifyStrategy.SmsDown -> changeStateToVerifySms(strategy, loginVerify.mUid)
            is VerifyStrategy.JumpUrl -> {
            }
            else -> changeStateToInit()
        }
    }

    /**
     * Keeps the login button's selected flag equal to the privacy choice, which login() checks
     * before doing anything.
     */
    override fun onPrivacyStatusChange(select: Boolean) {
        if (requireView().findViewById<TextView>(R.id.mBtnLogin) != null
                && requireView().findViewById<EditText>(R.id.mEtUserName) != null
                && requireView().findViewById<EditText>(R.id.mEtPassword) != null) {
            requireView().findViewById<TextView>(R.id.mBtnLogin)?.isSelected = select
            // With privacy unselected the button stays enabled, so a tap still reaches login(),
            // which shows the privacy dialog and returns instead of logging in.
            if (!select) {

                requireView().findViewById<TextView>(R.id.mBtnLogin)?.isEnabled = true

            } else {
                val userNameText: Editable = requireView().findViewById<EditText>(R.id.mEtUserName).text
                val passwordText: Editable = requireView().findViewById<EditText>(R.id.mEtPassword).text
                // Same formula as refreshLoginBtn: with both fields non-empty, or with the
                // activity's stored privacy status false, the button is enabled.
                requireView().findViewById<TextView>(R.id.mBtnLogin).isEnabled = ((userNameText.length > 0) and (passwordText.length > 0)) or (!getLoginActivity()!!.mCurrentUserPrivacyStatus)
            }
        }

    }

    /**
     * Ends the loading indicator and clears the token field so the user re-enters it; the error
     * text is shown only when the description is non-empty.
     */
    @EventSubscriber(threadMode = ThreadMode.MainThread)
    fun onVerifyFail(verifyFail: ILoginModel.LoginVerifyFail) {
        val activity = getLoginActivity()
        activity?.mIsLoading = false
        requireView().findViewById<EditText>(R.id.mEtMobileToken).setText("")
        if (!FP.empty(verifyFail.errorDes)) {
            requireView().findViewById<TextView>(R.id.mTvErrorInfo).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.mTvErrorInfo).text = verifyFail.errorDes
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MainThread)
    fun onRefreshPicCode(picCode: ILoginModel.LoginPicCode) {
        // A null bitmap means the refresh failed; the old image stays and a toast is shown.
        if (picCode.bitmap == null) {
            ToastUtil.showToast(R.string.verification_code_require_fail)
            return
        }
        // The image is applied only while the picture check is visible, so a refresh that arrives
        // after leaving that state is dropped.
        if (requireView().findViewById<SimpleDraweeView>(R.id.mIvVerifyCode).visibility == View.VISIBLE) {
            requireView().findViewById<SimpleDraweeView>(R.id.mIvVerifyCode).setImageBitmap(picCode.bitmap)
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MainThread)
    fun onSmsVerifyDialogDismiss(event: SmsVerifyDialogDismissEvent) {
        // Closing the SMS dialog by any route puts the page back on the plain form with the
        // default login action.
        changeStateToInit()
    }

    @EventSubscriber(threadMode = ThreadMode.MainThread)
    fun onWebQuit(event: Event_Web.OnQuit) {
        // Only quits whose source equals JS_QUIT_PW_LGN are handled; any other source is logged
        // and ignored.
        if (!JS_QUIT_PW_LGN.equals(event.source)) {
            KLog.info(TAG, "onWebQuit, source: %s", event.source)
            return
        }
        KLog.debug(TAG, "onWebQuit, data is %s", event.data)
        // The data must be a String; anything else, null included, is logged and ignored.
        if (event.data !is String) {
            KLog.info(TAG, "onWebQuit, data: %s, invalid", event.data)
            return
        }
        val udbCode = event.data as String
        val activity = getLoginActivity()
        // Sets the loading flag before login() runs; login() may still return early on privacy,
        // network or empty fields.
        activity?.mIsLoading = true
        login()
        KLog.debug(TAG, "udbCode=%s", udbCode)
    }

    /**
     * The single path back to INIT: the state is set and reset() hides the stateful views and
     * attaches the plain login action.
     */
    private fun changeStateToInit() {
        mCurrentState = INIT
        reset()
    }

    /**
     * The error text comes from the failure description; the button then retries the same login()
     * with whatever is in the fields.
     */
    private fun changeStateToError(fail: EventLogin.LoginFail) {
        mCurrentState = ERROR
        hideAllStatefulView()
        requireView().findViewById<TextView>(R.id.mTvErrorInfo).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.mTvErrorInfo).text = fail.description

        val listener = object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: android.graphics.Point, upPoint: android.graphics.Point) {
                login()
                // The reported action code and the touch-down point are passed to the login module
                // after login() returns.
                ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction("11", downPoint.x, downPoint.y)
            }
        }
        ViewClickProxy(requireView().findViewById<TextView>(R.id.mBtnLogin), false, listener)
    }

    /**
     * First picture challenge: the state is set before the views change, so a later PicCode verify
     * is treated as a retry.
     */
    private fun changeStateToVerifyPic(code: VerifyStrategy.PicCode, uid: Long) {
        mCurrentState = VERIFY_PIC
        //显示图片验证
        showVerifyPicViews(uid, code)
        ThirdAnalysis.verifyPageEntry("Pic")
    }

    /**
     * Same views as VERIFY_PIC plus an error line; this state is entered each time another PicCode
     * arrives while already in a picture state.
     */
    private fun changeStateToVerifyPicError(code: VerifyStrategy.PicCode, uid: Long) {
        mCurrentState = VERIFY_PIC_ERROR
        //显示图片验证
        showVerifyPicViews(uid, code)
        requireView().findViewById<TextView>(R.id.mTvErrorInfo).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.mTvErrorInfo).text = getString(R.string.verify_pic_error)
    }

    /**
     * Shared by both picture states: clears old input, shows the code image from the strategy and
     * makes the login button submit the code.
     */
    private fun showVerifyPicViews(uid: Long, code: VerifyStrategy.PicCode) {
        hideAllStatefulView()
        requireView().findViewById<EditText>(R.id.mEtPicVerify).visibility = View.VISIBLE
        requireView().findViewById<EditText>(R.id.mEtPicVerify).requestFocus()
        requireView().findViewById<EditText>(R.id.mEtPicVerify).setText("")
        requireView().findViewById<SimpleDraweeView>(R.id.mIvVerifyCode).visibility = View.VISIBLE
        requireView().findViewById<SimpleDraweeView>(R.id.mIvVerifyCode).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A refresh clears the typed code and requests a new image for the same uid; the
                // result arrives through onRefreshPicCode.
                if (checkNetworkOrToast()) {
                    requireView().findViewById<EditText>(R.id.mEtPicVerify).setText("")
                    RefreshPicCodeRequest(uid, "").execute()
                }
            }
        })
        requireView().findViewById<SimpleDraweeView>(R.id.mIvVerifyCode).setImageBitmap(code.picCode)
        val listener = object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: android.graphics.Point, upPoint: android.graphics.Point) {
                // The tap is reported before validation, so it is counted even when the code is
                // empty or the network is down.
                ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction("11", downPoint.x, downPoint.y)
                // Whitespace is trimmed; for example "  ab12 " is sent as "ab12", and input made
                // only of spaces counts as empty.
                val code = requireView().findViewById<EditText>(R.id.mEtPicVerify).text.toString().trim().toString()
                if (code.isEmpty()) {
                    ToastUtil.showToast(R.string.empty_pic_code)
                    return
                }
                if (checkNetworkOrToast()) {
                    // The loading flag is set only when the request is sent; the outcome returns
                    // through onLoginVerify, onLoginSuccess or onVerifyFail.
                    getLoginModule().picCodeVerify(uid, code)
                    getLoginActivity()?.mIsLoading = true
                }
            }
        }
        ViewClickProxy(requireView().findViewById<TextView>(R.id.mBtnLogin), false, listener)
    }

    /**
     * Shows only the token field, cleared and focused, and makes the button send the token for
     * this uid.
     */
    private fun changeStateToVerifyToken(uid: Long) {
        mCurrentState = VERIFY_TOKEN
        hideAllStatefulView()
        requireView().findViewById<EditText>(R.id.mEtMobileToken).visibility = View.VISIBLE
        requireView().findViewById<EditText>(R.id.mEtMobileToken).setText("")
        requireView().findViewById<EditText>(R.id.mEtMobileToken).requestFocus()

        val listener = object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: android.graphics.Point, upPoint: android.graphics.Point) {
                if (checkNetworkOrToast()) {

                    // The token text is sent untrimmed and unchecked, so an empty field is still
                    // submitted.
                    getLoginModule().mobileCodeVerify(uid, requireView().findViewById<EditText>(R.id.mEtMobileToken).text.toString())

                    getLoginActivity()?.mIsLoading = true
                }
                // Reported whether or not the network check passed.
                ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction("11", downPoint.x, downPoint.y)
            }
        }
        ViewClickProxy(requireView().findViewById<TextView>(R.id.mBtnLogin), false, listener)
        ThirdAnalysis.verifyPageEntry("Staff")
    }

    /**
     * Unlike changeStateToVerifyToken, this does not hide other stateful views; like it, the
     * network is checked before sending.
     */
    private fun changeStateToVerifyTokenError(uid: Long) {
        mCurrentState = VERIFY_TOKEN_ERROR
        requireView().findViewById<EditText>(R.id.mEtMobileToken).visibility = View.VISIBLE
        requireView().findViewById<EditText>(R.id.mEtMobileToken).setText("")
        requireView().findViewById<EditText>(R.id.mEtMobileToken).requestFocus()

        val listener = object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: android.graphics.Point, upPoint: android.graphics.Point) {
                if (checkNetworkOrToast()) {
                    getLoginModule().mobileCodeVerify(uid, requireView().findViewById<EditText>(R.id.mEtMobileToken).text.toString())
                    getLoginActivity()?.mIsLoading = true
                }
                ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction("11", downPoint.x, downPoint.y)
            }

        }
        ViewClickProxy(requireView().findViewById<TextView>(R.id.mBtnLogin), false, listener)
    }

    /**
     * The SMS step runs in a dialog instead of on the page; its dismissal event returns the page
     * to INIT.
     */
    private fun changeStateToVerifySms(down: VerifyStrategy.SmsDown, uid: Long) {
        mCurrentState = VERIFY_SMS
        hideAllStatefulView()
        SmsVerifyDialogHelper.show(getActivity(), down, uid)
        ThirdAnalysis.verifyPageEntry("Message")
    }

    /**
     * Selecting a saved account logs in at once with the placeholder password, which login() swaps
     * for that account's stored password.
     */
    fun onAccountPick(userAccount: UserAccount) {
        changeStateToInit()
        hideAccountList()

        // The username must be set before the password, because the username watcher clears the
        // password on every change; reversing these lines would leave the password empty.
        requireView().findViewById<EditText>(R.id.mEtUserName).setText(userAccount.username)
        requireView().findViewById<EditText>(R.id.mEtPassword).setText(FAKE_PASSWORD)
        // Forces masking, because the eye toggle may have left the field showing plain text.
        requireView().findViewById<EditText>(R.id.mEtPassword).transformationMethod = PasswordTransformationMethod.getInstance()

        // login() reads the fields back, so it must run after both are filled.
        login()
        refreshUserNameBtnState()

        ThirdAnalysis.reporter().event("Click/Login/PasswordLogin/Another/List")
    }

    /**
     * 删除时显示删除确认
     */
    fun onAccountDelete(userAccount: UserAccount) {
        showDeleteAffirm(userAccount)
        ThirdAnalysis.reporter().event("Click/Login/PasswordLogin/Another/List/Delete")
    }

    /**
     * Wires every listener that does not depend on the loaded accounts; the listeners that do are
     * added later in onLoadFinish.
     */
    private fun initView() {
        // The dynamic config flag defaults to true, selecting the hint that mentions the
        // third-party YY login.
        if (ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("thirdLogin/yy", true)) {
            requireView().findViewById<EditText>(R.id.mEtUserName).setHint(R.string.hint_account_new_with_third_yy)
        } else {
            requireView().findViewById<EditText>(R.id.mEtUserName).setHint(R.string.hint_account_new)
        }
        val listNameProxy = object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: android.graphics.Point, upPoint: android.graphics.Point) {
                ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction("8", downPoint.x, downPoint.y)
            }

        }
        ViewClickProxy(requireView().findViewById<EditText>(R.id.mEtUserName), false, listNameProxy)
        // A touch on the page background drops focus, hides the keyboard and closes the dropdown;
        // returning false lets the touch keep propagating.
        requireView().findViewById<ConstraintLayout>(R.id.mPageBaseContainer).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                clearInputFocus()
                hideAccountList()
                return false
            }
        })


        val recyclerView = requireView().findViewById<RecyclerView>(R.id.mRvAccountList)
        recyclerView.layoutManager = LinearLayoutManager(getActivity())
        requireView().findViewById<RecyclerView>(R.id.mRvAccountList).adapter = AccountListAdapter(this, mAccountList)
        // Any touch inside the list closes it; returning false still lets the touch reach the
        // list.
        requireView().findViewById<RecyclerView>(R.id.mRvAccountList).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                hideAccountList()
                return false
            }
        })

        requireView().findViewById<ImageView>(R.id.mBtnPassword).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The selected flag is the toggle state: selected shows plain text, unselected
                // masks it.
                requireView().findViewById<ImageView>(R.id.mBtnPassword).isSelected = !requireView().findViewById<ImageView>(R.id.mBtnPassword).isSelected

                if (requireView().findViewById<ImageView>(R.id.mBtnPassword).isSelected) {
                    requireView().findViewById<EditText>(R.id.mEtPassword).transformationMethod = HideReturnsTransformationMethod.getInstance()
                    requireView().findViewById<ImageView>(R.id.mBtnPassword).setImageResource(R.drawable.login_icon_password_visible)
                } else {
                    requireView().findViewById<EditText>(R.id.mEtPassword).transformationMethod = PasswordTransformationMethod.getInstance()
                    requireView().findViewById<ImageView>(R.id.mBtnPassword).setImageResource(R.drawable.login_icon_password_invisible)
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text before focus is requested.
                requireView().findViewById<EditText>(R.id.mEtPassword).setSelection(requireView().findViewById<EditText>(R.id.mEtPassword).text.length)
                requireView().findViewById<EditText>(R.id.mEtPassword).requestFocus()
            }
        })
        val tvProxy = object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: android.graphics.Point, upPoint: android.graphics.Point) {
                ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction("10", downPoint.x, downPoint.y)
            }

        }
        ViewClickProxy(requireView().findViewById<EditText>(R.id.mEtPassword), false, tvProxy)
        requireView().findViewById<ImageView>(R.id.mBtnPasswordDelete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                requireView().findViewById<EditText>(R.id.mEtPassword).setText("")
            }
        })
        val forgetPwProxy = object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: android.graphics.Point, upPoint: android.graphics.Point) {
                ServiceCenter2.getService(IReportModule::class.java).event("reset_pwd_entry")
                ServiceCenter2.getService(IReportModule::class.java).event("Click/ForgetPassword")
                ForgetPasswordHelper.open(getActivity())
                ThirdAnalysis.reporter().event("Click/Login/PasswordLogin/ForgotPassword")
                ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction("13", downPoint.x, downPoint.y)
            }

        }
        ViewClickProxy(requireView().findViewById<TextView>(R.id.mTvFogetPassword), false, forgetPwProxy)
        val verifyLoginEntryProxy = object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: android.graphics.Point, upPoint: android.graphics.Point) {
                val page: String
                // The direct route needs both the config flag and a phone number from the carrier;
                // otherwise the manual phone input page opens.
                if (mIsRouteToMobileDirect && mIsGetPhoneSuccess) {
                    //有号码，从运营商网络取号授权登记
                    getLoginActivity()?.showFragment(LoginPageEnum.MOBILE_DIRECT)
                    page = "SimCard"
                } else {
                    //走普通流程，用户输入手机号获取验证码登录
                    getLoginActivity()?.showFragment(LoginPageEnum.MOBILE_INPUT)
                    page = "vCode"
                }
                // The experiment group follows only the config flag, while the page records where
                // the user went; for example flag on with a failed phone lookup reports "SimCard"
                // with "vCode".
                val abtest = if (mIsRouteToMobileDirect) "SimCard" else "vCode"
                ThirdAnalysis.reporter().event("Click/Login/PasswordLogin/VerificationCodeLogin")
                ThirdAnalysis.reporter().eventDelegate("Click/ABTest/Login/PasswordLogin/VerificationCodeLogin")
                        .put("ABTest", abtest)
                        .put("AbTestNextPage", page)
                        .report()
                ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction("12", downPoint.x, downPoint.y)
            }

        }
        ViewClickProxy(requireView().findViewById<TextView>(R.id.mTvVerifyLoginEntry), false, verifyLoginEntryProxy)
        //更新登陆按钮的状态
        if (null != requireView().findViewById<TextView>(R.id.mBtnLogin)) {
            // Starts the button's selected flag from the activity's privacy status;
            // getLoginActivity() must not be null here.
            requireView().findViewById<TextView>(R.id.mBtnLogin).isSelected = getLoginActivity()!!.mCurrentUserPrivacyStatus
        }
    }

    private fun requestData() {
        KLog.debug(TAG, "requestData")

        // The callback is ignored once the activity is gone or finishing or the fragment is
        // detached, because the view lookups below would fail.
        getLoginModule().queryAccountListAsync(object : EventLogin.QueryAccountListCallBack {
            override fun onAccountListLoaded(accountList: MutableList<UserAccount>) {
                if (null == getActivity() || getActivity()!!.isFinishing || isDetached) {
                    return
                }
                // The list is sorted by UserAccount's own ordering before filtering, so
                // mAccountList.first() is the first account in that ordering.
                accountList.sort()
                mAccountList.clear()
                //只展示yy的账号
                val yyOnlyList = accountList.filter { it.login_type == LoginInfo.LoginType.TYPE_YY.value }

                // Keeps at most five YY accounts; for example eight saved accounts of which six
                // are YY leave the first five YY ones, and an empty result leaves the list empty.
                mAccountList.addAll(yyOnlyList.take(5))
                fillPageWithAccountList()
                // Watchers are installed only after the fill above, so filling the fields does not
                // trigger them.
                onLoadFinish()
            }

        })

        if (mIsRouteToMobileDirect) {
            KLog.debug(TAG, "requestData,mIsRouteToMobileDirect:$mIsRouteToMobileDirect")
            // The callback only records whether a number was found; the number itself is not kept.
            ServiceCenter2.getService(IQuickLoginModule::class.java).getPhoneInfo(object : IQuickLoginModule.GetPhoneInfoListener {
                override fun onGetPhoneSuccess(phone: String?) {
                    KLog.debug(TAG, "requestData,get phone success")
                    // 获取运营商号码
                    mIsGetPhoneSuccess = true
                }

                override fun onGetPhoneFail() {
                    KLog.debug(TAG, "requestData,get phone fail")
                    mIsGetPhoneSuccess = false
                }

            })
        }

    }

    private fun onLoadFinish() {
        KLog.debug(TAG, "onLoadFinish")
        // Any username edit returns the page to INIT and empties the password, so a placeholder
        // never stays paired with a different name.
        requireView().findViewById<EditText>(R.id.mEtUserName).onTextChange { s ->
            if (null == getActivity() || getActivity()!!.isFinishing) {
                return@onTextChange
            }

            refreshUserNameBtnState()
            refreshLoginBtn()

            changeStateToInit()
            requireView().findViewById<EditText>(R.id.mEtPassword).setText("")

            // The clear button follows the text: hidden when the new text is empty, shown
            // otherwise.
            if (s.isEmpty()) {
                requireView().findViewById<ImageView>(R.id.mBtnUserNameDelete).visibility = View.GONE
            } else {
                requireView().findViewById<ImageView>(R.id.mBtnUserNameDelete).visibility = View.VISIBLE
            }
        }

        requireView().findViewById<EditText>(R.id.mEtUserName).setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                refreshUserNameBtnState()
            }
        })

        requireView().findViewById<ImageView>(R.id.mBtnUserNameDelete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                requireView().findViewById<EditText>(R.id.mEtUserName).setText("")
            }
        })
        val isOpenListListener = object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: android.graphics.Point, upPoint: android.graphics.Point) {
                // The pick button toggles the dropdown and reports the tap either way.
                if (requireView().findViewById<RecyclerView>(R.id.mRvAccountList).visibility == View.VISIBLE) {
                    hideAccountList()
                } else {
                    showAccountList()
                }
                ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction("9", downPoint.x, downPoint.y)
            }


        }
        ViewClickProxy(requireView().findViewById<ImageView>(R.id.mBtnUserNamePick), false, isOpenListListener)

        requireView().findViewById<EditText>(R.id.mEtPassword).addTextChangedListener(object : TextWatcher {
            // beforeText is captured before each edit so that afterTextChanged can tell whether
            // the field crossed the empty boundary.
            var beforeText = ""
            var afterText = ""

            override fun afterTextChanged(s: Editable?) {
                if (null == getActivity() || getActivity()!!.isFinishing) {
                    return
                }

                afterText = s.toString()

                // Refreshes and resets only when the text goes from empty to non-empty or back;
                // for example typing "a" into an empty field refreshes, and typing "b" after it
                // does not.
                if (beforeText.isEmpty() || afterText.isEmpty()) {
                    refreshPasswordBtn()
                    refreshPasswordDeleteBtn()
                    refreshLoginBtn()
                    changeStateToInit()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                beforeText = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Refreshes the username buttons on focus change unless the activity is gone or finishing.
        requireView().findViewById<EditText>(R.id.mEtUserName).setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (null == getActivity() || getActivity()!!.isFinishing) {
                    return
                }
                refreshUserNameBtnState()
            }
        })

        requireView().findViewById<EditText>(R.id.mEtPassword).setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (null == getActivity() || getActivity()!!.isFinishing) {
                    return
                }
                // Focusing a field that holds the placeholder clears it, so the user has to type a
                // real password and the stored one is no longer used.
                if (hasFocus && requireView().findViewById<EditText>(R.id.mEtPassword).text.toString() == FAKE_PASSWORD) {
                    requireView().findViewById<EditText>(R.id.mEtPassword).setText("")
                }
                refreshPasswordDeleteBtn()
            }
        })

        // Attaches the default login action; the state itself stays as it was.
        reset()
    }

    /**
     * Builds LoginInfo from the fields and passes it to the login module; the privacy, network and
     * empty-field checks can each stop it earlier.
     */
    private fun login() {
        // The button's selected flag mirrors the privacy choice; unselected means the privacy
        // dialog is shown and nothing is sent.
        if (!requireView().findViewById<TextView>(R.id.mBtnLogin).isSelected) {
            UserPrivacyHelper.showPrivacyDialog(getLoginActivity(), getLoginActivity() as UserPrivacyHelper.UserPrivacyDialogCallBack?,
                    "账号密码输入登录")
            return
        }
        if (!checkNetworkOrToast()) {
            return
        }
        // The username is lowercased with the Chinese locale and compared exactly against saved
        // usernames.
        val username = requireView().findViewById<EditText>(R.id.mEtUserName).text.toString().toLowerCase(Locale.CHINA)
        val password = requireView().findViewById<EditText>(R.id.mEtPassword).text.toString()
        KLog.debug(TAG, "start login,user name:$username")

        // Empty fields end the call silently, with no toast or error text.
        if (username.isEmpty()) {
            return
        }
        if (password.isEmpty()) {
            return
        }

        requireView().findViewById<TextView>(R.id.mTvErrorInfo).visibility = View.INVISIBLE

        val info: LoginInfo?
        if (mAccountList.isEmpty() || !isLastAccount(username, password)) {
            val userAccount = mAccountList.find { it.username == username }
            // The stored password and login type are used only when the placeholder is present;
            // for example picking the second saved account lands here, while a typed password
            // always goes out as a YY login.
            info = if (userAccount != null && password == FAKE_PASSWORD) {
                //只输入登陆名，这时候密码也填充了,登陆，并且登陆类型为以前的登陆类型
                LoginInfoBuilder().setAccount(username).setPassword(userAccount.password).setLoginType(userAccount.login_type).createLoginInfo()
            } else {
                LoginInfoBuilder().setAccount(username).setPassword(password).setLoginType(LoginInfo.LoginType.TYPE_YY.value).createLoginInfo()
            }
        } else {
            //保存了用户密码或者密码输入框中输入的是上次用户的密码,这时候使用第一个账户的登陆类型
            val userAccount = mAccountList.first()
            info = LoginInfoBuilder().setAccount(userAccount.username).setPassword(userAccount.password).setLoginType(userAccount.login_type).createLoginInfo()
        }

        KLog.verbose(TAG, "start login,login info:$info")

        if (info == null) {
            ToastUtil.showToast(R.string.login_failed)
        } else {
            // The result comes back through onLoginSuccess, onLoginFail or onLoginVerify.
            getLoginModule().login(info)
        }
        ThirdAnalysis.reporter().event("Click/Login/PasswordLogin/Login")
    }

    private fun showDeleteAffirm(account: UserAccount) {
        // Removal runs only after the positive button; cancel or dismissing the dialog leaves the
        // account.
        KiwiAlert.Builder(getActivity())
                .message(String.format(getString(R.string.delete_user), account.username))
                .negative(android.R.string.cancel)
                .positive(android.R.string.ok)
                .listener(object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, button: Int) {
                        if (DialogInterface.BUTTON_POSITIVE == button) {
                            deleteAccount(account)
                        }
                    }
                })
                .show()
    }

    /**
     * The local list is updated and the page refilled at once, while the stored copy is removed
     * asynchronously without waiting for the result.
     */
    private fun deleteAccount(account: UserAccount) {
        hideAccountList()
        mAccountList.remove(account)

        fillPageWithAccountList()
        ServiceCenter2.getService(ILoginComponent::class.java).loginModule.removeAccountAsync(account)
    }

    /**
     * Decides pick-button and clear-button visibility from focus, saved accounts and text;
     * hasMatchedAccount only means the list is not empty.
     */
    private fun refreshUserNameBtnState() {
        val hasMatchedAccount = !mAccountList.isEmpty()
        val hasFocus = requireView().findViewById<EditText>(R.id.mEtUserName).hasFocus()

        // A focused username field closes the dropdown; the pick button's visibility is left
        // unchanged in that case.
        if (hasFocus) {
            hideAccountList()
        } else {
            if (hasMatchedAccount) {
                requireView().findViewById<ImageView>(R.id.mBtnUserNamePick).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ImageView>(R.id.mBtnUserNamePick).visibility = View.GONE
            }
        }

        // The clear button shows only while the field is focused and non-empty.
        if (hasFocus && requireView().findViewById<EditText>(R.id.mEtUserName).text!!.length > 0) {
            requireView().findViewById<ImageView>(R.id.mBtnUserNameDelete).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.mBtnUserNameDelete).visibility = View.GONE
        }
    }

    /**
     * Notifies the adapter before showing it, because mAccountList is changed in place; the bottom
     * area is hidden while the list is open.
     */
    private fun showAccountList() {
        requireView().findViewById<RecyclerView>(R.id.mRvAccountList).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.mRvAccountList).adapter!!.notifyDataSetChanged()
        requireView().findViewById<ImageView>(R.id.mBtnUserNamePick).setImageResource(R.drawable.login_icon_arrow_up_grey)

        getLoginActivity()?.hideBottom()
        ThirdAnalysis.reporter().event("Click/Login/PasswordLogin/Another")
    }

    /**
     * Reverses showAccountList: list gone, arrow pointing down, bottom area back.
     */
    private fun hideAccountList() {
        requireView().findViewById<RecyclerView>(R.id.mRvAccountList).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.mBtnUserNamePick).setImageResource(R.drawable.login_icon_arrow_down_grey)

        getLoginActivity()?.showBottom()
    }

    /**
     * The eye toggle is hidden for an empty field or the placeholder, so the placeholder can never
     * be shown in plain text; the clear button is hidden with it in that case.
     */
    private fun refreshPasswordBtn() {
        val editable = requireView().findViewById<EditText>(R.id.mEtPassword).text
        if (editable == null
                || editable.length == 0
                || editable.toString() == FAKE_PASSWORD) {
            requireView().findViewById<ImageView>(R.id.mBtnPassword).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.mBtnPasswordDelete).visibility = View.GONE
        } else {
            // Only the toggle is shown here; the clear button is left to refreshPasswordDeleteBtn,
            // which also looks at focus.
            requireView().findViewById<ImageView>(R.id.mBtnPassword).visibility = View.VISIBLE
        }
    }

    private fun refreshPasswordDeleteBtn() {
        if (requireView().findViewById<EditText>(R.id.mEtPassword).hasFocus() && requireView().findViewById<EditText>(R.id.mEtPassword).text!!.length > 0) {
            requireView().findViewById<ImageView>(R.id.mBtnPasswordDelete).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.mBtnPasswordDelete).visibility = View.GONE
        }
    }

    private fun refreshLoginBtn() {
        val userNameText: Editable = requireView().findViewById<EditText>(R.id.mEtUserName).text
        val passwordText: Editable = requireView().findViewById<EditText>(R.id.mEtPassword).text

        // For example, username "a" with an empty password is disabled when privacy status is
        // true, yet enabled when it is false, so the tap can reach the privacy dialog in login().
        requireView().findViewById<TextView>(R.id.mBtnLogin).isEnabled = ((userNameText.length > 0) and (passwordText.length > 0)) or (!getLoginActivity()!!.mCurrentUserPrivacyStatus)

    }

    /**
     * True only for the first account in the sorted list, with a non-empty name equal to the typed
     * name and the placeholder as password.
     */
    private fun isLastAccount(username: String, password: String): Boolean {
        if (mAccountList.isEmpty()) {
            return false
        }

        val lastAccount = mAccountList.first()
        //是中途保存的用户，或者输入的用户名密码为上次保存的用户名密码
        return !TextUtils.isEmpty(lastAccount.username)
                && username == lastAccount.username
                && password == FAKE_PASSWORD
    }

    /**
     * Fills the fields from the saved accounts, preferring the one whose uid matches the "uid"
     * argument, and focuses the username field when no accounts remain.
     */
    private fun fillPageWithAccountList() {
        if (!FP.empty(mAccountList)) {
            // A missing arguments bundle gives a null uid, which matches nothing and falls through
            // to the first account.
            val uid = this.arguments?.getLong("uid", 0L)
            //拿到最新的账户信息，刷新UI
            val account = mAccountList.find {
                var matched = false
                if (uid != null) {
                    matched = it.uid == uid
                }
                matched
            }
            val name = if (account == null) {
                //取列表中第一个位置的值显示
                mAccountList.first().username
            } else {
                // The uid argument is used once: it is set to 0 after a match, so later refills
                // such as after a delete show the first account instead.
                this.arguments?.putLong("uid", 0L)
                account.username
            }
            requireView().findViewById<EditText>(R.id.mEtUserName).setText(name)
            // The placeholder marks that the stored password should be used; login() and
            // isLastAccount both look for it.
            requireView().findViewById<EditText>(R.id.mEtPassword).setText(FAKE_PASSWORD)
            clearInputFocus()
        } else {
            requireView().findViewById<EditText>(R.id.mEtUserName).setText("")
            requireView().findViewById<EditText>(R.id.mEtPassword).setText("")
            //一个保存至的账户都没有的情况，输入框获得焦点
            requireView().findViewById<EditText>(R.id.mEtUserName).requestFocus()
        }

        // Fill and clear both change the text, so every button state is recomputed afterwards.
        refreshUserNameBtnState()
        refreshLoginBtn()
        refreshPasswordBtn()
        refreshPasswordDeleteBtn()
    }

    /**
     * The container takes focus first so that clearing both fields leaves focus on it, and then
     * the keyboard is hidden.
     */
    private fun clearInputFocus() {
        requireView().findViewById<ConstraintLayout>(R.id.mPageBaseContainer).requestFocus()
        requireView().findViewById<EditText>(R.id.mEtUserName).clearFocus()
        requireView().findViewById<EditText>(R.id.mEtPassword).clearFocus()
        KeyboardHelper.hideKeyboard(requireView().findViewById<ConstraintLayout>(R.id.mPageBaseContainer))
    }

    /**
     * Restores the plain form: stateful views hidden and the login button bound to login().
     */
    private fun reset() {
        hideAllStatefulView()
        val loginproxy = object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: android.graphics.Point, upPoint: android.graphics.Point) {
                login()
                ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction("11", downPoint.x, downPoint.y)
            }

        }
        ViewClickProxy(requireView().findViewById<TextView>(R.id.mBtnLogin), false, loginproxy)
    }

    /**
     * Hides the verify inputs and the code image; the error line is only made INVISIBLE, so it
     * keeps its space and the layout does not shift when it reappears.
     */
    private fun hideAllStatefulView() {
        requireView().findViewById<EditText>(R.id.mEtMobileToken).visibility = View.GONE
        requireView().findViewById<EditText>(R.id.mEtPicVerify).visibility = View.GONE

        requireView().findViewById<SimpleDraweeView>(R.id.mIvVerifyCode).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.mTvErrorInfo).visibility = View.INVISIBLE
    }

    /**
     * Returns true when a network is available; otherwise shows a toast and returns false so
     * callers skip the request.
     */
    private fun checkNetworkOrToast(): Boolean {
        if (NetworkUtils.isNetworkAvailable(BaseApp.gContext)) {
            return true
        } else {
            ToastUtil.showToast(R.string.no_network)
            return false
        }
    }
}
