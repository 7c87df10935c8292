/*
 * Shows an order's waiting-for-payment state. The top container gets a title, an image and a
 * countdown built from the order's remaining seconds, and the bottom container gets cancel and pay
 * buttons unless isMaster is true. initTopContainer must inflate the layout and store mContent
 * before the timer starts, because every tick writes to that view. A cancel response refreshes the
 * order on the main thread, but only when its return code is 0. onDestroy stops the timer.
 */
package com.duowan.kiwi.accompany.ui.order

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.core.TimeFormatter2
import com.duowan.HUYA.ACCTCancelOrderRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback

class StateWaitToPay(
    mTopContainer: FrameLayout?,
    mBottomContainer: FrameLayout?,
    messageStub: ViewStub?,
    mTopDivider: View?,
    data: ACOrderInfo?,
    mActivity: Activity?,
    isProgressTitleVisible: Boolean?
) : OrderState(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, mActivity, isProgressTitleVisible) {

    private var mContent: TextView? = null
    /**
     * Kept so the running countdown can be cancelled before a restart and on destroy; it is null
     * when no countdown is running.
     */
    private var mTimer: CountDownTimer? = null

    /**
     * Milliseconds per second, used both as the tick interval and to convert the millisecond
     * counts into the seconds passed to the formatter.
     */
    private val SECOND = 1000L

    private fun cancelCountDownTimer() {
        mTimer?.cancel()
        mTimer = null
    }

    private fun startCountDownTimer(timeMillis: Long) {
        // The text is set before the timer starts so the view shows a value without waiting for
        // the first tick; for example, 90000 ms is shown as formatMinutes(90).
        mContent?.let {
            it.text = TimeFormatter2.formatMinutes(timeMillis / SECOND)
        }
        mTimer = object :
            CountDownTimer(timeMillis, SECOND) {
            // Nothing happens when time runs out, so the text keeps the value from the last tick.
            override fun onFinish() {
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the partial second, so 59999 ms remaining is formatted as
                // 59 seconds.
                mContent?.text = TimeFormatter2.formatMinutes(millisUntilFinished / SECOND)
            }

        }
        mTimer?.start()
    }

    // bottom 容器添加底栏的按钮
    override fun initBottomContainer() {

        // 初始化底栏的按钮
        val inflate = mActivity.layoutInflater.inflate(R.layout.pitaya_layout_order_bottom_paycancel, null)
        val cancel = inflate.findViewById<TextView>(R.id.message_left)
        val pay = inflate.findViewById<TextView>(R.id.button)
        // For the master, both buttons are hidden and get no listeners, but the bottom container
        // is still replaced below.
        if (isMaster) {
            cancel.visibility = View.GONE
            pay.visibility = View.GONE
        } else {
            cancel.visibility = View.VISIBLE
            cancel.text = "取消组队"
            cancel.setOnClickListener {
                // 点击取消
                cancelOrder(object: DataCallback<ACCTCancelOrderRsp>(){
                    override fun onResponse(rsp: ACCTCancelOrderRsp?, extra: Any?) {
                        ThreadUtils.runOnMainThread{
                            // Only a return code of 0 refreshes the order; a null response, any
                            // other code, or onError leaves the screen unchanged.
                            if (rsp?.tRet?.iRet == 0){
                                refreshOrder()
                            }
                        }

                    }

                    override fun onError(callbackError: CallbackError) {
                    }
                })
            }
            pay.visibility = View.VISIBLE
            pay.text = "立即支付"
            pay.setOnClickListener {
                payOrder(pay) // 点击支付
            }
        }
        // Clearing first keeps repeated calls from stacking more than one bar in the container.
        mBottomContainer?.removeAllViews()
        mBottomContainer?.addView(inflate)
    }

    override fun initTopContainer() {
        mTopDivider?.visibility = View.VISIBLE
        // 初始化顶部布局
        val inflate =
            mActivity.layoutInflater.inflate(
                if (isVisible) R.layout.pitaya_layout_order_top_content_copy_1 else R.layout.pitaya_layout_order_top_content_copy,
                null
            )
        // Both layout variants chosen by isVisible need title, content and image views, since
        // title and image are used without null checks.
        val title = inflate.findViewById<TextView>(R.id.title)
        mContent = inflate.findViewById(R.id.content)
        val image = inflate.findViewById<ImageView>(R.id.image)
        title.setText(R.string.str_message_please_pay)
        image.setBackgroundResource(
            getImageResource()
        )
        mTopContainer?.removeAllViews()
        mTopContainer?.addView(inflate)

        //开启计时器倒计时
        val remain = data.tOrderBase?.lRemain ?: 1L
        val timeMillis = remain * SECOND
        // The old timer is cancelled first so a second initTopContainer call does not leave two
        // timers writing to mContent.
        cancelCountDownTimer()
        startCountDownTimer(timeMillis)

    }

    private fun getImageResource(): Int {
        return R.drawable.pitaya_details_topbg_unpaid_morm
    }

    /**
     * Cancelling here stops ticks from updating the view after the state is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelCountDownTimer()
    }
}
