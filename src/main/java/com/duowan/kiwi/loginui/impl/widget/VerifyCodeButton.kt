/*
 * A TextView that asks for an SMS verification code when tapped, then disables itself for a
 * one-minute countdown that shows the seconds left. Taps go through ViewClickProxy to
 * requestSmsVerifyCode. That method checks the network and starts the countdown. It then either
 * asks the login module to verify the stored uid or sends a login phone SMS for the stored number.
 * Replies arrive as bus events only while the view is attached, and are passed to the
 * SmsCodeEventReceiver. The uid, number and auth status are read when the tap happens, so callers
 * should set them beforehand.
 */
package com.duowan.kiwi.loginui.impl.widget

import android.content.Context
import android.graphics.Point
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.api.IUDBLoginProxy
import com.duowan.kiwi.common.event.Event_Web
import com.duowan.kiwi.loginui.impl.pages.MobileLoginVerifyFinish
import com.duowan.kiwi.ui.ViewClickProxy
import com.brisaria.login.LoginInfo
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import app.core.RequestSmsSuccessEvent
import app.core.ServiceCenter2
import app.core.StatusResult
import app.core.VerifyStrategyHolder
import java.util.concurrent.TimeUnit

class VerifyCodeButton @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    TextView(context, attrs, defStyleAttr) {

    // uid
    private var mCurrentUid: Long = 0
    // 当前输入的手机号码
    private var mCurrentMobileNumber: String = ""
    // 当前认证类型
    private var authStatus = 1

    /**
     * Optional listener; while it is null, clicks and bus events are still handled but nothing is
     * forwarded.
     */
    private var mReceiver: SmsCodeEventReceiver? = null

    /**
     * One timer reused for every countdown: 60000 ms with a tick each 1000 ms. toSeconds
     * truncates, so 45300 ms left shows 45.
     */
    private val mCurrentCountDownTimer: CountDownTimer =
        object : CountDownTimer(COUNT_DOWN_IN_FUTURE, COUNT_DOWN_INTERVAL) {
            // Restores the same enabled state and label as reset once the minute is up.
            override fun onFinish() {
                isEnabled = true
                text = resources.getString(R.string.get_verify_code)
            }

            override fun onTick(millisUntilFinished: Long) {
                val seconds =
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                text = resources.getString(R.string.verify_code_count_down, seconds.toString())
            }
        }

    init {
        setBackgroundResource(R.drawable.shape_get_verify_code)
        setTextColor(ResourcesCompat.getColorStateList(resources, R.color.white, null))
        // On a tap it sends the request, then notifies the receiver, then reports action "20" with
        // the touch-down coordinates.
        ViewClickProxy(
            this@VerifyCodeButton,
            false,
            object : ViewClickProxy.OnClickListener {
                override fun onClick(v: View, downPoint: Point, upPoint: Point) {
                    requestSmsVerifyCode()
                    mReceiver?.onRequestClicked()
                    ServiceCenter2.getService(ILoginModule::class.java)
                        .reportLoginUserAction("20", downPoint.x, downPoint.y)
                }
            })
        // Starts enabled, with the plain label and no running timer.
        reset()
    }

    private fun reset() {
        isEnabled = true
        text = resources.getString(R.string.get_verify_code)
        mCurrentCountDownTimer.cancel()
    }

    /**
     * Shows the full 60 seconds at once. Cancelling before start makes a repeated call restart the
     * minute from the top.
     */
    private fun startCountDown() {
        isEnabled = false
        text = resources.getString(
            R.string.verify_code_count_down,
            TimeUnit.MILLISECONDS.toSeconds(COUNT_DOWN_IN_FUTURE).toString()
        )
        mCurrentCountDownTimer.cancel()
        mCurrentCountDownTimer.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ArkUtils.register(this)
    }

    /**
     * Resetting here cancels the timer so it stops writing to a detached view, and the button is
     * enabled again if it is re-attached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
        ArkUtils.unregister(this)
    }

    /**
     * Only this handler and onWebQuit ask for the main thread; the failure and success handlers
     * use the default thread mode.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onReqSmsVerify(verify: VerifyStrategyHolder) {
        KLog.info(TAG, "onReqSmsVerify")
        mReceiver?.onRequestSmsNeedVerify(verify)
    }

    @Subscribe
    fun onSendSmsFailed(event: StatusResult) {
        KLog.info(TAG, "onSendSmsFailed")
        mReceiver?.onRequestSmsFailed(event)
    }

    @Subscribe
    fun onSendSmsSuccess(event: RequestSmsSuccessEvent) {
        KLog.info(TAG, "onSendSmsSuccess")
        mReceiver?.onRequestSmsSuccess()
    }

    /**
     * For "captcha" it resends the SMS with an empty auth action and tells the receiver. smsLgn
     * only resends, and realSmsLgn posts MobileLoginVerifyFinish. In all three cases nothing is
     * sent when the stored number is empty.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onWebQuit(event: Event_Web.WebQuitEvent2) {
        KLog.info(TAG, "onWebQuit,source:" + event.source)
        if (event.source != null && "captcha" == event.source) {
            if (mCurrentMobileNumber.isNotEmpty()) {
                ServiceCenter2.getService(IUDBLoginProxy::class.java)
                    .sendLoginPhoneSms(mCurrentMobileNumber, 0, 0, "")
            }
            mReceiver?.onRequestSmsAfterWebVerify()
        } else if (event.source == JS_SDK_QUIT_SMS_LGN) {
            if (mCurrentMobileNumber.isNotEmpty()) {
                ServiceCenter2.getService(IUDBLoginProxy::class.java)
                    .sendLoginPhoneSms(mCurrentMobileNumber, 0, 0, "")
            }
        } else if (event.source == JS_SDK_QUIT_SMS_LGN_REAL) {
            if (mCurrentMobileNumber.isNotEmpty()) {
                ArkUtils.send(MobileLoginVerifyFinish())
            }
        }
    }


    /**
     * Without a network it only shows a toast, and the countdown does not start. Otherwise the
     * countdown starts before the request, and failure events here do not reset it. A uid above 0
     * goes to requestSmsVerify; 0 or below sends the phone SMS with the auth action.
     */
    fun requestSmsVerifyCode() {
        if (!ArkUtils.networkAvailable()) {
            ToastUtil.showToastResId(R.string.network_unavailable)
            return
        }

        //开启
        startCountDown()

        KLog.info(
            TAG,
            "requestSmsVerifyCode,number:$mCurrentMobileNumber,uid:$mCurrentUid"
        )

        if (mCurrentUid > 0) {
            ServiceCenter2.getService(ILoginComponent::class.java).loginModule
                .requestSmsVerify(mCurrentUid, authStatus)
        } else {
            //登录没有uid
            ServiceCenter2.getService(IUDBLoginProxy::class.java)
                .sendLoginPhoneSms(
                    mCurrentMobileNumber,
                    0,
                    0,
                    LoginInfo.getAuthAction(authStatus)
                )
        }
    }

    fun setAuthStatus(auths: Int) {
        authStatus = auths
    }

    fun setCurrentMobileNumber(mobileNumber: String) {
        mCurrentMobileNumber = mobileNumber
    }

    /**
     * True resets to enabled; false starts a fresh countdown without sending any request.
     */
    fun setCurrentState(isEnable: Boolean) {
        if (isEnable) {
            reset()
        } else {
            startCountDown()
        }
    }

    fun setCurrentUid(uid: Long) {
        mCurrentUid = uid
    }

    fun setSmsCodeReceiver(receiver: SmsCodeEventReceiver) {
        mReceiver = receiver
    }

    companion object {
        const val TAG = "VerifyCodeButton"

        /**
         * 60000 ms, so the label starts at 60.
         */
        private val COUNT_DOWN_IN_FUTURE = TimeUnit.MINUTES.toMillis(1)

        private val COUNT_DOWN_INTERVAL = TimeUnit.SECONDS.toMillis(1)

        /**
         * Compared with WebQuitEvent2.source in onWebQuit.
         */
        const val JS_SDK_QUIT_SMS_LGN = "smsLgn" // 短信登录本身给的短信

        const val JS_SDK_QUIT_SMS_LGN_REAL = "realSmsLgn"
    }
}
