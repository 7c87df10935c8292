/*
 * Runs a two-step phone login: the user types a number, requests an SMS code, then enters the code
 * to log in. The page moves through INIT (btn_next sends a code), VERIFY (the code field is shown
 * and btn_next logs in) and ERROR (after an auth failure). Editing the phone number returns the
 * page to INIT, a successful SMS request moves it to VERIFY, and onLoginFail sets ERROR. The host
 * activity's mIsLoading flag is shared by every path: it is set before a request or login and
 * cleared on success, failure or a new edit. Both sending and login first check the privacy
 * agreement, and mAreaCode is prefixed to the number in both.
 */
package com.duowan.kiwi.loginui.impl.pages

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.common.helper.LoginRouter
import com.duowan.kiwi.kotlinext.afterTextChange
import com.duowan.kiwi.loginui.impl.R
import com.duowan.kiwi.loginui.impl.activity.LoginPageEnum
import com.duowan.kiwi.loginui.impl.util.UserPrivacyHelper
import com.duowan.kiwi.loginui.impl.view.LoginButton
import com.duowan.kiwi.loginui.impl.widget.SmsCodeEventReceiver
import com.duowan.kiwi.loginui.impl.widget.VerifyCodeButton
import com.duowan.kiwi.ui.ViewClickProxy
import com.dallevex.mtp.utils.FP
import app.core.ClickGuard
import app.core.ServiceCenter2
import app.core.StatusResult
import app.core.VerifyStrategyHolder
import app.core.ViewInflater
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import kotlin.properties.Delegates

/**
 * Views are looked up by id on each use instead of being kept in fields, so most methods need the
 * fragment view to exist; only mBtnVerify is stored, and it is captured in onCreateView.
 */
class MobileInputPage : BaseLoginPages() {
    companion object {
        const val TAG = "MobileInputPage"

        /**
         * ERROR is set only in onLoginFail; refreshLoginBtn and onPrivacyStatusChange treat it
         * like INIT, so only the phone number is needed to enable btn_next.
         */
        enum class MobilePageState {
            INIT,
            VERIFY,
            ERROR
        }
    }

    private var mBtnVerify: VerifyCodeButton? = null
    /**
     * Delegates.observable runs after every assignment, so even setting the same state again
     * writes a log line.
     */
    private var mCurrentState by Delegates.observable(MobilePageState.INIT) { _, old, new ->
        KLog.info(TAG, "change state from " + old.name + " to " + new.name)
    }
    /**
     * Overwritten with the code field's text each time doInnerLoginClick starts a login.
     */
    private var mVerifyCode = "" //存储验证码
    /**
     * Kept in the prefixed form that onActivityResult produces and put directly in front of the
     * digits, e.g. "086" + "12345" gives "08612345".
     */
    private var mAreaCode = "086"

    /**
     * Called from onViewCreated, on every phone-number edit and after a failed SMS request, so the
     * page always falls back to the send-code step.
     */
    fun changeStateToInit() {
        mCurrentState = MobilePageState.INIT
        mBtnVerify?.setCurrentState(true)
        //更改下一步按钮的显示
        view?.findViewById<LoginButton>(R.id.btn_next)?.run {
            this.setText(R.string.send_verify_code)
            // Binding btn_next here gives it the send-code action; changeStateToVerify binds it
            // again with the login action. The down position of each tap is passed on for
            // reporting.
            ViewClickProxy(this, false, object : ViewClickProxy.OnClickListener {
                override fun onClick(view: View, downPosition: Point, upPosition: Point) {
                    // Without agreement, the dialog is shown, and only a positive answer reaches
                    // the same network check and code request as the else branch.
                    if (!isUserAgreePolicy) {
                        UserPrivacyHelper.showAlert(
                            mHostActivity,
                            object : UserPrivacyHelper.UserPrivacyDialogCallBack {
                                override fun onButtonClick(isPositive: Boolean) {
                                    if (isPositive) {
                                        if (!ArkUtils.networkAvailable()) {
                                            ToastUtil.showToast(getString(R.string.no_network))
                                        } else {
                                            // Set before the request; it is cleared by
                                            // changeStateToVerify on success, by
                                            // onRequestSmsFailed and onRequestSmsNeedVerify, and
                                            // by any phone edit.
                                            mHostActivity?.mIsLoading = true
                                            mBtnVerify?.requestSmsVerifyCode()
                                            ServiceCenter2.getService(IReportModule::class.java)
                                                .event("click/login/verificationcodelogin/getcode")
                                        }
                                    }
                                }

                                override fun setAcceptUserSecret(isAccept: Boolean) {
                                    mHostActivity?.setAcceptUserSecret(isAccept)
                                }//是否接受了隐私协议
                            },
                            "验证码验证登录"
                        )
                    } else {
                        if (!ArkUtils.networkAvailable()) {
                            ToastUtil.showToast(getString(R.string.no_network))
                        } else {
                            mHostActivity?.mIsLoading = true
                            mBtnVerify?.requestSmsVerifyCode()
                            ServiceCenter2.getService(IReportModule::class.java)
                                .event("click/login/verificationcodelogin/getcode")
                        }
                    }
                    // Reported on every tap, even when the dialog was shown instead or there was
                    // no network.
                    ServiceCenter2.getService(ILoginModule::class.java)
                        .reportLoginUserAction(
                            "18",
                            downPosition.x,
                            downPosition.y
                        )
                }
            })
        }
        // The !! after view?. means this method requires the fragment view to exist, as in every
        // other method that uses this pattern.
        view?.findViewById<LinearLayout>(R.id.input_layout_verify)!!.visibility =
            View.GONE//隐藏验证码详细栏
        view?.findViewById<EditText>(R.id.input_edit_verify_code)!!.setText("")
        view?.findViewById<TextView>(R.id.text_verify_error_hint)!!.setText("")

        // In INIT the button is enabled once the phone field is non-blank, unless the host's
        // privacy status is false.
        refreshLoginBtn()
    }

    /**
     * Entered from onRequestSmsSuccess. It clears the loading flag, shows and focuses the code
     * field, opens the keyboard and gives btn_next the login action.
     */
    fun changeStateToVerify() {
        mCurrentState = MobilePageState.VERIFY
        //隐藏loading
        mHostActivity?.mIsLoading = false
        view?.findViewById<TextView>(R.id.text_verify_error_hint)!!.visibility =
            View.INVISIBLE
        view?.findViewById<LinearLayout>(R.id.input_layout_verify)!!.visibility =
            View.VISIBLE//显示验证码输入框
        view?.findViewById<EditText>(R.id.input_edit_verify_code)!!.requestFocus()
        // A tap tracker is attached to the code field each time this state is entered.
        requireView().findViewById<View>(R.id.input_edit_verify_code).let {
            ViewClickProxy(it,false,object : ViewClickProxy.OnClickListener{
                override fun onClick(view: View, downPosition: Point, upPosition: Point) {
                    ServiceCenter2.getService(ILoginModule::class.java)
                        .reportLoginUserAction(
                            "19",
                            downPosition.x,
                            downPosition.y
                        )
                }
            })
        }
        ViewInflater.showSoftInput(view?.findViewById<EditText>(R.id.input_edit_verify_code))
        //更改下一步按钮的显示
        view?.findViewById<LoginButton>(R.id.btn_next)?.run {
            this.setText(R.string.registerOrLogin)
            ViewClickProxy(this, false, object : ViewClickProxy.OnClickListener {
                override fun onClick(view: View, downPosition: Point, upPosition: Point) {
                    // The click goes through onLoginClicked, so the privacy check runs again
                    // before any login.
                    onLoginClicked()
                    ServiceCenter2.getService(ILoginModule::class.java)
                        .reportLoginUserAction(
                            "21",
                            downPosition.x,
                            downPosition.y
                        )
                }
            })
        }
        refreshLoginBtn()
    }

    /**
     * All three entry points (btn_next in VERIFY, a 6-character code and the
     * MobileLoginVerifyFinish event) end here through onLoginClicked.
     */
    private fun doInnerLoginClick() {
        // When ClickGuard.isRapidClick(500) returns true, the call is dropped before the network
        // and loading checks.
        if (ClickGuard.isRapidClick(500)) {
            return
        }

        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToast(getString(R.string.no_network))
            return
        }

        // With no host activity, the comparison is null == false, which is false, so the else
        // branch logs and no login is sent.
        if (mHostActivity?.mIsLoading == false) {
            mHostActivity?.mIsLoading = true
            val number = view?.findViewById<EditText>(R.id.input_edit_phone_number)!!.text.toString()
            // The field is read now, so an auto-submit and a later manual tap both send whatever
            // the field holds at this moment.
            mVerifyCode = view?.findViewById<EditText>(R.id.input_edit_verify_code)!!.text.toString()
            KLog.info(TAG, "onLoginClicked,number:+${mAreaCode} $number")
            // Any earlier error text is hidden; showErrorInfo shows it again if onLoginFail
            // reports UdbAuthFail.
            view?.findViewById<TextView>(R.id.text_verify_error_hint)!!.visibility =
                View.INVISIBLE
            // The number sent is the area prefix plus the raw digits, e.g. "086" + "12345".
            ServiceCenter2.getService(ILoginModule::class.java)
                .mobileLogin(activity, mAreaCode + number, mVerifyCode, authStatus)
            ServiceCenter2.getService(IReportModule::class.java)
                .event("click/login/verificationcodelogin/login")
        } else {
            KLog.info(TAG, "onLoginClicked not work because is loading")
        }
    }

    /** 非错误状态的初始化方法 */
    private fun initNormalView() {
        //换用账号密码登录
        requireView().findViewById<View>(R.id.btn_sms_login_to_account_login).let {
            ViewClickProxy(it,false, object : ViewClickProxy.OnClickListener{
                override fun onClick(view: View, downPosition: Point, upPosition: Point) {
                    mHostActivity?.showFragment(LoginPageEnum.ACCOUNT_INPUT)
                    ServiceCenter2.getService(IReportModule::class.java)
                        .event("click/login/verificationcodelogin/passwordlogin")
                    ServiceCenter2.getService(ILoginModule::class.java)
                        .reportLoginUserAction(
                            "22",
                            downPosition.x,
                            downPosition.y
                        )
                }

            })
        }
        //点击切换国家或地区
        requireView().findViewById<View>(R.id.btn_area_code).let {
            // The fragment itself is passed as the caller; onActivityResult below reads the area
            // code extras when request code 1001 returns RESULT_OK.
            ViewClickProxy(it,false,object : ViewClickProxy.OnClickListener{
                override fun onClick(view: View, downPosition: Point, upPosition: Point) {
                    ServiceCenter2.getService(ILoginUI::class.java).showAreaPickActivity(this@MobileInputPage)
                    ServiceCenter2.getService(IReportModule::class.java)
                        .event("Click/Login/VerificationCodeLogin/Country")
                    ServiceCenter2.getService(ILoginModule::class.java)
                        .reportLoginUserAction(
                            "16",
                            downPosition.x,
                            downPosition.y
                        )
                }

            })
        }
        //点击收不到验证码
        requireView().findViewById<View>(R.id.btn_can_not_receive).let {
            ViewClickProxy(it,false,object : ViewClickProxy.OnClickListener{
                override fun onClick(view: View, downPosition: Point, upPosition: Point) {
                    // If the fragment has no activity, navigation is skipped but the event and the
                    // user action are still reported.
                    activity?.let {
                        LoginRouter.toSmsNotReceivePage(it, authStatus)
                    }
                    ServiceCenter2.getService(IReportModule::class.java)
                        .event("Click/Login/VerificationCodeLogin/CantReceive")
                    ServiceCenter2.getService(ILoginModule::class.java)
                        .reportLoginUserAction(
                            "23",
                            downPosition.x,
                            downPosition.y
                        )
                }

            })
        }

        //点击删除手机号
        view?.findViewById<ImageView>(R.id.btn_delete_phone_number)!!.setOnClickListener {
            // Clearing the text goes through the phone watcher in onViewCreated, which also hides
            // this button and resets the page to INIT.
            view?.findViewById<EditText>(R.id.input_edit_phone_number)!!.setText("")
        }
    }

    /**
     * The return inside run exits onLoginClicked itself, because run is inline, so
     * doInnerLoginClick waits for a positive dialog answer. If btn_next cannot be found, the run
     * block is skipped and the login goes ahead without the dialog.
     */
    private fun onLoginClicked() {
        view?.findViewById<LoginButton>(R.id.btn_next)?.run {
            if (!isUserAgreePolicy) {//没有同意协议，需要去弹窗
                UserPrivacyHelper.showAlert(
                    mHostActivity,
                    object : UserPrivacyHelper.UserPrivacyDialogCallBack {
                        override fun onButtonClick(isPositive: Boolean) {
                            if (isPositive) {
                                doInnerLoginClick()
                            }
                        }

                        override fun setAcceptUserSecret(isAccept: Boolean) {
                            mHostActivity?.setAcceptUserSecret(isAccept)
                        }//是否接受了隐私协议
                    },
                    "验证码验证登录"
                )
                return
            }
        }
        doInnerLoginClick()
    }

    /**
     * 管理删除手机号按钮的显示与隐藏
     */
    private fun refreshDeleteBtn() {
        // These early returns stop the method before the !! below when there is no view or no
        // phone field.
        view ?: return
        view?.findViewById<EditText>(R.id.input_edit_phone_number) ?: return
        val s = view?.findViewById<EditText>(R.id.input_edit_phone_number)!!.text
        // An empty field hides the delete button with GONE, and any character, e.g. "1", shows it.
        if (s.isEmpty()) {
            view?.findViewById<ImageView>(R.id.btn_delete_phone_number)!!.visibility = View.GONE
        } else {
            view?.findViewById<ImageView>(R.id.btn_delete_phone_number)!!.visibility = View.VISIBLE
        }
    }

    /**
     * 负责处理登录按钮状态的切换，登录成功后的按钮除外
     */
    private fun refreshLoginBtn() {
        // The return inside run leaves refreshLoginBtn. mHostActivity!! requires a host activity.
        view?.findViewById<LoginButton>(R.id.btn_next)?.run {
            // When the host's privacy status is false, the button is enabled whatever the inputs
            // hold.
            if (!mHostActivity!!.mCurrentUserPrivacyStatus) {//无需理会隐私协议的情况
                isEnabled = true
                return
            }
            val phoneInput = view?.findViewById<EditText>(R.id.input_edit_phone_number)?.text
            val pwdInput = view?.findViewById<EditText>(R.id.input_edit_verify_code)?.text
            // In VERIFY both fields must be non-blank. With phone "123" and an empty code, the
            // button is disabled in VERIFY but enabled in INIT or ERROR.
            if (mCurrentState == MobilePageState.VERIFY) {
                isEnabled = !(phoneInput.isNullOrBlank() || pwdInput.isNullOrBlank())
            } else {
                isEnabled = !phoneInput.isNullOrBlank()
            }
        }
    }

    /**
     * An empty message sets the hint to INVISIBLE rather than GONE, so the hint keeps its layout
     * space; a non-empty message is shown as is.
     */
    private fun showErrorInfo(errorInfo: String) {
        if (errorInfo.isEmpty()) {
            view?.findViewById<TextView>(R.id.text_verify_error_hint)!!.visibility =
                View.INVISIBLE
        } else {
            view?.findViewById<TextView>(R.id.text_verify_error_hint)!!.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.text_verify_error_hint)!!.text = errorInfo
        }
    }

    fun Test(){
        val textView2 = findViewById(androidx.constraintlayout.widget.R.id.text) as TextView
        val sample2 =
            "<b>text3:</b>  Text with a <a href=\"http://www.baidu.com\">link</a> 点击这个连接" +
                    "---<a href=\"http://www.dewen.io/q/1744\">连接</a> created in the Java source code using HTML."
        textView2.text = Html.fromHtml(sample2)
        textView2.movementMethod = LinkMovementMethod.getInstance()
        //实现超链接部分文字高亮效果
        //获取TextView的文字
        val text: CharSequence = textView2.text
        if (text is Spannable) {
            val length: Int = text.length
            val spannable = textView2.text as Spannable
            val spans =
                spannable.getSpans(0, length, URLSpan::class.java)
            val ssb = SpannableStringBuilder(text)
            ssb.clearSpans();//去掉setLinkTextColor的下划线效果
            for (span in spans) {
                ssb.setSpan(
                    MyClickSpan(),
                    spannable.getSpanStart(span),
                    spannable.getSpanEnd(span),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            textView2.text = ssb
        }
    }

    inner class MyClickSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            super.updateDrawState(ds)
        }

        override fun onClick(widget: View) {
        }
    }

    /**
     * Only request code 1001 with RESULT_OK and two non-empty extras changes the area. The phone
     * text is not edited, so the state is not reset here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        KLog.info(TAG, "onActivityResult,request code:$requestCode")
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            val areaCode = data?.getStringExtra("intent_key_area_code")
            val areaText = data?.getStringExtra("intent_key_area_text")
            if (!FP.empty(areaCode) && !FP.empty(areaText)) {
                mAreaCode = areaCode ?: ""
                // "86" becomes "086", and any other code gets "00" in front: "1" gives "001" and
                // "852" gives "00852".
                mAreaCode = if (mAreaCode == "86") {
                    "0$mAreaCode"
                } else {
                    "00$mAreaCode"
                }
                //修改UI
                view?.findViewById<TextView>(R.id.area_code_text)!!.text = "+$areaCode"
                //修正验证码发送的区域号
                mBtnVerify?.setCurrentMobileNumber(mAreaCode + view?.findViewById<EditText>(R.id.input_edit_phone_number)!!.text)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the view is inflated and mBtnVerify captured here; listeners are wired in
        // onViewCreated, where requireView() is available.
        val legacyView = inflater.inflate(R.layout.fragment_mobile_input, container, false)
        //初始化基本数据
        mBtnVerify = legacyView.findViewById(R.id.btn_verify)
        return legacyView
    }

    override fun onLoginFail(fail: EventLogin.LoginFail) {
        KLog.info(TAG, "onLoginFail")
        // Other failure reasons leave the state, the loading flag and the fields as they are.
        if (fail.reason == EventLogin.LoginFail.Reason.UdbAuthFail) {
            // The code field stays visible and btn_next keeps its login action; only the enabling
            // rule changes, because ERROR counts like INIT there.
            mCurrentState = MobilePageState.ERROR
            mHostActivity?.mIsLoading = false
            showErrorInfo(fail.description)
            //清空用户的验证码
            view?.findViewById<EditText>(R.id.input_edit_verify_code)!!.setText("")
        }
    }

    override fun onLoginSuccess() {
        super.onLoginSuccess()
        // Disabled after the base class has handled the success.
        view?.findViewById<LoginButton>(R.id.btn_next)?.isEnabled = false
    }

    /**
     * Matches refreshLoginBtn, but uses the checked argument instead of the host's stored status
     * and passes it to the button first.
     */
    override fun onPrivacyStatusChange(checked: Boolean) {
        view?.findViewById<LoginButton>(R.id.btn_next)?.run {
            this.setPolicyAgree(checked)
            if (!checked) {
                isEnabled = true
                return
            }
            val phoneInput = view?.findViewById<EditText>(R.id.input_edit_phone_number)?.text
            val pwdInput = view?.findViewById<EditText>(R.id.input_edit_verify_code)?.text
            if (mCurrentState == MobilePageState.VERIFY) {
                isEnabled = !(phoneInput.isNullOrBlank() || pwdInput.isNullOrBlank())
            } else {
                isEnabled = !phoneInput.isNullOrBlank()
            }
        }
    }

    /**
     * Order matters: the listeners and the SMS receiver are attached before changeStateToInit
     * binds btn_next, and the policy state is synced after it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initNormalView()

        requireView().findViewById<View>(R.id.input_edit_phone_number).let {
            ViewClickProxy(it,false,object : ViewClickProxy.OnClickListener{
                override fun onClick(view: View, downPosition: Point, upPosition: Point) {
                    ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction("17",downPosition.x, downPosition.y )
                }
            })
        }

        (requireView().findViewById<View>(R.id.input_edit_phone_number) as EditText).afterTextChange {
            refreshDeleteBtn()
            //当监听到手机号输入时，我们应该恢复到未发送验证码的界面
            changeStateToInit()
            mHostActivity?.mIsLoading = false
            // The verify button always holds the current prefix plus the typed text, e.g. "086" +
            // "12345".
            mBtnVerify?.setCurrentMobileNumber(mAreaCode + it)
        }


        //监听验证码输入框来完成登录
        (requireView().findViewById<View>(R.id.input_edit_verify_code) as EditText).afterTextChange {
            refreshLoginBtn()
            // Login starts only at exactly 6 characters: typing the sixth digit submits, but
            // pasting 7 characters or clearing the field does not.
            if (it.length == 6) {
                onLoginClicked()
            }
        }

        // With no activity, no SMS receiver is registered and the page never reaches VERIFY
        // through a code request.
        activity?.let {
            //注册短信验证码监听器，帮助切换页面
            mBtnVerify?.setSmsCodeReceiver(object : SmsCodeEventReceiver(it) {
                override fun onRequestClicked() {
                    super.onRequestClicked()
                    ServiceCenter2.getService(IReportModule::class.java)
                        .event("Click/Login/VerificationCodeLogin/ReGetCode")
                }

                override fun onRequestSmsFailed(error: StatusResult) {
                    super.onRequestSmsFailed(error)
                    // For error code 10030 there is no toast and no reset, and the state and
                    // loading flag stay unchanged.
                    if (error.code != 10030) {
                        if (FP.empty(error.message)) {
                            ToastUtil.showToastResId(R.string.verify_get_code_fail)
                        } else {
                            ToastUtil.showToast(error.message)
                        }
                        changeStateToInit()
                        mHostActivity?.mIsLoading = false
                    }
                }

                override fun onRequestSmsNeedVerify(verifyInfo: VerifyStrategyHolder) {
                    // The loading flag is cleared before the base receiver handles the
                    // verification request.
                    mHostActivity?.mIsLoading = false
                    super.onRequestSmsNeedVerify(verifyInfo)
                }

                // Moving to VERIFY also clears the loading flag set when the code was requested.
                override fun onRequestSmsSuccess() {
                    //成功了，走输入验证码步骤
                    changeStateToVerify()
                }

            })
        }
        // This runs after the watchers are attached, so it binds btn_next's first action and
        // clears the code field.
        changeStateToInit()
        //同步隐私协议的状态
        view.findViewById<LoginButton>(R.id.btn_next)?.setPolicyAgree(mHostActivity!!.mCurrentUserPrivacyStatus)
        ServiceCenter2.getService(IReportModule::class.java)
            .event("PageView/Login/VerificationCodeLogin")
        // The verify button is given the same authStatus that mobileLogin and the cannot-receive
        // page use.
        mBtnVerify?.setAuthStatus(authStatus)
    }


    /**
     * An EventBus subscriber delivered on the main thread. It shares its name with the no-argument
     * onLoginSuccess, but on MobileLoginVerifyFinish it starts a new login with the current field
     * values through onLoginClicked.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLoginSuccess(success: MobileLoginVerifyFinish) {
        onLoginClicked()
    }

}
