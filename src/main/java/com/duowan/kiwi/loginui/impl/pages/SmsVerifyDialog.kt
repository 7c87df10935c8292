/*
 * Shows a non-cancellable dialog where the user enters an SMS code for the uid that
 * SmsVerifyDialogManager stored before showing it. onViewCreated reads the prompt text and uid
 * from the manager's shared fields, so the manager must set them before this fragment is created.
 * A code is submitted through smsDownVerify either by clicking tvSmsRegister or as soon as six
 * characters are typed. A LoginVerifyFail event clears the input and may show an error. Destroying
 * the view posts SmsVerifyDialogDismissEvent.
 */
package com.duowan.kiwi.loginui.impl.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.duowan.ark.ArkUtils
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.data.ILoginModel
import com.duowan.kiwi.common.helper.LoginRouter
import com.duowan.kiwi.kotlinext.afterTextChange
import com.duowan.kiwi.loginui.impl.R
import com.duowan.kiwi.loginui.impl.activity.LoginActivity
import com.duowan.kiwi.loginui.impl.widget.SmsCodeEventReceiver
import com.duowan.kiwi.loginui.impl.widget.VerifyCodeButton
import com.dallevex.mtp.utils.FP

import app.core.ServiceCenter2
import app.core.ViewInflater

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import kotlinx.android.synthetic.main.fragment_sms_verify.*

/**
 * 短信校验弹窗
 */
class SmsVerifyDialog : BaseDialogFragment() {

    // Set in onCreateView from tv_get_verify_code, so it stays null until the view is inflated.
    @JvmField
    var mBtnVerify: VerifyCodeButton? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_sms_verify, container, false)
        mBtnVerify = view.findViewById(R.id.tv_get_verify_code)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Sent on every view teardown, including removal through SmsVerifyDialogManager.hide.
        ArkUtils.send(SmsVerifyDialogDismissEvent())
        ViewInflater.hideKeyboard(mEtVerifyCode)
    }

    // Runs from onViewCreated, once the dialog exists; with isCancelable false, back presses and
    // outside taps do not close it, only ivClose does.
    private fun configDialog() {
        isCancelable = false
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onVerifyFail(verifyFail: ILoginModel.LoginVerifyFail) {
        // Clearing the text fires afterTextChange with length 0, which disables tvSmsRegister
        // again.
        mEtVerifyCode.setText("")
        // With an empty errorDes, tvError keeps whatever it showed before.
        if (!FP.empty(verifyFail.errorDes)) {
            tvError.visibility = View.VISIBLE
            tvError.text = verifyFail.errorDes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configDialog()
        tvPromptContent.text = SmsVerifyDialogManager.mCurrentSmsDown.getmPromptContent()
        // Read once here, so the click listener, the text watcher and the code button all use the
        // same uid.
        val currentUid = SmsVerifyDialogManager.mCurrentUid

        initNormalView()
        activity?.let {
            // The SMS receiver is attached only while the fragment has an activity.
            mBtnVerify?.setSmsCodeReceiver(object : SmsCodeEventReceiver(it) {
                override fun onRequestSmsSuccess() {
                    super.onRequestSmsSuccess()
                    ToastUtil.showToastResId(R.string.login_sms_toast)
                    // After a successful SMS request, the input is focused and the keyboard opens
                    // so the code can be typed at once.
                    mEtVerifyCode.requestFocus()
                    ViewInflater.showKeyboard(mEtVerifyCode)
                }
            })
        }
        mBtnVerify?.setCurrentUid(currentUid)
        tvSmsRegister.setOnClickListener { onLoginClick(currentUid) }
        // 输入满 6 位时自动提交
        mEtVerifyCode.afterTextChange {
            // Any non-empty input, such as "12", enables manual submission.
            tvSmsRegister.isEnabled = mEtVerifyCode.text.isNotEmpty()
            // Exact equality: typing the sixth digit of "123456" submits, but pasting seven
            // characters does not.
            if (it.length == 6) {
                onLoginClick(currentUid)
            }
        }
    }

    private fun initNormalView() {
        // Closing goes through the manager, which removes the fragment by its tag.
        ivClose.setOnClickListener {
            SmsVerifyDialogManager.hide(activity)
            ViewInflater.hideKeyboard(it)
        }
        tvNotReceive.setOnClickListener {
            activity?.let { it1 ->
                LoginRouter.toSmsNotReceivePage(it1, 1)
            }
        }
    }

    private fun onLoginClick(uid: Long) {
        // Without a network, the method only shows a toast and submits nothing.
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(R.string.login_status_net_unavailable)
            return
        }
        (activity as? LoginActivity)?.mIsLoading = true
        // The text is sent unchanged, so a manual click can submit fewer than six characters.
        ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule()
            .smsDownVerify(uid, mEtVerifyCode.text.toString())
    }
}
