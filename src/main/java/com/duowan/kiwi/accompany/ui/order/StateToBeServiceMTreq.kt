/*
 * Renders an order whose service request is waiting for a reply. The master side sees a
 * greyed-out, disabled 立即服务 button. The other side gets 拒绝服务 and 同意服务 buttons, which both call
 * acCTResponseAskServe: false to refuse and true to accept. On a tRet.iRet of 0, refreshOrder is
 * posted to the main thread through ThreadUtils. The header is the same as in StateToBeService and
 * shows progress step 1.
 */
package com.duowan.kiwi.accompany.ui.order

import android.app.Activity
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import com.duowan.HUYA.ACCTResponseAskServeRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.accompany.ui.widget.StatusProgressView

/**
 * 待服务
 */
class StateToBeServiceMTreq constructor(mTopContainer: FrameLayout?,
                                        mBottomContainer: FrameLayout?,
                                        messageStub: ViewStub?,
                                        mTopDivider: View?,
                                        data: ACOrderInfo?,
                                        mActivity: Activity?,
                                        isProgressTitleVisible: Boolean?) : OrderState(mTopContainer, mBottomContainer, messageStub, mTopDivider,data,mActivity,isProgressTitleVisible) {

    /**
     * Unlike the other states, this bar also uses message_right. message_left is hidden for both
     * sides before the branch, so only message_right and button can appear. The finished view then
     * replaces whatever mBottomContainer held before.
     */
    override fun initBottomContainer() {
        val view = mActivity.layoutInflater.inflate(R.layout.g5, null)
        val reasonTv = view.findViewById<TextView>(R.id.message_left)
        val confirmTv = view.findViewById<TextView>(R.id.button)
        val rejectTv = view.findViewById<TextView>(R.id.message_right)
        reasonTv.visibility = View.GONE
        if (isMaster){
            confirmTv.visibility = View.VISIBLE
            confirmTv.text = "立即服务"
            // The grey background, the grey text and isEnabled false make this button inert. No
            // click listener is attached, so the master side has no action in this state.
            confirmTv.setBackgroundResource(R.drawable.accompany_bg_grey_text_normal_btn)
            confirmTv.setTextColor(mActivity.resources.getColor(R.color.color_grey_cc))
            confirmTv.isEnabled = false
        }else {
            rejectTv.visibility = View.VISIBLE
            rejectTv.text = "拒绝服务"
            rejectTv.setOnClickListener {
                // The only difference between this handler and the accept handler below is the
                // boolean argument: false here, true there.
                acCTResponseAskServe(false,object : DataCallback<ACCTResponseAskServeRsp>(){
                    override fun onResponse(response: ACCTResponseAskServeRsp?, extra: Any?) {
                        // Both the success check and refreshOrder run inside the main-thread
                        // block, whatever thread delivers onResponse.
                        ThreadUtils.runOnMainThread {
                            if (response != null && response.tRet != null && response.tRet!!.iRet == 0) {
                                refreshOrder()
                            }
                        }
                    }

                    override fun onError(callbackError: CallbackError) {

                    }

                })
            }
            confirmTv.visibility = View.VISIBLE
            confirmTv.text = "同意服务"
            confirmTv.setOnClickListener {
                acCTResponseAskServe(true,object : DataCallback<ACCTResponseAskServeRsp>(){
                    override fun onResponse(response: ACCTResponseAskServeRsp?, extra: Any?) {
                        ThreadUtils.runOnMainThread {
                            if (response != null && response.tRet != null && response.tRet!!.iRet == 0) {
                                refreshOrder()
                            }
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

    /**
     * The header matches StateToBeService: step 1, with the progress title shown only in the sub
     * layout that isVisible selects.
     */
    override fun initTopContainer() {
        mTopDivider.visibility = View.VISIBLE
        val topView = mActivity.layoutInflater.inflate(if (isVisible) R.layout.technician_order_list_item_progress_top_sub else R.layout.technician_order_list_item_progress_top,null)
        val statusView = topView.findViewById<StatusProgressView>(R.id.spv)
        statusView.setCurrentStep(1)
        val progressTitleTv = topView.findViewById<TextView>(R.id.tv_progress_title)
        progressTitleTv.visibility = if (isVisible) View.VISIBLE else View.GONE
        mTopContainer.removeAllViews()
        mTopContainer.addView(topView)
    }
}
