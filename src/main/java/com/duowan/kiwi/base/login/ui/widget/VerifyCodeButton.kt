/*
 * Turns a text view into a button that requests an SMS verification code, then disables itself for
 * a one-minute countdown that shows the seconds left. While the view is attached, it subscribes to
 * the event bus and passes SMS request results to an optional receiver. When the user leaves a
 * captcha or SMS-login web page, it resends the login SMS for the stored number. Set the mobile
 * number and uid before a click, because the request reads them. Detaching resets the button and
 * unsubscribes.
 */
package com.duowan.kiwi.base.login.ui.widget

import android.content.Context
import android.graphics.Point
import android.os.CountDownTimer
import android.support.v4.content.res.ResourcesCompat
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.R
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.api.IUDBLoginProxy
import com.duowan.kiwi.base.login.api.IYyProtoIniter
import com.duowan.kiwi.common.event.Event_Web
import com.duowan.kiwi.ui.ViewClickProxy
import com.duowan.kiwi.loginui.impl.widget.SmsCodeEventReceiver
import de.greenrobot.event.ThreadMode
import java.util.concurrent.TimeUnit
import com.duowan.ark.ArkUtils
import de.greenrobot.event.Subscribe
import app.core.ServiceCenter2
import com.duowan.biz.util.ToastUtil
import app.core.RequestSmsSuccessEvent
import app.core.StatusResult
import app.core.VerifyStrategyHolder

class VerifyCodeButton @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    /**
     * One timer is reused, and startCountDown cancels it before starting, so a repeated request
     * restarts the countdown rather than running a second one.
     */
    private var mCurrentCountDownTimer = SmsCountDownTimer()
    /**
     * An empty number makes the web-quit handler skip its resend.
     */
    private var mCurrentMobileNumber = ""
    /**
     * A uid above zero selects the uid-based request; zero or less selects the phone-number path.
     */
    private var mCurrentUid = 0L
    private var mReceiver: SmsCodeEventReceiver? = null

    /**
     * This is an inner class so its callbacks can update the button; it runs 60,000 ms with ticks
     * every 1,000 ms.
     */
    private inner class SmsCountDownTimer internal constructor() : CountDownTimer(COUNT_DOWN_IN_FUTURE, COUNT_DOWN_INTERVAL) {
        override fun onFinish() {
            this@VerifyCodeButton.isEnabled = true
            this@VerifyCodeButton.text = this@VerifyCodeButton.resources.getString(R.string.hint_get_mobile_verify_number)
        }

        override fun onTick(millisUntilFinished: Long) {
            // The conversion truncates, so 58,998 ms left shows as 58.
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
            this@VerifyCodeButton.text = this@VerifyCodeButton.resources.getString(R.string.request_sms_verify, seconds.toString())
        }
    }

    init {
        setBackgroundResource(R.drawable.login_state_sms_request_btn)
        setTextColor(ResourcesCompat.getColorStateList(resources, R.color.login_state_get_sms_verify_button, null))

        ViewClickProxy(this, false, object : ViewClickProxy.OnClickListener {
            override fun onClick(view: View, downPoint: Point, upPoint: Point) {
                // The receiver is notified and the action reported even when requestSmsVerifyCode
                // returns early for lack of network.
                requestSmsVerifyCode()
                val receiver = mReceiver
                if (receiver != null) {
                    receiver.onRequestClicked()
                }
                ServiceCenter2.getService(ILoginModule::class.java).reportLoginUserAction("20", downPoint.x, downPoint.y)
            }
        })
        // The button starts idle: enabled, with the hint text.
        reset()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering here means the subscribers below receive events only while the view is on
        // screen.
        ArkUtils.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Resetting here keeps ticks from updating a detached view and leaves the button idle;
        // re-attaching does not resume the countdown.
        reset()
        ArkUtils.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onReqSmsVerify(verify: VerifyStrategyHolder) {
        KLog.info(TAG, "onReqSmsVerify")
        mReceiver?.onRequestSmsNeedVerify(verify)
    }

    /**
     * There is no thread mode here, so greenrobot's default delivers on the posting thread, unlike
     * the main-thread handlers.
     */
    @Subscribe
    fun onSendSmsSuccess(event: RequestSmsSuccessEvent) {
        KLog.info(TAG, "onSendSmsSuccess")
        mReceiver?.onRequestSmsSuccess()
    }

    @Subscribe
    fun onSendSmsFailed(event: StatusResult) {
        KLog.info(TAG, "onSendSmsFailed")
        mReceiver?.onRequestSmsFailed(event)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onWebQuit(event: Event_Web.WebQuitEvent2) {
        KLog.info(TAG, "onWebQuit,source:" + event.source)
        // A null source makes the let-expression null, which is not true, so it falls to the else
        // branch.
        if (event.source?.let { "captcha" == it } == true) {
            //从验证码返回，需要刷新验证码
            if (mCurrentMobileNumber.isNotEmpty()) {
                ServiceCenter2.getService(IUDBLoginProxy::class.java).sendLoginPhoneSms(mCurrentMobileNumber, 0, 0, "")
            }
            mReceiver?.onRequestSmsAfterWebVerify()
        } else if (event.source == JS_SDK_QUIT_SMS_LGN && mCurrentMobileNumber.isNotEmpty()) {
            ServiceCenter2.getService(IUDBLoginProxy::class.java).sendLoginPhoneSms(mCurrentMobileNumber, 0, 0, "")
        }
    }

    /**
     * Passing false starts a fresh countdown without sending any request.
     */
    fun setCurrentState(isEnable: Boolean) {
        if (isEnable) {
            reset()
        } else {
            startCountDown()
        }
    }

    fun setSmsCodeReceiver(receiver: SmsCodeEventReceiver) {
        mReceiver = receiver
    }

    fun setCurrentMobileNumber(mobileNumber: String) {
        mCurrentMobileNumber = mobileNumber
    }

    fun setCurrentUid(uid: Long) {
        mCurrentUid = uid
    }

    fun requestSmsVerifyCode() {
        // With no network, only a toast is shown; the button stays enabled and no countdown
        // starts.
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(R.string.no_network)
            return
        }

        // The countdown starts before the request, so the button stays disabled even if the
        // request fails; failures arrive through onSendSmsFailed.
        startCountDown()
        KLog.info(TAG, "requestSmsVerifyCode,number:" + mCurrentMobileNumber + ",uid:" + mCurrentUid)
        if (mCurrentUid > 0) {
            ServiceCenter2.getService(ILoginComponent::class.java).loginModule.requestSmsVerify(mCurrentUid, 1)
        } else {
            // The Runnable reads mCurrentMobileNumber when it runs, so a number changed before
            // initialization finishes is the one sent.
            ServiceCenter2.getService(IYyProtoIniter::class.java).initYyProtoAndPost(object : Runnable {
                override fun run() {
                    ServiceCenter2.getService(IUDBLoginProxy::class.java).sendLoginPhoneSms(mCurrentMobileNumber, 0, 0, "")
                }
            })
        }
    }

    private fun startCountDown() {
        isEnabled = false
        // This shows 60 at once instead of waiting for the first tick.
        text = resources.getString(R.string.request_sms_verify, TimeUnit.MILLISECONDS.toSeconds(COUNT_DOWN_IN_FUTURE).toString())
        mCurrentCountDownTimer.cancel()
        mCurrentCountDownTimer.start()
    }

    private fun reset() {
        isEnabled = true
        text = resources.getString(R.string.hint_get_mobile_verify_number)
        // CountDownTimer.cancel does not call onFinish, so the idle text is set here.
        mCurrentCountDownTimer.cancel()
    }

    companion object {

        private const val TAG = "VerifyCodeButton"

        private val COUNT_DOWN_IN_FUTURE = TimeUnit.MINUTES.toMillis(1)
        private val COUNT_DOWN_INTERVAL = TimeUnit.SECONDS.toMillis(1)

        //短信登陆界面
        private const val JS_SDK_QUIT_SMS_LGN = "smsLgn"
    }
}
