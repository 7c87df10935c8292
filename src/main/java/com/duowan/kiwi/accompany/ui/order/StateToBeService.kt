/*
 * Builds the action bar and progress header for an order that is waiting to be served, filling the
 * two containers held by OrderState. The bottom bar depends on isMaster. The master side gets one
 * 立即服务 button that calls masterAskService. The other side gets a 申请退款 link that calls startRefund
 * and a 完成组队 button that calls finishOrder. A request counts as successful only when tRet.iRet is
 * 0, and then refreshOrder runs. The header shows progress step 1.
 */
package com.duowan.kiwi.accompany.ui.order

import android.app.Activity
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import com.duowan.HUYA.ACCTAffirmFinishRsp
import com.duowan.HUYA.ACMTAskServeRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.accompany.ui.widget.StatusProgressView

/**
 * 待服务
 */
class StateToBeService constructor(mTopContainer: FrameLayout?,
                                   mBottomContainer: FrameLayout?,
                                   messageStub: ViewStub?,
                                   mTopDivider: View?,
                                   data: ACOrderInfo?,
                                   mActivity: Activity?,
                                   isProgressTitleVisible: Boolean?) : OrderState(mTopContainer, mBottomContainer, messageStub, mTopDivider, data, mActivity, isProgressTitleVisible) {

    /**
     * Inflates the shared bottom layout and sets its left text and main button for each side. It
     * then clears mBottomContainer before adding the new view, so calling it again replaces the
     * old bar instead of stacking a second one.
     */
    override fun initBottomContainer() {
        val view = mActivity.layoutInflater.inflate(R.layout.g5, null)
        val reasonTv = view.findViewById<TextView>(R.id.message_left)
        val confirmTv = view.findViewById<TextView>(R.id.button)
        if (isMaster){
            reasonTv.visibility = View.GONE
            confirmTv.visibility = View.VISIBLE
            confirmTv.text = "立即服务"
            confirmTv.setOnClickListener {
                masterAskService(object : DataCallback<ACMTAskServeRsp>() {
                    override fun onResponse(response: ACMTAskServeRsp?, extra: Any?) {
                        // A null response, a missing tRet or any non-zero code, such as 1, skips
                        // refreshOrder, so the bar is left as it was.
                        if (response != null && response.tRet != null && response.tRet!!.iRet == 0) {
                            refreshOrder()
                        }
                    }

                    override fun onError(callbackError: CallbackError) {

                    }
                })
            }
        }else {
            reasonTv.visibility = View.VISIBLE
            reasonTv.text = "申请退款"
            reasonTv.setOnClickListener {
                startRefund()
            }
            confirmTv.visibility = View.VISIBLE
            confirmTv.text = "完成组队"
            confirmTv.setOnClickListener {
                finishOrder(object : DataCallback<ACCTAffirmFinishRsp>() {
                    override fun onResponse(response: ACCTAffirmFinishRsp?, extra: Any?) {
                        if (response != null && response.tRet != null && response.tRet!!.iRet == 0) {
                            refreshOrder()
                        }
                    }

                    override fun onError(callbackError: CallbackError) {

                    }
                })
            }
        }
        mBottomContainer.removeAllViews()
        mBottomContainer.addView(view)
    }

    override fun initTopContainer() {
        mTopDivider.visibility = View.VISIBLE
        // isVisible picks the sub layout with its progress title shown, or else the plain layout
        // with the title hidden. Both layouts must contain spv and tv_progress_title, or the calls
        // below fail on a null view.
        val topView = mActivity.layoutInflater.inflate(if (isVisible) R.layout.technician_order_list_item_progress_top_sub else R.layout.technician_order_list_item_progress_top,null)
        val statusView = topView.findViewById<StatusProgressView>(R.id.spv)
        // Step 1 follows the confirmation stage, which StateTobeConfirmed marks as step 0.
        statusView.setCurrentStep(1)
        val progressTitleTv = topView.findViewById<TextView>(R.id.tv_progress_title)
        progressTitleTv.visibility = if (isVisible) View.VISIBLE else View.GONE
        mTopContainer.removeAllViews()
        mTopContainer.addView(topView)
    }
}
