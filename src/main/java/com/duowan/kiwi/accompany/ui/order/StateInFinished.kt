/*
 * Renders the finished order state into the shared containers from OrderState. The top shows a
 * progress view set to a fixed step, and isVisible chooses its layout and whether the progress
 * title shows. The bottom is hidden on the master side; the other side gets an order-again button
 * plus whatever showCommentButton adds. A left link to a web page appears only when the order's
 * finish time falls on the same local calendar day as now. messageLeft is a field so later code
 * can update it, which needs initBottomContainer to have run first.
 */
package com.duowan.kiwi.accompany.ui.order

import android.app.Activity
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import com.duowan.HUYA.ACOrderInfo
import com.duowan.HUYA.GetAccompanyVipLevelPrivilegeRsp
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.accompany.impl.order.CTActionProxy
import com.duowan.kiwi.accompany.ui.widget.StatusProgressView
import com.duowan.kiwi.common.helper.RouterHelper
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class StateInFinished(
    mTopContainer: FrameLayout?,
    mBottomContainer: FrameLayout?,
    messageStub: ViewStub?,
    mTopDivider: View?,
    data: ACOrderInfo?,
    mActivity: Activity?,
    isProgressTitleVisible: Boolean?
) :
    OrderState(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, mActivity, isProgressTitleVisible) {

    /**
     * Because this is lateinit, reading it before initBottomContainer assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var messageLeft: TextView

    override fun initBottomContainer() {
        val bottomContainer =
            mActivity.layoutInflater.inflate(R.layout.accompany_scope_order_state_bottom_group, null)
        messageLeft = bottomContainer.findViewById(R.id.message_left)
        val messageButton = bottomContainer.findViewById<TextView>(R.id.button)
        if (isMaster) {
            // The whole bottom group is hidden but still added, so the messageLeft settings below
            // have no visible effect for the master.
            bottomContainer.visibility = View.GONE
        } else {
            messageLeft.visibility = View.GONE
            messageButton.setText(R.string.accompany_scope_order_top_text_4_b_btn)
            messageButton.setOnClickListener { orderAgain() }
            showCommentButton(bottomContainer)
        }

        mBottomContainer.removeAllViews()
        mBottomContainer.addView(bottomContainer)

        // This overrides the GONE set in the buyer branch above. lFinishTime is in seconds. A
        // missing value falls back to 0 ms, which is more than a day before now, so the link stays
        // hidden.
        messageLeft.visibility =
            if (isSameDate(TimeUnit.SECONDS.toMillis(data?.tOrderBase?.lFinishTime ?: 0L), System.currentTimeMillis())) View.VISIBLE else View.GONE
        messageLeft.setText(R.string.accompany_scope_order_top_text_4_m_btn)
        messageLeft.setOnClickListener {
            val url = "https://kefu.example/s/app/ur/index.html?product=APP&typeId=6"
            RouterHelper.web(messageLeft.context, url)
        }
    }

    override fun initTopContainer() {
        mTopDivider.visibility = View.VISIBLE
        val topContainer = mActivity.layoutInflater.inflate(if(isVisible) R.layout.accompany_scope_order_state_top_group_3 else R.layout.accompany_scope_order_state_top_group_3_duplicate, null)
        val currentNode = topContainer.findViewById<StatusProgressView>(R.id.spv)
        currentNode.setCurrentStep(4)
        val currentTitle = topContainer.findViewById<TextView>(R.id.tv_progress_title)
        currentTitle.visibility = if(isVisible) View.VISIBLE else View.GONE

        mTopContainer.removeAllViews()
        mTopContainer.addView(topContainer)
    }

    /**
     * 获取VIP服务权限，有客服链接时显示联系入口
     * */
    private fun customerService() {
        CTActionProxy.acGetVipServicePrivilege(object : DataCallback<GetAccompanyVipLevelPrivilegeRsp>() {
            override fun onResponse(rsp: GetAccompanyVipLevelPrivilegeRsp?, extra: Any?) {
                ThreadUtils.runOnMainThread {
                    val url = rsp?.tPrivilege?.sServiceActionUrl
                    if (!url.isNullOrBlank()) {
                        messageLeft.visibility = View.VISIBLE
                        messageLeft.setText(R.string.accompany_scope_order_top_text_4_m_btn)
                        messageLeft.setOnClickListener {
                            RouterHelper.web(messageLeft.context, url)
                        }
                    }
                }
            }

            override fun onError(callbackError: CallbackError) {
            }
        })
    }

    /**
     * In a UTC+8 zone, d1 = 0 shifts to 28,800,000 and divides to day 0, while d2 = 57,600,000
     * shifts to 86,400,000 and divides to day 1. The result is false even though the two are 16
     * hours apart.
     */
    fun isSameDate(d1: Long, d2: Long): Boolean {
        val diff = abs(d1 - d2)
        // Instants more than 24 hours apart are treated as different days without doing the offset
        // math.
        if (diff > 24 * 60 * 60 * 1000) {
            return false
        }

        // Offsets are taken per instant, so each side uses the daylight-saving offset in effect at
        // its own time.
        val offset1 = TimeZone.getDefault().getOffset(d1)
        val offset2 = TimeZone.getDefault().getOffset(d2)

        return (d1 + offset1) / (24 * 60 * 60 * 1000) == (d2 + offset2) / (24 * 60 * 60 * 1000)
    }
}
