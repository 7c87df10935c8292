/*
 * Renders an order that is waiting to be confirmed, the first progress step, with different
 * actions for each side. When isMaster is true, the bar offers 拒绝组队 through masterFeject and 确认组队
 * through masterConfirm. Otherwise it offers 取消组队 through cancelOrder and 完成组队 through
 * finishOrder. Every handler calls refreshOrder only when tRet.iRet is 0, and the onError bodies
 * are empty. The header uses the same two layouts as the to-be-served states but sets step 0.
 */
package com.duowan.kiwi.accompany.ui.order

import android.app.Activity
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import com.duowan.HUYA.ACCTAffirmFinishRsp
import com.duowan.HUYA.ACCTCancelOrderRsp
import com.duowan.HUYA.ACMTAffirmRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.accompany.ui.widget.StatusProgressView

/**
 * 待确认
 */
class StateTobeConfirmed constructor(mTopContainer: FrameLayout?,
                                     mBottomContainer: FrameLayout?,
                                     messageStub: ViewStub?,
                                     mTopDivider: View?,
                                     data: ACOrderInfo?,
                                     mActivity: Activity?,
                                     isProgressTitleVisible: Boolean?) : OrderState(mTopContainer, mBottomContainer, messageStub, mTopDivider,data,mActivity,isProgressTitleVisible) {

    /**
     * Both branches show message_left and button and never touch message_right, so that view keeps
     * the visibility set in the layout. The built bar replaces any earlier content in
     * mBottomContainer.
     */
    override fun initBottomContainer() {
        val view = mActivity.layoutInflater.inflate(R.layout.g5, null)
        val reasonTv = view.findViewById<TextView>(R.id.message_left)
        val confirmTv = view.findViewById<TextView>(R.id.button)
        if (isMaster){
            reasonTv.visibility = View.VISIBLE
            reasonTv.text = "拒绝组队"
            reasonTv.setOnClickListener {
                // Reject and confirm share the ACMTAffirmRsp response type and the same success
                // test. Only the method they call differs: masterFeject or masterConfirm.
                masterFeject(object : DataCallback<ACMTAffirmRsp>() {
                    override fun onResponse(response: ACMTAffirmRsp?, extra: Any?) {
                        if (response != null && response.tRet != null && response.tRet!!.iRet == 0) {
                            refreshOrder()
                        }
                    }

                    override fun onError(callbackError: CallbackError) {

                    }
                })
            }
            confirmTv.visibility = View.VISIBLE
            confirmTv.text = "确认组队"
            confirmTv.setOnClickListener {
                masterConfirm(object : DataCallback<ACMTAffirmRsp>() {
                    override fun onResponse(response: ACMTAffirmRsp?, extra: Any?) {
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
            reasonTv.text = "取消组队"
            // Only the non-master cancel text is set to black here. The master's reject text keeps
            // the colour from the layout.
            reasonTv.setTextColor(mActivity.resources.getColor(R.color.color_black))
            reasonTv.setOnClickListener {
                // A successful cancel refreshes the order exactly as a finish does. A response
                // whose iRet is not 0 is dropped, and the bar is left unchanged.
                cancelOrder(object : DataCallback<ACCTCancelOrderRsp>() {
                    override fun onResponse(response: ACCTCancelOrderRsp?, extra: Any?) {
                        if (response != null && response.tRet != null && response.tRet!!.iRet == 0) {
                            refreshOrder()
                        }
                    }

                    override fun onError(callbackError: CallbackError) {

                    }
                })
            }
            confirmTv.visibility = View.VISIBLE
            confirmTv.text = "完成组队"
            confirmTv.setOnClickListener {
                // The non-master side can finish straight from this stage. It uses the same
                // finishOrder call and the same ACCTAffirmFinishRsp success check as
                // StateToBeService.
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
        val topView = mActivity.layoutInflater.inflate(if (isVisible) R.layout.technician_order_list_item_progress_top_sub else R.layout.technician_order_list_item_progress_top,null)
        val statusView = topView.findViewById<StatusProgressView>(R.id.spv)
        // Step 0 marks confirmation as the current stage. StateToBeService and
        // StateToBeServiceMTreq both set step 1.
        statusView.setCurrentStep(0)
        val progressTitleTv = topView.findViewById<TextView>(R.id.tv_progress_title)
        progressTitleTv.visibility = if (isVisible) View.VISIBLE else View.GONE
        mTopContainer.removeAllViews()
        mTopContainer.addView(topView)
    }
}
