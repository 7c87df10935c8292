/*
 * Renders the order screen for an order whose refund is pending, with controls chosen by isMaster.
 * initTopContainer puts a message card in the top container: the title depends on the role, and
 * the body shows the remaining time from the order base. initBottomContainer puts action buttons
 * in the bottom container. The master gets reject and agree; anyone else gets one finish button.
 * Each action calls refreshOrder only on a zero iRet. Both methods replace their container's
 * content, so they can run again on the same containers.
 */
package com.duowan.kiwi.accompany.ui.order

import android.app.Activity
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.duowan.HUYA.ACCTAffirmFinishRsp
import com.duowan.HUYA.ACMTAgreeRefundRsp
import com.duowan.HUYA.ACMTRejectRefundRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback

class StateInRefund(mTopContainer: FrameLayout?, mBottomContainer: FrameLayout?, messageStub: ViewStub?, mTopDivider: View?
                    , data: ACOrderInfo?, mActivity: Activity?, isProgressTitleVisible: Boolean?) :
        OrderState(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, mActivity, isProgressTitleVisible) {

    override fun initBottomContainer() {
        // The view is inflated with no parent, so the layout root's layout_ attributes are not
        // applied. The container's default params take over when the view is added at the end.
        var bottomMessageView = mActivity.layoutInflater.inflate(R.layout.order_widget_message_two, null)
        var messageRight = bottomMessageView.findViewById(R.id.message_right) as TextView
        var buttonText = bottomMessageView.findViewById(R.id.button) as TextView
        if (isMaster) {
            messageRight.visibility = View.VISIBLE
            messageRight.text = "拒绝退款"
            messageRight.setOnClickListener {
                rejectRefund(object : DataCallback<ACMTRejectRefundRsp>() {
                    override fun onResponse(rsp: ACMTRejectRefundRsp?, extra: Any?) {
                        // Safe calls turn a null rsp or tRet into null, which is not 0. Only an
                        // explicit iRet of 0 triggers refreshOrder, and the agree and finish
                        // buttons use the same check.
                        if (rsp?.tRet?.iRet == 0) {
                            refreshOrder()
                        }
                    }

                    override fun onError(callbackError: CallbackError) {
                    }

                })
            }
            buttonText.visibility = View.VISIBLE
            buttonText.text = "同意退款"
            buttonText.setOnClickListener {
                agreeRefund(object : DataCallback<ACMTAgreeRefundRsp>() {
                    override fun onResponse(rsp: ACMTAgreeRefundRsp?, extra: Any?) {
                        if (rsp?.tRet?.iRet == 0) {
                            refreshOrder()
                        }
                    }

                    override fun onError(callbackError: CallbackError) {
                    }

                })
            }
        } else {
            // The non-master sees only the main button, now a finish action, and the right-hand
            // text is removed from the layout.
            messageRight.visibility = View.GONE
            buttonText.visibility = View.VISIBLE
            buttonText.text = "完成组队"
            buttonText.setOnClickListener {
                finishOrder(object : DataCallback<ACCTAffirmFinishRsp>() {
                    override fun onResponse(rsp: ACCTAffirmFinishRsp?, extra: Any?) {
                        if (rsp?.tRet?.iRet == 0) {
                            refreshOrder()
                        }
                    }

                    override fun onError(callbackError: CallbackError) {
                    }

                })
            }
        }
        // Clearing first keeps exactly one bottom view when this runs again.
        mBottomContainer.removeAllViews()
        mBottomContainer.addView(bottomMessageView)
    }

    override fun initTopContainer() {
        mTopDivider.visibility = View.VISIBLE
        // isVisible picks the full or condensed layout, and getImageResource reads the same flag,
        // so the image variant matches the layout.
        var topMessageView = mActivity.layoutInflater.inflate(
                if (isVisible) R.layout.order_item_top_message else
                    R.layout.order_item_top_message_condensed, null
        )
        var title = topMessageView.findViewById(R.id.title) as TextView
        var content = topMessageView.findViewById(R.id.content) as TextView
        var image = topMessageView.findViewById(R.id.image) as ImageView
        if (isMaster) {
            title.setText(R.string.kiwi_accompany_buyer_wants_refund)
            // A missing tOrderBase or lRemain falls back to 0 before formatting. The text says
            // that if the master does nothing within that interval, the system agrees to the
            // refund automatically. Both roles get this same body and differ only in title.
            content.text = "${String.format("%s后大神未操作", getTimeIntervel(data.tOrderBase?.lRemain ?: 0))}\n${"系统将自动同意退款"}"
        } else {
            title.setText(R.string.kiwi_accompany_refund_await_audited)
            content.text = "${String.format("%s后大神未操作", getTimeIntervel(data.tOrderBase?.lRemain ?: 0))}\n${"系统将自动同意退款"}"
        }
        image.setBackgroundResource(getImageResource())

        mTopContainer.removeAllViews()
        mTopContainer.addView(topMessageView)
    }

    private fun getImageResource(): Int {
        return if (isVisible) R.drawable.kiwi_accompany_wait_refund_audit_long else R.drawable.kiwi_accompany_wait_refund_audit
    }
}
