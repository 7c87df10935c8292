/*
 * Renders the state where the master has rejected a refund, using the same container flow as the
 * other OrderState subclasses. The top layout and drawable are chosen by isVisible and the texts
 * by isMaster. The master side gets an empty bottom bar. The other side gets an appeal entry that
 * calls startAppeal and a button that asks to finish the order, refreshing it when the server
 * reports success.
 */
package com.duowan.kiwi.accompany.ui.order

import android.app.Activity
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.duowan.HUYA.ACCTAffirmFinishRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback

class StateInMasterRejectRefund(mTopContainer: FrameLayout?,
                                mBottomContainer: FrameLayout?,
                                messageStub: ViewStub?,
                                mTopDivider: View?,
                                data: ACOrderInfo?,
                                mActivity: Activity?,
                                isProgressTitleVisible: Boolean?) : OrderState(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, mActivity, isProgressTitleVisible) {
    /**
     * This stays in step with the layout choice in initTopContainer, since both are keyed on
     * isVisible.
     */
    private fun getImageResource(): Int {
        return if (isVisible) R.drawable.accompany_scope_order_master_reject_refund_default else R.drawable.accompany_scope_order_master_reject_refund;
    }

    override fun initBottomContainer() {
        val bottomContainer = mActivity.layoutInflater.inflate(R.layout.accompany_scope_order_state_bottom_group, null)
        val messageLeft = bottomContainer.findViewById<TextView>(R.id.message_left)
        val messageButton = bottomContainer.findViewById<TextView>(R.id.button)
        // Both views are hidden for the master, but the inflated group is still added to the
        // container below.
        if (isMaster) {
            messageLeft.visibility = View.GONE
            messageButton.visibility = View.GONE
        } else {
            messageLeft.visibility = View.VISIBLE
            messageLeft.text = "申诉"
            messageLeft.setOnClickListener { startAppeal() }
            messageButton.visibility = View.VISIBLE
            messageButton.text = "完成组队"
            messageButton.setOnClickListener {
                finishOrder(object: DataCallback<ACCTAffirmFinishRsp>() {
                    // A failure only shows a toast built from the callback's exception and leaves
                    // the order view unchanged.
                    override fun onError(callbackError: CallbackError) {
                        ToastUtil.showToast(callbackError.exception)
                    }

                    // The response is handled on whatever thread delivers the callback, with no
                    // main-thread post. Success requires rsp, its tRet and iRet == 0; anything
                    // else is silently ignored.
                    override fun onResponse(rsp: ACCTAffirmFinishRsp?, extra: Any?) {
                        var isSuccess = false
                        rsp?.let {
                            it.tRet?.let {
                                if (it.iRet == 0) {
                                    isSuccess = true
                                }
                            }
                        }
                        if (isSuccess) {
                            refreshOrder()
                        }
                    }
                })
            }
        }

        // Removing the old views first lets the state be re-rendered without duplicating the
        // bottom bar.
        mBottomContainer.removeAllViews()
        mBottomContainer.addView(bottomContainer)
    }

    override fun initTopContainer() {
        mTopDivider.visibility = View.VISIBLE
        // Both layouts must provide the title, content and image ids, because the findViewById
        // results are used without null checks.
        val topContainer = mActivity.layoutInflater.inflate(if(isVisible) R.layout.accompany_scope_order_state_top_group else R.layout.accompany_scope_order_state_top_group_duplicate, null)
        val title = topContainer.findViewById<TextView>(R.id.title)
        val content = topContainer.findViewById<TextView>(R.id.content)
        val image = topContainer.findViewById<ImageView>(R.id.image)
        if (isMaster) {
            title.setText(R.string.accompany_scope_order_top_text_2_5_m_title)
            content.setText(R.string.accompany_scope_order_top_text_2_5_m_content)
        } else {
            title.setText(R.string.accompany_scope_order_top_text_2_5_b_title)
            content.setText(R.string.accompany_scope_order_top_text_2_5_b_content)
        }

        image.setBackgroundResource(getImageResource())

        mTopContainer.removeAllViews()
        mTopContainer.addView(topContainer)
    }
}
