/*
 * Renders the order screen for an order in service. The top container gets a progress view: its
 * tip is a string resource formatted with the remaining time, and its title row shows only when
 * isVisible. The bottom container gets actions by role. The master can refund the order after
 * confirming in a dialog. The other party can apply for a refund, or finish the order, which
 * refreshes on a zero iRet. Each init method clears its container before adding the new view.
 */
package com.duowan.kiwi.accompany.ui.order

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import com.duowan.HUYA.ACCTAffirmFinishRsp
import com.duowan.HUYA.ACMTRefundRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.accompany.ui.widget.StatusProgressView
import com.duowan.kiwi.ui.widget.KiwiAlert

class StateInService(mTopContainer: FrameLayout?, mBottomContainer: FrameLayout?, messageStub: ViewStub?, mTopDivider: View?
                     , data: ACOrderInfo?, mActivity: Activity?, isProgressTitleVisible: Boolean?) :
        OrderState(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, mActivity, isProgressTitleVisible) {

    override fun initBottomContainer() {
        var bottomMessageView = mActivity.layoutInflater.inflate(R.layout.order_widget_message_two, null)
        var messageLeft = bottomMessageView.findViewById(R.id.message_left) as TextView
        var buttonText = bottomMessageView.findViewById(R.id.button) as TextView
        // The master sees only the main button, and the left text is removed from the layout.
        if (isMaster) {
            messageLeft.visibility = View.GONE
            buttonText.text = "退款订单"
            buttonText.setOnClickListener { view: View ->
                var builder = KiwiAlert.Builder(view.context)
                builder.setTitle("是否确定退款该订单，对应的星光币将返还用户。")
                builder.setCancelable(true)
                builder.setDefaultFlag(true)
                builder.setPositiveButton("确定")
                builder.setNegativeButton("取消")
                // Only the positive button starts masterRefund; any other button does nothing in
                // this listener.
                builder.setOnClickListener { dialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // Both outcomes only show a toast, with either the error's exception or
                        // the response's sMessage. Unlike the finish action, nothing here calls
                        // refreshOrder.
                        masterRefund(object: DataCallback<ACMTRefundRsp>() {
                            override fun onError(callbackError: CallbackError) {
                                ToastUtil.showToast(callbackError.exception)
                            }

                            override fun onResponse(rsp: ACMTRefundRsp?, extra: Any?) {
                                ToastUtil.showToast(rsp?.sMessage)
                            }

                        })
                    }
                }
                builder.show()
            }
        } else {
            messageLeft.visibility = View.VISIBLE
            messageLeft.text = "申请退款"
            // startRefund is called directly, with no confirmation dialog and no callback.
            messageLeft.setOnClickListener {
                startRefund()
            }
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
        mBottomContainer.removeAllViews()
        mBottomContainer.addView(bottomMessageView)
    }

    override fun initTopContainer() {
        var divider = mTopDivider
        divider.visibility = View.VISIBLE
        var topProgressView = mActivity.layoutInflater.inflate(
                if (isVisible) R.layout.order_item_top_progress else
                    R.layout.order_item_top_progress_condensed, null)
        var progressView = topProgressView.findViewById(R.id.spv) as StatusProgressView
        progressView.setCurrentStep(1)
        var tip = BaseApp.gContext.resources.getString(R.string.kiwi_accompany_tip_service)
        // A missing tOrderBase or lRemain yields 0, and the formatted interval fills the
        // resource's placeholder.
        tip = String.format(tip, getTimeIntervel(data.tOrderBase?.lRemain ?: 0))
        progressView.setCurrentTip(2, tip)
        var progressTitle = topProgressView.findViewById(R.id.tv_progress_title) as TextView
        // The title row follows isVisible, in step with the choice between the full and condensed
        // layouts above.
        progressTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
        mTopContainer.removeAllViews()
        mTopContainer.addView(topProgressView)
    }
}
